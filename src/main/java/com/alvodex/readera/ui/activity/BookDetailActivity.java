/*
 * Shows one book's details, fetched by id through BookDetailPresenter, and routes the screen's
 * buttons to collecting, rewarding, chapters, comments and reading. initDatas reads the id and
 * checks the local collection list. configViews then attaches the presenter and asks for the
 * detail, and the presenter answers through the show... callbacks. A successful detail response
 * builds recommendBooks, which the chapters, read and collection-add paths need. The collected
 * flag starts from the local list and flips only when the server reports code 0.
 */
package com.alvodex.readera.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.BookDetail;
import com.alvodex.readera.bean.Recommend;
import com.alvodex.readera.bean.RecvCollectionMsg;
import com.alvodex.readera.bean.RewardBean;
import com.alvodex.readera.bean.base.NewBase;
import com.alvodex.readera.bean.small.NormalBean;
import com.alvodex.readera.bean.support.RefreshCollectionListEvent;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerBookComponent;
import com.alvodex.readera.manager.CollectionsManager;
import com.alvodex.readera.ui.contract.BookDetailContract;
import com.alvodex.readera.ui.presenter.BookDetailPresenter;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.alvodex.readera.utils.ToastUtils;
import com.alvodex.readera.view.RewardWindow;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

/**
 * 书籍详情: the book, collecting it, rewarding it, and the ways to its chapters, comments and text.
 */
public class BookDetailActivity extends BaseActivity implements BookDetailContract.View {

    public static final String INTENT_BOOK_ID = "bookId";

    @Bind(R.id.book_detail_cover)
    ImageView mCover;
    @Bind(R.id.book_detail_title)
    TextView mTitle;
    @Bind(R.id.book_detail_author)
    TextView mAuthor;
    @Bind(R.id.book_detail_info)
    TextView mInfo;
    @Bind(R.id.book_detail_intro)
    TextView mIntro;
    @Bind(R.id.book_detail_last_chapter)
    TextView mLastChapter;
    @Bind(R.id.book_detail_collect)
    TextView mCollect;

    /**
     * Filled by the inject call in setupActivityComponent, and used from configViews through
     * onDestroy.
     */
    @Inject
    BookDetailPresenter mPresenter;

    private String bookId;
    /**
     * Stays null until showBookDetail gets code 0, so chapters and read taps do nothing before
     * then.
     */
    private Recommend.RecommendBooks recommendBooks;
    private boolean collected;
    private RewardWindow rewardWindow;

    public static void startActivity(Context context, String bookId) {
        context.startActivity(new Intent(context, BookDetailActivity.class).putExtra(INTENT_BOOK_ID, bookId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_detail;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("书籍详情");
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back);
    }

    @Override
    public void initDatas() {
        bookId = getIntent().getStringExtra(INTENT_BOOK_ID);
        // Any matching _id sets collected. The loop does not stop at the first match, and with no
        // match the field keeps its default of false.
        for (Recommend.RecommendBooks book : CollectionsManager.getInstance().getCollectionList()) {
            if (book._id.equals(bookId)) {
                collected = true;
            }
        }
    }

    @Override
    public void configViews() {
        mCollect.setText(collected ? "取消收藏" : "加入收藏");
        // The view is attached before the request so that the reply can reach showBookDetail.
        mPresenter.attachView(this);
        mPresenter.getBookDetail(bookId);
    }

    @Override
    public void showBookDetail(BookDetail book) {
        // A non-zero code shows the server's msg and leaves every field as it was.
        if (book.getCode() != 0) {
            ToastUtils.showToast(book.msg);
            return;
        }
        Glide.with(this).load(book.cover).placeholder(R.drawable.cover_default).error(R.drawable.cover_default).into(mCover);
        mTitle.setText(book.title);
        mAuthor.setText(book.author);
        // For cat "Fantasy", wordCount 120000 and latelyFollower 350, this reads "Fantasy |
        // 120000字 | 350人追".
        mInfo.setText(book.cat + " | " + book.wordCount + "字 | " + book.latelyFollower + "人追");
        mIntro.setText(book.longIntro);
        mLastChapter.setText("最新章节：" + book.lastChapter);
        // Builds a Recommend.RecommendBooks from the response, with the long intro stored as
        // shortIntro. This object is what the collection add and the chapter and reader screens
        // receive.
        recommendBooks = new Recommend.RecommendBooks();
        recommendBooks._id = book._id;
        recommendBooks.cover = book.cover;
        recommendBooks.title = book.title;
        recommendBooks.author = book.author;
        recommendBooks.shortIntro = book.longIntro;
        recommendBooks.latelyFollower = book.latelyFollower;
        recommendBooks.retentionRatio = book.retentionRatio;
    }

    @OnClick(R.id.book_detail_collect)
    public void onCollectClick() {
        if (collected) {
            // Both calls report back through showSendCollectionSuccess, which is where collected
            // flips.
            mPresenter.delCollectionBook(bookId);
        } else {
            mPresenter.sendCollectionBook(bookId);
        }
    }

    @Override
    public void showSendCollectionSuccess(RecvCollectionMsg msg) {
        // The server's message is shown whether or not the call succeeded.
        ToastUtils.showToast(msg.getMsg());
        if (msg.getCode() != 0) {
            return;
        }
        // Example: with collected false and code 0, the flag becomes true, recommendBooks is added
        // to the local list and the label becomes 取消收藏. If recommendBooks is still null, the flag
        // flips but nothing is added.
        collected = !collected;
        if (collected && recommendBooks != null) {
            CollectionsManager.getInstance().add(recommendBooks);
        } else if (!collected) {
            CollectionsManager.getInstance().remove(bookId);
        }
        mCollect.setText(collected ? "取消收藏" : "加入收藏");
        // Tells any EventBus subscriber that the collection list changed.
        EventBus.getDefault().post(new RefreshCollectionListEvent());
    }

    @OnClick(R.id.book_detail_reward)
    public void onRewardClick() {
        // The user's message id comes from SharedPreferences under Constant.loginMessageid.
        mPresenter.getReward(SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid), bookId);
    }

    @Override
    public void showReward(RewardBean rewardBean) {
        // A new window is built on each reward response. The field keeps only the latest one so
        // that showPutReward can close it.
        rewardWindow = new RewardWindow(this, new RewardWindow.OnDaShangClick() {
            @Override
            public void onDashangClick(int coin, String chids) {
                // The login token from SharedPreferences is sent along with the chosen chids and
                // coin.
                mPresenter.putReward(SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid), bookId,
                        SharedPreferencesUtil.getInstance().getString(Constant.loginMessagetoken), chids, coin);
            }
        });
        rewardWindow.refresh(rewardBean);
        rewardWindow.showAtLocation(mTitle, Gravity.CENTER, 0, 0);
    }

    @Override
    public void showPutReward(NewBase newBase) {
        ToastUtils.showToast(newBase.getMsg());
        // The window closes only on code 0, so after a failure it stays open for another try.
        if (newBase.getCode() == 0 && rewardWindow != null) {
            rewardWindow.dismiss();
        }
    }

    @Override
    public void showPushValue(NormalBean bean) {
    }

    @OnClick(R.id.book_detail_chapters)
    public void onChaptersClick() {
        if (recommendBooks != null) {
            BookChapterListActivity.startActivity(this, bookId, recommendBooks.title, recommendBooks);
        }
    }

    @OnClick(R.id.book_detail_comments)
    public void onCommentsClick() {
        BookCommentListActivity.startActivity(this, bookId, Constant.BOOK_COMMENTS);
    }

    @OnClick(R.id.book_detail_read)
    public void onReadClick() {
        if (recommendBooks != null) {
            ReadActivity.startActivity(this, recommendBooks, 1);
        }
    }

    @Override
    public void showError() {
        ToastUtils.showToast("网络错误");
    }

    @Override
    public void complete() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view that configViews attached.
        mPresenter.detachView();
    }
}

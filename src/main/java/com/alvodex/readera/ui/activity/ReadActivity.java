/*
 * Shows one chapter at a time and handles buying. configViews requests the table of contents,
 * showBookToc stores it and requests the current chapter, and showChapterRead renders the response
 * by its code. Code 1 shows only the message; code 2 marks the chapter as needing purchase and
 * opens the buy window; any other code shows the text. Buying sends a comma-separated list of
 * chapter numbers, and status 0 reloads the table of contents, which fetches the current chapter
 * again. onResume and onPause bracket a reading-time measurement that is uploaded with the stored
 * user id.
 */
package com.alvodex.readera.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.BookMixAToc;
import com.alvodex.readera.bean.ChapterRead;
import com.alvodex.readera.bean.Recommend;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerBookComponent;
import com.alvodex.readera.ui.contract.BookReadContract;
import com.alvodex.readera.ui.presenter.BookReadPresenter;
import com.alvodex.readera.utils.ReadTimeUitls;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.alvodex.readera.utils.ToastUtils;
import com.alvodex.readera.view.BuyAlertDialog;
import com.alvodex.readera.view.NeedBuyChapterWindow;

import java.util.List;

import javax.inject.Inject;

/**
 * 阅读: one chapter's text with the previous and next chapter; a chapter not yet bought opens
 * NeedBuyChapterWindow.
 */
public class ReadActivity extends BaseActivity implements BookReadContract.View {

    /**
     * Extra keys: the serialized book and the chapter number to open, which defaults to 1 in both
     * the one-book startActivity and initDatas.
     */
    public static final String INTENT_BEAN = "recommendBooksBean";
    public static final String INTENT_CHAPTER = "chapter";

    @Bind(R.id.read_scroll)
    ScrollView mScroll;
    @Bind(R.id.read_chapter_title)
    TextView mChapterTitle;
    @Bind(R.id.read_chapter_body)
    TextView mChapterBody;

    @Inject
    BookReadPresenter mPresenter;

    /**
     * Read from the intent in initToolBar. Its _id keys every presenter request and its title
     * feeds the toolbar and the buy window, so initToolBar must run before configViews.
     */
    private Recommend.RecommendBooks recommendBooks;
    /** 1-based; chapter ids are "1".."n". */
    private int currentChapter;
    /**
     * Null until showBookToc runs; its size is the last chapter number for onNextClick and the
     * upper cap when buying.
     */
    private List<BookMixAToc.mixToc.Chapters> chaptersList;
    private NeedBuyChapterWindow buyWindow;
    private BuyAlertDialog buyDialog;
    /**
     * Kept so the retry in showBuyChapters resends exactly the same chapters.
     */
    private String buyIds;
    /**
     * Set by every chapter response; only a true value makes a tap on the body reload the chapter.
     */
    private boolean needBuy;

    public static void startActivity(Context context, Recommend.RecommendBooks recommendBooks) {
        startActivity(context, recommendBooks, 1);
    }

    public static void startActivity(Context context, Recommend.RecommendBooks recommendBooks, int chapter) {
        context.startActivity(new Intent(context, ReadActivity.class)
                .putExtra(INTENT_BEAN, recommendBooks)
                .putExtra(INTENT_CHAPTER, chapter));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar() {
        recommendBooks = (Recommend.RecommendBooks) getIntent().getSerializableExtra(INTENT_BEAN);
        mCommonToolbar.setTitle(recommendBooks.title);
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back);
    }

    @Override
    public void initDatas() {
        currentChapter = getIntent().getIntExtra(INTENT_CHAPTER, 1);
    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
        // Placeholder text until the first chapter response replaces it.
        mChapterBody.setText("加载中...");
        mPresenter.getBookMixAToc(recommendBooks._id);
    }

    /** The table of contents (re)loaded; the current chapter follows. */
    @Override
    public void showBookToc(List<BookMixAToc.mixToc.Chapters> list) {
        chaptersList = list;
        // After a successful purchase this refetches currentChapter, which is the chapter that was
        // bought.
        mPresenter.getChapterRead(recommendBooks._id, currentChapter);
    }

    @Override
    public void showChapterRead(ChapterRead data, int chapter) {
        // Every response, including an error message, is shown from the top of the scroll view.
        mScroll.scrollTo(0, 0);
        // This runs before the code-1 return, so a code-1 response clears needBuy and taps on the
        // body stop reloading.
        needBuy = data.getCode() == 2;
        if (data.getCode() == 1) {
            mChapterTitle.setText("");
            mChapterBody.setText(data.msg);
            return;
        }
        // currentChapter moves only for codes other than 1. For example, at chapter 5, if next
        // returns code 1 the number stays 5, and prev or next still step from there.
        currentChapter = chapter;
        // The balance from every successful response is stored as a string under persongoldcoin.
        SharedPreferencesUtil.getInstance().putString("persongoldcoin", String.valueOf(data.balance));
        mChapterTitle.setText(data.chapter.title);
        if (needBuy) {
            mChapterBody.setText(data.msg + "，点击购买");
            showBuyWindow();
        } else {
            mChapterBody.setText(data.chapter.body);
        }
    }

    /** A chapter to buy reloads, which refreshes the balance (after a recharge too) and reopens the window. */
    @OnClick(R.id.read_chapter_body)
    public void onBodyClick() {
        if (needBuy) {
            mPresenter.getChapterRead(recommendBooks._id, currentChapter);
        }
    }

    private void showBuyWindow() {
        buyWindow = new NeedBuyChapterWindow(this, chaptersList, currentChapter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyWindow.dismiss();
                // The cast runs for every click, so the window must pass a TextView here. A view
                // whose text is 充值 opens PlayActivity with that title and buys nothing.
                if ("充值".equals(((TextView) v).getText().toString())) {
                    PlayActivity.startActivity(ReadActivity.this, "充值");
                    return;
                }
                // The chosen amount of chapters from this one on, as far as the book goes.
                int last = Math.min(currentChapter + buyWindow.getBuyChapterNum() - 1, chaptersList.size());
                // For example, with currentChapter 8, a count of 10 and 12 chapters, last =
                // min(17, 12) = 12 and buyIds is "8,9,10,11,12"; with a count of 1 it is just "8".
                buyIds = String.valueOf(currentChapter);
                for (int i = currentChapter + 1; i <= last; i++) {
                    buyIds += "," + i;
                }
                // The progress dialog is shown before the request, and showBuyChapters replaces it
                // with the result.
                buyDialog = BuyAlertDialog.init(ReadActivity.this);
                buyDialog.showBuyDialog();
                mPresenter.buyChapter(recommendBooks._id, buyIds);
            }
        });
        buyWindow.setBookName(recommendBooks.title);
        buyWindow.setmNeedDollars();
        buyWindow.showAtLocation(mChapterBody, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showBuyChapters(int status, String msg) {
        // Whatever the status, the result dialog offers a retry that shows progress again and
        // resends the same buyIds.
        buyDialog.showErrorBuyDialog(status, msg, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                buyDialog.showBuyDialog();
                mPresenter.buyChapter(recommendBooks._id, buyIds);
            }
        });
        // Status 0 reloads the table of contents, and showBookToc then fetches currentChapter
        // again.
        if (status == 0) {
            mPresenter.getBookMixAToc(recommendBooks._id);
        }
    }

    @OnClick(R.id.read_prev)
    public void onPrevClick() {
        // Chapter numbers start at 1, so no request is made below 1.
        if (currentChapter <= 1) {
            ToastUtils.showToast("已经是第一章了");
        } else {
            mPresenter.getChapterRead(recommendBooks._id, currentChapter - 1);
        }
    }

    @OnClick(R.id.read_next)
    public void onNextClick() {
        // While chaptersList is still null, next is requested with no upper bound; with 12
        // chapters at chapter 12, the last-chapter toast appears instead.
        if (chaptersList != null && currentChapter >= chaptersList.size()) {
            ToastUtils.showToast("已经是最后一章了");
        } else {
            mPresenter.getChapterRead(recommendBooks._id, currentChapter + 1);
        }
    }

    @Override
    public void showError() {
        ToastUtils.showToast("网络错误");
    }

    @Override
    public void complete() {
    }

    /** Reading time counts from here to onPause. */
    @Override
    protected void onResume() {
        super.onResume();
        ReadTimeUitls.getInstance().setOldTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The interval from setOldTime is divided by 1000 using integer division, so a value of
        // 95400 is uploaded as 95.
        mPresenter.upLoadReadTime(SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid),
                ReadTimeUitls.getInstance().getIntervalTime() / 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops chapter, purchase and upload callbacks from reaching the destroyed
        // activity.
        mPresenter.detachView();
    }
}

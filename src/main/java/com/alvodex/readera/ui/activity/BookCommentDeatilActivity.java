/*
 * Shows one book comment with its paged replies and lets the user like it or reply to it.
 * initToolBar reads the comment id from the intent, initDatas reads the logged-in user id from
 * shared preferences, and configViews attaches the injected presenter and finds the header views.
 * Each onResume calls onRefresh, and the presenter answers through showCommentRecv, showEmptydata
 * or showError; the inherited start counter tracks how many replies are loaded. A like tap updates
 * the header at once, and showSendError rolls that change back if the request fails.
 */
package com.alvodex.readera.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseRVActivity;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.BookCommentBean;
import com.alvodex.readera.bean.BookCommentDeatilBean;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerBookComponent;
import com.alvodex.readera.ui.adapter.BookCommentDetailAdapter;
import com.alvodex.readera.ui.contract.BookCommentContract;
import com.alvodex.readera.ui.presenter.BookCommentPresenter;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.alvodex.readera.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public class BookCommentDeatilActivity extends BaseRVActivity<BookCommentBean.BodyBean> implements BookCommentContract.View{
    public final static String INTENT_COMMENT_ID = "commentId";
    /**
     * These header views are not bound by the binder; configViews finds them by hand inside the
     * included comment layout.
     */
    TextView nickName;
    TextView commentTime;
    TextView commentLikeCount;
    TextView commentContent;
    ImageView userHead;
    ImageView likePic;
    @Inject
    BookCommentPresenter mPresenter;
    @Bind(R.id.comment_to_recv)
    TextView toCommentRecv;
    @Bind(R.id.comment_to_like)
    TextView toCommentLike;
    @Bind(R.id.comment_scroll)
    ScrollView scrollView;
    private String commentId = "";
    private String userId ="";
    /**
     * Last comment received from the presenter. It is null until the first reply page arrives, and
     * toLike and toRecv do nothing while it is null.
     */
    private BookCommentBean.BodyBean commentBody;

    public static void startActivity(Context context, String commentId) {
        context.startActivity(new Intent(context, BookCommentDeatilActivity.class).putExtra(INTENT_COMMENT_ID, commentId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_comment_detail;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {
        // Stored here because onRefresh and onLoadMore send this id with every reply request.
        commentId = getIntent().getStringExtra(INTENT_COMMENT_ID);
        mCommonToolbar.setTitle("书评详情");
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back);
    }

    @Override
    public void initDatas() {
        initAdapter(BookCommentDetailAdapter.class, false, true);
        userId = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);

    }

    @Override
    public void configViews() {
        // Attaching first lets the presenter call back into this view; onDestroy detaches it.
        mPresenter.attachView(this);
        View commentInfo = findViewById(R.id.comment);
        nickName = (TextView)commentInfo.findViewById(R.id.item_comment_nick_name);
        commentTime = (TextView)commentInfo.findViewById(R.id.item_comment_time);
        commentLikeCount = (TextView)commentInfo.findViewById(R.id.item_comment_like);
        commentContent = (TextView)commentInfo.findViewById(R.id.comment_content);
        userHead = (ImageView) commentInfo.findViewById(R.id.item_comment_user_head);
        likePic = (ImageView) commentInfo.findViewById(R.id.item_comment_like_pic);

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Requests a page of replies at the current start offset, using the page size from the
        // inherited limit field.
        mPresenter.getCommentRecv(commentId, userId, start, limit);
    }


    @Override
    public void onLoadMore() {
        mPresenter.getCommentRecv(commentId, userId, start, limit);

    }

    @OnClick(R.id.comment_to_like)
    public void toLike(){
        if (commentBody != null){
            // Sends the opposite of the current like state, then updates the header before any
            // answer arrives, so the screen reflects the tap at once.
            mPresenter.hanldeLike(commentBody.getId(), userId, !commentBody.isLike());
            int like_count;
            // Example: a count of "5" that is not liked becomes 6 and liked; a count of "6" that
            // is liked becomes 5 and not liked. parseInt throws if the count text is not a plain
            // integer.
            if (!commentBody.isLike()) {
                like_count = Integer.parseInt(commentBody.getLike_count()) + 1;
            }else {
                like_count = Integer.parseInt(commentBody.getLike_count()) - 1;
            }
            commentBody.setLike(commentBody.isLike() ? false:true);
            commentBody.setLike_count(like_count+"");
            showComment(commentBody);
        }

    }

    @OnClick(R.id.comment_to_recv)
    public void toRecv(){
        if (commentBody != null){
            // Opens the editor in reply mode for this comment, passing the stored nick name or an
            // empty string.
            EditCommentActivity.startActivity(this,commentBody.getId(), SharedPreferencesUtil.getInstance().getString(Constant.QQ_NICK_NAME,""),"回复评论", EditCommentActivity.INTENT_SEND_COMMENT_RECV);
        }

    }

    @Override
    public void onItemClick(int position) {

    }


    @Override
    public void showError() {
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null){
            mPresenter.detachView();
        }
    }

    @Override
    public void showComments(BookCommentBean data) {

    }

    @Override
    public void showEmptydata() {
        // A zero offset means nothing has loaded yet, so the whole screen shows the error state.
        // Otherwise paging stops and a short tip says there are no more replies.
        final boolean isrefresh = start == 0;
        if (isrefresh) {
            start = 0;
            showError();
        } else {
            mAdapter.stopMore();
            mRecyclerView.setRefreshing(false);
            mRecyclerView.showTipViewAndDelayClose("没有更多回复了");
        }
    }

    @Override
    public void showCommentRecv(BookCommentDeatilBean data) {
            // The header is refreshed on every page, even when code is non-zero. data.getComment()
            // must not be null, or showComment throws.
            commentBody = data.getComment();
            showComment(data.getComment());
            // Only code 0 adds replies; any other code is handled the same way as an empty page.
            if(data.getCode() == 0){
                final boolean isrefresh = start == 0;
                if (isrefresh) {
                    start = 0;
                    // A first page replaces whatever the list held, so a refresh does not
                    // duplicate rows.
                    mAdapter.clear();
                }
                mAdapter.addAll(data.getBody());
                // Advances the offset by the number of rows received: 20 replies from offset 0
                // give start 20, which the next onLoadMore sends.
                start += data.getBody().size();
            }else{
                final boolean isrefresh = start == 0;
                if (isrefresh) {
                    start = 0;
                    showError();
                } else {
                    mAdapter.stopMore();
                    mRecyclerView.setRefreshing(false);
                    mRecyclerView.showTipViewAndDelayClose("没有更多回复了");
                }
            }
    }

    @Override
    public void showSendError() {
        int like_count;
        // Applies the same flip as toLike a second time, which undoes it: liked with 6 becomes not
        // liked with 5. It needs commentBody to be set, which holds once toLike has sent a
        // request.
        if (!commentBody.isLike()) {
            like_count = Integer.parseInt(commentBody.getLike_count()) + 1;
        }else {
            like_count = Integer.parseInt(commentBody.getLike_count()) - 1;
        }
        commentBody.setLike_count(like_count+"");
        commentBody.setLike(commentBody.isLike() ? false:true);
        showComment(commentBody);
        ToastUtils.showToast("操作失败请重试");
    }

    @Override
    public void showSendSuccess() {
            ToastUtils.showToast("操作成功");
    }

     void showComment(BookCommentBean.BodyBean content){
        nickName.setText(content.getNick_name());
        commentTime.setText(content.getTime());
        commentLikeCount.setText(content.getLike_count());
        commentContent.setText(content.getContent());
        // The like icon and the button label both follow isLike, so any caller that flips the flag
        // must call this to keep them in step.
        if (!content.isLike()){
            likePic.setImageResource(R.drawable.comment_like_noemal);
            toCommentLike.setText("点赞");
        }else {
            likePic.setImageResource(R.drawable.comment_like_pressed);
            toCommentLike.setText("取消点赞");
        }
        // Glide shows the same placeholder while the avatar loads and when it fails to load.
        Glide.with(this)
                .load(content.getUser_head())
                .dontAnimate()
                .placeholder(R.mipmap.icon_shuxiangge)
                .error(R.mipmap.icon_shuxiangge)
                .into(userHead);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the current offset each time the screen returns, including when the user
        // comes back from the reply editor.
        onRefresh();
        scrollToTop();
    }

    public void scrollToTop(){

        // Scrolls to the bottom at once. Then, 500 ms later, the timer completes on the main
        // thread and scrolls back to the top.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        scrollView.fullScroll(ScrollView.FOCUS_UP);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }
                });
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}

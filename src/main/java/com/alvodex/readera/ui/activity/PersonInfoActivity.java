/*
 * Shows a user's profile page: header values, up to three recently read books and up to three of
 * the user's book comments, with taps leading to fuller lists, the reader and comment details. The
 * user id arrives in the launching intent, is read in initDatas, and drives the three requests
 * that onResume issues on each resume, so the page reloads after another screen was on top.
 * PersonInfoPresenter answers through the PersonInfoContract.View methods implemented here, while
 * BookCommentPresenter answers through an anonymous view attached in initCommentsView.
 * setupActivityComponent creates both presenters and configViews attaches their views. An app bar
 * listener swaps the large header for a compact title as the page collapses.
 */
package com.alvodex.readera.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvodex.readera.R;
import com.alvodex.readera.ReaderApplication;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.BookCommentBean;
import com.alvodex.readera.bean.BookCommentDeatilBean;
import com.alvodex.readera.bean.EditPersonBean;
import com.alvodex.readera.bean.NewPersonInfo;
import com.alvodex.readera.bean.Recommend;
import com.alvodex.readera.common.OnLikeClick;
import com.alvodex.readera.common.OnRvItemClickListener;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerMainComponent;
import com.alvodex.readera.ui.adapter.BookCommentAdapter;
import com.alvodex.readera.ui.adapter.HomeReadRecordAdapter;
import com.alvodex.readera.ui.contract.BookCommentContract;
import com.alvodex.readera.ui.contract.PersonInfoContract;
import com.alvodex.readera.ui.presenter.BookCommentPresenter;
import com.alvodex.readera.ui.presenter.PersonInfoPresenter;
import com.alvodex.readera.utils.LogUtils;
import com.alvodex.readera.utils.ToastUtils;
import com.alvodex.readera.view.SupportDividerItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the item listener for read-record books itself, so the grid adapter receives this
 * activity as its click callback.
 */
public class PersonInfoActivity extends BaseActivity implements PersonInfoContract.View,OnRvItemClickListener<Recommend.RecommendBooks> {


    @Bind(R.id.home_collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @Bind(R.id.home_app_bar)
    AppBarLayout appBarLayout;

    @Bind(R.id.home_user_head)
    CircleImageView homeUserHead;

    @Bind(R.id.home_user_name)
    TextView homeUserName;

    @Bind(R.id.home_user_jifen)
    TextView homeJiFen;

    @Bind(R.id.home_image)
    ImageView homeImage;

    @Bind(R.id.home_user_sex)
    ImageView homeSex;

    @Bind(R.id.home_head_layout)
    RelativeLayout headLayout;

    @Bind(R.id.home_read_record)
    RecyclerView mRecyclerView;

    @Bind(R.id.home_read_time)
    TextView homeReadTime;

    @Bind(R.id.home_meili)
    TextView homeMeili;

    @Bind(R.id.home_fenliu)
    TextView homeFenLiu;

    @Bind(R.id.home_toolbar_title)
    TextView homeToolBar;

    @Bind(R.id.person_info_comment_list)
    RecyclerView mComments;

    @Bind(R.id.person_info_comment_tip)
    TextView commentTips;

    @Bind(R.id.person_info_record_tip)
    TextView recordTips;

    private HomeReadRecordAdapter mAdapter;
    /**
     * Starts empty but initDatas replaces it with the intent extra; getStringExtra returns null
     * when the extra is absent, and that null then flows into every request and launched screen.
     */
    private String user_id = "";
    /**
     * Private key shared by startActivity and initDatas, so callers must launch through
     * startActivity for the id to arrive.
     */
    private static final String INTENT_USER_ID="USER_ID";

    @Inject
    PersonInfoPresenter mPresenter;

    public static void startActivity(Context context,String user_id){
        Intent intent=new Intent(context,PersonInfoActivity.class);
        intent.putExtra(PersonInfoActivity.INTENT_USER_ID,user_id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Dagger fills the @Inject mPresenter here; bookCommentPresenter is instead built by hand
        // from the application's API instance, and it must exist before initCommentsView attaches
        // to it and onResume calls it.
        DaggerMainComponent.builder().appComponent(appComponent)
                .build().inject(this);
        bookCommentPresenter = new BookCommentPresenter(this,
                ReaderApplication.getsInstance().getAppComponent().getReaderApi());
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        user_id = getIntent().getStringExtra(INTENT_USER_ID);
    }

    /**
     * Backing list for the read-record grid; mAdapter is constructed with it and
     * showReadRecordSuccess refills this same object rather than replacing it.
     */
    public List<Recommend.RecommendBooks> books=new ArrayList<>();
    @Override
    public void configViews() {
        // Attaching first lets the presenter deliver its results to this activity's show methods.
        mPresenter.attachView(this);
        // The listener reports only state transitions, so each visibility swap below runs once per
        // change rather than on every scroll step.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanded and in-between states both show avatar, name and points and hide the
                // compact title; only the fully collapsed state swaps them.
                if(state==State.EXPANDED){
                    LogUtils.e("展开状态");
                    homeUserHead.setVisibility(View.VISIBLE);
                    homeUserName.setVisibility(View.VISIBLE);
                    homeJiFen.setVisibility(View.VISIBLE);
                    homeToolBar.setVisibility(View.GONE);
                }else if(state==State.COLLAPSED){
                    homeUserHead.setVisibility(View.GONE);
                    homeUserName.setVisibility(View.GONE);
                    homeJiFen.setVisibility(View.GONE);
                    homeToolBar.setVisibility(View.VISIBLE);
                    LogUtils.e("折叠状态");
                    // The collapsing layout's title is set only on collapse and is not cleared on
                    // expand.
                    collapsingToolbarLayout.setTitle("个人主页");
                }else{
                    LogUtils.e("中间状态");
                    homeUserHead.setVisibility(View.VISIBLE);
                    homeUserName.setVisibility(View.VISIBLE);
                    homeJiFen.setVisibility(View.VISIBLE);
                    homeToolBar.setVisibility(View.GONE);
                }
            }
        });
        mRecyclerView.setHasFixedSize(true);
        // Three columns match the cap of three books that showReadRecordSuccess keeps, so the
        // record fills a single row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,3));
        mAdapter=new HomeReadRecordAdapter(mContext,books,this);
        mRecyclerView.setAdapter(mAdapter);
        initCommentsView();
    }

    @OnClick(R.id.home_read_record_title)
    public void toReadRecord(){
        ReadRecordActivity.startActivity(this,"阅历", Constant.READ_RECORD,user_id);
    }

    @OnClick(R.id.home_back)
    public void onBack(){
        finish();
    }

    @Override
    public void onItemClick(View view, int position, Recommend.RecommendBooks data) {
        // Opens the reader on the tapped book object exactly as the grid adapter delivered it.
        ReadActivity.startActivity(this, data);
    }

    @Override
    public void showPersonalHomeSuccess(NewPersonInfo data) {
        LogUtils.e("-----PersonalHome------");
        // Each body entry is converted to a type/value pair and dispatched by type; unlisted types
        // are ignored, and when a type appears twice the later entry wins because it overwrites
        // the same view.
        for (int i=0;i<data.getBody().size();i++){
            EditPersonBean bean=EditPersonBean.getEditPerson(data.getBody().get(i));
            LogUtils.v(data.getBody().get(i));
            switch (bean.getType()){
                case "nick_name":
                    homeUserName.setText(bean.getValue());
                    break;
                case "user_head":
                    // Glide loads the URL asynchronously and shows the error drawable if the load
                    // fails.
                    Glide.with(PersonInfoActivity.this)
                            .load(bean.getValue())
                            .error(R.mipmap.icon_shuxiangge)
                            .into(homeUserHead);
                    break;
                case "charm":
                    homeMeili.setText(bean.getValue());
                    break;
                case "romantic":
                    homeFenLiu.setText(bean.getValue());
                    break;
                case "user_sorce":
                    homeJiFen.setText("积分："+bean.getValue());
                    break;
                case "duration":
                    homeReadTime.setText(bean.getValue());
                    break;
                case "sex":
                    // Only an exact match of that value picks the first drawable; any other value
                    // shows the second.
                    if(bean.getValue().equals("女"))
                        homeSex.setImageResource(R.drawable.personal_gril);
                    else
                        homeSex.setImageResource(R.drawable.personal_boy);
                    break;
                case "homepage":
                    Glide.with(PersonInfoActivity.this).load(bean.getValue())
                            .error(R.drawable.personalhomepage).into(homeImage);
                    break;
            }
        }
        LogUtils.e("-----end------");
    }

    @Override
    public void showPersonalHomeInfoError() {
        ToastUtils.showToast("网路错误");
    }

    @Override
    public void showReadRecordSuccess(Recommend data) {
        LogUtils.e("-----ReadRecord------");
        // Clearing first keeps repeated resumes from stacking duplicates; the loop stops at three
        // or at the list's end, so 5 books yield 3 and 2 books yield 2.
        books.clear();
        for (int i=0;i<data.books.size()&&i<3;i++){
            LogUtils.v(data.books.get(i).title);
            books.add(data.books.get(i));
        }
        mAdapter.notifyDataSetChanged();
        LogUtils.e("-----end------");
        // A successful load hides the tip that showReadRecordError may have slid in earlier.
        recordTips.setVisibility(View.GONE);
    }

    @Override
    public void showReadRecordError() {
        ToastUtils.showToast("没有阅读记录");
        showTipViewAndDelayClose(recordTips,"你还没有看过书籍,赶快去阅读吧");
    }

    @Override
    public void showError() {
        ToastUtils.showToast("网路错误");
    }

    @Override
    public void complete() {

    }

    private BookCommentBean bookCommentBean;
    private BookCommentAdapter bookCommentAdapter;
    BookCommentPresenter bookCommentPresenter;
    /**
     * Opens the detail screen with the id read from the adapter's item at position rather than
     * from the data argument.
     */
    private OnRvItemClickListener<BookCommentBean.BodyBean> itemClickListener = new OnRvItemClickListener<BookCommentBean.BodyBean>() {
        @Override
        public void onItemClick(View view, int position, BookCommentBean.BodyBean data) {
            BookCommentDeatilActivity.startActivity(PersonInfoActivity.this,
                    bookCommentAdapter.getData(position).getId());
        }
    };

    public void initCommentsView(){
        // This bean's body list is handed to the adapter and later emptied and refilled in place
        // by showComments and showEmptydata.
        bookCommentBean = new BookCommentBean();
        bookCommentAdapter = new BookCommentAdapter(this, bookCommentBean.getBody(),
                itemClickListener,likelistener);
        mComments.setHasFixedSize(true);
        // With nested scrolling off the list does not pass scroll events to a scrolling parent,
        // and auto-measure lets the layout manager size it to its contents.
        mComments.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mComments.setLayoutManager(layoutManager);
        mComments.addItemDecoration(new SupportDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, true));
        mComments.setAdapter(bookCommentAdapter);
        // Only showComments, showEmptydata and showError do work; the send and reply callbacks do
        // nothing on this page.
        bookCommentPresenter.attachView(new BookCommentContract.View() {
            @Override
            public void showComments(BookCommentBean data) {
                // Both the adapter and the backing body list are cleared before refilling; for 7
                // incoming comments the first three are kept, for 2 both are.
                bookCommentAdapter.clear();
                bookCommentBean.getBody().clear();
                // show at most the first three comments
                if(data.getBody().size()>3){
                    bookCommentBean.getBody().add(data.getBody().get(0));
                    bookCommentBean.getBody().add(data.getBody().get(1));
                    bookCommentBean.getBody().add(data.getBody().get(2));
                }
                else{
                    bookCommentBean.getBody().addAll(data.getBody());
                }

                bookCommentAdapter.notifyDataSetChanged();
                // A successful load hides any comment tip shown by an earlier empty or error
                // result.
                commentTips.setVisibility(View.GONE);
            }

            @Override
            public void showEmptydata() {
                // Comments deleted since the last load leave the list with the tip.
                bookCommentAdapter.clear();
                bookCommentBean.getBody().clear();
                bookCommentAdapter.notifyDataSetChanged();
                showTipViewAndDelayClose(commentTips,"你还没有对任何书籍进行过评价");
            }

            @Override
            public void showSendSuccess() {

            }
            @Override
            public void showCommentRecv(BookCommentDeatilBean data) {

            }

            @Override
            public void showSendError() {

            }

            @Override
            public void showError() {
                // A failed load keeps whatever comments were shown before and slides the network
                // tip in above them.
                showTipViewAndDelayClose(commentTips,"貌似出现网络问题");
            }

            @Override
            public void complete() {

            }
        });
    }

    @OnClick(R.id.person_info_comment_title_layout)
    public void showCommentList(){
        // The same user_id goes to the list screen together with the user-comments constant that
        // onResume also uses for the preview.
        BookCommentListActivity.startActivity(PersonInfoActivity.this,
                user_id,Constant.USER_COMMENTS);
    }

    /**
     * Sets the text, then slides the view down from one of its own heights above into place over
     * 500 ms; the tip stays shown until a later successful load hides it.
     */
    public void showTipViewAndDelayClose(TextView view,String tip){
        view.setText(tip);
        Animation mShowAction=new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(500);
        view.startAnimation(mShowAction);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All three loads run on every resume, so data changed while another screen was on top
        // shows on return; user_id must already have been read by initDatas.
        mPresenter.getPersonalHome(user_id);
        mPresenter.getReadRecord(user_id);
        bookCommentPresenter.getBookComments(Constant.USER_COMMENTS,user_id,user_id,0,3);
    }

    /**
     * States reported by AppBarStateChangeListener; IDLE covers every offset strictly between
     * fully expanded and fully collapsed.
     */
    public enum State {
        EXPANDED,//展开
        COLLAPSED,//折叠
        IDLE//中间值
    }

    // Reports app bar state changes only when the state actually changes
    public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
        /**
         * Starting at IDLE means the first callback reports EXPANDED or COLLAPSED at once, but a
         * first offset in between reports nothing.
         */
        private State mCurrentState = State.IDLE;
        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Offsets are zero or negative as the bar scrolls up; with a scroll range of 300,
            // offset 0 is EXPANDED, -300 is COLLAPSED and -150 is IDLE.
            if (verticalOffset == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }
        /**
         * Subclasses get only this hook; onOffsetChanged is final, so the change-only reporting
         * cannot be bypassed.
         */
        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    }

    public OnLikeClick<BookCommentBean.BodyBean> likelistener = new OnLikeClick<BookCommentBean.BodyBean>() {
        @Override
        public void onLikeClick(View view, int position, BookCommentBean.BodyBean data, boolean isChecked) {
        }
    };
}

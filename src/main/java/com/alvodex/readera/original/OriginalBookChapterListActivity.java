/*
 * Shows the chapters of one original book in a three-column grid and loads them from the presenter
 * ten at a time. startActivity passes the book id and name as extras; initDatas reads them with
 * the stored login id and token, and onRefresh asks for the first page. The presenter answers
 * through showOriginalChatpters, showEmptyOriginalChatpters, showError and complete. The shared
 * start offset decides whether a response replaces the list or is appended. The new-chapter
 * button, the empty view's write button and a tap on any chapter all open
 * WriteOriginalChapterActivity for this book.
 */
package com.alvodex.readera.original;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderApplication;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.original.OriginalChapterList;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerMainComponent;
import com.alvodex.readera.original.adapter.OriginalChapterItemAdapter;
import com.alvodex.readera.original.contract.OriginalBookChapterListContract;
import com.alvodex.readera.original.presenter.OriginalBookChapterListPresenter;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.alvodex.readera.view.recyclerview.EasyRecyclerView;
import com.alvodex.readera.view.recyclerview.adapter.OnLoadMoreListener;
import com.alvodex.readera.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.alvodex.readera.view.recyclerview.swipe.OnRefreshListener;

import javax.inject.Inject;

public class  OriginalBookChapterListActivity extends BaseActivity
        implements OriginalBookChapterListContract.View
        ,RecyclerArrayAdapter.OnItemClickListener
        ,OnLoadMoreListener
        ,OnRefreshListener {
    /**
     * Extra keys shared by startActivity and initDatas; a missing extra leaves bookId or bookName
     * null.
     */
    public final static String BOOK_ID="book_id";
    public final static String BOOK_NAME="book_name";
    @Bind(R.id.edit_comment_title)
    TextView activityTitle;

    @Inject
    OriginalBookChapterListPresenter mPresenter;

    @Bind(R.id.original_book_chapter_list)
    EasyRecyclerView mRecyclerView;

    private String userId;
    private String token;
    private String bookId;
    private String bookName;

    private OriginalChapterItemAdapter mAdapter;

    /**
     * Offset of the next page; while it is 0 the show methods treat a response as a refresh.
     */
    protected  int start=0;
    /**
     * Page size sent with every request.
     */
    protected  int limit=10;

    public static void startActivity(Context context,String bookId,String bookName ){
        Intent intent=new Intent(context,OriginalBookChapterListActivity.class);
        intent.putExtra(BOOK_ID,bookId);
        intent.putExtra(BOOK_NAME,bookName);
        context.startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_original_chapter_list;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(ReaderApplication.getsInstance().getAppComponent())
                .build().inject(this);
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        Intent intent=getIntent();
        // Login id and token saved in SharedPreferences are sent unchanged with each chapter
        // request.
        userId = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);
        token = SharedPreferencesUtil.getInstance().getString(Constant.loginMessagetoken);
        bookId=intent.getStringExtra(BOOK_ID);
        bookName=intent.getStringExtra(BOOK_NAME);
        // Starts the first load here, so the list fills without a pull-down.
        onRefresh();
    }

    @Override
    public void configViews() {
        // Attaching the view lets the presenter call the show methods on this activity.
        mPresenter.attachView(this);
        activityTitle.setText(bookName);

        initBookListView();

    }
    @OnClick(R.id.cancel)
    public  void cancelClick(){
        finish();
    }

    @OnClick(R.id.make_new_chapter)
    public void makeNewChapter(){
        writeChapter();
    }

    public void  writeChapter(){
        WriteOriginalChapterActivity.startActivity(this,bookId,bookName);
    }

    public void initBookListView(){
        mAdapter = new OriginalChapterItemAdapter(this);
        if (mRecyclerView!=null){
            mRecyclerView.setLayoutManager(new GridLayoutManager(this,3));
            mRecyclerView.setAdapterWithProgress(mAdapter);
            mRecyclerView.setEmptyView(R.layout.original_book_list_empty);
            // The empty layout's write_book button opens the chapter editor, so an empty book
            // still offers a way to add its first chapter.
            mRecyclerView.getEmptyView().findViewById(R.id.write_book).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    writeChapter();
                }
            });
        }
        if (mAdapter!=null){
            mAdapter.setOnItemClickListener(this);
            // Tapping the error footer retries the failed page through resumeMore; setMore
            // registers this activity, so onLoadMore runs when the more footer is reached.
            mAdapter.setError(R.layout.common_error_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.resumeMore();
                }
            });
            mAdapter.setMore(R.layout.common_more_view,this);
            mAdapter.setNoMore(R.layout.grid_item_nomore);
        }
        // Pull-down calls onRefresh, which starts again from offset 0.
        mRecyclerView.setRefreshListener(this);
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the items already shown: after a first page of 10, start is 10
        // and this asks for chapters from offset 10.
        mPresenter.getOriginalChatpters(userId, token,bookId,start,limit);

    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onItemClick(int position) {
        // Any chapter tap opens the editor with this book's id and name, not with the tapped
        // chapter.
        writeChapter();
    }

    @Override
    public void onRefresh() {
        mRecyclerView.setRefreshing(true);
        start=0;
        mPresenter.getOriginalChatpters(userId,token,bookId,start,limit);

    }

    @Override
    public void showOriginalChatpters(OriginalChapterList data) {
        // A response counts as a refresh when start is still 0, so the adapter is cleared before
        // adding; start then grows by the chapters received, e.g. 0 to 7 for a short page of 7.
        boolean isrefresh=start==0;

        if (isrefresh){
            start=0;
            mAdapter.clear();
        }
        mAdapter.addAll(data.getBody().getChapters());
        start+=data.getBody().getChapters().size();
    }

    @Override
    public void showEmptyOriginalChatpters() {
        // With start at 0 nothing is loaded, so the empty view is shown; otherwise paging stops
        // and a tip saying there are no more chapters appears and closes after a delay.
        boolean isrefresh=start==0;
        if (isrefresh){
            start=0;
            mRecyclerView.showEmpty();
        }else {
            mAdapter.stopMore();
            mRecyclerView.setRefreshing(false);
            mRecyclerView.showTipViewAndDelayClose("没有更多章节了");
        }
    }

    @Override
    public void showError() {
        // Keeps the loaded chapters and start as they are and only shows a tip suggesting
        // pull-to-refresh.
        mRecyclerView.setRefreshing(false);
        mRecyclerView.showTipView("网络错误,试试下拉刷新");
    }
}

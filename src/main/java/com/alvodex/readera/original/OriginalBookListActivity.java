/*
 * Lists the user's original books in a three-column grid, loads them from the presenter ten at a
 * time, and opens a book's chapter list on tap. initDatas attaches the presenter and reads the
 * login id and token; onResume then asks for the first page. Responses arrive through
 * showOriginalBook, showEmptyOriginalBook, showError and complete, and the start offset decides
 * between replacing and appending. A header cell, the new-book button and the empty view's write
 * button all open WriteOriginalBookActivity.
 */
package com.alvodex.readera.original;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderApplication;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.original.OriginalBookList;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerMainComponent;
import com.alvodex.readera.original.contract.OriginalBookListContract;
import com.alvodex.readera.original.presenter.OriginalBookListPresenter;
import com.alvodex.readera.ui.easyadapter.RecommendAdapter;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.alvodex.readera.view.recyclerview.EasyRecyclerView;
import com.alvodex.readera.view.recyclerview.adapter.OnLoadMoreListener;
import com.alvodex.readera.view.recyclerview.adapter.RecyclerArrayAdapter;

import javax.inject.Inject;

public class OriginalBookListActivity extends BaseActivity implements OriginalBookListContract.View
        ,RecyclerArrayAdapter.OnItemClickListener
        ,OnLoadMoreListener {
    @Inject
    OriginalBookListPresenter mPresenter;
    @Bind(R.id.original_book_list)
    EasyRecyclerView mRecyclerView;
    /**
     * Holds the books; onItemClick reads each item's _id and title from it.
     */
    private RecommendAdapter mAdapter;
    private String userId;
    private String token;

    /**
     * Offset of the next page; 0 means the next response replaces the list.
     */
    protected  int start=0;
    protected  int limit=10;


    public static void startActivity(Context context){
        Intent intent=new Intent(context,OriginalBookListActivity.class);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_original_list;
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
        mPresenter.attachView(this);
        // Login id and token saved in SharedPreferences go with every book request.
        userId = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);
        token = SharedPreferencesUtil.getInstance().getString(Constant.loginMessagetoken);
        // Shows the spinner before any request; complete or showError turns it off, and onResume
        // sends the request.
        mRecyclerView.setRefreshing(true);


    }
    @Override
    public void configViews() {
        initBookListView();
    }

    public void initBookListView(){
         mAdapter = new RecommendAdapter(this);
        if (mRecyclerView!=null){
            mRecyclerView.setLayoutManager(new GridLayoutManager(this,3));
            mRecyclerView.setAdapterWithProgress(mAdapter);
            mRecyclerView.setEmptyView(R.layout.original_book_list_empty);
            mRecyclerView.getEmptyView().findViewById(R.id.write_book).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    writeBook();
                }
            });
        }
        if (mAdapter!=null){
            mAdapter.setOnItemClickListener(this);
            mAdapter.setError(R.layout.common_error_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.resumeMore();
                }
            });
            mAdapter.setMore(R.layout.common_more_view,this);
            mAdapter.setNoMore(R.layout.grid_item_nomore);
        }

        // Adds a header cell inflated from foot_view_shelf ahead of the books; tapping it opens
        // the new-book editor.
        mAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return LayoutInflater.from(OriginalBookListActivity.this)
                        .inflate(R.layout.foot_view_shelf, parent, false);
            }

            @Override
            public void onBindView(View headerView) {
                headerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        writeBook();
                    }
                });
            }
        });

    }

    @Override
    public void onItemClick(int position) {
        // Passes the tapped book's _id and title, which the chapter list uses to load chapters and
        // as its title.
        OriginalBookChapterListActivity.startActivity(this,mAdapter.getItem(position)._id,mAdapter.getItem(position).title);
    }

    @Override
    public void onLoadMore() {
        // Continues from start: after a first page of 10 books this asks for offset 10.
        mPresenter.getOriginalBook(userId, token,start,limit);
    }

    @Override
    public void showOriginalBook(OriginalBookList bookList) {
        // start at 0 marks a refresh, so the adapter is cleared first; then start grows by the
        // books received, e.g. 0 to 4 when four books come back.
        boolean isrefresh=start==0;
        if (isrefresh){
            start=0;
            mAdapter.clear();
        }
        mAdapter.addAll(bookList.getBook());
        start+=bookList.getBook().size();

    }

    @Override
    public void showEmptyOriginalBook() {
        // With start at 0 the user has no books and the empty view appears; otherwise paging stops
        // and a tip saying there are no more books closes after a delay.
        boolean isrefresh=start==0;
        if (isrefresh){
            start=0;
            mRecyclerView.showEmpty();
        }else {
            mAdapter.stopMore();
            mRecyclerView.setRefreshing(false);
            mRecyclerView.showTipViewAndDelayClose("没有更多书籍了");
        }
    }

    @Override
    public void showError() {
        // Replaces the grid with the error view and stops the spinner.
        mRecyclerView.showError();
        mRecyclerView.setRefreshing(false);
    }
    @Override
    public void complete() {
       mRecyclerView.setRefreshing(false);
    }

    public void writeBook(){
        WriteOriginalBookActivity.startActivity(this);
    }
    @OnClick(R.id.make_new_book)
     public void makeBookClick(){
        writeBook();
    }
    @OnClick(R.id.cancel)
    public  void cancelClick(){
        finish();
    }


    /**
     * Runs on first display and again on every return, for example from WriteOriginalBookActivity.
     * The request starts again from the first page, so it replaces the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Must come before the request, because showOriginalBook clears the adapter only when
        // start is 0; without it a return would append the first page after the books already
        // shown.
        start=0;
        mPresenter.getOriginalBook(userId, token,start,limit);
    }
}

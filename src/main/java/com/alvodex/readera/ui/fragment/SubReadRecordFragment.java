/*
 * Shows one user's book list of a given record type in a pull-to-refresh list, fetched through the
 * injected presenter and converted into the adapter's item type. For the collection record type,
 * rows scroll sideways to reveal a delete action that asks the presenter to remove that book; for
 * any other type, a tap opens the book's detail page. A bookshelf sync first asks for confirmation
 * in a dialog, then clears part of the cache, raises a shared flag and reloads the list. The next
 * list result then copies every returned book into the collections manager and turns the dialog
 * into a success message, while an error turns it into a failure message.
 */
package com.alvodex.readera.ui.fragment;

import android.os.Bundle;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseRVFragment;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.BooksByCats;
import com.alvodex.readera.bean.Recommend;
import com.alvodex.readera.common.SyncBookActivityToFragment;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerFindComponent;
import com.alvodex.readera.manager.CacheManager;
import com.alvodex.readera.manager.CollectionsManager;
import com.alvodex.readera.ui.activity.BookDetailActivity;
import com.alvodex.readera.ui.contract.SubReadRcordContract;
import com.alvodex.readera.ui.easyadapter.SubCategoryAdapter;
import com.alvodex.readera.ui.presenter.SubReadRcordPresenter;
import com.alvodex.readera.view.recyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The list and the sync both go through this fragment's presenter, so the contract's view
 * callbacks and the sync hook operate on the same adapter and dialog.
 */
public class SubReadRecordFragment extends BaseRVFragment<SubReadRcordPresenter, BooksByCats.BooksBean> implements SubReadRcordContract.View
    , SyncBookActivityToFragment {

    /**
     * Bundle keys that newInstance writes and initDatas reads back, so the two must stay equal.
     */
    public static final String TYPE = "type";
    public static final String USER_ID = "_id";
    private String user_id;
    private String type;
    /**
     * Static, so shared by every instance; the sync's confirm sets it, and its cancel or the next
     * list result or error clears it.
     */
    private static boolean isSync = false;
    /**
     * At most one dialog is referenced at a time; the showProgress methods do nothing while it is
     * null, so they only act after initProgress has run.
     */
    private SweetAlertDialog progressDialog;

    /**
     * initDatas reads both values from these arguments and configViews calls type.equals, so the
     * fragment needs to be built here or given the same arguments.
     */
    public static SubReadRecordFragment newInstance(String user_id, String type){
        SubReadRecordFragment fragment = new SubReadRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID,user_id);
        bundle.putString(TYPE,type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_easy_recyclerview;
    }

    @Override
    public void initDatas() {
        user_id = getArguments().getString(USER_ID);
        type = getArguments().getString(TYPE);
    }

    @Override
    public void configViews() {
        // The cast on the next lines needs SubCategoryAdapter to implement OnItemXScrollLister, or
        // it throws ClassCastException.
        initAdapter(SubCategoryAdapter.class,true,false);
        // Collection lists get sideways scrolling and a delete callback but no click listener, so
        // tapping a collected book opens nothing.
        if (type.equals(Constant.COLLECTION_RECORD)){
            mAdapter.setmItemScrollListener((RecyclerArrayAdapter.OnItemXScrollLister) mAdapter,true);
            ((SubCategoryAdapter)mAdapter).setDelBookListener(new SubCategoryAdapter.DelBookListener() {
                @Override
                public void deleteBook(int position) {
                    // The position maps to the adapter's current item, whose id goes to the
                    // presenter together with the record type.
                    mPresenter.delCollectionBook(mAdapter.getItem(position)._id,type);
                }
            });
        }else{
            // Other record types turn sideways scrolling off and route taps to onItemClick.
            mAdapter.setmItemScrollListener((RecyclerArrayAdapter.OnItemXScrollLister) mAdapter,false);
            mAdapter.setOnItemClickListener(this);
        }
        // Starts the first load as soon as the views are set up.
        onRefresh();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Dagger builds the component from the app component and fills mPresenter, which every
        // later request uses.
        DaggerFindComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }
    @Override
    public void showError() {
        // The sync dialog changes only while a sync is pending; clearing the flag keeps later
        // refresh errors from touching it again.
        loaddingError();
        if (isSync == true){
            showProgressError("同步书架失败");
            isSync = false;
        }
    }

    @Override
    public void complete() {
        // Stops the refresh spinner once the request finishes without an error.
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onItemClick(int position) {
        BookDetailActivity.startActivity(activity,mAdapter.getItem(position)._id);
    }

    @Override
    public void onRefresh() {
        // The result returns asynchronously through showReadRcordList or showError.
        super.onRefresh();
        mPresenter.getReadRcordList(user_id,type);
    }

    @Override
    public void showReadRcordList(List<Recommend.RecommendBooks> bookes) {
        // Each RecommendBooks becomes a BooksBean with a fixed category literal, and the
        // empty-string concatenation passes retentionRatio as its string form.
        BooksByCats bookcat = new BooksByCats();
        bookcat.books = new ArrayList<>();
        for (int i = 0; i < bookes.size(); i++){
            Recommend.RecommendBooks recommendBooks = bookes.get(i);
            BooksByCats.BooksBean booksBean = new BooksByCats.BooksBean(recommendBooks._id,
                    recommendBooks.cover,recommendBooks.title,
                    recommendBooks.author,"玄幻",recommendBooks.shortIntro,
                    recommendBooks.latelyFollower,""+recommendBooks.retentionRatio);
            bookcat.books.add(booksBean);
        }
        // Only a collection list arriving while a sync is pending is copied into
        // CollectionsManager; with an empty result nothing is added, but success is still shown.
        if (type.equals(Constant.COLLECTION_RECORD) && isSync == true){
            for (Recommend.RecommendBooks bean : bookes){
                CollectionsManager.getInstance().add(bean);
            }
            showProgressSucces("同步书架成功");
            isSync = false;
        }
        // Clearing first replaces the rows, so a refresh does not append a duplicate copy of the
        // list.
        mAdapter.clear();
        mAdapter.addAll(bookcat.books);
    }

    @Override
    public void syncBook() {
        // The flag is set, and the reload that consumes it runs, only once the user confirms.
        initProgress("同步书架","同步书架时需要清除以前书架书籍");
    }

    /**
     * Any earlier dialog is dismissed and dropped first, so the callbacks below always refer to
     * the new one.
     */
    public void initProgress(final String title,String content){
        if (progressDialog != null){
            if (progressDialog.isShowing()) progressDialog.dismissWithAnimation();
            progressDialog = null;
        }
        progressDialog = new SweetAlertDialog(activity,SweetAlertDialog.NORMAL_TYPE);
        progressDialog
                .setTitleText(title)
                .setContentText(content)
                .setConfirmText("继续同步")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Confirm reuses the same dialog as a progress spinner, so
                        // showProgressError or showProgressSucces can later change it in place.
                        progressDialog.setTitleText(title + "中...").changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                        progressDialog.showContentText(false);
                        progressDialog.getProgressHelper().setBarColor(mContext.getResources().getColor(R.color.blue_btn_bg_color));
                        CacheManager.getInstance().clearCache(false,true);
                        // The flag must be set before the request goes out, because the response
                        // handlers read it to decide whether this load is a sync.
                        isSync = true;
                        mPresenter.getReadRcordList(user_id,type);
                    }
                })
                .setCancelText("取消同步")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Cancel lowers the flag and sends no request, so the shelf stays as it
                        // was.
                        isSync = false;
                        progressDialog.dismissWithAnimation();
                    }
                });
        // Back and outside touches are ignored, so the user must choose continue or cancel.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void showProgressError(String title){
        if (progressDialog != null){
            // Turns the existing dialog into an error with a single OK button that dismisses it.
            progressDialog.setTitleText(title)
                    .setConfirmText("确定")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            progressDialog.dismissWithAnimation();
                        }
                    }).changeAlertType(SweetAlertDialog.ERROR_TYPE);
        }
    }

    public void showProgressSucces(String title){
        if (progressDialog != null){
            // Unlike the error path, success hides the cancel button before switching the dialog
            // type.
            progressDialog.showCancelButton(false);
            progressDialog.setTitleText(title)
                    .setConfirmText("确定")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            progressDialog.dismissWithAnimation();
                        }
                    }).changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
        }
    }
}

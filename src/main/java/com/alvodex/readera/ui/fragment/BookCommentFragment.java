/*
 * Shows a paged, refreshable list of book comments with a selection mode for deleting several at
 * once. newInstance stores id and type in the arguments, and initDatas reads them along with the
 * saved user id. Each onResume calls onRefresh, and every page request passes start and limit.
 * showComments appends a page and advances start by its size, while onLoadMore asks for the next
 * page. The hosting activity drives the edit, cancel, allCheck and delete actions through
 * DelClickActivityToFragment. After a successful delete, deleteItem drops the checked rows
 * locally, and a SweetAlertDialog reports progress.
 */
package com.alvodex.readera.ui.fragment;

import android.os.Bundle;
import android.os.Handler;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseRVFragment;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.BookCommentBean;
import com.alvodex.readera.bean.BookCommentDeatilBean;
import com.alvodex.readera.common.DelClickActivityToFragment;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerFindComponent;
import com.alvodex.readera.ui.activity.BookCommentDeatilActivity;
import com.alvodex.readera.ui.adapter.BookCommentFragmentAdapter;
import com.alvodex.readera.ui.contract.BookCommentContract;
import com.alvodex.readera.ui.presenter.BookCommentPresenter;
import com.alvodex.readera.utils.LogUtils;
import com.alvodex.readera.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class BookCommentFragment extends BaseRVFragment<BookCommentPresenter, BookCommentBean.BodyBean>
        implements BookCommentContract.View, DelClickActivityToFragment {
    /**
     * type, id and userId are sent with every comment page request.
     */
    private String type, id, userId;
    public static final String BUNDLE_TYPE = "type";
    public static final String BUNDLE_ID = "id";
    /**
     * Selection mode, flipped by edit and by cancel. When true, tapping a row toggles its check
     * instead of opening the detail screen.
     */
    private boolean showChecked = false;
    /**
     * Created by initProgress. The other dialog helpers do nothing while it is null.
     */
    SweetAlertDialog progressDialog;
    public static BookCommentFragment newInstance(String id, String type) {
        BookCommentFragment fragment = new BookCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_ID, id);
        bundle.putString(BUNDLE_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_easy_recyclerview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFindComponent.builder().appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        type = getArguments().getString(BUNDLE_TYPE);
        id = getArguments().getString(BUNDLE_ID);
        userId = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);
    }

    @Override
    public void configViews() {
        initAdapterWithScrollView(BookCommentFragmentAdapter.class, true, true);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Requests a page from the current start. showComments clears the list only when start is
        // 0.
        mPresenter.getBookComments(type, id, userId, start, limit);
    }

    @Override
    public void onLoadMore() {
        // showComments has already moved start past the loaded rows, so this fetches the next
        // page.
        mPresenter.getBookComments(type, id, userId, start, limit);
    }

    @Override
    public void onItemClick(int position) {
        if (showChecked) {
            // Flips the row's checked flag, then redraws all rows so its checkbox updates.
            mAdapter.getItem(position).setChecked(!mAdapter.getItem(position).isChecked());
            mAdapter.notifyDataSetChanged();
        } else {
            BookCommentDeatilActivity.startActivity(activity, mAdapter.getItem(position).getId());
        }
    }

    @Override
    public void showComments(BookCommentBean data) {
        // Example: with start 0 and a 20-item body, the list is cleared, 20 rows are added and
        // start becomes 20. The next page appends its rows, and start becomes 40.
        if (start == 0) {
            start = 0;
            mAdapter.clear();
        }

        mAdapter.addAll(data.getBody());
        start = start + data.getBody().size();
    }

    @Override
    public void showEmptydata() {
        if (start == 0) {
            start = 0;
        }
        // Stops the load-more footer, ends any refresh spinner and shows a short tip that closes
        // itself.
        mAdapter.stopMore();
        mRecyclerView.setRefreshing(false);
        mRecyclerView.showTipViewAndDelayClose("没有更多书评了");
    }

    @Override
    public void showCommentRecv(BookCommentDeatilBean data) {

    }

    @Override
    public void showSendError() {
        showProgressError("操作失败");
    }

    @Override
    public void showSendSuccess() {
        showProgressSucces("操作成功");
        // The list is updated locally by dropping the checked rows instead of fetching it again.
        deleteItem();
    }

    @Override
    public void showError() {
        loaddingError();
        showProgressError("网络失败");
    }

    @Override
    public void complete() {
        hideProgress();
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, for example after coming back from a comment's detail screen.
        onRefresh();
    }

    @Override
    public void delete() {
        String commentId = "";
        // Joins the ids of checked rows: with rows a and b checked, this builds "a,b,", and the
        // trailing comma is cut below to give "a,b".
        for (int i = 0; i < mAdapter.getCount(); i++) {
            if (mAdapter.getItem(i).isChecked()) {
                commentId += mAdapter.getItem(i).getId() + ",";
            }
        }
        // nothing selected
        if (commentId.isEmpty()) {
            return;
        }
        commentId = commentId.substring(0, commentId.length() - 1);
        LogUtils.e(commentId);
        // User id and token are read again from preferences for this request. The local userId
        // hides the field.
        String userId = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);
        String token = SharedPreferencesUtil.getInstance().getString(Constant.loginMessagetoken);
        // The dialog is shown before the request. showSendSuccess or showSendError later changes
        // its title and type.
        initProgress("正在删除...");
        mPresenter.deleteComment(commentId, userId, token);
    }

    @Override
    public void allCheck(boolean isAllChecked) {
        for (int i = 0; i < mAdapter.getCount(); i++) {
            mAdapter.getItem(i).setChecked(isAllChecked);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancel() {
        // cancel and edit both flip the mode, so each call switches it, and the adapter is told
        // whether to draw checkboxes.
        showChecked = !showChecked;
        ((BookCommentFragmentAdapter) mAdapter).setShowCheck(showChecked);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void edit() {
        showChecked = !showChecked;
        ((BookCommentFragmentAdapter) mAdapter).setShowCheck(showChecked);
        mAdapter.notifyDataSetChanged();
    }

    public void deleteItem() {
        // Keeps the unchecked rows in their order. start is reset to 0, so the next showComments
        // clears the list and fills it again from the first page.
        List<BookCommentBean.BodyBean> commentList = new ArrayList<>();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            if (!mAdapter.getItem(i).isChecked()) {
                commentList.add(mAdapter.getItem(i));
            }
        }
        start = 0;
        mAdapter.clear();
        mAdapter.addAll(commentList);
    }

    public void initProgress(String title) {
        //加载框
        progressDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText(title);
        progressDialog.show();
        progressDialog.setCancelable(false);
        // Colors the spinner bar with blue_btn_bg_color from the app's resources.
        progressDialog.getProgressHelper().setBarColor(mContext.getResources().getColor(R.color.blue_btn_bg_color));
    }

    //更改标题
    public void changeProgress(String title) {
        if (progressDialog != null) {
            progressDialog.setTitleText(title);
        }
    }

    //显示加载失败
    public void showProgressError(String title) {
        if (progressDialog != null) {
            progressDialog.setTitleText(title).changeAlertType(SweetAlertDialog.ERROR_TYPE);
        }
    }

    //显示加载成功
    public void showProgressSucces(String title) {
        if (progressDialog != null) {
            // The success state adds a confirm button that dismisses the dialog with an animation.
            progressDialog.setTitleText(title)
                    .setConfirmText("确定")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            progressDialog.dismissWithAnimation();
                        }
                    })
                    .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
        }
    }

    //隐藏加载框
    public void hideProgress() {
        if (progressDialog != null) {
            // Dismissal waits 800 ms, so a success or error state set just before stays visible
            // for a moment.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    progressDialog.dismissWithAnimation();
                }
            }, 800);

        }
    }
}

/*
 * Lets the user create a new original book by picking one of ten fixed categories from a
 * five-column grid, entering a name and a description, and sending. sendComment validates the form
 * and the stored credentials, hands the upload to the presenter and opens a progress dialog. The
 * presenter answers through showUpLoadSuccess or showUpLoadError, which turn that same dialog into
 * a success or error state. On success, the confirm button opens the chapter editor for the new
 * book id, using the book name captured at send time.
 */
package com.alvodex.readera.original;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderApplication;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.CategoryList;
import com.alvodex.readera.common.OnRvItemClickListener;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerMainComponent;
import com.alvodex.readera.original.adapter.WirteOriginalBookCategoryAdapter;
import com.alvodex.readera.original.contract.WriteOriginalBookContract;
import com.alvodex.readera.original.presenter.WriteOriginalBookPresenter;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.alvodex.readera.utils.SoftHideKeyBoardUtil;
import com.alvodex.readera.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WriteOriginalBookActivity extends BaseActivity implements WriteOriginalBookContract.View, OnRvItemClickListener<CategoryList.MaleBean> {
    @Inject
    WriteOriginalBookPresenter mPresenter;

    @Bind(R.id.edit_comment_title)
    TextView editCommenTitle;
    @Bind(R.id.category_list)
    RecyclerView mRecyclerView;
    @Bind(R.id.original_book_name)
    TextInputEditText bookName;
    @Bind(R.id.original_book_detail)
    EditText bookDetail;

    private WirteOriginalBookCategoryAdapter mAdapter;
    private List<CategoryList.MaleBean> mList;


    /**
     * These default to empty strings. tag stays empty until a category is tapped, and bookNameStr
     * is kept because the success dialog passes it on to the chapter screen.
     */
    private String userId = "";
    private String token = "";
    private String bookNameStr = "";
    private String bookDetailStr = "";
    private String tag = "";

    /**
     * Created anew by each initProgress and shared by the upload callbacks. The methods that use
     * it check for null first, so a callback arriving with no dialog open leaves it alone.
     */
    private SweetAlertDialog progressDialog;


    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, WriteOriginalBookActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_original_book;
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

        // The names are held in MaleBean objects; the tapped bean's name becomes the tag sent with
        // the upload.
        mList = new ArrayList<>();
        mList.add(new CategoryList.MaleBean("玄幻"));
        mList.add(new CategoryList.MaleBean("言情"));
        mList.add(new CategoryList.MaleBean("校园"));
        mList.add(new CategoryList.MaleBean("故事"));
        mList.add(new CategoryList.MaleBean("心情"));
        mList.add(new CategoryList.MaleBean("社会"));
        mList.add(new CategoryList.MaleBean("美丽"));
        mList.add(new CategoryList.MaleBean("仙侠"));
        mList.add(new CategoryList.MaleBean("总裁"));
        mList.add(new CategoryList.MaleBean("同人"));

        // Either value may be missing from preferences; sendComment rejects the upload if either
        // one is null or empty.
        userId = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);
        token = SharedPreferencesUtil.getInstance().getString(Constant.loginMessagetoken);
    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        editCommenTitle.setText("发表小说");
        initCategoryList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps its window from outliving the activity that owns it.
        mPresenter.detachView();
        if (progressDialog!=null) progressDialog.dismiss();
    }

    @Override
    public void showUpLoadSuccess(String msg, final String bookId) {
        ToastUtils.showToast(msg);
        if (progressDialog!=null){
            // The progress dialog is reused: its title and buttons change and it switches to the
            // success type. Confirm opens WriteOriginalChapterActivity with the returned bookId
            // and the name captured in sendComment, while cancel only closes the dialog.
            progressDialog.setTitleText("上传成功\n写下第一章").setConfirmText("确定")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            progressDialog.dismissWithAnimation();
                            WriteOriginalChapterActivity.startActivity(mContext, bookId, bookNameStr);
                        }
                    }).setCancelText("取消").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                        progressDialog.dismissWithAnimation();
                }
            }).changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
        }
    }

    @Override
    public void showUpLoadError(String problem) {
        ToastUtils.showToast(problem);
        // The error state is shown first and dissmissProgress delays the dismissal, so the failure
        // is visible before the dialog closes.
        showProgressError("上传书籍失败");
        dissmissProgress();
    }

    @Override
    public void showError() {
        // Network failures take the same path as an upload failure: a toast plus the error dialog.
        showUpLoadError("网络错误");
    }

    @Override
    public void complete() {

    }

    @OnClick(R.id.edit_comment_cancle)
    public void cancleEdit(){
        this.finish();
    }

    @OnClick(R.id.edit_comment_send)
    public void sendComment(){
        // Checks run in a fixed order (category, credentials, name, description), and the first
        // failure shows a toast and returns without sending. TextUtils.isEmpty treats null and ""
        // alike, so an unset preference also stops here.
        if (TextUtils.isEmpty(tag)){
            ToastUtils.showToast("请先选择书籍的分类");
            return;
        }
        if (TextUtils.isEmpty(userId)||TextUtils.isEmpty(token)){
            ToastUtils.showToast("发生未知错误");
            return;
        }
        bookNameStr = bookName.getText().toString();
        if (TextUtils.isEmpty(bookNameStr)){
            ToastUtils.showToast("书名不能为空");
            return;
        }
        bookDetailStr = bookDetail.getText().toString();
        if (TextUtils.isEmpty(bookDetailStr)){
            ToastUtils.showToast("书籍详情为空");
            return;
        }
        // The request is issued before initProgress creates the dialog. A name or description made
        // only of spaces passes, since only emptiness is checked.
        mPresenter.upLoadOriginalBook(userId,token,bookNameStr,bookDetailStr,tag);
        initProgress("上传书籍中....");
    }

    public void initCategoryList() {
        mRecyclerView.setHasFixedSize(true);
        // With five columns, the ten categories fill two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mAdapter = new WirteOriginalBookCategoryAdapter(mContext, mList, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View v, int position, CategoryList.MaleBean data) {
        tag = data.name;
        // Only tag changes here; notifyDataSetChanged rebinds every cell after the selection
        // changes.
        mAdapter.notifyDataSetChanged();
    }

    public void initProgress(String title){
        progressDialog = new SweetAlertDialog(this,SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText(title);
        progressDialog.show();
        // The dialog is not cancelable, so back or an outside tap cannot close it while the upload
        // runs; only the result callbacks close it.
        progressDialog.setCancelable(false);
        progressDialog.getProgressHelper().setBarColor(mContext.getResources().getColor(R.color.blue_btn_bg_color));
    }

    public void changeProgress(String title){
        if (progressDialog!=null){
            progressDialog.setTitleText(title);
        }
    }

    public void showProgressError(String title){
        if (progressDialog!=null) {
            progressDialog.setTitleText(title).changeAlertType(SweetAlertDialog.ERROR_TYPE);
        }
    }

    public void showProgressSucces(String title){
        if (progressDialog!=null) {
            progressDialog.setTitleText(title).changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
        }
    }

    public void dissmissProgress(){
        if (progressDialog!=null) {
            // The new Handler uses the calling thread's looper, so this must be called from a
            // thread that has one, normally the main thread. The dialog closes 800 ms later with
            // its animation.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismissWithAnimation();
                }
            }, 800);
        }
    }
}

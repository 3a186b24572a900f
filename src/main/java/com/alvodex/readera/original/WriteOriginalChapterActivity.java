/*
 * Lets the user write one chapter of an existing book and upload it through the injected
 * presenter. startActivity puts the book id and name into the Intent. initDatas reads them back,
 * together with the stored user id and token. configViews attaches the presenter and shows the
 * book name as the title. A send tap passes all of these and the typed text to the presenter and
 * opens a progress dialog. The presenter's success, error and network callbacks then change that
 * same dialog, which is held in progressDialog.
 */
package com.alvodex.readera.original;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderApplication;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerMainComponent;
import com.alvodex.readera.original.contract.WriteOriginalBookContract;
import com.alvodex.readera.original.presenter.WriteOriginalBookPresenter;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.alvodex.readera.utils.SoftHideKeyBoardUtil;
import com.alvodex.readera.utils.ToastUtils;

import javax.inject.Inject;

public class WriteOriginalChapterActivity extends BaseActivity implements WriteOriginalBookContract.View {


    /**
     * Intent extra keys shared by startActivity and initDatas; both sides must use the same
     * strings.
     */
    public static final String BOOK_ID = "book_id";
    public static final String BOOK_NAME = "book_name";
    @Inject
    WriteOriginalBookPresenter mPresenter;
    @Bind(R.id.edit_comment_title)
    TextView editCommenTitle;
    @Bind(R.id.original_chapter_title)
    EditText chapterTitle;
    @Bind(R.id.original_chapter_content)
    EditText chapterContent;
    /**
     * Empty until initDatas fills them; bookId and bookName become null if the launching Intent
     * lacks those extras, because getStringExtra returns null then.
     */
    private String userId = "";
    private String token = "";
    private String bookId = "";
    private String bookName = "";
    /**
     * Replaced by a new dialog on each send through initProgress, and null before the first send.
     */
    private SweetAlertDialog progressDialog;

    public static void startActivity(Context context, String bookId, String bookName) {
        Intent intent = new Intent(context, WriteOriginalChapterActivity.class);
        intent.putExtra(BOOK_ID, bookId);
        intent.putExtra(BOOK_NAME, bookName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_original_chapter;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter from the application-wide AppComponent held by ReaderApplication; the
        // appComponent parameter is not read here.
        DaggerMainComponent.builder().appComponent(ReaderApplication.getsInstance().getAppComponent()).build().inject(this);
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        Intent intent = getIntent();
        // The stored login id and token are sent with every upload from this screen.
        userId = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);
        token = SharedPreferencesUtil.getInstance().getString(Constant.loginMessagetoken);
        bookId = intent.getStringExtra(BOOK_ID);
        bookName = intent.getStringExtra(BOOK_NAME);
    }

    @Override
    public void configViews() {
        // Attaching here lets the presenter call back into this view; onDestroy undoes it with
        // detachView.
        mPresenter.attachView(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        editCommenTitle.setText(bookName);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        // Dismisses an open dialog so it does not outlive the activity window.
        if (progressDialog != null) progressDialog.dismiss();
    }


    @Override
    public void showUpLoadSuccess(String msg, String bookId) {
        ToastUtils.showToast(msg);
        if (progressDialog != null) {
            // Reuses the open upload dialog and switches it to success. Nothing visible happens if
            // no dialog was opened. Confirm also empties the writer for the next chapter.
            progressDialog.setTitleText("上传成功\n去写下一章").setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    progressDialog.dismissWithAnimation();
                    // Only the text is cleared; bookId, userId and token stay set, so the next
                    // send uploads a new chapter to the same book.
                    chapterTitle.setText("");
                    chapterContent.setText("");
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
        showProgressError("上传章节失败");
        dissmissProgress();
    }

    @Override
    public void showError() {
        // Network failures use the same error path with a fixed message.
        showUpLoadError("网络错误");
    }

    @Override
    public void complete() {

    }

    @OnClick(R.id.edit_comment_cancle)
    public void cancleEdit() {
        finish();
    }

    @OnClick(R.id.edit_comment_send)
    public void sendComment() {
        // Title and content are sent exactly as typed, including empty strings, and are not
        // checked here.
        mPresenter.upLoadOriginalChapter(userId, token, bookId, chapterTitle.getText().toString(), chapterContent.getText().toString());
        // The upload is requested first and the dialog is opened afterwards; the result callbacks
        // act on whatever dialog progressDialog holds when they run.
        initProgress("上传书籍中....");
    }

    public void initProgress(String title) {
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText(title);
        progressDialog.show();
        // Not cancelable, so the back key cannot close it while the upload is pending; it is
        // closed by the result handling, its buttons or onDestroy.
        progressDialog.setCancelable(false);
        progressDialog.getProgressHelper().setBarColor(mContext.getResources().getColor(R.color.blue_btn_bg_color));
    }

    /**
     * This helper and the ones after it do nothing while progressDialog is still null, that is
     * before the first initProgress.
     */
    public void changeProgress(String title) {
        if (progressDialog != null) {
            progressDialog.setTitleText(title);
        }
    }

    public void showProgressError(String title) {
        if (progressDialog != null) {
            progressDialog.setTitleText(title).changeAlertType(SweetAlertDialog.ERROR_TYPE);
        }
    }

    public void showProgressSucces(String title) {
        if (progressDialog != null) {
            progressDialog.setTitleText(title).changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
        }
    }

    public void dissmissProgress() {
        if (progressDialog != null) {
            // new Handler() binds to the calling thread's Looper, so the dismissal is posted back
            // to that thread after 800 ms.
            final Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Reads the field when it runs, so it closes the dialog that progressDialog
                    // references at that moment.
                    progressDialog.dismissWithAnimation();
                }
            };
            handler.postDelayed(runnable, 800);
        }
    }
}

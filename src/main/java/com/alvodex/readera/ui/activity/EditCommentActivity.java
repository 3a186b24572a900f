/*
 * A screen where the user writes a new comment or a reply to one, sent through an injected
 * BookCommentPresenter. startActivity packs a comment id, nickname, title and type command into
 * the intent, and initDatas reads them back together with the stored login id. configViews
 * attaches the presenter, fills the header and keeps a live character counter. Pressing send
 * copies the text into textContent, which sendMessage checks before it opens a progress dialog and
 * calls the presenter. The presenter's callbacks then turn that same dialog into an error state
 * with a retry that resends textContent, or into a success state that closes the screen.
 */
package com.alvodex.readera.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.BookCommentBean;
import com.alvodex.readera.bean.BookCommentDeatilBean;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerBookComponent;
import com.alvodex.readera.ui.contract.BookCommentContract;
import com.alvodex.readera.ui.presenter.BookCommentPresenter;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.alvodex.readera.utils.SoftHideKeyBoardUtil;
import com.alvodex.readera.utils.ToastUtils;

import javax.inject.Inject;

public class EditCommentActivity extends BaseActivity implements BookCommentContract.View{

    /**
     * Intent keys shared by startActivity and initDatas.
     */
    private static final String INTENT_ID = "commentId";
    private static final String INTENT_NICK_NAME = "nickName";
    private static final String INTENT_TITLE = "title";
    private static final String INTENT_TYPE = "type";
    /**
     * Values for the type extra: INTENT_SEND_COMMENT posts a new comment, and any other value
     * sends a reply.
     */
    public static final String INTENT_SEND_COMMENT_RECV = "sendCommentRecv";
    public static final String INTENT_SEND_COMMENT = "sendComment";
    @Bind(R.id.edit_comment_title)
    TextView editCommenTitle;
    @Bind(R.id.edit_comment_content)
    TextView editCommentContent;
    @Bind(R.id.edit_comment_nick_name)
    TextView editCommentNickName;
    private String id;
    private String nickName;
    private String title;
    private String type;
    @Bind(R.id.comment_content_word_count)
    TextView wordCount;
    @Inject
    BookCommentPresenter mPresenter;
    /**
     * Last text submitted with send; the retry button in showProgressError resends it.
     */
    private static String textContent;
    /**
     * Created by initProgress on each send and null before the first one, hence the null checks
     * below.
     */
    SweetAlertDialog progressDialog;
    /**
     * Login id read from shared preferences and sent with every comment or reply.
     */
    private String userId;

    /**
     * The cmd argument becomes the type extra, which chooses between sendComment and
     * sendCommentRecv in sendMessage.
     */
    public static void startActivity(Context context, String id, String nickName, String title, String cmd){
        context.startActivity(new Intent(context, EditCommentActivity.class)
        .putExtra(INTENT_ID, id)
                        .putExtra(INTENT_NICK_NAME, nickName)
                        .putExtra(INTENT_TITLE, title)
                        .putExtra(INTENT_TYPE, cmd));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_comment;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component that fills mPresenter; configViews uses the presenter, so this
        // injection must have happened before it.
        DaggerBookComponent.builder()
        .appComponent(appComponent)
        .build().inject(this);
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        // An extra that was not put in the intent reads back as null.
        id = getIntent().getStringExtra(INTENT_ID);
        nickName = getIntent().getStringExtra(INTENT_NICK_NAME);
        title = getIntent().getStringExtra(INTENT_TITLE);
        type = getIntent().getStringExtra(INTENT_TYPE);
        userId = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);
    }

    @Override
    public void configViews() {
        // Registers this activity as the presenter's view, so callbacks such as showSendSuccess
        // and showError reach it.
        mPresenter.attachView(this);
        editCommenTitle.setText(title);
        editCommentNickName.setText(nickName);
        SoftHideKeyBoardUtil.assistActivity(this);
        editCommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length against the 500 limit, for example 12
                // characters give "12/500字".
                wordCount.setText(s.length()+"/500字");
                // Only 501 characters or more turn the counter red; exactly 500 is still allowed,
                // matching the limit in sendMessage.
                if(s.length() > 500){
                    wordCount.setTextColor(Color.RED);
                }else{
                    wordCount.setTextColor(getResources().getColor(R.color.color_tabtext));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.edit_comment_cancle)
    public void cancleEdit(){
        finish();
    }

    @OnClick(R.id.edit_comment_send)
    public void sendComment(){
        // The text is stored so the retry button can send exactly the same content again.
        textContent =  editCommentContent.getText().toString();
        sendMessage(textContent);
    }

    /**
     * The checks run on textContent while the presenter receives content; both callers pass
     * textContent, so the two match. Empty or null text, or more than 500 characters, only shows a
     * toast; otherwise type picks a new comment or a reply.
     */
    public void sendMessage(String content){
        if(TextUtils.isEmpty(textContent)){
            ToastUtils.showToast("输入内容不能为空！");
        }else if(textContent.length()>500){
            ToastUtils.showToast("输入内容不能超过500字！");
        }
        else if(type.equals(INTENT_SEND_COMMENT)){
            // The dialog must exist before the request, because the send callbacks reuse it.
            initProgress("发表评论中...");
            mPresenter.sendComment(id,userId,content);
        }else{
            // Any type other than INTENT_SEND_COMMENT sends a reply to the comment with this id.
            initProgress("回复评论...");
            mPresenter.sendCommentRecv(id,userId,content);
        }
    }

    @Override
    public void showComments(BookCommentBean data) {

    }

    @Override
    public void showEmptydata() {

    }

    @Override
    public void showCommentRecv(BookCommentDeatilBean data) {

    }

    @Override
    public void showError() {
        // A network failure closes the progress dialog outright instead of offering a retry.
        progressDialog.dismiss();
        ToastUtils.showToast("网络错误");
    }

    /**
     * 发送评论失败
     */
    @Override
    public void showSendError() {
        // A failed send keeps the dialog open and turns it into an error with a retry button.
        showProgressError("操作失败");
    }

    /**
     * 发送评论成功
     */
    @Override
    public void showSendSuccess() {
        // The success text depends on type; a new comment waits for administrator review.
        if(type.equals(INTENT_SEND_COMMENT)) {
            showProgressSucces("操作成功,请等待管理员审核");
        }else{
            showProgressSucces("回复成功");
        }
    }

    @Override
    public void complete() {

    }

    public void initProgress(String message){
        // A new dialog is created per send, so a retry closes the failed one and replaces the
        // reference used by showProgressError and showProgressSucces.
        if (progressDialog != null) progressDialog.dismiss();
        // Starts as a spinner; showProgressError and showProgressSucces later change the type of
        // this same dialog.
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText(message)
        ;
        progressDialog.show();
        // Not cancelable, so back presses and outside touches cannot close it while the request
        // runs.
        progressDialog.setCancelable(false);
        progressDialog.getProgressHelper().setBarColor(mContext.getResources().getColor(R.color.blue_btn_bg_color));
    }

    /**
     * Retitles the current dialog and does nothing before the first send.
     */
    public void changeProgress(String message){
        if(progressDialog!=null){
            progressDialog.setTitleText(message);
        }
    }

    /**
     * The retry calls sendMessage again, whose initProgress closes this dialog and opens a new
     * spinner.
     */
    public void showProgressError(String message){
        if(progressDialog!=null){
            progressDialog.setTitleText(message)
                    .setConfirmText("重试")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sendMessage(textContent);
                        }
                    })
                    .changeAlertType(SweetAlertDialog.ERROR_TYPE);
        }
    }

    /**
     * Converts the spinner into a success alert whose button closes it and ends the screen.
     */
    public void showProgressSucces(String message){
        if(progressDialog!=null){
            progressDialog.setTitleText(message)
                    .setConfirmText("返回")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // The dialog is closed before finish so it does not outlive the
                            // activity window.
                            progressDialog.dismissWithAnimation();
                            finish();
                        }
                    })
                    .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
        }
    }
}

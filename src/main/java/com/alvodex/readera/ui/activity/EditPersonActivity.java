/*
 * Shows and edits the signed-in user's profile, and handles QQ sign-in and sign-out and avatar
 * changes. Profile data arrives in showPersonInfo, which splits it into an editable and a
 * read-only list shown by two adapters. Clicking a row stores its index in selectPosition and
 * opens a date, address or gender picker or EditPersonInfoActivity; the chosen value is written
 * into mEditList and sent through editItem to the presenter. One progress dialog, made by
 * initProgress, is retitled and switched to success or error by later callbacks: EventBus QQ
 * events, the presenter's view methods and the chat-login callback. Avatars come from TakePhoto,
 * which is created before super.onCreate, passes through invoke for permission checks and returns
 * compressed files to takeSuccess for upload.
 */
package com.alvodex.readera.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.alvodex.readera.HXUtils.HXUtils;
import com.alvodex.readera.R;
import com.alvodex.readera.ReaderApplication;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.AdressPickerData;
import com.alvodex.readera.bean.EditPersonBean;
import com.alvodex.readera.bean.Logintest;
import com.alvodex.readera.bean.NewPersonInfo;
import com.alvodex.readera.bean.support.ErrorEvent;
import com.alvodex.readera.bean.support.QQLoginEvent;
import com.alvodex.readera.bean.support.QQUserInfoEvent;
import com.alvodex.readera.bean.support.SuccessEvent;
import com.alvodex.readera.bean.support.UserSexChooseFinishedEvent;
import com.alvodex.readera.common.OnRvItemClickListener;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerMainComponent;
import com.alvodex.readera.manager.SettingManager;
import com.alvodex.readera.ui.adapter.EditPersonAdapter;
import com.alvodex.readera.ui.contract.EditPersonContract;
import com.alvodex.readera.ui.presenter.EditPersonPresenter;
import com.alvodex.readera.utils.AdressUtils;
import com.alvodex.readera.utils.DeviceUtils;
import com.alvodex.readera.utils.LogUtils;
import com.alvodex.readera.utils.QQLoginUtils;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.alvodex.readera.utils.ToastUtils;
import com.alvodex.readera.view.BottomPickerWindows;
import com.alvodex.readera.view.SupportDividerItemDecoration;
import com.tencent.tauth.Tencent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the presenter's view, the row-click listener for both adapters, and the TakePhoto result
 * and permission-invoke listener.
 */
public class EditPersonActivity extends BaseActivity implements EditPersonContract.View,OnRvItemClickListener<EditPersonBean>, TakePhoto.TakeResultListener, InvokeListener {
    private TakePhoto takePhoto;
    /**
     * Held while a permission request is pending, so onRequestPermissionsResult can resume the
     * TakePhoto call it belongs to.
     */
    private InvokeParam invokeParam;
    private String title = "";
    private TimePickerView pvTime;
    /**
     * Built only in initAdressPicker, after the address data has loaded.
     */
    private OptionsPickerView pvAdress;
    private SweetAlertDialog choiceGender;
    /**
     * Index of the last clicked row. Being static, it keeps its value across instances of this
     * activity; it stays -1 until a row is clicked, which the picker callbacks check before
     * writing.
     */
    private static int selectPosition = -1;
    /**
     * Replaced on every initProgress call and dismissed in onDestroy. The change/show helpers
     * below do nothing while it is null.
     */
    private SweetAlertDialog progressDialog;
    @Inject EditPersonPresenter mPresenter;
    @Bind(R.id.edit_list) RecyclerView mEditRecyclerView;
    @Bind(R.id.unedit_list) RecyclerView mUnEditRecyclerView;
    @Bind(R.id.head_image) CircleImageView headView;
    @Bind(R.id.qqloginhanlde) TextView qqLoginhanlde;
    @Bind(R.id.scroll_view) ScrollView scrollView;
    BottomPickerWindows windows;
    /**
     * Both adapters report clicks to this activity through onItemClick.
     */
    private EditPersonAdapter mEditAdapter;
    private EditPersonAdapter mUnEditAdapter;
    /**
     * These lists are cleared and refilled in place, never reassigned, and each refill is followed
     * by notifyDataSetChanged.
     */
    private List<EditPersonBean> mEditList = new ArrayList<>();
    private List<EditPersonBean> mUnEditList = new ArrayList<>();
    /**
     * Starts empty and is replaced by the parsed province.json result in initDatas.
     */
    private AdressPickerData adressData = new AdressPickerData();
    public static final String INTENT_CATE_NAME = "name";

    /**
     * The title passed here is read back in initToolBar as the toolbar text.
     */
    public static void startActivity(Context mContext,String title){
        Intent intent = new Intent(mContext,EditPersonActivity.class);
        intent.putExtra(INTENT_CATE_NAME,title);
        mContext.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_editperson;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {
        title = getIntent().getStringExtra(INTENT_CATE_NAME);
        mCommonToolbar.setTitle(title);
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back);
    }

    @Override
    public void initDatas() {
        mEditList.clear();
        mUnEditList.clear();
        mPresenter.getPersonInfo(SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid));
        // Paired with unregister in onDestroy; the three @Subscribe methods receive QQ events only
        // while registered.
        EventBus.getDefault().register(this);
        initTimePicker();
        // Loads the address hierarchy asynchronously; the address picker is only created in
        // onNext, so pvAdress is null until then.
        AdressUtils.loadAdress(EditPersonActivity.this,"province.json",new rx.Observer<AdressPickerData>(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AdressPickerData address) {
                adressData = address;
                LogUtils.v("数据载入完成");
                initAdressPicker();
            }
        });
    }

    @Override
    public void configViews() {
        // Attached here and detached in onDestroy.
        mPresenter.attachView(this);
        mEditRecyclerView.setHasFixedSize(true);
        mEditRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mEditRecyclerView.addItemDecoration(new SupportDividerItemDecoration(mContext,LinearLayoutManager.VERTICAL,true));
        mEditAdapter = new EditPersonAdapter(mContext,mEditList,this);
        mEditRecyclerView.setAdapter(mEditAdapter);

        mUnEditRecyclerView.setHasFixedSize(true);
        mUnEditRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mUnEditRecyclerView.addItemDecoration(new SupportDividerItemDecoration(mContext,LinearLayoutManager.VERTICAL,true));
        mUnEditAdapter = new EditPersonAdapter(mContext,mUnEditList,this);
        mUnEditRecyclerView.setAdapter(mUnEditAdapter);

        // When no QQ account is signed in, the view is scrolled to the bottom after a short delay.
        if(!QQLoginUtils.isLogined()) scrollToBottom();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applied on every resume so the button text and colours follow the current QQ login
        // state.
        setQqLoginhanldeStyle(QQLoginUtils.isLogined());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
        // A dialog still showing when the activity is destroyed is dismissed here.
        if(progressDialog!=null) progressDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getTakePhoto creates the instance on first use, so it exists and has its saved state
        // before super.onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto keep its own state across recreation, matching the restore in onCreate.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to TakePhoto first, whatever its request code.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        // QQ 登录回调的请求码
        if(requestCode == 11101 || requestCode == 10102 ){
            QQLoginUtils.getInstance();
            Tencent.onActivityResultData(requestCode, resultCode, data, QQLoginUtils.loginListener);
        }
        // A value returned by EditPersonInfoActivity is written into the row at selectPosition
        // before it is sent, so the list shows it at once; type and value both come from the
        // returned intent.
        if(requestCode == REQUSET_CODE && resultCode== EditPersonInfoActivity.RESULTCODE){
            mEditList.get(selectPosition).setValue(data.getStringExtra(EditPersonInfoActivity.INTENT_CATE_OLD_VALUE));
            editItem(data.getStringExtra(EditPersonInfoActivity.INTENT_CATE_OLD_TYPE),data.getStringExtra(EditPersonInfoActivity.INTENT_CATE_OLD_VALUE));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showPersonInfo(NewPersonInfo breif){
        // Both lists are rebuilt from scratch on every response, so repeated refreshes do not
        // duplicate rows.
        mEditList.clear();
        mUnEditList.clear();
        // The user id always comes first in the read-only list, as a non-editable row.
        EditPersonBean idBean = new EditPersonBean("user_id","ID",breif.getUser_id(),"false");
        mUnEditList.add(idBean);
        for(int i=0;i<breif.getBody().size();i++){
            EditPersonBean bean = EditPersonBean.getEditPerson(breif.getBody().get(i));
            // The avatar entry is drawn into headView and kept out of both lists; the placeholder
            // also stands in when the URL fails to load.
            if(bean.getType().equals("user_head")){
                Glide.with(this)
                        .load(bean.getValue())
                        .dontAnimate()
                        .placeholder(R.mipmap.icon_shuxiangge)
                        .error(R.mipmap.icon_shuxiangge)
                        .into(headView);
            }else{
                // Editability is a string flag: only the exact text "true" makes a row editable,
                // anything else goes to the read-only list.
                if(bean.getEditable().equals("true")) mEditList.add(bean);
                else mUnEditList.add(bean);
            }
        }
        mEditAdapter.notifyDataSetChanged();
        mUnEditAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRegsister() {
        // Runs once the account is registered with the app's own server: retitles the open dialog,
        // reloads the profile and signs in to the chat service with the stored id and password.
        changeProgress("本地服务器注册成功");
        String user_id = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);
        String password = SharedPreferencesUtil.getInstance().getString(Constant.HX_PASSWORD);
        mPresenter.getPersonInfo(user_id);
        // The UI and EventBus work in both callbacks is posted through runOnUiThread before it
        // touches the dialog.
        HXUtils.getInstance().login(user_id, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                HXUtils.reLoginCount = 3;
                LogUtils.e("LoginActivity", "onSuccess");
                // Loads groups and conversations into the chat client after sign-in.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The HXLOGINED flag and the QQ_HX_SUCCESS event record the sign-in for
                        // other screens; the error branch stores false instead.
                        SharedPreferencesUtil.getInstance().putBoolean(Constant.HXLOGINED,true);
                        EventBus.getDefault().post(new SuccessEvent(SuccessEvent.QQ_HX_SUCCESS));
                        showProgressSucces("成功");
                    }
                });
            }

            @Override
            public void onError(final int code, final String error) {
                LogUtils.e("LoginActivity"+code, error);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Error code 200 (already logged in) is handled like success.
                        if (code == EMError.USER_ALREADY_LOGIN) {
                            EventBus.getDefault().post(new SuccessEvent(SuccessEvent.QQ_HX_SUCCESS));
                            SharedPreferencesUtil.getInstance().putBoolean(Constant.HXLOGINED,true);
                            showProgressSucces("成功");
                        } else {
                            EventBus.getDefault().post(new ErrorEvent(2,"环信登录失败"));
                            SharedPreferencesUtil.getInstance().putBoolean(Constant.HXLOGINED,false);
                            showProgressError("失败");
                        }
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    @Override
    public void editSuccess() {
        // Reloads the profile after an edit so both lists show the server's values.
        String user_id = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);
        mPresenter.getPersonInfo(user_id);
        showProgressSucces("修改成功");
    }

    @Override
    public void editError() {
        showProgressError("修改失败");
    }

    @Override
    public void showError() { showProgressError("失败"); }
    @Override
    public void complete(){}

    @Override
    public void onItemClick(View view, int position, EditPersonBean data) {
        // Stored for the picker callbacks and onActivityResult, which all write into mEditList at
        // this index.
        selectPosition = position;
        // The row type picks the editor: birthday, area and sex use in-place pickers, and any
        // other type opens EditPersonInfoActivity with the row's title, value and type under
        // REQUSET_CODE.
        switch (data.getType()){
            case "brothday":
                pvTime.show();
                break;
            case "area":
                pvAdress.show();
                break;
            case "sex":
                showGenderPicker();
                break;
            default:
                EditPersonInfoActivity.startActivityForResult(this,
                        mEditList.get(selectPosition).getTitle(),
                        mEditList.get(selectPosition).getValue(),
                        mEditList.get(selectPosition).getType(),
                        REQUSET_CODE);
        }
    }

    @OnClick(R.id.qqloginhanlde)
    public void onClickQQLogin(){
        // Signing out swaps the QQ account for a fresh device-based id and token from getUDID,
        // then reloads the profile for that id.
        if(QQLoginUtils.isLogined()){
            initProgress("退出中");
            QQLoginUtils.logout(EditPersonActivity.this);
            // If the device info is not valid JSON or lacks device_id, the request is sent with an
            // empty device id.
            String deviceid = "";
            try{
                deviceid= new JSONObject(DeviceUtils.getDeviceInfo(this)).getString("device_id");
            }catch (JSONException e){
                e.printStackTrace();
            }
            ReaderApplication.getsInstance().getAppComponent()
                    .getReaderApi()
                    .getUDID(deviceid, DeviceUtils.getchannel(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Logintest>() {
                        @Override
                        public void onCompleted() {
                            LogUtils.e("udid","hehe");
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e("login"+e.toString());
                            showProgressError("退出失败");
                        }

                        @Override
                        public void onNext(Logintest logintest) {
                            LogUtils.e("udid",logintest.id);
                            // The new id and token replace the stored ones, so later editItem and
                            // getPersonInfo calls use them.
                            SharedPreferencesUtil.getInstance().putString(Constant.loginMessageid,logintest.id);
                            SharedPreferencesUtil.getInstance().putString(Constant.loginMessagetoken,logintest.token);
                            showProgressSucces("退出成功");
                            setQqLoginhanldeStyle(false);
                            mPresenter.getPersonInfo(logintest.id);

                        }
                    });

        }else{
            // The rest of sign-in is driven by EventBus: onQQLoginSuccess retitles the dialog,
            // ongetQQUserinfosuccess hands the QQ profile to the presenter, and failures reach
            // onErrorEvent.
            QQLoginUtils.login(EditPersonActivity.this);
            initProgress("登录中");
        }
    }

    @OnClick(R.id.go_edit_head_layout)
    public void onEditHeaderClick(){
        // A new bottom sheet is made on each click; the photo button picks from the gallery, any
        // other button uses the camera, and both dismiss the sheet first.
        windows = new BottomPickerWindows(this);
        windows.setOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.bottom_tv_photo) {
                    windows.dismiss();
                    getPicFromAblum();
                } else {
                    windows.dismiss();
                    getPicFromCamera();
                }
            }
        });
        windows.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQQLoginSuccess(QQLoginEvent event){
        LogUtils.v("QQ登陆成功");
        changeProgress("登录成功");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(ErrorEvent event){
        LogUtils.v("QQ登陆失败");
        // QQ login (0) and user info (1) failures are shown here; HX login failure (2) is shown
        // by its callback.
        if(event.getErrorCode()!=2 ) showProgressError("登录失败");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ongetQQUserinfosuccess(QQUserInfoEvent event){
        changeProgress("QQ获取用户信息成功");
        LogUtils.v("QQ获取用户信息成功");
        // The QQ nickname and avatar URL are saved before the presenter signs the QQ user in to
        // the app's server.
        SharedPreferencesUtil.getInstance().putString(Constant.QQ_NICK_NAME,event.getInfo().getNickname());
        SharedPreferencesUtil.getInstance().putString(Constant.QQ_IMAGE,event.getInfo().getFigureurl_qq_2());
        mPresenter.qqLoginToSelf(event.getInfo());
    }

    public void setQqLoginhanldeStyle(boolean isLogined){
        if(isLogined){
            qqLoginhanlde.setText("退出账号");
            qqLoginhanlde.setTextColor(Color.WHITE);
            qqLoginhanlde.setBackgroundColor(Color.RED);
        }else{
            qqLoginhanlde.setText("登   录");
            // The signed-out style takes colours from resources, while the signed-in style uses
            // fixed white text on red.
            qqLoginhanlde.setTextColor(getResources().getColor(R.color.common_h1));
            qqLoginhanlde.setBackgroundColor(getResources().getColor(R.color.common_bg));
        }
    }

    /**
     * Refreshes the editable list for the value already written into it, then sends type and value
     * with the stored id and token.
     */
    public void editItem(String type,String value){
        mEditAdapter.notifyDataSetChanged();
        String user_id = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);
        String token = SharedPreferencesUtil.getInstance().getString(Constant.loginMessagetoken);
        mPresenter.editPersonInfo(user_id,type,value,token);
    }

    /**
     * Each call makes a new non-cancelable dialog and points progressDialog at it, so later
     * helpers act on the newest one.
     */
    public void initProgress(String title){
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText(title);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.getProgressHelper().setBarColor(mContext.getResources().getColor(R.color.blue_btn_bg_color));
    }

    public void changeProgress(String title){
        if(progressDialog!=null) progressDialog.setTitleText(title);
    }

    /**
     * Error and success keep the same dialog and only change its title and type, so one dialog
     * follows an action from start to result.
     */
    public void showProgressError(String title){
        if(progressDialog!=null) progressDialog.setTitleText(title).changeAlertType(SweetAlertDialog.ERROR_TYPE);
    }

    public void showProgressSucces(String title){
        if(progressDialog!=null) progressDialog.setTitleText(title).changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
    }

    public void initTimePicker(){
        // Opens on today, with a range from 1949 up to the current date; Calendar months are
        // zero-based, so the month argument 10 sets November.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1949, 10, 1);
        Calendar endDate = Calendar.getInstance();
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The selection is applied only when a row has been clicked.
                if(selectPosition>=0 ) {
                    // The date is stored as yyyy-MM-dd, so 7 March 1990 becomes 1990-03-07, and
                    // the same text is sent to the server.
                    mEditList.get(selectPosition).setValue(getTime(date));
                    editItem(mEditList.get(selectPosition).getType(),getTime(date));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("","","","","","")
                .isCenterLabel(false) //设置是否显示为中间单行标签
                .setDividerColor(Color.DKGRAY)//设置分割线的颜色
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setBackgroundId(0xffffff)//设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public void initAdressPicker(){
        pvAdress = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            // tx joins the three levels with spaces, indexing cities by province and counties by
            // province and city; options 2, 0, 3 give province 2, city 0 of that province and
            // county 3 of that city.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = adressData.getProvince().get(options1)
                        + " "+ adressData.getCity().get(options1).get(option2)
                        + " "+ adressData.getCountry().get(options1).get(option2).get(options3);
                if(selectPosition>=0){
                    mEditList.get(selectPosition).setValue(tx);
                    editItem(mEditList.get(selectPosition).getType(),tx);
                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(getResources().getColor(R.color.mainbackground))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        // The three lists must nest to match: one city list per province and one county list per
        // city, as indexed in the callback above.
        pvAdress.setPicker(adressData.getProvince(), adressData.getCity(), adressData.getCountry());//三级选择器
    }

    public void showGenderPicker(){
        // A fresh dialog is made per click; confirm means female and cancel means male, and each
        // also saves the choice in SettingManager.
        choiceGender = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
        choiceGender.setTitleText("性别选择")
                .setCustomImage(R.drawable.ic_gender_logo)
                .setContentText("请选择你的性别")
                .setConfirmText("女生")
                .setCancelText("男生")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        if(selectPosition>=0) {
                            mEditList.get(selectPosition).setValue("女");
                            editItem(mEditList.get(selectPosition).getType(),"女");
                        }
                        SettingManager.getInstance().saveUserChooseSex("female");
                        choiceGender.dismissWithAnimation();
                    }})
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        if(selectPosition>=0 ) {
                            mEditList.get(selectPosition).setValue("男");
                            editItem(mEditList.get(selectPosition).getType(),"男");
                        }
                        SettingManager.getInstance().saveUserChooseSex("male");
                        choiceGender.dismissWithAnimation();
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            // Any dismissal, including after either button, posts UserSexChooseFinishedEvent.
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                //选择完关闭后发出性别选择完成的通知
                EventBus.getDefault().post(new UserSexChooseFinishedEvent());
            }
        });
        choiceGender.show();
    }

    /**
     * Resolves a Uri to a filesystem path: with a cursor it reads the DATA column of the first
     * row, otherwise it treats the Uri path as a file. When no path or file is found, including
     * the literal text "null", it shows a toast and returns an empty string.
     */
    public String getPicFromUri(Uri mImageCaptureUri) {
        String picturePath = "";
        String[] filePathColumn = { MediaStore.Images.Media.DATA };
        Cursor cursor = getContentResolver().query(mImageCaptureUri, filePathColumn, null, null, null);
        if(null!=cursor){
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            picturePath = cursor.getString(columnIndex);
            cursor.close();
            if(null==picturePath||picturePath.equals("null")){
                Toast toast = Toast.makeText(this,
                        R.string.cant_find_pictures, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return "";
            }
        }else{
            File file =new File(mImageCaptureUri.getPath());
            if(!file.exists()){
                Toast toast = Toast.makeText(this,
                        R.string.cant_find_pictures, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return "";
            }
            picturePath =file.getAbsolutePath();
        }
        return picturePath;
    }

    public Uri initTakePhotoOptions() {
        // Each call names a new file by the current time in milliseconds under temp on external
        // storage, creating the folder if needed; the returned Uri is the output target for the
        // pick.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);

        // 设置压缩
        int limitSize = Integer.parseInt("10240");
        int maxPixel = Integer.parseInt("200");
        int maxPixelHeight = Integer.parseInt("200");
        boolean showProgressBar = false;
        boolean rawFile = false;
        // Both pixel limits are 200, so the ternary passes 200; the raw file is not kept after
        // compression.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(limitSize)
                .setMaxPixel(maxPixel >= maxPixelHeight ? maxPixel : maxPixelHeight)
                .enableReserveRaw(rawFile)
                .create();
        takePhoto.onEnableCompress(config, showProgressBar);
        // 设置使用自带相册
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        boolean useOwnCrop = true;
        if (useOwnCrop) {
            builder.setWithOwnGallery(true);
        }
        // 设置纠正拍照的照片旋转角度
        builder.setCorrectImage(true);
        // Options are set on the shared TakePhoto instance before each pick, since both pick
        // methods call this first.
        takePhoto.setTakePhotoOptions(builder.create());
        return imageUri;
    }

    /**
     * 从相册获取图片
     */
    public void getPicFromAblum() {
        takePhoto.onPickFromGalleryWithCrop(initTakePhotoOptions(), getCropOptions());
    }

    /**
     * 拍照获取图片
     */
    public void getPicFromCamera() {
        takePhoto.onPickFromCaptureWithCrop(initTakePhotoOptions(), getCropOptions());
    }

    /**
     * 初始化裁剪参数
     *
     * @return
     */
    private CropOptions getCropOptions() {
        int height = Integer.parseInt("200");
        int width = Integer.parseInt("200");
        boolean withWonCrop = true;
        //创建裁剪参数
        CropOptions.Builder builder = new CropOptions.Builder();
        // Equal aspect values give a square crop, 1:1.
        builder.setAspectX(width).setAspectY(height);
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }

    public TakePhoto getTakePhoto() {
        // The instance is proxied with this activity as InvokeListener, so TakePhoto calls pass
        // through invoke for permission checks.
        if (takePhoto == null) {
            /**
             * 获取TakePhoto实例
             */
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // When the permission must still be requested, the call is kept so
        // onRequestPermissionsResult can resume it through handlePermissionsResult.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        LogUtils.i("takeSuccess：" + result.getImage().getCompressPath());
        // The single compressed path is preferred; if it is empty the first entry of the image
        // list is used, and with no images the pick is reported as failed.
        String path = result.getImage().getCompressPath();
        if(android.text.TextUtils.isEmpty(path)){
            if(result.getImages().size() > 0) {
                path =result.getImages().get(0).getCompressPath();
            }else{
                ToastUtils.showToast("获取头像失败");
                return;
            }
        }
        // The local file is shown at once, before the upload finishes.
        Glide.with(this)
                .load(new File(path))
                .into(headView);
        mPresenter.upLoadFile(SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid), path);
        // The dialog is opened right after the upload call, so later callbacks such as editSuccess
        // or showError have a dialog to update.
        initProgress("上传头像中...");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        LogUtils.i("takeFail：" + msg);
        ToastUtils.showToast("获取头像失败");
    }

    @Override
    public void takeCancel() {
        LogUtils.i("takeCancel：");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    public void scrollToBottom(){
        // The scroll runs on the main thread in onCompleted, after the single 200 ms timer tick;
        // onNext ignores the tick.
        Observable.timer(200, TimeUnit.MILLISECONDS)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Observer<Long>() {
             @Override public void onCompleted() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }

            @Override public void onError(Throwable e) {

            }

            @Override public void onNext(Long tick) {
            }
        });
    }

    /**
     * Request code for EditPersonInfoActivity, matched in onActivityResult together with its
     * RESULTCODE.
     */
    public static final int REQUSET_CODE = 1000;
}

/*
 * Handles profile work: loading a user's profile, linking a QQ login to the app's own account,
 * saving a name and gender, and uploading a picture. Each method subscribes an RxJava request on
 * the io scheduler, observes on the main thread, and registers the subscription with RxPresenter.
 * qqLoginToSelf is the only method that writes stored state: on success it saves the returned user
 * id, password and token through SharedPreferencesUtil, which later reads of loginMessageid then
 * see. upLoadFile reaches its API through the application component rather than the injected
 * bookApi.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.ReaderApplication;
import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.FeedBackInfo;
import com.alvodex.readera.bean.NewPersonInfo;
import com.alvodex.readera.bean.QQLoginToSelf;
import com.alvodex.readera.bean.QQUseInfo;
import com.alvodex.readera.ui.contract.EditPersonContract;
import com.alvodex.readera.utils.DeviceUtils;
import com.alvodex.readera.utils.LogUtils;
import com.alvodex.readera.utils.SharedPreferencesUtil;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditPersonPresenter extends RxPresenter<EditPersonContract.View>
    implements EditPersonContract.Presenter<EditPersonContract.View> {
  private BookApi bookApi;
  @Inject public EditPersonPresenter(BookApi api) {
    this.bookApi = api;
  }

  @Override
  public void getPersonInfo(String user_id) {
    Subscription rxSubscription = bookApi.getNewPersonInfo(user_id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<NewPersonInfo>() {
          @Override public void onCompleted() {
            LogUtils.e("udid", "hehe");
          }

          @Override public void onError(Throwable e) {
            LogUtils.e("login" + e.toString());
            mView.showError();
          }

          @Override public void onNext(NewPersonInfo data) {
            mView.showPersonInfo(data);
          }
        });
    addSubscrebe(rxSubscription);
  }

  public void qqLoginToSelf(final QQUseInfo info) {
    // Read before the request so onNext can compare the previously stored id with the one the
    // server returns; both this id and the token fall back to an empty string when nothing is
    // stored.
    final String userId = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid, "");
    String token = SharedPreferencesUtil.getInstance().getString(Constant.QQ_PARAM_ACCESS_TOKEN, "");
    String deviodid = "";
    // If the device info is not valid JSON or has no device_id, the exception is printed and the
    // request still goes out with an empty device id.
    try {
      deviodid =
          new JSONObject(DeviceUtils.getDeviceInfo(ReaderApplication.getsInstance()))
              .getString("device_id");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    Subscription rxSubscription =
        bookApi.qq_login(token, userId, info.getNickname(), info.getFigureurl_qq_2(),
            deviodid, DeviceUtils.getchannel(ReaderApplication.getsInstance()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<QQLoginToSelf>() {
              @Override public void onCompleted() {
                LogUtils.e("udid", "hehe");
              }

              @Override public void onError(Throwable e) {
                LogUtils.e("login" + e.toString());
                mView.showError();
              }

              @Override public void onNext(QQLoginToSelf data) {
                if (data.isOk()) {
                  // A returned user id that differs from the stored one clears the HXLOGINED flag
                  // before the new id overwrites the old; e.g. stored "" against returned "42"
                  // clears it, while "42" against "42" leaves it as it was.
                  if (!userId.equals(data.getUserid())) {
                         SharedPreferencesUtil.getInstance().putBoolean(Constant.HXLOGINED,false);
                       }
                //保存登陆消息到文件
                SharedPreferencesUtil.getInstance().putString(Constant.loginMessageid, data.getUserid());
                // The id, password and token are all stored before showRegsister is called.
                SharedPreferencesUtil.getInstance().putString(Constant.HX_PASSWORD, data.getPassword());
                   SharedPreferencesUtil.getInstance().putString(Constant.loginMessagetoken, data.getToken());
                  mView.showRegsister();
                }else{
                  mView.showError();
                }
              }
            });
    addSubscrebe(rxSubscription);
  }

  public void editPersonInfo(String user_id, String username, String gender, String token) {
      // Name and gender travel in one parameter joined by a comma, e.g. "Ann" and "1" become
      // "Ann,1".
      Subscription rxSubscription = bookApi.editNewPersonInfo(user_id,username+","+gender,token)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Observer<FeedBackInfo>() {
                  @Override
                  public void onCompleted() {
                      LogUtils.e("udid", "hehe");
                  }

                  @Override public void onError(Throwable e) {
                      LogUtils.e("login" + e.toString());
                      mView.editError();
                  }

                  @Override public void onNext(FeedBackInfo data) {
                      // ok picks editSuccess or editError, and a network failure also ends in
                      // editError, so the view has one error path for both cases.
                      if(data.ok){
                          mView.editSuccess();
                      }else{
                          mView.editError();
                      }
                  }
              });
        addSubscrebe(rxSubscription);
  }

  public void upLoadFile(String user_id,String path) {
      File file = new File(path);
      RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
      MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("picture", file.getName(), requestBody);
      // Uses the reader API from the application component instead of bookApi; the reply is
      // handled like editPersonInfo, with ok choosing success or error.
      Subscription rxSubscription = ReaderApplication.getsInstance().getAppComponent().getReaderApi()
              .upLoadFile(user_id,multipartBody)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Observer<FeedBackInfo>() {
                  @Override
                  public void onCompleted() {

                  }

                  @Override
                  public void onError(Throwable e) {
                      LogUtils.e("onError: " + e);
                        mView.editError();
                  }

                  @Override
                  public void onNext(FeedBackInfo s) {
                      if(s.ok){
                          mView.editSuccess();
                      }else{
                          mView.editError();
                      }

                  }
              });
      addSubscrebe(rxSubscription);
  }

}

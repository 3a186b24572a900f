/*
 * Drives the drift-bottle screen through four BookApi requests: throwing a bottle, fishing one
 * out, reading the remaining count and buying more uses. Each request runs on the io scheduler,
 * and its result is observed on the Android main thread. Each response code is then mapped onto a
 * PlayDriftBottleContract.View call. When a response says the uses have run out, the view is told
 * which purchase type it needs. Fishing up an ordinary bottle also caches the sender as a friend
 * record through CacheManager.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.BottleCountInfo;
import com.alvodex.readera.bean.BuyChapters;
import com.alvodex.readera.bean.GetBottlesInfo;
import com.alvodex.readera.bean.GetFriendInfoBean;
import com.alvodex.readera.bean.PushBottleInfo;
import com.alvodex.readera.ui.contract.PlayDriftBottleContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayDriftBottlePresenter extends RxPresenter<PlayDriftBottleContract.View> implements PlayDriftBottleContract.Presenter<PlayDriftBottleContract.View> {

    private BookApi bookApi;

    @Inject
    public PlayDriftBottlePresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * 扔出瓶子
     */
    @Override
    public void pushBottle(String user_id, String nickName, String content,String image) {
        Subscription rxSubscription=bookApi.pushBottle(user_id,nickName,content,image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PushBottleInfo>() {
                    @Override
                    public void onNext(PushBottleInfo data) {
                        // Code 0 means the bottle was sent, and code 1 asks the view to buy more
                        // with PUSH_BOTTLE_TYPE. Any other code, for example 2, falls to
                        // showError.
                        if(data.getCode()==0)
                            mView.showPushBottleSuccess(data);
                        else if(data.getCode()==1)//次数不足
                            mView.needBuy(Constant.PUSH_BOTTLE_TYPE);
                        else//传送失败
                            mView.showError();
                    }

                    @Override
                    public void onCompleted() {
                        com.alvodex.readera.utils.LogUtils.e("udid","hehe");
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.alvodex.readera.utils.LogUtils.e("login"+e.toString());
                        // A failed request reaches the same showError as a rejected code, so the
                        // view cannot tell the two apart.
                        mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * 捞瓶子
     */
    @Override
    public void getBottleInfo(String user_id) {
        Subscription rxSubscription=bookApi.getBottleInfo(user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetBottlesInfo>() {
                    @Override
                    public void onNext(GetBottlesInfo data) {
                        // The result is chosen by code first and then by type. Code 0 with type 1
                        // shows an ordinary bottle, and code 0 with type 20 shows a treasure box.
                        // Code 0 with any other type, such as 2, makes no view call at all.
                        if(data.getCode()==0) {//捞瓶成功
                            if(data.getType()==1) {//获取到普通瓶子
                                mView.showGetNormalBottleSuccess(data.getNormal_bottle());
                                //保存对方朋友信息
                                GetFriendInfoBean getFriendInfoBean=new GetFriendInfoBean();
                                getFriendInfoBean.setId(data.getNormal_bottle().getUid());
                                getFriendInfoBean.setMsg(data.getMsg());
                                getFriendInfoBean.setOk(true);
                                getFriendInfoBean.setNick_name(data.getNormal_bottle().getNick_name());
                                getFriendInfoBean.setUser_head(data.getNormal_bottle().getUser_head());
                               com.alvodex.readera.manager.CacheManager.getInstance().saveUser(com.alvodex.readera.ReaderApplication.getsInstance(),getFriendInfoBean.getId(),getFriendInfoBean);
                            } else if(data.getType()==20) {// 获取到宝箱
                                mView.showGetTreasureBottleSuccess(data.getTreasure_box());
                            }
                        } else if(data.getCode()==1) {//剩余次数不足
                            // Code 1 means no fishing uses are left; passing GET_BOTTLE_TYPE
                            // rather than PUSH_BOTTLE_TYPE tells the view which kind of use to
                            // buy.
                            mView.needBuy(Constant.GET_BOTTLE_TYPE);
                        } else if(data.getCode()==3){
                            //捞瓶子，用户未登录环信
                            mView.needLoginHX();
                        }else {//捞瓶失败
                            mView.showError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        com.alvodex.readera.utils.LogUtils.e("udid","hehe");
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.alvodex.readera.utils.LogUtils.e("login"+e.toString());
                        mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * 获取捞瓶子次数
     */
    @Override
    public void getBottleCount(String user_id) {
        Subscription rxSubscription=bookApi.getBottleCount(user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BottleCountInfo>() {
                    @Override
                    public void onNext(BottleCountInfo data) {
                        // The count response is passed on unchecked; no code or ok field is looked
                        // at here.
                        mView.showBottleCountSuccess(data);
                    }

                    @Override
                    public void onCompleted() {
                        com.alvodex.readera.utils.LogUtils.e("udid","hehe");
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.alvodex.readera.utils.LogUtils.e("login"+e.toString());
                        mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * 按 type 购买次数
     */
    @Override
    public void buyGetBottle(String user_id, String token, String type) {
        Subscription rxSubscription=bookApi.buyGetBottle(user_id,token,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BuyChapters>() {
                    @Override
                    public void onNext(BuyChapters data) {
                        // Status 0 is success. Any other status is forwarded with the server's msg
                        // so the view can show it; for example, status 3 becomes showBuyError(3,
                        // msg).
                        if(data.status==0)
                            mView.showBuySuccess();
                        else{
                            mView.showBuyError(data.status,data.msg);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.alvodex.readera.utils.LogUtils.e("onError: "+e);
                        // A failed request reuses showBuyError with a fixed status of 5 and a
                        // fixed message, so the view handles it on the same path as a rejected
                        // purchase.
                        mView.showBuyError(5,"网络错误");
                    }
                });
        addSubscrebe(rxSubscription);
    }

}

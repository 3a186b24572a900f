/*
 * The presenter fetches bottles and bottle counts for a user, throws a bottle, and buys extra
 * pickups. The view gets one callback per result: treasure and normal bottles each arrive
 * separately, and prompts to buy or to log in come as their own calls.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.BottleCountInfo;
import com.alvodex.readera.bean.GetBottlesInfo;
import com.alvodex.readera.bean.PushBottleInfo;

public interface PlayDriftBottleContract extends BaseContract.BaseView {

    interface View extends BaseContract.BaseView{
        void showGetTreasureBottleSuccess(GetBottlesInfo.TreasureBoxBean treasure);
        void showGetNormalBottleSuccess(GetBottlesInfo.NormalBottleBean normal);
        void showPushBottleSuccess(PushBottleInfo result);
        void showBottleCountSuccess(BottleCountInfo bottleCount);
        void showBuySuccess();
        /**
         * A purchase failure carries a numeric code as well as the message, so the view can branch
         * on the code.
         */
        void showBuyError(int code, String msg);
        void needLoginHX();
        void needBuy(String msg);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getBottleInfo(String userId);
        void getBottleCount(String userId);
        /**
         * Every argument after userId is a string: the nick name, the content and the avatar.
         */
        void pushBottle(String userId, String nickName, String content, String userHead);
        /**
         * The count and type of the purchase are both passed as strings.
         */
        void buyGetBottle(String userId, String count, String type);


    }



}

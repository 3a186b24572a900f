/*
 * VIP goods are listed for a user id and type, and one is bought by goods id. The view receives
 * the list, an error message, or the buy outcome.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.VIPGoods;
import com.alvodex.readera.bean.buyGoods;

public interface PlayVIPContract {

    interface View extends BaseContract.BaseView{
        void showVIPGoods(VIPGoods VIPgoods);
        void showError(String message);
        void showBuyGoodsSuccess(buyGoods result);
        void showBuyGoodsError();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getVIPGoods(String user_id, String type);
        void buyVIPGoods(String goodsId);
    }



}

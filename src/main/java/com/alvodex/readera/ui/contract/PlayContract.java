/*
 * Lists top-up goods and buys one by goods id. The view receives the goods, an error message, or
 * the buy outcome.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.Goods;
import com.alvodex.readera.bean.buyGoods;

public interface PlayContract {

    interface View extends BaseContract.BaseView{
        void showGoods(Goods goods);
        void showError(String message);
        void showBuyGoodsSuccess(buyGoods result);
        void showBuyGoodsError();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getGoods();
        void buyGoods(String goodsId);
    }



}

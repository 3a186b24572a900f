/*
 * Ties a book detail screen to its presenter. The presenter declares only a detail request by book
 * id. The view also has callbacks for a reward list, a push value, a reward post result and a
 * collection message.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.BookDetail;
import com.alvodex.readera.bean.RecvCollectionMsg;
import com.alvodex.readera.bean.RewardBean;
import com.alvodex.readera.bean.base.NewBase;
import com.alvodex.readera.bean.small.NormalBean;

public interface BookDetailContract {

    interface View extends BaseContract.BaseView {
       //书籍信息相关显示
        void showBookDetail(BookDetail book);
        void showReward(RewardBean rewardBean);
        void showPushValue(NormalBean bean);
        void showPutReward(NewBase newBase);
        void showSendCollectionSuccess(RecvCollectionMsg msg);


    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getBookDetail(String bookId);

    }
}

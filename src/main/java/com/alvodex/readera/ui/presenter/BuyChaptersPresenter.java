/*
 * Keeps the Context and BookApi handed to its constructor and extends RxPresenter for subscription
 * handling; the class as shown declares no request methods of its own.
 */
package com.alvodex.readera.ui.presenter;

import android.content.Context;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.ui.contract.BuyChaptersContract;

import javax.inject.Inject;

public class BuyChaptersPresenter extends RxPresenter<BuyChaptersContract.View>
    implements BuyChaptersContract.Presenter<BuyChaptersContract.View> {

  private Context mContext;
  private BookApi bookApi;

  @Inject
  public BuyChaptersPresenter(Context context, BookApi bookApi) {
    mContext = context;
    this.bookApi = bookApi;
  }
}

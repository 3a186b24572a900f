/*
 * A SweetAlertDialog subclass that only forwards its context and alert type to the base
 * constructor.
 */
package com.alvodex.readera.view;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 购买弹窗
 */

public class BuyChaptersDialog extends SweetAlertDialog {

    public BuyChaptersDialog(Context context, int alertType) {
        super(context, alertType);
    }
}

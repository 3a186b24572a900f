/*
 * Wraps one QQUseInfo object, given at construction and returned unchanged by getInfo.
 */
package com.alvodex.readera.bean.support;

import com.alvodex.readera.bean.QQUseInfo;

public class QQUserInfoEvent {

    private QQUseInfo info;

    public QQUseInfo getInfo() {
        return info;
    }

    public QQUserInfoEvent(QQUseInfo info) {
        this.info = info;
    }
}

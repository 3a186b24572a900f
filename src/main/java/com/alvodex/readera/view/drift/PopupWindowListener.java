package com.alvodex.readera.view.drift;

import com.alvodex.readera.bean.GetBottlesInfo;

/**
 * What the drift bottle popups hand back to the ocean screen.
 */
public interface PopupWindowListener {

    /** "回复" on a caught bottle: chat with its sender. */
    void onChatClickPopup(GetBottlesInfo.NormalBottleBean bean);

    /** "扔回海里" on a caught bottle. */
    void onPushOceanClickPopup();

    /** "扔出去" on a new bottle: the bean holds the user's id, nick name, text and head image. */
    void onPushBottlePopup(GetBottlesInfo.NormalBottleBean bean);
}

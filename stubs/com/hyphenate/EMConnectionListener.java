// Stands in for the chat SDK's EMConnectionListener (local in-memory chat).
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}

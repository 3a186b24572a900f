// Stands in for the chat SDK's EMGroupManager (local in-memory chat has no groups).
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}

// Stands in for the chat SDK's EMOptions (local in-memory chat).
package com.hyphenate.chat;

public class EMOptions {
    // The local chat has no contacts to invite, so there is nothing to accept or refuse.
    public void setAcceptInvitationAlways(boolean value) {
    }
}

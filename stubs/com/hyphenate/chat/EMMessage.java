// Stands in for the chat SDK's EMMessage: a text message from the current user to another user.
package com.hyphenate.chat;

import java.util.UUID;

public class EMMessage {
    private final String msgId = UUID.randomUUID().toString();
    private final String from;
    private final String to;
    private final String body;

    EMMessage(String from, String to, String body) {
        this.from = from;
        this.to = to;
        this.body = body;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), to, content);
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /**
     * Gives the text itself as a String, whereas the SDK's getBody returns an EMMessageBody
     * object.
     */
    public String getBody() {
        return body;
    }

    @Override
    public String toString() {
        return from + "->" + to + ": " + body;
    }
}

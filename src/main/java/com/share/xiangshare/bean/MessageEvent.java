package com.share.xiangshare.bean;

/**
 * EventBus event of MyRenWuAct's kind buttons: the message is the kind ("pic", "link", "video").
 */
public class MessageEvent {
    private String message;
    private Object data;

    /**
     * Both values are stored as given, and neither is checked for null.
     */
    public MessageEvent(String message, Object data) {
        this.message = message;
        this.data = data;
    }

    public String getMessage() {
        return message;
    }
}

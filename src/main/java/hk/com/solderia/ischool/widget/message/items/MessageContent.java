package hk.com.solderia.ischool.widget.message.items;

import hk.com.solderia.backend.message.data.AbstractMessage;

/**
 * The message a row of a thread shows.
 */
public class MessageContent<M extends AbstractMessage> {

    private final M messageItem;

    public MessageContent(M messageItem) {
        this.messageItem = messageItem;
    }

    public M getMessageItem() {
        return messageItem;
    }
}

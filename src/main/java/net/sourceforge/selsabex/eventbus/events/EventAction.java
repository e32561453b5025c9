package net.sourceforge.selsabex.eventbus.events;

/**
 * An EventBus message: a payload and the tag that subscribers switch on.
 */
public class EventAction {
    private Object data;
    private String messageTag;

    public EventAction(Object data, String messageTag) {
        this.data = data;
        this.messageTag = messageTag;
    }

    public String getMessageTag() {
        return messageTag;
    }
}

/*
 * Message holder for an event bus: code plays the role of a message's what, and content carries
 * the payload. The constants are the codes in use.
 */
package net.sourceforge.selsabex.rxbus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Events<T> {
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventCode {}
    public final static int EVENT_ORDER_LIST_REFRESH = 1;
    public final static int EVENT_USER_TRANS_REFRESH = 2;
    public final static int EVENT_HOME_ORDER_LIST_REFRESH = 3;
    public final static int EVENT_REMOVE_GENS_PASSWORD_SUCCESS = 4;
    public final static int KEY_REFRESH_MACHINE_ORDER_LIIST = 5;
    public final static int KEY_REFRESH_MACHINE_COUNT = 6;
    public int code; // 相当于msg.what

    public T content; // 相当于msg.obj
    /**
     * Leaves code at 0, which matches none of the constants, so callers set code themselves.
     */
    public static <O> Events<O> setContent(O content) {
        Events<O> event = new Events<O>();
        event.content = content;
        return event;
    }
    /**
     * This T shadows the class's T; the unchecked cast lets the caller pick any type, and a
     * mismatch fails with ClassCastException where the result is used.
     */
    public <T> T getContent() {
        return (T) content;
    }
}

package com.library.util;

/**
 * Holder of the app's EventBus event type.
 */
public class EventBusUtils {

    /** An event: the command code cmd, its payload data, and optional key and tag texts. */
    public static class Events<T> {
        public int cmd;
        public T data;
        public String key;
        public String tag;

        public Events() {
        }

        public Events(int cmd) {
            this.cmd = cmd;
        }

        public Events(T data, int cmd) {
            this.data = data;
            this.cmd = cmd;
        }
    }
}

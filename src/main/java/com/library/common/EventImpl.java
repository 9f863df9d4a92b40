package com.library.common;

/**
 * An EventBus event that carries only a command code.
 */
public class EventImpl {
    private final int cmd;

    public EventImpl(int cmd) {
        this.cmd = cmd;
    }

    public int cmd() {
        return cmd;
    }
}

package com.common.reslib;

public final class R {
    public static final class drawable {
        public static final int ic_default_banner = 0x7f08018b;
    }
    private R() {
    }
}

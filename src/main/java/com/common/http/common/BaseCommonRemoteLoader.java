package com.common.http.common;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the running requests and the single-login counter shared by all loaders.
 */
public class BaseCommonRemoteLoader {
    /** Count of single-login replies since the last login. */
    public static final java.util.concurrent.atomic.AtomicInteger AUTO_INCREMENT = new java.util.concurrent.atomic.AtomicInteger();

    private static final CompositeDisposable TASKS = new CompositeDisposable();

    protected static void addHttpTask(Disposable task) {
        TASKS.add(task);
    }

    protected static void removeHttpTask(Disposable task) {
        TASKS.delete(task);
    }

    /** Cancels every request still running; their callbacks are not called. */
    public static void doCancelHttpTask() {
        TASKS.clear();
    }
}

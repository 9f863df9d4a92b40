/*
 * Callback with any number of untyped arguments; UpdateTools passes one Boolean, true when a newer
 * version exists.
 */
package ss.com.reslib.utils;

public interface CommonCallBackI {
    void doCallback(Object... objs);
}

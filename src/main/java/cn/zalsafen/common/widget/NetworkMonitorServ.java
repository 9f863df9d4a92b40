package cn.zalsafen.common.widget;

/**
 * Lets an empty/error page retry its load once the network is back.
 */
public interface NetworkMonitorServ {
    /**
     * Whether a reconnection retry is wanted now.
     */
    boolean accept();

    void doTryReConnectionTask();
}

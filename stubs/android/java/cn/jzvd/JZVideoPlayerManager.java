// Stand-in for the JiaoZi video player written for this project.
package cn.jzvd;

/** Knows the one player that owns the media player. */
public class JZVideoPlayerManager {

    private static JZVideoPlayer current;

    public static JZVideoPlayer getCurrentJzvd() {
        return current;
    }

    static void setCurrentJzvd(JZVideoPlayer player) {
        current = player;
    }

    /** Resets the current player to its start state and releases the media player. */
    static void completeAll() {
        JZVideoPlayer player = current;
        current = null;
        if (player != null) player.onCompletion();
        JZMediaManager.release();
    }
}

// Stand-in for the JiaoZi video player written for this project.
package cn.jzvd;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;

/** The single android.media.MediaPlayer shared by all players, and the surface it draws on. */
public class JZMediaManager {

    static MediaPlayer player;
    static SurfaceTexture savedSurfaceTexture;
    private static Surface surface;
    private static Object currentDataSource;

    private static final Listener LISTENER = new Listener();

    public static Object getCurrentDataSource() {
        return currentDataSource;
    }

    /**
     * Setting the data source and calling prepareAsync run at once on the caller's thread. JiaoZi
     * hands preparing to its own background handler thread.
     */
    static void prepare(Object url, boolean loop) {
        release();
        currentDataSource = url;
        player = new MediaPlayer();
        player.setLooping(loop);
        player.setOnPreparedListener(LISTENER);
        player.setOnCompletionListener(LISTENER);
        player.setOnErrorListener(LISTENER);
        player.setOnVideoSizeChangedListener(LISTENER);
        try {
            player.setDataSource(String.valueOf(url));
            if (surface != null) player.setSurface(surface);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            LISTENER.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    static void setSurfaceTexture(SurfaceTexture texture) {
        savedSurfaceTexture = texture;
        surface = new Surface(texture);
        if (player != null) player.setSurface(surface);
    }

    static void release() {
        if (player != null) player.release();
        player = null;
        currentDataSource = null;
        if (surface != null) surface.release();
        surface = null;
        if (savedSurfaceTexture != null) savedSurfaceTexture.release();
        savedSurfaceTexture = null;
    }

    private static class Listener implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener {

        @Override
        public void onPrepared(MediaPlayer mp) {
            JZVideoPlayer jz = JZVideoPlayerManager.getCurrentJzvd();
            if (mp == player && jz != null) jz.onPrepared();
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            JZVideoPlayer jz = JZVideoPlayerManager.getCurrentJzvd();
            if (mp == player && jz != null) jz.onAutoCompletion();
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            JZVideoPlayer jz = JZVideoPlayerManager.getCurrentJzvd();
            // Every error callback reaches the player as an error. JiaoZi's player passes over
            // some error codes before it treats one as a failure.
            if (mp == player && jz != null) jz.onError();
            return true;
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            JZVideoPlayer jz = JZVideoPlayerManager.getCurrentJzvd();
            if (mp == player && jz != null) jz.onVideoSizeChanged(width, height);
        }
    }
}

/*
 * Opens DoHomeWorkAct with a video's details packed into a Bundle under generic keys.
 */
package com.zalsafen.ydsteacher.widget.helper;

import android.content.Context;
import android.os.Bundle;

import com.library.common.Keys;
import com.library.util.piano.JumperHelper;
import com.zalsafen.ydsteacher.bean.resp.VideoDetailResp;

import sellelix.cn.douyinplayer.DoHomeWorkAct;

public class VideoPlayerJumpHelper implements Keys {

    public static void jump(VideoDetailResp videoDetailResp, int index, int homeworkState) {


    }

    /**
     * @param videoDetailResp 视频对象
     * @param kformat         视频格式
     */
    public static void jump(Context mContext, VideoDetailResp videoDetailResp, int kformat) {
        Bundle bundle = new Bundle();
        // videoDetailResp must be non-null, because its homework_id is read on the next line.
        bundle.putSerializable("key_bean", videoDetailResp);
        bundle.putString("key_string", videoDetailResp.homework_id);
        // On this path key_boolean is always true and key_int carries kformat.
        bundle.putBoolean("key_boolean", true);
        bundle.putInt("key_int", kformat);

        jump(mContext, bundle);
    }


    public static void jump(Context context, Bundle bundle) {
        // A null bundle launches nothing.
        if (bundle != null) {
            JumperHelper.launchActivity(context, DoHomeWorkAct.class, bundle);
        }
    }


}

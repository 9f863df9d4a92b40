package sellelix.cn.douyinplayer;

import android.os.Bundle;

import com.base.ui.activity.BaseActivityWraps;

import sellelix.cn.douyinplayer.fragment.DoHomeWorkPlayerFragment;

/**
 * Full-screen homework video player: hosts {@link DoHomeWorkPlayerFragment} with this screen's
 * extras (list + index, or a pushed homework id under key_string).
 */
public class DoHomeWorkAct extends BaseActivityWraps {

    @Override
    public DoHomeWorkPlayerFragment initFragments() {
        Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        // A push passes the homework id as key_string; the fragment reads it as key_single.
        if (args.getBoolean("key_push", false)) {
            args.putString("key_single", args.getString("key_string"));
        }
        DoHomeWorkPlayerFragment fragment = new DoHomeWorkPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }
}

package sellelix.cn.douyinplayer;

import com.base.ui.activity.BaseActivityWraps;

import sellelix.cn.douyinplayer.fragment.DoHomeWorkPlayerFragment;

/**
 * Full-screen homework video player: hosts {@link DoHomeWorkPlayerFragment} with this screen's
 * extras (list + index, or a pushed homework id under key_string).
 */
public class DoHomeWorkAct extends BaseActivityWraps {

    @Override
    public DoHomeWorkPlayerFragment initFragments() {
        DoHomeWorkPlayerFragment fragment = new DoHomeWorkPlayerFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }
}

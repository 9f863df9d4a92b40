package com.zalsafen.ydsteacher.bean.resp;

import com.common.http.bean.BaseBean;

/**
 * Answer of piano-challenge/info; the screen reads none of its fields yet.
 */
public class HomePianoCompetitionResp extends BaseBean {
}

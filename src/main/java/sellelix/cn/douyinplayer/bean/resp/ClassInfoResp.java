/*
 * Response item for one class chapter. getChapterName returns an empty string when Tools.isEmpty
 * reports the name empty.
 */
package sellelix.cn.douyinplayer.bean.resp;

import com.common.http.bean.BaseBean;
import com.library.util.piano.Tools;

public class ClassInfoResp extends BaseBean {

    public int class_id;
    public int chapter_id;
    public String chapter_name;

    public String getChapterName() {
        return Tools.isEmpty(chapter_name) ? "" : (chapter_name);
    }
}

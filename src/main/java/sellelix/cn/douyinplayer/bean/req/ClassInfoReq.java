/*
 * Request for the class list; it adds no fields, only its path string.
 */
package sellelix.cn.douyinplayer.bean.req;

import request.CommonRequest;

public class ClassInfoReq extends CommonRequest {


    @Override
    public String postfix() {
        return "homework/class-list";
    }
}

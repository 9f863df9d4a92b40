/*
 * Paged request for the content list of one module; module_id is private, so it is set through
 * setModule_id before use.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonListRequest;

@ObtainPath("分区内容列表")
public class FengCaiFReq extends CommonListRequest {

    private String module_id;

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }
    @Override
    public String postfix() {
        return "module/list";
    }
}

/*
 * Request for the teacher sign-up endpoint, carrying name, sex and birthday as plain strings that
 * are not checked or formatted here.
 */
package sellelix.cn.trial.bean.req;

import http.ObtainPath;

import request.CommonRequest;

/**
 * @description 成为老师
 */
@ObtainPath("成为老师")
public class BecomeTeacherReq extends CommonRequest {
    public String birthday;
    public String name;
    public String sex;

    @Override
    public String postfix() {
        return "member/teacher-sign-up";
    }
}

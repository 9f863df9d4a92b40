// Stand-in for the WeChat open SDK written for this project.
package com.tencent.mm.opensdk.constants;

/** Command types of WeChat requests and responses. */
public interface ConstantsAPI {

    int COMMAND_PAY_BY_WX = 5;
}

// Stand-in for the WeChat open SDK written for this project.
package com.tencent.mm.opensdk.modelbase;

/** A request sent to WeChat. */
public abstract class BaseReq {

    public String transaction;

    public abstract int getType();
}

/*
 * Abstract request base: each instance reads the saved token at construction, starts with an empty
 * parameter map and single-login checking on, and subclasses supply the URL path.
 */
package com.common.http.bean;

import com.common.http.load.HttpLoader;
import com.google.gson.Gson;
import com.library.common.LocalSaveServ;

import java.io.Serializable;
import java.util.HashMap;

public abstract class BaseReq implements Serializable {
	public String token;
	public boolean isShowLoadding;
	public HashMap<String,Object> map;
	public boolean isAcceptSingleLogin;

	public BaseReq() {
		super();
		// HttpLoader.getIns() must already hold a context before any request is created.
		token=LocalSaveServ.getToken(HttpLoader.getIns().mContext);
		map=new java.util.HashMap();
		isAcceptSingleLogin=true;
	}

	public final String toString() {
		return new Gson().toJson(this);
	}

	/**
	 * 服务器地址
	 */
	public abstract String getUrlPath();

}

/*
 * Serializable base for beans with an int types tag and a selection flag, rendering itself as Gson
 * JSON in toString.
 */
package com.common.http.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class BaseBean implements Serializable {

	/**
	 * 服务器成功状态码
	 */
	public static final int SUCCESS = 200;

	public int types;

	/**
	 * 是否被选中
	 */
	public boolean isSelc;

	public BaseBean() {
		super();
	}

	public BaseBean(int types) {
		super();
		this.types = types;
	}


	public int type() {
		return types;
	}

	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
}

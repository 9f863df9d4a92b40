/*
 * Typed helpers over LocalSaveServ that store objects under Keys names and return them only while
 * a login token is saved.
 */
package com.library.common;

import android.content.Context;

import com.library.util.piano.Tools;

public class LocalSaveServHelper implements Keys{
	public static <T> T getUserInfos(Context context) {
		return getBeans(context,KEY_USER_INFOS);
	}
	public static <T>boolean saveUserInfos(Context context, T o){
		return saveBeans(context,KEY_USER_INFOS,o);
	}
	public static void  clearUserInfos(Context context){
		LocalSaveServ.saveString(context,KEY_USER_INFOS,"");
	}
	/**
	 * Reads first, then returns null whenever getToken is empty, so saved user info is hidden
	 * after logout; the unchecked cast only fails where the caller assigns T.
	 */
	public static <T> T getBeans(Context context,String key){
		 T  t = (T) LocalSaveServ.getObject(context, key,null);
			return  isLogin(context) ? t: null;
	}
	public static  <T> boolean saveBeans(Context context,String key,T user){
		return LocalSaveServ.putObject(context, key, user);
	}
	public static boolean isLogin(Context context) {
		return !Tools.isEmpty(LocalSaveServ.getToken(context)) ;
	}

}

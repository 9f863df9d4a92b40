/*
 * Stores and reads values in Android SharedPreferences: booleans and strings directly, and
 * bitmaps, drawables and serialized objects as Base64 text. Each accessor first picks a store: the
 * instance from PreferencesUtils.getSp() when it is non-null, otherwise a private file named
 * MY_PREF plus a suffix. That gives "pref" for images and cleanAll, and "prefglobal" for objects,
 * token, avatar and other strings. Writes use commit(), so they finish on the calling thread and
 * report success. Readers fall back to a default when a key is missing or empty.
 */
package com.library.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;

import com.library.util.PreferencesUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * 需要解析数从SP中拿取数据，请使用此类，切勿放在SP中直接存储，如需快速集成请使用{@link LocalSaveServHelper}
 */
public class LocalSaveServ {
	/**
	 * Base file name; a suffix is appended, giving "pref" and "prefglobal".
	 */
	public static final String MY_PREF = "pref";
	public static  String USER_ID = "user_id";
	public static  String STAR_ID = "star_id";
	public static  String TYPE = "type";
	public static  String TYPE_ID = "type_id";
	public static final String SAVE_PHONE_NUM = "save_phone_num";
	public static final String SAVE_TOKEN = "save_token";
	private static final String SAVE_AVATAR = "save_avatar";
	private static final String SAVE_NICK = "save_nick";
	private static final String SAVE_UID = "save_uid";
	private static final String SAVE_IS_YOUKE = "save_is_youke";
	private static final String SAVE_WEEK = "save_week";
    public static String PHONE_COPY = "PHONE";
	public static final String IS_BIND_PHONE= "is_bind_phone";
	private static final String SAVE_BIND_QQ = "save_bind_qq";
	private static final String SAVE_BIND_ZFB = "save_bind_zfb";
	private static final String SAVE_BIND_PHONE = "save_bind_phone";
 public static final String BUG_TAG_SWITCH = "bug_tag_switch";
private static final String GLOBAL = "global";


	public static boolean bugTagsSwitch(Context context){
		boolean switcher = obtainGlobalSharePref(context).getBoolean(BUG_TAG_SWITCH, true);

		return switcher;
	}

	/**
	 * On a fresh store the first call reads the default true and writes false; each later call
	 * flips the stored value.
	 */
	public static void changeBugTagsSwitch(Context context){
		boolean switcher = bugTagsSwitch(context);
		switcher = !switcher;
		obtainGlobalSharePref(context).edit().putBoolean(BUG_TAG_SWITCH, switcher).commit();
	}

	/**
	 * Guards the key-based image and object methods: a null store or a null or empty key throws
	 * IllegalArgumentException before any read or write.
	 */
	private static void paraCheck(SharedPreferences sp, String key) {
		if (sp == null) {
			throw new IllegalArgumentException();
		}
		if (TextUtils.isEmpty(key)) {
			throw new IllegalArgumentException();
		}
	}

	public static boolean putBitmap(Context context, String key, Bitmap bitmap) {
		SharedPreferences sp = obtainSharePref(context);
		paraCheck(sp, key);

		// A null or recycled bitmap clears the key instead of storing. It returns false even
		// though the removal was committed, so a later getBitmap yields its default.
		if (bitmap == null || bitmap.isRecycled()) {
			sp.edit().remove(key).commit();
			return false;
		}

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect and pixels round-trip without
		// loss.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

		String imageBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));

		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, imageBase64);

		return editor.commit();
	}

	public static Bitmap getBitmap(Context context, String key, Bitmap defaultValue) {
		SharedPreferences sp = obtainSharePref(context);
		paraCheck(sp, key);

		String imageBase64 = sp.getString(key, "");
		if (TextUtils.isEmpty(imageBase64)) {
			return defaultValue;
		}

		// Malformed Base64 makes Base64.decode throw IllegalArgumentException instead of returning
		// the default.
		byte[] base64Bytes = Base64.decode(imageBase64.getBytes(), Base64.DEFAULT);
		ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);

		// decodeStream returns null for bytes that are not an image, and that case falls through
		// to defaultValue.
		Bitmap bitmap = BitmapFactory.decodeStream(bais);
		if (bitmap != null) {
			return bitmap;
		} else {
			return defaultValue;
		}
	}

	/**
	 * The drawable must be a non-null BitmapDrawable, or the cast throws ClassCastException.
	 * Unlike putBitmap it stores JPEG at quality 50, so the image is lossy and loses transparency,
	 * and there is no null or recycled check.
	 */
	public static boolean putDrawable(Context context, String key, Drawable drawable) {
		SharedPreferences sp = obtainSharePref(context);
		paraCheck(sp, key);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		((BitmapDrawable) drawable).getBitmap().compress(Bitmap.CompressFormat.JPEG, 50, baos);
		String imageBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));

		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, imageBase64);

		return editor.commit();
	}

	public static Drawable getDrawable(Context context, String key, Drawable defaultValue) {
		SharedPreferences sp = obtainSharePref(context);
		paraCheck(sp, key);

		String imageBase64 = sp.getString(key, "");
		if (TextUtils.isEmpty(imageBase64)) {
			return defaultValue;
		}

		byte[] base64Bytes = Base64.decode(imageBase64.getBytes(), Base64.DEFAULT);
		ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
		Drawable drawable = Drawable.createFromStream(bais, "");

		if (drawable != null) {
			return drawable;
		} else {
			return defaultValue;
		}
	}

	/**
	 * Writes to the GLOBAL-suffixed store, the same one getObject and isObjectEqual read. The
	 * object and everything it references must be Serializable; otherwise writeObject throws an
	 * IOException, false is returned and nothing is saved. A null object stores "", which
	 * getObject treats as missing.
	 */
	public static boolean putObject(Context context, String key, Object object, String pref) {
		SharedPreferences sp = obtainSharePref(context, GLOBAL);
		paraCheck(sp, key);

		if (object == null) {
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(key, "");
			return editor.commit();
		}

		String objBase64 = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(object);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}

		objBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));

		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, objBase64);

		return editor.commit();
	}

	public static boolean putObject(Context context, String key, Object object) {
		return putObject(context, key, object, "");
	}

	public static SharedPreferences obtainSharePref(Context context) {
		return obtainSharePref(context, "");
	}

	/**
	 * When PreferencesUtils.getSp() returns a store, that store is used for every suffix, so
	 * "pref" and "prefglobal" data share one instance; only without it do the two names map to
	 * separate files.
	 */
	public static SharedPreferences obtainSharePref(Context context, String suffix) {
		SharedPreferences sharedPreferences = PreferencesUtils.getSp();
		return sharedPreferences == null ? context.getApplicationContext().getSharedPreferences(MY_PREF + suffix, Context.MODE_PRIVATE): sharedPreferences;
	}
	/**
	 * Makes the same choice as obtainSharePref with GLOBAL but opens the file from the given
	 * context instead of the application context; both resolve to the same named file.
	 */
	public static SharedPreferences obtainGlobalSharePref(Context context) {
		SharedPreferences sharedPreferences = PreferencesUtils.getSp();
		return sharedPreferences ==null ?context.getSharedPreferences(MY_PREF + GLOBAL, Context.MODE_PRIVATE):sharedPreferences;
	}
	/**
	 * Removes whatever key is passed from the global store, not only SAVE_PHONE_NUM.
	 */
	public static void delPhoneNum(Context context,String key) {
		SharedPreferences settings = obtainGlobalSharePref(context);
		settings.edit().remove(key).commit();
	}
	public static void savePhoneNum(Context context, String phoneNum) {
		obtainGlobalSharePref(context).edit().putString(SAVE_PHONE_NUM, phoneNum).commit();
	}

	public static void saveToken(Context context, String token) {
		obtainGlobalSharePref(context).edit().putString(SAVE_TOKEN, token).commit();
	}

	public static String getToken(Context context) {
		return obtainGlobalSharePref(context).getString(SAVE_TOKEN, "");
	}

	public static void delToken(Context context) {
		obtainGlobalSharePref(context).edit().remove(SAVE_TOKEN).commit();
	}

	public static void saveBindPhoneStatus(Context context, boolean status) {
		obtainGlobalSharePref(context).edit().putBoolean(IS_BIND_PHONE, status).commit();
	}
	public static boolean getBindPhoneStatus(Context context) {
		return obtainGlobalSharePref(context).getBoolean(IS_BIND_PHONE, false);
	}

	public static String getAva(Context context) {
		return obtainGlobalSharePref(context).getString(SAVE_AVATAR, "");
	}
	public static void saveAva(Context context, String ava) {
		obtainGlobalSharePref(context).edit().putString(SAVE_AVATAR, ava).commit();
	}

	public static void saveCurrentWeek(Context context, String week) {
		obtainGlobalSharePref(context).edit().putString(SAVE_WEEK, week).commit();
	}

	/**
	 * The phone string is prefixed to the key, so each number keeps its own week: phone "138"
	 * stores under "138save_week". A null phone gives "nullsave_week".
	 */
	public static void saveCurrentWeek(Context context,String phone, String week) {
		obtainGlobalSharePref(context).edit().putString(phone+SAVE_WEEK, week).commit();
	}

	public static String getCurrentWeek(Context context) {
		return obtainGlobalSharePref(context).getString(SAVE_WEEK, "0");
	}

	public static String getCurrentWeek(Context context,String phone) {
		return obtainGlobalSharePref(context).getString(phone+SAVE_WEEK, "0");
	}

	/**
	 * A missing or empty value returns defaultObj, but any failure to deserialize, such as corrupt
	 * bytes or a class that cannot be found, returns null instead of the default.
	 */
	public static Object getObject(Context context, String key, Object defaultObj) {
		SharedPreferences sp = obtainSharePref(context, GLOBAL);
		paraCheck(sp, key);

		String objBase64 = sp.getString(key, "");
		if (TextUtils.isEmpty(objBase64)) {
			return defaultObj;
		}

		byte[] base64Bytes = Base64.decode(objBase64.getBytes(), Base64.DEFAULT);
		ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
		Object obj = null;
		try {
			ObjectInputStream ois = new ObjectInputStream(bais);
			obj = ois.readObject();
		} catch (StreamCorruptedException e) {
			return null;
		} catch (IOException e) {
			return null;
		} catch (ClassNotFoundException e) {
			return null;
		}
		return obj;
	}

	/**
	 * Serializes the object the same way putObject does and compares the Base64 text with the
	 * stored string. The result is true only when the serialized bytes match exactly, not whenever
	 * equals() would; a null object or a serialization failure gives false.
	 */
	public static boolean isObjectEqual(Context context, String key, Object object) {
		SharedPreferences sp = obtainSharePref(context, GLOBAL);
		paraCheck(sp, key);

		if (object == null) {
			return false;
		}

		String objBase64 = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(object);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}

		objBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
		return objBase64.equals(sp.getString(key, "")) ? true : false;
	}

	/**
	 * Clears only the store from obtainSharePref(context), the "pref" file, unless
	 * PreferencesUtils supplies a shared instance; the token and objects in "prefglobal" stay.
	 */
	public static void cleanAll(Context context){
		obtainSharePref(context).edit().clear().commit();
	}


	public static void saveString(Context context, String key, String token) {
		obtainGlobalSharePref(context).edit().putString(key, token).commit();
	}

	public static String getString(Context context, String key) {
		return obtainGlobalSharePref(context).getString(key, "");
	}


	/**
	 * STAR_ID, USER_ID, TYPE and TYPE_ID are non-final static key names, so reassigning one
	 * changes where these methods read and write.
	 */
	public static void saveStarID(Context context, String token) {
		obtainGlobalSharePref(context).edit().putString(STAR_ID, token).commit();
	}
	public static String getStarID(Context context) {
		return obtainGlobalSharePref(context).getString(STAR_ID, "");
	}
	public static void saveUserID(Context context, String token) {
		obtainGlobalSharePref(context).edit().putString(USER_ID, token).commit();
	}
	public static String getUserID(Context context) {
		return obtainGlobalSharePref(context).getString(USER_ID, "");
	}
	public static void saveType(Context context, String token) {
		obtainGlobalSharePref(context).edit().putString(TYPE, token).commit();
	}
	public static String getType(Context context) {
		return obtainGlobalSharePref(context).getString(TYPE, "");
	}
	public static void saveTypeID(Context context, String token) {
		obtainGlobalSharePref(context).edit().putString(TYPE_ID, token).commit();
	}
	public static String getTypeID(Context context) {
		return obtainGlobalSharePref(context).getString(TYPE_ID, "");
	}
}

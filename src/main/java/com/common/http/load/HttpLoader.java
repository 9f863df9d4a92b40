/*
 * Sends one form POST per call: post builds the form from a map and postWithForm from a request
 * object's fields, and both go to request. request resolves the reply type from the callback, runs
 * execute on an io thread, and hands the parsed envelope on the main thread to a BaseSubscribe,
 * then to the registered interceptor. Each running request stays in the shared task set until it
 * completes or fails, so doCancelHttpTask can drop it. execute writes the url-encoded body and
 * parse turns the JSON reply into an ApiResult.
 */
package com.common.http.load;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.common.http.base.BaseSubscribe;
import com.common.http.bean.ApiResult;
import com.common.http.bean.BaseBean;
import com.common.http.bean.BaseReq;
import com.common.http.callback.HttpCallback;
import com.common.http.common.BaseCommonRemoteLoader;
import com.common.http.interceptor.HttpInterceptorXs;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.library.common.LocalSaveServ;
import com.library.host.HostHelper;
import com.zalsafen.ydsteacher.BuildConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Posts forms to the API server off the main thread and hands the typed reply to a BaseSubscribe
 * on the main thread. The base address is the system property host.url, else the host's; the API
 * version goes in the "Api-Version" header.
 */
public class HttpLoader extends BaseCommonRemoteLoader {
    private static final HttpLoader INSTANCE = new HttpLoader();

    /**
     * Stays null until init is called; post reads the stored token with it.
     */
    public Context mContext;
    /**
     * Only one interceptor is kept; registering another replaces it.
     */
    private HttpInterceptorXs mHttpInterceptorXs;
    private final Gson mGson = new Gson();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs RxJava work by posting it to the main-thread handler.
     */
    private final Scheduler mMainScheduler = Schedulers.from(mHandler::post);

    private HttpLoader() {
    }

    public static HttpLoader getInstance() {
        return INSTANCE;
    }

    public static HttpLoader getIns() {
        return INSTANCE;
    }

    public HttpLoader init(Context context) {
        // The application context is kept, so the singleton does not hold on to a calling
        // activity.
        mContext = context.getApplicationContext();
        return this;
    }

    public void registerHttpInterceptorXs(HttpInterceptorXs interceptorXs) {
        mHttpInterceptorXs = interceptorXs;
    }

    /** Posts the map's entries, plus the stored token when the map has none. */
    public <T> void post(String path, Map<String, ?> params, HttpCallback<T> callback) {
        Map<String, Object> form = new LinkedHashMap<>();
        if (params != null) {
            form.putAll(params);
        }
        // A token the caller put in the map is sent as given.
        if (!form.containsKey(BaseSubscribe.KEY_TOKEN)) {
            form.put(BaseSubscribe.KEY_TOKEN, LocalSaveServ.getToken(mContext));
        }
        // Requests sent through post always pass true for accept.
        request(path, form, callback, true);
    }

    /** Posts the request's fields and its map entries to its own path. */
    public <T> void postWithForm(BaseReq req, HttpCallback<T> callback) {
        Map<String, Object> form = new LinkedHashMap<>();
        // Walks from the request's class up to Object; subclass fields come first, and a name
        // already taken skips a same-named superclass field.
        for (Class<?> c = req.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                String name = f.getName();
                // Static, transient and synthetic fields and the three control fields never go
                // into the body; map and isAcceptSingleLogin are read separately below.
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()
                        || "map".equals(name) || "isShowLoadding".equals(name) || "isAcceptSingleLogin".equals(name)
                        || form.containsKey(name)) {
                    continue;
                }
                // Needed to read private fields.
                f.setAccessible(true);
                try {
                    // A null value stays in the map here and is left out later by encode.
                    form.put(name, f.get(req));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        if (req.map != null) {
            // The map's entries go in last, so they replace fields of the same name.
            form.putAll(req.map);
        }
        request(req.getUrlPath(), form, callback, req.isAcceptSingleLogin);
    }

    private <T> void request(final String path, final Map<String, Object> form, HttpCallback<T> callback, boolean accept) {
        // Resolved on the calling thread before the work moves to io.
        final Type type = dataType(callback);
        final BaseSubscribe<T> subscribe = new BaseSubscribe<>(callback, accept, mHttpInterceptorXs);
        // The disposable returned by subscribeWith is what the shared task set tracks.
        addHttpTask(Observable.fromCallable(() -> this.<T>execute(path, form, type))
                .subscribeOn(Schedulers.io())
                .observeOn(mMainScheduler)
                .subscribeWith(new DisposableObserver<ApiResult<T>>() {
                    @Override
                    public void onNext(ApiResult<T> result) {
                        // The callback sees the result before the interceptor does.
                        subscribe.onNext(result);
                        if (mHttpInterceptorXs != null) {
                            mHttpInterceptorXs.doInterceptor(result.isOk(), result.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Removed on error or on completion, after which the observer gets no more
                        // events; a successful reply completes right after onNext.
                        removeHttpTask(this);
                        subscribe.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        removeHttpTask(this);
                    }
                }));
    }

    /** The type argument of the callback's class, e.g. List&lt;Foo&gt; for HttpCallback&lt;List&lt;Foo&gt;&gt;. */
    private static Type dataType(HttpCallback<?> callback) {
        // Only the direct superclass is inspected: for new HttpCallback<List<Foo>>() {} the result
        // is List<Foo>; a null callback or a class whose superclass is not parameterized gives
        // Object.class, and Gson then builds plain maps, lists, strings or numbers.
        Type superType = callback == null ? null : callback.getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    private <T> ApiResult<T> execute(String path, Map<String, Object> form, Type type) throws Exception {
        // The host.url system property, when set, overrides the host.
        String base = System.getProperty("host.url", HostHelper.getInstance().getHost());
        if (!base.endsWith("/")) {
            // A base ending in api and the path user/list are joined as api/user/list.
            base += "/";
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(base + path).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // Connect timeout 15 s, read timeout 30 s.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            conn.setRequestProperty("Api-Version", BuildConfig.apiVersion);
            byte[] body = encode(form).getBytes("UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            int status = conn.getResponseCode();
            // Any status other than 200 throws, so the callback's error path gets it instead of a
            // parsed body.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + status + " " + path);
            }
            String text;
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    bytes.write(buf, 0, n);
                }
                // The whole body is collected before decoding, so a multi-byte character split
                // across reads decodes correctly.
                text = bytes.toString("UTF-8");
            }
            return parse(text, type);
        } finally {
            // Runs on success and on every exception.
            conn.disconnect();
        }
    }

    private String encode(Map<String, Object> form) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : form.entrySet()) {
            Object v = e.getValue();
            // Null values are left out of the body entirely.
            if (v == null) {
                continue;
            }
            // Scalars go as their text; anything else is sent as JSON, e.g. a list of 1 and 2
            // becomes [1,2] before URL encoding.
            String s = v instanceof String || v instanceof Number || v instanceof Boolean || v instanceof Character
                    ? String.valueOf(v) : mGson.toJson(v);
            // Pairs are joined with &, with none before the first.
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(s, "UTF-8"));
        }
        return sb.toString();
    }

    /** Reads the {code,msg,data} envelope; data is typed only for a successful reply. */
    @SuppressWarnings("unchecked")
    private <T> ApiResult<T> parse(String text, Type type) {
        // A body that is not a JSON object, or has no code field, throws here and reaches onError.
        JsonObject json = new JsonParser().parse(text).getAsJsonObject();
        ApiResult<T> result = new ApiResult<>();
        result.code = json.get("code").getAsInt();
        JsonElement msg = json.get("msg");
        result.msg = msg == null || msg.isJsonNull() ? null : msg.getAsString();
        JsonElement data = json.get("data");
        // Data is read only when code equals BaseBean.SUCCESS; an error reply keeps data null even
        // if the server sent one.
        if (result.code == BaseBean.SUCCESS && data != null && !data.isJsonNull()) {
            // For a String type, a scalar gives its text and an object or array its raw JSON.
            if (type == String.class) {
                result.data = (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
            } else {
                result.data = mGson.fromJson(data, type);
            }
        }
        return result;
    }
}

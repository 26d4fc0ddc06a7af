/*
 * Sends the app's HTTP requests through one shared OkHttp client and Retrofit instance, and
 * delivers the results to listeners on the main thread. A caller fills a Builder, and its build()
 * stores the builder on the single HttpClient and rebuilds or reuses Retrofit for its base URL.
 * post, get or getInputStream then read that stored builder, enqueue the call and send the outcome
 * to OnResultListener or OnResultBitmapListener. Tagged calls are kept in a static map under tag
 * plus url, so cancel(tag) can stop them, and they are removed when they finish.
 */
package com.pelrolio.app.http;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.pelrolio.app.R;
import com.pelrolio.app.convert.FastJsonConverterFactory;
import com.pelrolio.app.utils.AppUtils;
import com.pelrolio.app.utils.StringUtils;
import com.pelrolio.app.utils.Utils;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.TLog;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient {
    /** Answers on the main thread, as Retrofit does on a device; on another host it would not by itself. */
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);
    /**
     * Keys are String.valueOf(tag) followed by the url, e.g. tag "home" with url "news/list" gives
     * "homenews/list". Values are weak references, so the map itself does not keep a Call
     * reachable, and cancel skips entries whose referent is gone.
     */
    private static final Map<String, WeakReference<Call>> CALL_MAP = new HashMap<>();

    public static String BASE_HOST = "main.service.example";//根域名
    public static String BASE_URL = "https://main.service.example/";//根接口
    /**
     * Assigned only by the constructor, so this stays null until getIns() first runs.
     */
    private static HdCookieJar cookieJar;
    private static OkHttpClient okHttpClient;
    /**
     * Reassigned by getRetrofit during Builder.build(), and every later request on this instance
     * uses the latest one.
     */
    private Retrofit retrofit;
    /**
     * mCall and mBuilder belong to the single shared instance, so the most recent build() decides
     * which builder the next post, get or getInputStream uses. post and get copy it into a local
     * first, so their callbacks keep that builder.
     */
    private Call<ResponseBody> mCall;
    private Builder mBuilder;
    /**
     * Used as a SharedPreferences key, not as an address. In debug builds the string saved under
     * it overrides the base URL, and isAppPage also treats its host as one of the app's own.
     */
    public static String TEST_URL = "1";

    /**
     * Whether url is one of the app's own pages, which a web view's bridge serves: on the host of
     * opened (the page the app itself opened), of one of the app's servers, or of the address set
     * under TEST_URL.
     */
    public static boolean isAppPage(String url, String opened) {
        String host = Uri.parse(String.valueOf(url)).getHost();
        // A null entry, such as no opened page, or the preference's empty default, parses to a
        // null host and so matches nothing.
        for (String own : new String[]{opened, BASE_URL, HttpClientTk.BASE_URL, TkConstants.BASE_URL,
                SharePreferencesUtil.getPreferences(TEST_URL, "", Utils.getContext())}) {
            if (host != null && host.equals(Uri.parse(String.valueOf(own)).getHost())) {
                return true;
            }
        }
        return false;
    }

    public static OkHttpClient getOkHttpClient() {
        // Calling getIns() makes the holder class create the singleton, and its constructor
        // assigns okHttpClient.
        if (okHttpClient == null) {
            getIns();
        }
        return okHttpClient;
    }

    public static HdCookieJar getCookieJar() {
        return cookieJar;
    }

    public Builder getBuilder() {
        return mBuilder;
    }

    private void setBuilder(Builder builder) {
        this.mBuilder = builder;
    }

    /**
     * Base URL that the current retrofit was built for in release builds. It starts empty, so the
     * first release getRetrofit always builds.
     */
    private String baseUrl = "";

    private void getRetrofit() {
        // A builder's own non-empty base URL wins; otherwise the static BASE_URL is used.
        String target = mBuilder != null && !TextUtils.isEmpty(mBuilder.builderBaseUrl) ? mBuilder.builderBaseUrl : BASE_URL;
        if (AppUtils.isDebug()) {
            // Debug builds rebuild retrofit on every call and prefer a URL saved under the
            // TEST_URL key. The default is target, and an empty saved value also falls back to
            // target.
            String test = SharePreferencesUtil.getPreferences(HttpClient.TEST_URL, target, Utils.getContext());

            if (TextUtils.isEmpty(test)) {
                test = target;
            }

            retrofit = new Retrofit.Builder()
                    .baseUrl(test)
                    .addConverterFactory(FastJsonConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .callbackExecutor(MAIN_THREAD)
                    .build();

        } else {
            // Release builds reuse the instance while the target is unchanged. For example, two
            // builds with no builder base URL both resolve to BASE_URL and share one Retrofit.
            if (!target.equals(baseUrl) || retrofit == null) {
                baseUrl = target;
                retrofit = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(FastJsonConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .client(okHttpClient)
                    .callbackExecutor(MAIN_THREAD)
                        .build();
            }
        }
    }


    /**
     * Private: the only instance is made by HttpClientHolder, and making it assigns the static
     * cookieJar and okHttpClient.
     */
    private HttpClient() {
        cookieJar = new HdCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(Utils.getContext()));
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        if (TLog.isLogEnable) {
            // BODY logs the headers and full bodies of every request and response.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .cookieJar(cookieJar);
        // Application interceptors run in the order added, so the logger sees each request before
        // getInterceptor adds the app headers.
        builder.addInterceptor(interceptor);
        builder.addInterceptor(getInterceptor(Utils.getContext()));
        okHttpClient = builder.build();
    }

    /**
     * The holder class is loaded on the first call, so the instance is created lazily and, by
     * class-initialization rules, once.
     */
    public static HttpClient getIns() {
        return HttpClientHolder.sInstance;
    }

    private Interceptor getInterceptor(final Context context) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // addHeader appends rather than replaces, so a request that already carries one of
                // these names ends up with two values for it.
                Request request = chain.request()
                        .newBuilder()
                        .addHeader("appType", "ANDROID")
                        .addHeader("appVersion", CommonUtils.getVersionName(context))
                        .addHeader("versionCode", String.valueOf(CommonUtils.getVersionCode(context)))
                        .addHeader("deviceName", CommonUtils.getModel())
                        .addHeader("deviceVersion", String.valueOf(CommonUtils.getSDKVersion()))
                        .build();

                Headers headers = request.headers();
                headers.toString();
                return chain.proceed(request);
            }
        };
    }

    /**
     * Needs Builder.build() first, since that sets mBuilder and retrofit. The params go as the
     * POST fields through ApiService.executePost.
     */
    public void post(Context context, final OnResultListener listener) {
        final Builder builder = mBuilder;
        mCall = retrofit.create(ApiService.class).executePost(builder.url, builder.params);
        putCall(builder, mCall);
        request(context, builder, listener);
    }

    public void get(Context context, final OnResultListener listener) {
        // The query string is written back into builder.url itself, while the params map is left
        // unchanged.
        final Builder builder = mBuilder;

        // append the params to the url as a query string
        if (!builder.params.isEmpty()) {
            String params = "";
            String join = "";

            for (Map.Entry<String, String> entry : builder.params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                join = "";
                if (!"".equals(params)) {
                    join = "&";
                }
                // Both key and value are percent-encoded, e.g. {q: "a b"} on url "find" gives
                // "find?q=a%20b". Pair order follows HashMap iteration, which is unspecified.
                params = StringUtils.buffer(params, StringUtils.buffer(join, Uri.encode(key), "=", Uri.encode(value)));
            }

            builder.url(StringUtils.buffer(builder.url, "?", params));
        }

        mCall = retrofit.create(ApiService.class).executeGet(builder.url);
        putCall(builder, mCall);
        request(context, builder, listener);
    }


    private void request(final Context context, final Builder builder, final OnResultListener listener) {
        // Offline requests report onFailure with a localized message and are never enqueued.
        if (!NetUtils.isConnected(context)) {
            listener.onFailure(context.getResources().getString(R.string.current_internet_invalid));
            return;
        }
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                // Only status 200 is parsed. body().string() reads and closes the body, so it can
                // be read only once.
                if (200 == response.code()) {
                    // Either caught exception becomes onFailure with its message instead of
                    // escaping the callback.
                    try {
                        String json = response.body().string();
                        parseData(json, builder.type, builder.bodyType, listener);
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onFailure(e.getMessage());
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        listener.onFailure(e.getMessage());
                    }
                }
                // Any other status, including 2xx codes other than 200, goes to onError. A 200
                // never reaches onError.
                if (!response.isSuccessful() || 200 != response.code()) {
                    listener.onError(response.code(), response.message());
                }

                // The removal key is built the same way as in putCall, so it matches the stored
                // key exactly.
                if (builder.tag != null) {
                    removeCall(builder.tag + builder.url);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Both network errors and cancelled calls arrive here.
                t.printStackTrace();

                listener.onFailure(t.getMessage());

                if (builder.tag != null) {
                    removeCall(builder.tag + builder.url);
                }
            }
        });
    }

    /**
     * Untagged calls are not tracked and so cannot be cancelled.
     */
    private synchronized void putCall(final Builder builder, final Call call) {
        if (builder.tag == null) {
            return;
        }
        synchronized (CALL_MAP) {
            WeakReference<Call> reference = new WeakReference<>(call);
            CALL_MAP.put(builder.tag + builder.url, reference);
        }
    }

    /**
     * Cancels every tracked call whose key starts with tag.toString(), so tag "home" also matches
     * keys stored for tag "homepage".
     */
    public synchronized static void cancel(final Object tag) {
        if (tag == null) {
            return;
        }
        try {

            // Keys are gathered first and removed after the loop, because removing from the
            // HashMap while iterating its keySet throws ConcurrentModificationException.
            List<String> cancelKeys = new ArrayList<>();
            synchronized (CALL_MAP) {
                for (String key : CALL_MAP.keySet()) {
                    if (key.startsWith(tag.toString())) {
                        WeakReference<Call> reference = CALL_MAP.get(key);
                        // A referent that was cleared or collected is skipped, but its key is
                        // still removed.
                        if (reference.get() != null) {
                            reference.get().cancel();
                            reference.clear();
                        }
                        cancelKeys.add(key);
                    }
                }
            }

            for (String key : cancelKeys) {
                removeCall(key);
            }
        } catch (Exception e) {
            // Any exception during cancellation is only printed, so cancel never throws to its
            // caller.
            e.printStackTrace();
        }
    }

    /**
     * Runs under the class lock, which cancel already holds when it calls here; Java monitors are
     * reentrant, so this does not block.
     */
    private static synchronized void removeCall(String key) {
        synchronized (CALL_MAP) {
            // the stored key must match the given key exactly
            for (String url : CALL_MAP.keySet()) {
                if (url.equals(key)) {
                    key = url;
                    break;
                }
            }
            CALL_MAP.remove(key);
            System.gc();
        }
    }

    private void parseData(String json, final Type type, int bodytype, OnResultListener listener) {
        // bodyType 1 passes the raw JSON string to onSuccess, and 3 parses it into type with
        // DataParseUtil. Any other value only logs, so the listener gets no callback for that
        // response.
        switch (bodytype) {
            case 1:
                listener.onSuccess(json);
                break;
            case 3:
                Object object = DataParseUtil.parseObject(json, type);
                listener.onSuccess(object);
                break;
            default:
                TLog.e("http parse tip:", "if you want return object, please use bodyType() set data type");
                break;
        }
    }

    /**
     * Holds one request's settings. build() installs it on the shared client, and the next request
     * method uses whichever builder was installed last.
     */
    public static final class Builder {
        private String url;
        /**
         * Empty means the client's BASE_URL is used.
         */
        private String builderBaseUrl = "";
        private Object tag;
        private Map<String, String> params = new HashMap<>();
        private Type type;
        private int bodyType = 1;

        public Builder baseUrl(String host) {
            this.builderBaseUrl = host;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder params(String key, String value) {
            params.put(key, value);
            return this;
        }

        /**
         * type is read only when bodyType is 3.
         */
        public Builder bodyType(int bodyType, @NonNull Type type) {
            this.bodyType = bodyType;
            this.type = type;
            return this;
        }

        public HttpClient build() {

            HttpClient client = HttpClient.getIns();
            client.setBuilder(this);
            client.getRetrofit();
            return client;
        }

    }

    private static class HttpClientHolder {
        /**
         * Created when HttpClientHolder is first touched, which happens on the first getIns().
         */
        private static final HttpClient sInstance = new HttpClient();
    }

    public static void clearCookie() {
        // cookieJar is null until the singleton exists, so this does nothing before the first
        // getIns().
        if (cookieJar != null) {
            cookieJar.clear();
        }
    }

    /**
     * Issues a GET for mBuilder.url as it stands; params set on the builder are not appended here.
     */
    public void getInputStream(Context context, final OnResultBitmapListener listener) {
        mCall = retrofit.create(ApiService.class).executeGet(mBuilder.url);
        putCall(mBuilder, mCall);
        requestInputStream(context, listener);
    }

    private void requestInputStream(Context context, final OnResultBitmapListener listener) {
        // Every failure path, offline included, reports onSuccess(null) rather than an error
        // callback.
        if (!NetUtils.isConnected(context)) {
            listener.onSuccess(null);
            return;
        }
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    // Retrofit gives a null body for non-2xx responses, so those also end as null.
                    // bytes() reads the whole body into memory.
                    listener.onSuccess(response.body() != null ? response.body().bytes() : null);
                } catch (IOException e) {
                    listener.onSuccess(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onSuccess(null);
            }
        });
    }

    /**
     * Builds retrofit lazily if no build() has run yet, using BASE_URL or the debug override.
     */
    public <T> T create(final Class<T> service) {
        if (retrofit == null) {
            getRetrofit();
        }
        return retrofit.create(service);
    }
}

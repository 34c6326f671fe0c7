/*
 * Sends form POSTs through one shared OkHttpClient and reports to a BaseCallback. onRequestBefore
 * runs at once on the calling thread. The outcome (onFailure, onSuccess or onError) is posted to
 * the main looper, so callers see it only when that looper runs. Gson parses replies into the
 * callback's mType.
 */
package com.torvedex.nlwnlrl.utils.https;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.Map;

import callback.BaseCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtilsNew {
    private static final HttpUtilsNew INSTANCE = new HttpUtilsNew();
    private final OkHttpClient client = new OkHttpClient();

    public static HttpUtilsNew getInstance() {
        return INSTANCE;
    }

    public <T> void post(String url, Map<String, String> params, BaseCallback<T> callback, String tag) {
        FormBody.Builder body = new FormBody.Builder();
        params.forEach(body::add);
        Request request = new Request.Builder().url(url).post(body.build()).tag(tag).build();
        Handler main = new Handler(Looper.getMainLooper());
        callback.onRequestBefore();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors, such as a refused connection, arrive here without a response.
                main.post(() -> callback.onFailure(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (response) {
                    // A non-2xx status such as 500 becomes an IOException, so it reaches onError
                    // along with its code.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // An empty body parses to null, which still goes to onSuccess.
                    T result = new Gson().fromJson(response.body().string(), callback.mType);
                    main.post(() -> callback.onSuccess(response, result));
                } catch (IOException | JsonParseException e) {
                    main.post(() -> callback.onError(response, response.code(), e));
                }
            }
        });
    }
}

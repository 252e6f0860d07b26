/*
 * Sends a JSON POST to the backend and parses the JSON reply into a given type. Every other
 * service reaches the server through this class.
 */
package hk.com.solderia.backend.communication;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.*;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class BackendServerHttpCommunicationService {

    public static final String SERVER_URL = "server_url";

    /**
     * Each request body is declared as UTF-8 JSON.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final Context context;

    private final OkHttpClient client;

    private final Gson gson = new Gson();

    public static String getBaseUrl(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString(SERVER_URL, "http://localhost:8080/");
    }

    public <T> Single<T> post(String path, Object request, Type responseType) {
        // fromCallable defers the call until subscription, and each subscriber triggers its own
        // request. subscribeOn(io) keeps the blocking execute() off the caller's thread.
        return Single.fromCallable(() -> {
            Request httpRequest = new Request.Builder()
                    .url(getBaseUrl(context) + path)
                    .post(RequestBody.create(gson.toJson(request), JSON))
                    .build();
            try (Response response = client.newCall(httpRequest).execute()) {
                // A non-2xx status becomes an IOException, so the Single fails instead of parsing
                // an error body.
                if (!response.isSuccessful()) {
                    throw new IOException("Server answered " + response.code() + " to " + path);
                }
                return gson.<T>fromJson(response.body().string(), responseType);
            }
        }).subscribeOn(Schedulers.io());
    }
}

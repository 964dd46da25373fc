/*
 * Supplies network request settings as strings, tags and flags, and builds header maps or an
 * OkHttp Headers.Builder from existing headers using an Android context.
 */
package app.network;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Headers;

import org.jetbrains.annotations.NotNull;

public interface RequestConfig {
    /**
     * Takes a key and the map to add it to.
     */
    void addHeader(@NotNull String str, @NotNull HashMap hashMap);

    @NotNull
    Headers.Builder applyHeaders(@NotNull Headers headers, @NotNull Context context);

    @NotNull
    HashMap<String, String> buildHeaders(@NotNull Context context);

    @NotNull
    String getAccept();

    @NotNull
    String getBaseUrl();

    @NotNull
    String getContentType();

    @NotNull
    String getUserAgent();

    @NotNull
    ArrayList<String> getTags();

    boolean isDebug();

    boolean isEnabled();
}

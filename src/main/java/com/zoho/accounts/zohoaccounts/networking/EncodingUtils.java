/*
 * Small static helpers that URL-encode the device manufacturer name and read a serialized storages
 * list out of a Bundle.
 */
package com.zoho.accounts.zohoaccounts.networking;

import android.os.Build;
import android.os.Bundle;

import java.io.Serializable;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class EncodingUtils {

    public static String encodeManufacturer(Charset charset) {
        return URLEncoder.encode(Build.MANUFACTURER, charset);
    }

    public static Serializable getStorages(Bundle bundle) {
        // The class-typed getSerializable overload exists only from API 33 onward.
        return bundle.getSerializable("storages", ArrayList.class);
    }
}

/*
 * Static helpers that create an empty LineBreakConfig builder, read a parcelable extra under the
 * begin-get-credential-response key, and read three Bundle serializables through the class-typed
 * getSerializable. Two of the Bundle reads use fixed keys, while d takes its key from the caller
 * and expects a kotlin Pair.
 */
package androidx.compose.foundation.text.input.internal;

import android.content.Intent;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;

import item.data.model.ItemListDetails;

import java.io.Serializable;

import kotlin.Pair;

public final class t {
    public static LineBreakConfig.Builder a() {
        return new LineBreakConfig.Builder();
    }

    public static Serializable c(Bundle bundle) {
        return bundle.getSerializable("item", ItemListDetails.class);
    }

    public static Serializable d(Bundle bundle, String key) {
        return bundle.getSerializable(key, Pair.class);
    }

    public static Object e(Intent intent, Class clazz) {
        return intent.getParcelableExtra("android.service.credentials.extra.BEGIN_GET_CREDENTIAL_RESPONSE", clazz);
    }

    /**
     * Only Serializable is requested, so any serializable value under this key passes the type
     * check.
     */
    public static Serializable f(Bundle bundle) {
        return bundle.getSerializable("source_bin_serial_numbers", Serializable.class);
    }
}

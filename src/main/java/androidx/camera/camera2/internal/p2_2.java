package androidx.camera.camera2.internal;

import android.content.ContentProviderOperation;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

/**
 * Shared helpers: a message-only alert dialog (the caller adds its buttons and shows it), string
 * joins, and the last column of a content-provider insert.
 */
public final class p2_2 {
    private p2_2() {
    }

    /** An alert dialog for context showing message; not shown yet. */
    public static AlertDialog d(Context context, String message) {
        return new AlertDialog.Builder(context).setMessage(message).create();
    }

    /** first + separator + second; a null part is written as "null", as string concatenation does. */
    public static String f(String first, String separator, String second) {
        return first + separator + second;
    }

    /** prefix + value + suffix, e.g. "Fields(distance=" + true + ")". */
    public static String g(String prefix, String suffix, boolean value) {
        return prefix + value + suffix;
    }

    /** Sets the last column of the insert and queues the built operation. */
    public static void j(ContentProviderOperation.Builder builder, String key, Object value,
                         ArrayList<ContentProviderOperation> operations) {
        builder.withValue(key, value);
        operations.add(builder.build());
    }
}

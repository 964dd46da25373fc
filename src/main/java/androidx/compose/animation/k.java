/*
 * Static helpers for hash combining, encoded-size sums, message strings, map and set setup and
 * toasts, plus a scope callback that gives each scope it runs on a newly created propagation
 * context.
 */
package androidx.compose.animation;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.ui.unit.Dp;
import androidx.room.util.TableInfo;

import com.squareup.wire.ProtoAdapter;
import com.stripe.stripeterminal.io.sentry.IScope;
import com.stripe.stripeterminal.io.sentry.ScopeCallback;
import com.stripe.stripeterminal.io.sentry.PropagationContext;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Static helpers the app calls, and a scope callback. Its role as Gson's object constructor
 * (Gson's internal ConstructorConstructor factory, under an obfuscated name) only the library's own
 * code could run; it was dropped.
 */
public final class k implements ScopeCallback {
    public static int a(float value, int seed, int multiplier) {
        return (Float.hashCode(value) + seed) * multiplier;
    }

    /**
     * Boolean.hashCode is 1231 for true and 1237 for false, so seed 0, multiplier 31 and true give
     * 38161.
     */
    public static int b(int seed, int multiplier, boolean flag) {
        return (Boolean.hashCode(flag) + seed) * multiplier;
    }

    public static int c(int value, ProtoAdapter adapter, int tag, int extra) {
        return adapter.encodedSizeWithTag(tag, value) + extra;
    }

    public static String d(Exception exception, String prefix, String suffix) {
        return new StringBuilder(prefix).append(exception).append(suffix).toString();
    }

    /**
     * Records the column under name, replacing any earlier column with that key, then returns a
     * new empty set sized by capacity; a negative capacity throws IllegalArgumentException.
     */
    public static HashSet e(HashMap map, String name, TableInfo.Column column, int capacity) {
        map.put(name, column);
        return new HashSet(capacity);
    }

    /**
     * The message text is resolved through resourceContext, but the toast is shown with
     * toastContext.
     */
    public static void f(Context resourceContext, int messageRes, Context toastContext, int duration) {
        Toast.makeText(toastContext, resourceContext.getString(messageRes), duration).show();
    }

    public static void g(byte[] bytes, StringBuilder builder, String suffix) {
        builder.append(Arrays.toString(bytes));
        builder.append(suffix);
    }

    @Override
    public void run(IScope scope) {
        scope.withPropagationContext(propagationContext -> scope.setPropagationContext(new PropagationContext()));
    }
}

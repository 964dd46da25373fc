/*
 * Implements Sentry's options callback by casting the options to SentryAndroidOptions and passing
 * them to SentryAndroid.c, and holds three static helpers that fill a caller's HashMap,
 * StringBuilder or list.
 */
package app.telemetry;

import com.stripe.stripeterminal.io.sentry.Sentry;
import com.stripe.stripeterminal.io.sentry.SentryOptions;
import com.stripe.stripeterminal.io.sentry.android.core.SentryAndroid;
import com.stripe.stripeterminal.io.sentry.android.core.SentryAndroidOptions;

import java.util.ArrayList;
import java.util.HashMap;

public final class SentryOptionsConfigurer implements Sentry.OptionsConfiguration {
    /**
     * Both pairs go into the raw map and the boxed second key is returned; if firstKey equals
     * secondKey, the second put replaces the first, so only secondValue remains.
     */
    public static Integer putPair(HashMap map, Integer firstKey, String firstValue, int secondKey, String secondValue) {
        map.put(firstKey, firstValue);
        Integer valueOf = Integer.valueOf(secondKey);
        map.put(valueOf, secondValue);
        return valueOf;
    }

    public static void appendFlagAndParts(String prefix, String operation, String shortIdString, StringBuilder sb, boolean flag) {
        // The flag goes in first, as "true" or "false", then prefix, operation and shortIdString
        // in that order.
        sb.append(flag);
        sb.append(prefix);
        sb.append(operation);
        sb.append(shortIdString);
    }

    public static void appendAndAddToList(StringBuilder sb, int value, ArrayList list) {
        sb.append(value);
        list.add(sb.toString());
    }

    @Override
    public void configure(SentryOptions options) {
        // Options that are not a SentryAndroidOptions fail the cast with ClassCastException.
        SentryAndroid.c((SentryAndroidOptions) options);
    }
}

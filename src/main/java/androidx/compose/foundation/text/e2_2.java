/*
 * Static helpers for Uri paths, remembered focus requesters, batched SQL statements and parcel
 * writes. The class is also an evaluator that reads a value from an Android Context through
 * ContextUtils.
 */
package androidx.compose.foundation.text;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Parcel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import com.stripe.stripeterminal.io.sentry.android.core.ContextUtils;
import com.stripe.stripeterminal.io.sentry.android.core.util.AndroidLazyEvaluator;

public final class e2_2 implements AndroidLazyEvaluator.AndroidEvaluator {
    public static Uri appendPath(Uri uri, String value) {
        // Returns a new Uri with value added as one path segment; the input Uri is left as it was.
        Uri build = uri.buildUpon().appendPath(value).build();
        return build;
    }

    public static FocusRequester rememberFocusRequester(Composer composer) {
        FocusRequester focusRequester = new FocusRequester();
        // Stores into the current slot without reading it first, so each call replaces whatever
        // was remembered there.
        composer.updateRememberedValue(focusRequester);
        return focusRequester;
    }

    public static void execAll(SQLiteDatabase db, String str, String str2, String str3, String str4) {
        // The statements run in order, and if one throws, the later ones do not run; nothing here
        // wraps them in a transaction.
        db.execSQL(str);
        db.execSQL(str2);
        db.execSQL(str3);
        db.execSQL(str4);
    }

    @Override // com.stripe.stripeterminal.io.sentry.android.core.util.AndroidLazyEvaluator.AndroidEvaluator
    public Object evaluate(Context context) {
        return ContextUtils.d(context);
    }

    public static void writeIntPair(Parcel parcel, int i, Integer num) {
        parcel.writeInt(i);
        // Writes i and then num, so a reader must read two ints in that order; a null num throws
        // NullPointerException on unboxing.
        parcel.writeInt(num.intValue());
    }
}

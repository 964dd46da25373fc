/*
 * Groups unrelated helpers: an inset height calculator, an installer-name resolver, and two static
 * utilities, one for hash combining and one for single-entry maps.
 */
package androidx.compose.foundation.gestures;

import android.content.Context;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHeightCalculator;
import androidx.compose.foundation.layout.WindowInsetsSizeKt;
import androidx.compose.ui.unit.Density;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.encoders.proto.a_2;

import java.util.HashMap;

import installer.InstallerSource;

public final class y0_2 implements WindowInsetsHeightCalculator, InstallerSource.Resolver {
    /**
     * Adds the long's hash to i, then multiplies by i2, with int overflow wrapping silently. For
     * example, j=5, i=3, i2=31 gives (5+3)*31=248.
     */
    public static int b(int i, int i2, long j) {
        return (Long.hashCode(j) + i) * i2;
    }

    /**
     * Returns a new mutable map holding exactly one entry, keyed by the class.
     */
    public static HashMap c(Class cls, a_2.a_3 value) {
        HashMap hashMap = new HashMap();
        hashMap.put(cls, value);
        return hashMap;
    }

    @Override // installer.InstallerSource.Resolver
    public String resolveInstallerName(Context context) {
        // The package manager reports null when no installer is recorded.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // Spaces and slashes become underscores, so "a b/c" gives "a_b_c". A null name gives an
        // empty string.
        return installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "";
    }

    @Override // androidx.compose.foundation.layout.WindowInsetsHeightCalculator
    public int calculate(WindowInsets windowInsets, Density density) {
        // Delegates to the window insets size helper.
        return WindowInsetsSizeKt.a(windowInsets, density);
    }
}

/*
 * Static helpers that read typed extras from an Intent or a Bundle under fixed keys, plus one that
 * probes the package manager; each call stands alone.
 */
package androidx.core.text.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zoho.invoice.model.common.ShareMediumObj;
import com.zoho.invoice.model.settings.misc.Address;

import java.io.Serializable;
import java.util.ArrayList;

public final class d {
    public static Serializable d(Intent intent) {
        return intent.getSerializableExtra("contact_person_list", ArrayList.class);
    }

    public static Serializable e(Bundle bundle) {
        return bundle.getSerializable("whatsapp_business_send_medium", ShareMediumObj.class);
    }

    /**
     * The package info is discarded, so the call only serves to throw NameNotFoundException when
     * no such package is installed.
     */
    public static void f(PackageManager packageManager, String packageName, PackageManager.PackageInfoFlags packageInfoFlags) throws PackageManager.NameNotFoundException {
        packageManager.getPackageInfo(packageName, packageInfoFlags);
    }

    public static Serializable g(Intent intent) {
        return intent.getSerializableExtra("billing_address", Address.class);
    }
}

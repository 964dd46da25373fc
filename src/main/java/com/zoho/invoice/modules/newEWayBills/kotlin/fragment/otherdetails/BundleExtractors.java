/*
 * Reads two typed Serializable values from a Bundle: "permission_type" as a Failure and "taxes" as
 * an ArrayList. Both use the class-checked getSerializable overload that the platform provides.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

import repo.bluetooth.failures.Failure;

public final class BundleExtractors {
    public static Serializable getPermissionTypeFromBundle(Bundle bundle) {
        return bundle.getSerializable("permission_type", Failure.class);
    }

    public static Serializable getTaxesFromBundle(Bundle bundle) {
        return bundle.getSerializable("taxes", ArrayList.class);
    }
}

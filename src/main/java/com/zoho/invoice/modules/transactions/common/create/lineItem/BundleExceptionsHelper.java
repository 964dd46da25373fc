/*
 * Reads the "exceptions" entry as an ArrayList using the class-checked getSerializable, which
 * requires API 33 or later.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public final class BundleExceptionsHelper {
    public static Serializable getExceptions(Bundle bundle) {
        return bundle.getSerializable("exceptions", ArrayList.class);
    }
}

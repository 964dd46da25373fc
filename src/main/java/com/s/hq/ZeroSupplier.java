/*
 * Supplier that yields ZeroPaddedRecord.getDefaultKey(), the string "0", on every get() call.
 */
package com.s.hq;

import java.util.function.Supplier;

public final class ZeroSupplier implements Supplier {

    @Override public final Object get() {
        return ZeroPaddedRecord.getDefaultKey();
    }

}

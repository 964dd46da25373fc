/*
 * Supplier that returns KeyRecord.getDefaultKey() on each get() call.
 */
package com.s.hq;

import java.util.function.Supplier;

public final class KeySupplier implements Supplier {

    @Override public final Object get() {
        return KeyRecord.getDefaultKey();
    }

}

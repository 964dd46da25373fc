/*
 * Value record under its own fixed tag whose null value defaults to ByteData.allocate(1), plus a
 * static call counter that decides when a shared cached int is refetched from o0_2.
 */
package com.s.hq;

import androidx.camera.camera2.internal.o0_2;

public class CachedValueRecord extends ValueNode {

    private static final int TAG_NUMBER = 14647562;

    public static int counter = 0;
    public static int cachedKey = 0;

    public CachedValueRecord(com.s.ep.ByteData value) {
        super(RecordFactory.forTag(TAG_NUMBER), value!=null? value: com.s.ep.ByteData.allocate(1));
    }

    // Fetches a fresh value once every 7_031_220 calls and returns the cached one otherwise.
    public static int nextValue() {
        int current = counter;
        // With counter starting at 0, the first call has remainder 0 and fetches; calls two
        // through 7_031_220 reuse cachedKey, and the next fetch happens when counter reaches
        // 7_031_220.
        int remainder = current % 7_031_220;
        counter = current + 1;
        if (remainder != 0) {
            return cachedKey;
        }
        return cachedKey = o0_2.a();
    }

}

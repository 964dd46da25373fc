/*
 * Value record under its own fixed tag; a null value becomes the bytes of 56 copies of "0",
 * produced by ZeroSupplier and joined.
 */
package com.s.hq;

import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ZeroPaddedRecord extends ValueNode {

    private static final int TAG_NUMBER = 14647594;

    public ZeroPaddedRecord(com.s.ep.ByteData value) {
        super(RecordFactory.forTag(TAG_NUMBER),
                value!=null? value: com.s.ep.ByteData.fromBytes(
                        ((String) Stream.generate(new ZeroSupplier()).limit(56).collect(Collectors.joining())).getBytes()
                ));
    }

    private static String defaultValue() {
        return "0";
    }

    /**
     * ZeroSupplier calls this, so changing the returned string changes every default value built
     * in the constructor.
     */
    public static String getDefaultKey() {
        return defaultValue();
    }

}

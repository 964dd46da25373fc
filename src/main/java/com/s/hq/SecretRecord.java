/*
 * Value record under its own fixed tag that also carries a node, a ValueFormat and a false flag; a
 * null value is replaced by the bytes of eight joined strings drawn from a c_2 supplier.
 */
package com.s.hq;

import java.util.stream.Collectors;
import java.util.stream.Stream;

public class SecretRecord extends ValueNode {

    private static final int TAG_NUMBER = 24365;

    public SecretRecord(com.s.ep.ByteData value, Command node) {
        super(RecordFactory.forTag(TAG_NUMBER),
                value!=null? value: com.s.ep.ByteData.fromBytes(
                        ((String) Stream.generate(new com.github.mustachejava.c_2(1)).limit(8).collect(Collectors.joining())).getBytes()
                ), node,
                new com.s.hs.ValueFormat(),
                false);
    }

    private static String defaultValue() {
        return "0";
    }

    /**
     * Public accessor for the private default, the single-character string "0".
     */
    public static String getDefaultKey() {
        return defaultValue();
    }
}

/*
 * Value record under its own fixed tag with no node; a null value is replaced by
 * ByteData.allocate(8).
 */
package com.s.hq;

public class EightByteRecord extends ValueNode {
    private static final int TAG_NUMBER = 57184;

    public EightByteRecord(com.s.ep.ByteData value) {
        super(RecordFactory.forTag(TAG_NUMBER), value!=null? value: com.s.ep.ByteData.allocate(8));
    }
}

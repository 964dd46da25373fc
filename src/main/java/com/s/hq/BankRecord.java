/*
 * Value record under its own fixed tag, attached to a Command node; a null value is replaced by
 * ByteData.allocate(5).
 */
package com.s.hq;

public class BankRecord extends ValueNode {
    private static final int TAG_NUMBER = 40719;

    public BankRecord(com.s.ep.ByteData value, Command node) {
        super(RecordFactory.forTag(TAG_NUMBER), value!=null? value: com.s.ep.ByteData.allocate(5), node);
    }
}

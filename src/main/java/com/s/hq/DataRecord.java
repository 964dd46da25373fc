/*
 * Collects child Command records keyed by tag and serialises them as consecutive tag,
 * encoded-length and value groups, or renders them as a bannered name-and-value listing for logs.
 */
package com.s.hq;

import java.util.HashMap;

public class DataRecord extends Command{

    private static final int TAG_NUMBER = 16744709;

    /**
     * One entry per tag: putting a second record with the same tag replaces the first, and HashMap
     * iteration order, not insertion order, sets the output order.
     */
    private final HashMap<Integer,Command> records = new HashMap<>();

    // The passed value is ignored; the value is built from the held records in getValue().
    public DataRecord(com.s.ep.ByteData value)
    {
        super(RecordFactory.forTag(TAG_NUMBER), com.s.ep.ByteData.fromInt(0));
    }

    private static void appendEntry(StringBuilder builder, String separator, Integer tag, Command record) {
        // Records with no name are labelled by their tag, turned into bytes by ByteData.fromInt
        // and then into text with asString.
        builder.append(record.getName()!=null? record.getName(): com.s.ep.ByteData.fromInt(record.getTag()).asString());
        builder.append("  =  ");
        builder.append(record.getValue().asString());
        builder.append(separator);
    }

    public void put(Command record){
        records.put(record.getTag(), record);
    }

    // Writes each record as its tag, the encoded length of its value and the value itself.
    @Override
    public com.s.ep.ByteData getValue() {
        // An empty map yields the empty buffer from allocate(0); each loop pass appends to it in
        // place.
        com.s.ep.ByteData data = com.s.ep.ByteData.allocate(0);
        for(Number tag:records.keySet()){
            data.append(com.s.ep.ByteData.fromInt(tag.intValue()));
            // Each child's getValue() is called twice, once for the length and once for the bytes,
            // so a child must return the same data both times or the length will not match.
            data.append(com.s.ep.LengthEncoder.encode(records.get(tag).getValue().length()));
            data.append(records.get(tag).getValue());
        }
        return data;
    }

    @Override
    public String toString() {
        StringBuilder builder = androidx.camera.core.impl.g_2.d("\n ========================= Data Record START ========================= \nData Record:\n    ");
        // Every entry, including the last, is followed by the newline-and-indent separator before
        // the END banner is appended.
        records.forEach((tag, record) -> appendEntry(builder, "\n    ", tag, record));
        return builder.append("\n ========================= Data Record END ========================= \n").toString();
    }

    public static final int[] supportedCodes = {
            40706, 40707, 40742, 24356, 130, 80, 90, 24372, 40722, 40758, 40711, 40713,
            40743, 40756, 132, 40734, 40720, 40721, 40740, 40755, 40730, 40757, 149, 40729, 87, 40787, 24362, 154, 156,
            40759
    };


}

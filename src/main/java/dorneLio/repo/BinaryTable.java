/*
 * Parses a tagged binary table into groups of named string lists, and looks values up in group 4.
 * The parser reads a header of two unsigned shorts and an int, keeping only the second short as
 * the version, then reads one-byte tags until tag 3. Tags up to 15 open a group. Other tags carry
 * a length-prefixed name and value, and text values are appended to the current group's list under
 * the current name. The finished map goes to the constructor and is read through getValues.
 */
package dorneLio.repo;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class BinaryTable {

    /**
     * Maps a group tag (Integer) to a map from attribute name to the ArrayList of its string
     * values.
     */
    @NotNull
    public final HashMap entries;
    public final int version;

    public static final class BinaryTableParser {
        @NotNull
        public static BinaryTable parse(@NotNull byte[] data) throws IOException {
            DataInputStream input = new DataInputStream(new ByteArrayInputStream(data));
            // The first header short is read only to move past it.
            input.readUnsignedShort();
            int version = input.readUnsignedShort();
            // Four more header bytes are skipped the same way.
            input.readInt();
            HashMap groups = new HashMap();
            HashMap attributes = new HashMap();
            // A value with an empty name belongs to the last named attribute of the group.
            String name = "";
            while (true) {
                int tag = input.readUnsignedByte();
                if (tag == 3) {
                    break;
                }
                // Each group tag resets the current name and starts a new map, but only the first
                // map for a tag is stored; values under a later repeat of that tag go into a map
                // that is never kept.
                if (tag <= 15) {
                    name = "";
                    attributes = new HashMap();
                    if (!groups.containsKey(Integer.valueOf(tag))) {
                        groups.put(Integer.valueOf(tag), attributes);
                    }
                } else {
                    // Name and value each carry an unsigned 16-bit length prefix, so each is at
                    // most 65535 bytes.
                    byte[] nameBytes = new byte[input.readUnsignedShort()];
                    input.readFully(nameBytes);
                    String attributeName = new String(nameBytes, Charsets.UTF_8);
                    byte[] valueBytes = new byte[input.readUnsignedShort()];
                    input.readFully(valueBytes);
                    if (attributeName.length() > 0) {
                        name = attributeName;
                    }
                    if (tag == 52) {
                        // Skips the nested collection up to its matching end tag.
                        int depth = 1;
                        // Each nested entry is a tag byte plus two length-prefixed fields that are
                        // skipped; for nested tags 52, 55, 55 the depth runs 1, 2, 1, 0 and the
                        // loop stops, so nothing inside reaches the attribute map.
                        while (depth > 0) {
                            int nestedTag = input.readUnsignedByte();
                            input.skipBytes(input.readUnsignedShort());
                            input.skipBytes(input.readUnsignedShort());
                            if (nestedTag == 52) {
                                depth++;
                            } else if (nestedTag == 55) {
                                depth--;
                            }
                        }
                    } else {
                        String value = null;
                        // For tags 53 and 54 the value holds two length-prefixed strings; the
                        // first is read and discarded and only the second is kept.
                        if (tag == 53 || tag == 54) {
                            try {
                                DataInputStream valueInput = new DataInputStream(new ByteArrayInputStream(valueBytes));
                                byte[] firstBytes = new byte[valueInput.readUnsignedShort()];
                                valueInput.readFully(firstBytes);
                                new String(firstBytes, Charsets.UTF_8);
                                byte[] secondBytes = new byte[valueInput.readUnsignedShort()];
                                valueInput.readFully(secondBytes);
                                value = new String(secondBytes, Charsets.UTF_8);
                            } catch (IOException e) {
                                // A malformed value is skipped.
                            }
                        } else if (64 <= tag && tag < 96) {
                            // Tags 64 through 95 keep the raw value bytes as UTF-8 text; any other
                            // tag leaves value null, so nothing is stored.
                            value = new String(valueBytes, Charsets.UTF_8);
                        }
                        // A value is dropped when no non-empty name has appeared since the current
                        // group started.
                        if (value != null && name.length() > 0) {
                            if (!attributes.containsKey(name)) {
                                attributes.put(name, new ArrayList());
                            }
                            ArrayList values = (ArrayList) attributes.get(name);
                            if (values != null) {
                                values.add(value);
                            }
                        }
                    }
                }
            }
            return new BinaryTable(version, groups);
        }
    }

    /**
     * Stores the given map directly, without copying it.
     */
    public BinaryTable(int version, HashMap entries) {
        this.version = version;
        this.entries = entries;
    }

    // Values of the named attribute in group 4, or an empty list.
    @NotNull
    public final List getValues(@NotNull String name) {
        // Looks up group 4 with an autoboxed Integer key, matching the Integer.valueOf keys the
        // parser stores.
        Map group = (Map) entries.get(4);
        List values;
        if (group != null) {
            values = (List) group.get(name);
        } else {
            values = null;
        }
        // When present, the stored list itself is returned rather than a copy.
        return values == null ? CollectionsKt.emptyList() : values;
    }
}

/*
 * Value type naming an encoding by a non-null string. Two instances are equal exactly when their
 * names are equal, and hashCode XORs the name's hash with 1000003, so equal names give equal
 * hashes.
 */
package app.transport.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Encoding {
    public final String name;

    public Encoding(@NonNull String str) {
        // @NonNull is only an annotation; this check enforces it at run time and rejects null
        // before the field is set.
        if (str == null) {
            throw new NullPointerException("name is null");
        }
        this.name = str;
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    public final int hashCode() {
        return this.name.hashCode() ^ 1000003;
    }

    @NonNull
    public final String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}

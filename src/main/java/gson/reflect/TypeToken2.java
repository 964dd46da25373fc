/*
 * Wraps a reflection Type as an immutable key. The constructor normalises the type once, and
 * equality, hashing, the raw class and the printed form all come from that normalised type.
 */
package gson.reflect;

import com.nimbusds.jose.shaded.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.util.Objects;

/**
 * Type key compared with $Gson$Types.equals; the hash is computed once, from the type stored after
 * $Gson$Types.canonicalize.
 */
public final class TypeToken2<T> {
    public final Class<? super T> rawType;
    public final Type type;
    public final int hashCode;

    public TypeToken2(Type type) {
        // A null type throws NullPointerException here, before canonicalize is reached.
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hashCode = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        // Anything that is not a TypeToken2, null included, compares unequal.
        return o instanceof TypeToken2 && $Gson$Types.equals(this.type, ((TypeToken2<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }

}

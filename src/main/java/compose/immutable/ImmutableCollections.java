package compose.immutable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.SerializersKt;

import org.jetbrains.annotations.NotNull;

/**
 * Shared factories and providers, created once when the class loads.
 */
public final class ImmutableCollections {
    @NotNull
    public static final Function1<KClass<?>, KSerializer<?>> anyMapFactory;
    @NotNull
    public static final Function1<KClass<?>, KSerializer<?>> anyListFactory;
    @NotNull
    public static final Function2<KClass<?>, List<? extends KType>, KSerializer<?>> anyMapProvider;
    @NotNull
    public static final Function2<KClass<?>, List<? extends KType>, KSerializer<?>> anyListProvider;

    static {
        // Serializer look-ups by class through kotlinx.serialization's public serializer(...),
        // which keeps its own per-class caches: the factories take a class with no type
        // arguments, the providers a class and its type arguments; the list variants give the
        // nullable serializer. A class with no serializer gives null.
        anyMapFactory = kClass -> lookUp(kClass, new ArrayList<KType>(), false);
        anyListFactory = kClass -> lookUp(kClass, new ArrayList<KType>(), true);
        anyMapProvider = (kClass, types) -> lookUp(kClass, types, false);
        anyListProvider = (kClass, types) -> lookUp(kClass, types, true);
    }

    private static KSerializer<?> lookUp(KClass<?> kClass, List<? extends KType> types, boolean nullable) {
        try {
            // The type arguments' serializers first; a type argument with none fails the look-up.
            List<KSerializer<?>> arguments = new ArrayList<>();
            for (KType type : types) {
                arguments.add(SerializersKt.serializer(type));
            }
            return SerializersKt.serializer(kClass, arguments, nullable);
        } catch (SerializationException e) {
            return null;
        }
    }

}

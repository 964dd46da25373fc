package io.ktor.http;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Stateless empty parameter set; c is the shared instance.
 */
public final class d implements t {
    @NotNull
    public static final d c = new d();

    @Override
    @NotNull
    public final Set<Map.Entry<String, List<String>>> a() {
        return SetsKt.emptySet();
    }

    @Override
    public final void b(@NotNull Function2<? super String, ? super List<String>, Unit> function2) {
        io.ktor.util.m.a_2.a(this, function2);
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Equal to any t that reports isEmpty, whatever its class.
        return (obj instanceof t) && ((t) obj).isEmpty();
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    @NotNull
    public final String toString() {
        // Prints as "Parameters []".
        return "Parameters " + SetsKt.emptySet();
    }
}

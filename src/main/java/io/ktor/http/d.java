/*
 * Empty Parameters value: it reports no names, no values and isEmpty true, and compares equal to
 * any other Parameters that is empty. Lookups by name return null and both contains checks return
 * false, whatever the arguments, so callers can pass c wherever a Parameters with no content is
 * needed.
 */
package io.ktor.http;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class d implements Parameters {
    /**
     * Shared instance for callers that need an empty Parameters.
     */
    @NotNull
    public static final d c = new d();

    @Override
    @NotNull
    public final Set<Map.Entry<String, List<String>>> entries() {
        return SetsKt.emptySet();
    }

    @Override
    public final void forEach(@NotNull Function2<? super String, ? super List<String>, Unit> function2) {
        // As StringValues.forEach: every entry in turn, so nothing here.
        for (Map.Entry<String, List<String>> entry : entries()) {
            function2.invoke(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final boolean getCaseInsensitiveName() {
        // Names count as case-insensitive, though with no entries no lookup can match either way.
        return true;
    }

    // No name has a value.
    @Override
    @Nullable
    public final String get(@NotNull String name) {
        return null;
    }

    @Override
    @Nullable
    public final List<String> getAll(@NotNull String name) {
        // Null, not an empty list, marks the name as absent.
        return null;
    }

    @Override
    @NotNull
    public final Set<String> names() {
        return SetsKt.emptySet();
    }

    @Override
    public final boolean contains(@NotNull String name) {
        return false;
    }

    @Override
    public final boolean contains(@NotNull String name, @NotNull String value) {
        return false;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Equal to any Parameters that reports isEmpty, whatever its class.
        return (obj instanceof Parameters) && ((Parameters) obj).isEmpty();
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    @NotNull
    public final String toString() {
        // Prints "Parameters []", the empty set's own text form.
        return "Parameters " + SetsKt.emptySet();
    }
}

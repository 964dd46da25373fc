/*
 * Annotations backed by a plain list. Emptiness, iteration and toString come straight from the
 * list, while lookups by FqName go to the shared Annotations.DefaultImpls logic with this
 * instance.
 */
package model.annotations;

import java.util.Iterator;
import java.util.List;

import names.FqName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListAnnotations implements Annotations {
    @NotNull
    public final List<ValueDescriptor> annotations;

    public ListAnnotations(@NotNull List<? extends ValueDescriptor> list) {
        // Keeps the caller's list reference without copying it, so later changes to that list show
        // through here. The cast only widens the element type.
        this.annotations = (List<ValueDescriptor>) list;
    }

    @Override // annotations.Annotations
    @Nullable
    public final ValueDescriptor findAnnotation(@NotNull FqName fqName) {
        return Annotations.DefaultImpls.findAnnotation(this, fqName);
    }

    @Override // annotations.Annotations
    public final boolean isEmpty() {
        return this.annotations.isEmpty();
    }

    @Override // java.lang.Iterable
    @NotNull
    public final Iterator<ValueDescriptor> iterator() {
        return this.annotations.iterator();
    }

    @Override // annotations.Annotations
    public final boolean hasAnnotation(@NotNull FqName fqName) {
        return Annotations.DefaultImpls.hasAnnotation(this, fqName);
    }

    @Override
    @NotNull
    public final String toString() {
        return this.annotations.toString();
    }
}

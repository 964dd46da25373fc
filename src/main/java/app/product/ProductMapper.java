/*
 * Lookup contract that resolves a qualified name to all of its class descriptors or a class id to
 * at most one, and tests a name against an item rule.
 */
package app.product;

import descriptors.ClassDescriptor;
import names.ClassId;
import names.FqName;
import names.ItemRule;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductMapper {
    @NotNull
    Collection<ClassDescriptor> mapAll(@NotNull FqName fqName);

    @Nullable
    ClassDescriptor mapItem(@NotNull ClassId classId);

    boolean matches(@NotNull FqName fqName, @NotNull ItemRule rule);
}

/*
 * Read-only view of one annotation value: its argument values keyed by ItemRule, an optional
 * FqName class id, its source element and its Kotlin type.
 */
package model.annotations;

import constants.ConstantValue;

import descriptors.SourceElement;

import java.util.Map;

import names.FqName;
import names.ItemRule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import types.KotlinType;

public interface ValueDescriptor {
    @NotNull
    Map<ItemRule, ConstantValue<?>> getArgumentValues();

    @Nullable
    FqName getClassId();

    @NotNull
    SourceElement getSource();

    @NotNull
    KotlinType getType();
}

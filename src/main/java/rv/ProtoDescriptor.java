/*
 * Declaration and member-declaration contract exposing a non-null member list, type table and
 * version-requirement table, plus an inline-class NamedDescriptor that may be null.
 */
package rv;

import descriptors.Declaration;
import descriptors.MemberDeclaration;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tables.TypeTable;
import tables.VersionRequirementTable;

public interface ProtoDescriptor extends Declaration, MemberDeclaration {
    @NotNull
    kotlin.reflect.jvm.internal.impl.protobuf.m getMemberList();

    @NotNull
    TypeTable getTypeTable();

    @Nullable
    NamedDescriptor getInlineClass();

    @NotNull
    VersionRequirementTable getVersionRequirements();
}

/*
 * Adapts a callable descriptor for GraphSearch. The item is cast to CallableMemberDescriptor and
 * the collection from its m() is returned. When the item or that collection is null, an empty list
 * is returned instead, so callers never get null from this method.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.spinners.viewModel;

import java.util.Collection;

import graphs.GraphSearch;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class OverriddenDescriptorProvider implements GraphSearch.DescriptorProvider {
    public static final int NONE_1 = 0;
    public static final int NONE_2 = 0;
    public static final int NONE_3 = 0;

    @Override // graphs.GraphSearch.DescriptorProvider
    public Iterable getOverriddenDescriptors(Object item) {
        Collection overridden;
        CallableMemberDescriptor callableMemberDescriptor = (CallableMemberDescriptor) item;
        return (callableMemberDescriptor == null || (overridden = callableMemberDescriptor.m()) == null) ? CollectionsKt.emptyList() : overridden;
    }
}

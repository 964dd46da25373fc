/*
 * Bundles what a warehouse-location picker needs: the activity, the location list, a filter text,
 * the allowEdit flag and the tax setting. The tax setting is read from preferences once, at
 * construction. The FormTextField adapter is built from this object as the last constructor step,
 * so every other final field is already set when the adapter receives it. anchorView and fragment
 * start null and are assigned later.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zoho.invoice.base.BaseActivity;
import com.zoho.invoice.model.items.WarehouseLocation;
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment;
import com.zoho.invoice.util.PreferenceUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class WarehouseLocationHandler {
    @NotNull
    public final BaseActivity activity;

    @Nullable
    public View anchorView;
    @NotNull
    public final FormTextField adapter;
    public final boolean allowEdit;

    @Nullable
    public final String filterText;

    @Nullable
    public AddLineItemFragment fragment;

    public final boolean taxEnabled;
    @NotNull
    public final ArrayList<WarehouseLocation> warehouseLocations;

    public WarehouseLocationHandler(@NotNull BaseActivity activity, @NotNull ArrayList<WarehouseLocation> warehouseLocations, @Nullable String warehouseName, boolean needTaxBasedOnHierarchy) {
        this.activity = activity;
        this.warehouseLocations = warehouseLocations;
        this.filterText = warehouseName;
        this.allowEdit = needTaxBasedOnHierarchy;
        // The tax flag is a snapshot, so a later change to the preference does not reach this
        // instance.
        this.taxEnabled = PreferenceUtil.isTaxEnabled(PreferenceUtil.getPreferences(activity));
        this.adapter = new FormTextField(this);
    }
}

/*
 * Callbacks a line-item screen implements for item details and FIFO price results, tax category
 * and warehouse location picks, and scanned tracking details. It also covers view-state changes
 * such as progress, refresh, reset, no data, and showing or hiding details and tax views.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem;

import com.zoho.invoice.model.items.FIFOPriceDetails;
import com.zoho.invoice.model.items.ItemDetails;
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LineItemCallbacks {
    void applyFifoPrice(@Nullable FIFOPriceDetails fIFOPriceDetails);

    void handleNetworkError(int i, @Nullable String str);

    void onItemDetailsFetched(@NotNull ItemDetails itemDetails, boolean z);

    void onItemDetailsLoaded(@NotNull ItemDetails itemDetails);

    void onNoData();

    void onProductTaxCategorySelected(@Nullable ProductCategory productCategory, boolean z);

    void onRefresh();

    void onReset();

    void onTrackingDetailsScanned(@Nullable String str, boolean z);

    void onWarehouseLocationSelected(int i);

    void setTaxViewVisible(boolean z);

    void showProgressBar(boolean z);

    void showUnavailableTrackingDetails(boolean z);

    void toggleDetailsVisibility(boolean z);
}

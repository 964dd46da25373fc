/*
 * Callback through which a details loader returns loaded items, reports errors and toggles its
 * progress dialog.
 */
package com.zoho.invoice.modules.common.details.subModules;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public interface DetailsCallback {
    void onItemsLoaded(@Nullable ArrayList<?> arrayList);

    void showError(@Nullable Integer num, @Nullable String str);

    void showHideProgressDialog(boolean z);
}

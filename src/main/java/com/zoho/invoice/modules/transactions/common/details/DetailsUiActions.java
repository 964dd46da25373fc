/*
 * UI actions for the details screen. The static helpers fill in defaults: showAlertDefault passes
 * a new empty map, and setSectionVisibilityDefault derives arguments from a bitmask.
 */
package com.zoho.invoice.modules.transactions.common.details;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public interface DetailsUiActions {

    static void showAlertDefault(DetailsUiActions detailsUiActions, String str) {
        detailsUiActions.showAlert(str, new HashMap<>());
    }

    // Bits of i mark which arguments fall back to their defaults
    static void setSectionVisibilityDefault(DetailsUiActions detailsUiActions, boolean z, boolean z2, int i) {
        if ((i & 4) != 0) {
            z = false;
        }
        if ((i & 8) != 0) {
            z2 = false;
        }
        // Worked example: i = 5 sets bits 1 and 4, so the call becomes setSectionVisibility(false,
        // true, false, z2).
        detailsUiActions.setSectionVisibility((i & 1) == 0, (i & 2) == 0, z, z2);
    }

    void setSectionVisibility(boolean flowComplete,
                              boolean flowCurrentProgress,
                              boolean bottomButtonsAttach,
                              boolean layoutDetailContent);

    void showAlert(@NotNull String errorMsg, @NotNull HashMap<String, String> hashMap);
}

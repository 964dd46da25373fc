package com.zoho.invoice.modules.contact.details;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.zoho.invoice.modules.common.metafields.MetaFieldDisplayRow;

/**
 * Callbacks for the contact details screen. showInfoMessage takes a formatter key; the other
 * message arguments may be null.
 */
public interface ContactDetailsView {

    void setLoading(boolean loading);

    /** Progress over the whole screen; disableViews also blocks the actions while it shows. */
    void showProgressBar(boolean show, boolean disableViews);

    void onDataCleared();

    void showInfoMessage(@NotNull String formatterKey);

    void showSuccessMessage(@Nullable String message);

    void showToast(@NotNull String message);

    void showNotification(@Nullable String message);

    void handleNetworkError(int errorCode, @Nullable String responseMessage);

    void onCancel();

    void showPrimaryContact(@Nullable String firstName, @Nullable String lastName);

    void onCommentsSaved();

    void setMetaFields(@NotNull List<MetaFieldDisplayRow> metaFields);

    void showError(@Nullable String data);

    /** A confirmation dialog of this screen was confirmed; the dialog is already dismissed. */
    void onDialogConfirmed();
}

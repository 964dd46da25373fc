/*
 * Screen callbacks a contact's comments presenter drives: loading and refresh state, loaded or
 * cleared comments and attachments, messages, alerts and warnings, custom button results,
 * dismissal and network errors.
 */
package com.zoho.invoice.modules.contact.details;

import com.zoho.finance.model.AttachmentDetails;
import com.zoho.invoice.model.organization.meta.ExecuteCustomButtonResponse;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ContactCommentsView {

    void setLoadingVisible(boolean visible);

    void onDataCleared();

    void onCommentsLoaded();

    void showErrorText(@NotNull String formatterKey);

    void showWarning(@Nullable String field);

    void onCustomButtonExecuted(@NotNull ExecuteCustomButtonResponse response);

    void showAlert(@NotNull String title, @NotNull String message);

    void showMessage(@NotNull String message);

    void onAttachmentsCleared();

    /**
     * data is nullable, so implementations must handle a null list as well as an empty one.
     */
    void showAttachments(@Nullable ArrayList<AttachmentDetails> data);

    void setButtonsEnabled(boolean enabled, boolean isReadOnly);

    void onDismiss();

    void setRefreshing(boolean isRefreshing);

    void onRefreshComplete();

    void handleNetworkError(int errorCode, @Nullable String message);
}

/*
 * Callback surface a details screen implements. It covers loading and progress switches, dialogs,
 * toasts and messages, opening links, files and URLs, and hooks for when details are fetched,
 * loaded or updated. The interface fixes no order among these calls, and several loading methods
 * overlap: showLoading, setLoading, setProgressVisible and updateLoadingState.
 */
package com.zoho.invoice.modules.transactions.common.details;

import com.zoho.finance.model.AttachmentDetails;
import com.zoho.invoice.model.organization.meta.ExecuteCustomButtonResponse;
import com.zoho.invoice.model.transaction.Details;
import com.zoho.invoice.model.transaction.SmsNotifyDetails;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DetailsView {

    void showLoading();
    void hideProgress();
    void setEditable(boolean canEdit);
    void setButtonsState(boolean isSubmitting, boolean showDetails);
    void setProgressVisible(boolean show);
    void setAttachments(@Nullable ArrayList<AttachmentDetails> attachments);
    void openLink(@Nullable String throwable, @NotNull String pdfTemplateId, @NotNull String extension);
    void showMessageDialog(@NotNull String message);
    void refreshView();
    void showSmsNotifyDetails(@NotNull SmsNotifyDetails smsNotifyDetails);
    void showUrl(@NotNull String url);
    void showMessage(@NotNull String message);
    void clearSelection();
    void showCustomButtonResult(@NotNull ExecuteCustomButtonResponse response);
    void setToolbarTitle(@Nullable String title);
    void openFile(@NotNull String fileData, @NotNull String fileType);
    /**
     * Details may arrive as null here and in the loaded and fetched hooks, so implementations must
     * handle a missing result.
     */
    void onDetailsUpdated(@Nullable Details details);
    void showFieldErrors(int statusCode, @NotNull ArrayList<String> messages);
    void dismissDialog();
    void onDetailsLoaded(@Nullable Details details);
    void updateDisplay(boolean isConversionSuccessful);
    void setLoading(boolean show);
    /** A request started or ended: [fullScreen] covers the screen, otherwise the bottom bar shows progress. */
    void updateLoadingState(boolean isLoading, boolean fullScreen);
    void showToast(@NotNull String message);
    /**
     * failedUrl may be null when no URL is available.
     */
    void handleNetworkError(int errorCode, @Nullable String failedUrl);
    void onDetailsFetched(@Nullable Details details);
    void showInfo(@NotNull String msg);
    /**
     * Unlike the other message methods, this one accepts a null message.
     */
    void showWarning(@Nullable String message);
    void onRetry();
    void reloadDetails();
}

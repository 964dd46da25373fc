/*
 * Contract for an email-composing view. The logic behind the view reads the chosen sender and CC
 * and BCC addresses from it, then pushes back progress, sent and saved confirmations, organization
 * users, network and e-invoice attachment errors, template warnings and display refreshes.
 */
package com.zoho.invoice.modules.common.details.email;

import com.zoho.invoice.model.contact.ContactPerson;
import com.zoho.invoice.model.email.User;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EmailViewContract {
    /**
     * Returns the selected addresses as one non-null String; how they are joined is up to the
     * implementation.
     */
    @NotNull
    String getSelectedBCCMailIDs();

    @NotNull
    String getSelectedCCMailIDs();

    @Nullable
    ContactPerson getSelectedFromMail();

    void handleGermanyEInvoiceAttachmentError(@NotNull ArrayList<String> errors);

    void handleNetworkError(int errorCode, @Nullable String errorMessage);

    void loadEmailView();

    void onEmailMarkedAsPrimary(@NotNull String email, @NotNull String message);

    void onEmailSent(@NotNull String message);

    void onOrganizationEmailsReceived(@NotNull ArrayList<User> users);

    void onPrimaryEmailSaved(@NotNull User user);

    void showProgressBar(boolean show);

    void showTemplateChangeWarning();

    void updateDisplay(boolean shouldRefresh);

    void updateEmailContentChanges();
}

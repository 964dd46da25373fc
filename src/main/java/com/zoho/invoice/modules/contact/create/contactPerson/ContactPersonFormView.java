/*
 * Callbacks a contact-person form presenter drives: progress, network errors, the loaded contact
 * person (possibly null) and save completion.
 */
package com.zoho.invoice.modules.contact.create.contactPerson;

import com.zoho.invoice.model.contact.ContactPerson;

import org.jetbrains.annotations.Nullable;

public interface ContactPersonFormView {

    void showProgressBar(boolean visible);

    void handleNetworkError(int errorCode, @Nullable String message);

    void onContactPersonLoaded(@Nullable ContactPerson contactPerson);

    void onSaveFinished();
}

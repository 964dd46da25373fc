/*
 * Callbacks the contact-creation screen implements: clearing and refreshing the form, enabling
 * save and the display name, showing address, custom and meta fields, duplicate contacts,
 * messages, progress and network errors, and receiving a created or fetched contact.
 * getContactType is the only member that returns a value.
 */
package com.zoho.invoice.modules.contact.create.contact;

import com.zoho.invoice.model.contact.ContactDetails;
import com.zoho.invoice.model.list.BaseContactsList;
import com.zoho.invoice.modules.common.metafields.MetaFieldInputGroup;
import com.zoho.invoice.modules.common.metafields.MetaFieldValues;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ContactCreateView {

    void clearErrors();

    void clearForm();

    void dismissScreen();

    @NotNull
    String getContactType();

    void handleNetworkError(int i, @Nullable String str);

    void navigateBack();

    void onContactCreated(@Nullable ContactDetails contactDetails);

    void onContactFetched(@Nullable ContactDetails contactDetails);

    void onSaveComplete();

    void refreshForm();

    void setAdditionalFieldsVisible(boolean z);

    void setDisplayName(@NotNull String str);

    void setDisplayNameEnabled(boolean z);

    void setFieldValue(@NotNull String str, boolean z);

    void setMobileNumber(@NotNull String str);

    void setSaveEnabled(boolean z);

    void showAddressFields(@Nullable String str, @Nullable String str2);

    /**
     * Unlike showMetaFields, this also takes the grouped input models to render with the values.
     */
    void showCustomFields(@NotNull List<MetaFieldInputGroup> inputGroups, @NotNull MetaFieldValues metaFieldValues);

    void showDuplicateContacts(@NotNull String str, @NotNull ArrayList<BaseContactsList> arrayList);

    void showMessage(@NotNull String str);

    void showMetaFields(@NotNull MetaFieldValues metaFieldValues);

    void showProgressBar(boolean z);
}

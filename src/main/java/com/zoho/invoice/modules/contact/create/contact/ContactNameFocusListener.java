/*
 * Drives display-name suggestions on the contact form. On focus gain with an empty display name,
 * it reads salutation, first, last and company name from the bindings, trims them and builds
 * candidate names. These become the display name's dropdown adapter, its error is cleared and the
 * list opens. On focus loss it closes the list and reports display_name as done to the fragment.
 * Each view is read through a fresh getContactBindings call with null checks, so missing bindings
 * give empty values rather than crashes.
 */
package com.zoho.invoice.modules.contact.create.contact;

import android.text.Editable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.databinding.ContactBindings;

import com.zoho.erp.retail.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ContactNameFocusListener implements View.OnFocusChangeListener {
    public final ContactCreateFragment fragment;

    public ContactNameFocusListener(ContactCreateFragment contactCreateFragment) {
        this.fragment = contactCreateFragment;
    }

    @Override
    public final void onFocusChange(View v, boolean z) {
        ContactCreateFragment contactCreateFragment = this.fragment;
        if (z) {
            ContactBindings contactBindings = contactCreateFragment.getContactBindings();
            EditText displayNameView;
            // A missing binding or view gives null text, which counts as empty and still produces
            // suggestions.
            Editable text = (contactBindings == null || (displayNameView = contactBindings.displayName) == null) ? null : displayNameView.getText();
            // Suggest display names only while the display name is still empty
            if (text == null || StringsKt.isBlank(text)) {
                ContactBindings contactBindings2 = contactCreateFragment.getContactBindings();
                EditText salutationView;
                Editable text2;
                String salutation = (contactBindings2 == null || (salutationView = contactBindings2.salutation) == null || (text2 = salutationView.getText()) == null) ? null : text2.toString();
                ContactBindings contactBindings3 = contactCreateFragment.getContactBindings();
                AppCompatEditText firstNameView;
                Editable text3;
                String firstName = (contactBindings3 == null || (firstNameView = contactBindings3.firstName) == null || (text3 = firstNameView.getText()) == null) ? null : text3.toString();
                ContactBindings contactBindings4 = contactCreateFragment.getContactBindings();
                AppCompatEditText lastNameView;
                Editable text4;
                String lastName = (contactBindings4 == null || (lastNameView = contactBindings4.lastName) == null || (text4 = lastNameView.getText()) == null) ? null : text4.toString();
                ContactBindings contactBindings5 = contactCreateFragment.getContactBindings();
                AppCompatEditText companyNameView;
                Editable text5;
                String companyName = (contactBindings5 == null || (companyNameView = contactBindings5.companyName) == null || (text5 = companyNameView.getText()) == null) ? null : text5.toString();
                List<String> suggestions = CollectionsKt.createListBuilder();
                // Missing fields become empty strings after trimming, so the checks below test
                // only length.
                String trimmedSalutation = salutation != null ? StringsKt.trim(salutation).toString() : null;
                String trimmedCompany = "";
                if (trimmedSalutation == null) {
                    trimmedSalutation = "";
                }
                String trimmedFirstName = firstName != null ? StringsKt.trim(firstName).toString() : null;
                if (trimmedFirstName == null) {
                    trimmedFirstName = "";
                }
                String trimmedLastName = lastName != null ? StringsKt.trim(lastName).toString() : null;
                if (trimmedLastName == null) {
                    trimmedLastName = "";
                }
                String company = companyName != null ? StringsKt.trim(companyName).toString() : null;
                if (company != null) {
                    trimmedCompany = company;
                }
                // Example: salutation "Mr.", first "Ann", last "Lee", company "Acme" gives "Mr.
                // Ann Lee", "Ann Lee", "Lee, Ann", "Acme"; without a salutation the first entry is
                // dropped.
                if (trimmedFirstName.length() > 0 && trimmedLastName.length() > 0) {
                    if (trimmedSalutation.length() > 0) {
                        suggestions.add(trimmedSalutation + " " + trimmedFirstName + " " + trimmedLastName);
                    }
                    suggestions.add(trimmedFirstName + " " + trimmedLastName);
                    suggestions.add(trimmedLastName + ", " + trimmedFirstName);
                } else if (trimmedFirstName.length() == 0 && trimmedLastName.length() > 0) {
                    // Only a last name: "Dr." and "Lee" give "Dr. Lee" then "Lee".
                    if (trimmedSalutation.length() > 0) {
                        suggestions.add(trimmedSalutation + " " + trimmedLastName);
                    }
                    suggestions.add(trimmedLastName);
                } else if (trimmedFirstName.length() > 0 && trimmedLastName.length() == 0) {
                    // Only a first name mirrors the case above, using the first name.
                    if (trimmedSalutation.length() > 0) {
                        suggestions.add(trimmedSalutation + " " + trimmedFirstName);
                    }
                    suggestions.add(trimmedFirstName);
                } else if (trimmedSalutation.length() > 0) {
                    // With no names the salutation alone is offered; with nothing entered and no
                    // company the list is empty.
                    suggestions.add(trimmedSalutation);
                }
                // The company name, when present, is always the last suggestion, whatever the name
                // fields hold.
                if (trimmedCompany.length() > 0) {
                    suggestions.add(trimmedCompany);
                }
                // build turns the builder into a read-only list for the adapter.
                List<String> suggestionList = CollectionsKt.build(suggestions);
                // Suggestions use the app's spinner dropdown item layout in the fragment's
                // activity.
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(contactCreateFragment.getMActivity(), R.layout.zf_spinner_dropdown_item, suggestionList);
                ContactBindings contactBindings6 = contactCreateFragment.getContactBindings();
                AutoCompleteTextView autoCompleteTextView;
                if (contactBindings6 != null && (autoCompleteTextView = contactBindings6.displayName) != null) {
                    autoCompleteTextView.setAdapter(arrayAdapter);
                }
                ContactBindings contactBindings7 = contactCreateFragment.getContactBindings();
                TextView textView;
                if (contactBindings7 != null && (textView = contactBindings7.displayName) != null) {
                    // Any earlier error on the display name is cleared each time suggestions are
                    // rebuilt.
                    textView.setError(null);
                }
                // Any exception from opening the list is swallowed; the adapter stays attached for
                // typing.
                try {
                    ContactBindings contactBindings8 = contactCreateFragment.getContactBindings();
                    AutoCompleteTextView autoCompleteTextView2;
                    if (contactBindings8 != null && (autoCompleteTextView2 = contactBindings8.displayName) != null) {
                        autoCompleteTextView2.showDropDown();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.getMessage();
                    return;
                }
            }
            // A non-blank display name leaves the adapter and error as they were.
            return;
        }
        // Focus lost: the list is closed and display_name is reported done whatever its content,
        // the same call DisplayNameEditorActionListener makes on Done.
        ContactBindings contactBindings9 = contactCreateFragment.getContactBindings();
        AutoCompleteTextView autoCompleteTextView3;
        if (contactBindings9 != null && (autoCompleteTextView3 = contactBindings9.displayName) != null) {
            autoCompleteTextView3.dismissDropDown();
        }
        contactCreateFragment.onFieldDone("display_name");
    }
}

/*
 * Reads the "contact" Bundle entry as a Contact, giving null when the key is absent; callers
 * receive it typed as Serializable.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel;

import android.os.Bundle;

import com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation.Contact;

import java.io.Serializable;

public final class ContactBundleArg {
    public static Serializable readContactArg(Bundle bundle) {
        return bundle.getSerializable("contact", Contact.class);
    }
}

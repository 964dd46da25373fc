/*
 * Reads three typed serializable arguments from a Bundle by key, using the getSerializable
 * overload that takes the expected class and exists only from Android API level 33.
 */
package com.zoho.invoice.modules.contact.details;

import android.os.Bundle;

import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.model.CreateAccountSpinnerProps;

import java.io.Serializable;
import java.util.ArrayList;

import payments.gateway.presentation.SuccessDialogType;

public final class ContactDetailsBundleArgs {

    public static Serializable getContactComments(Bundle bundle) {
        // ArrayList.class is raw, so only the list type is checked, not its elements.
        return bundle.getSerializable("contact_comments", ArrayList.class);
    }

    public static Serializable getCreateAccountSpinnerProps(Bundle bundle) {
        return bundle.getSerializable("create_account_spinner_props", CreateAccountSpinnerProps.class);
    }

    public static Serializable getSuccessDialogType(Bundle bundle) {
        return bundle.getSerializable("arg_success_type", SuccessDialogType.class);
    }
}

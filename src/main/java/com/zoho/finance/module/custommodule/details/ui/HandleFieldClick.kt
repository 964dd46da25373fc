package com.zoho.finance.module.custommodule.details.ui

import android.content.Context
import com.zoho.finance.util.DialogUtils
import customtable.model.CustomField2

/** A tapped field of a record's details: its help text, when it has one, is shown in a dialog. */
fun handleFieldClick(context: Context, field: CustomField2) {
    val helpText = field.helpText
    if (!helpText.isNullOrEmpty()) {
        DialogUtils.createAlertDialog(context, helpText).show()
    }
}

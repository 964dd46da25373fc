package com.zoho.modules.settings.preference.contacts.presentation

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.zoho.invoice.ui.AddDataTypeCustomField

/**
 * The custom fields tab's add button: opens the new custom field screen for [entity] (the
 * contacts' entity name); the screen's result comes back through [launcher], which refetches the
 * custom fields.
 */
fun ContactImportClickAction(context: Context, entity: String, launcher: ActivityResultLauncher<Intent>) {
    val intent = Intent(context, AddDataTypeCustomField::class.java)
    intent.putExtra("entity", entity)
    launcher.launch(intent)
}

package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * A read-only tax registration field drawn by [composer] with the [changed] flags: [text] as the
 * label over [value] ([ValueRow] with no click), [enabled] as given. Composer and flags first, so
 * the Java restart lambda (TemplateFieldLambda) calls it.
 */
fun TaxRegistrationField(changed: Int, composer: Composer, text: String, value: String, enabled: Boolean) {
    val field: @Composable () -> Unit = { ValueRow(text, value, enabled, null) }
    @Suppress("UNCHECKED_CAST")
    (field as (Composer, Int) -> Unit)(composer, changed)
}

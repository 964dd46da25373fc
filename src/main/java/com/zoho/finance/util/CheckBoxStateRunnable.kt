package com.zoho.finance.util

import android.widget.CheckBox
import com.zoho.finance.model.customfields.CustomField

/**
 * Posted once a check-box custom field is laid out: ticks the box when the field's stored value is
 * "true" (the form in which the helper saves it). Kind 0 is the only kind the helper posts.
 */
class CheckBoxStateRunnable(
    private val checkBox: CheckBox,
    private val helper: CustomFieldHelper,
    private val kind: Int,
    private val field: CustomField,
) : Runnable {
    override fun run() {
        checkBox.isChecked = field.value.toBoolean()
    }
}

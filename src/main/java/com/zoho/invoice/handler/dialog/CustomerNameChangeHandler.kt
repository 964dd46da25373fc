package com.zoho.invoice.handler.dialog

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import kotlin.jvm.internal.Ref

/**
 * The numbering choice of the transaction number dialog: auto-generate shows its prefix/next
 * number entry; "ignore auto-generate" hides it and, when ignoring is allowed, shows the manual
 * numbering entry labelled with the module's number label; manual entry hides both.
 */
class CustomerNameChangeHandler(
    private val autogenerateRadio: RadioButton?,
    private val autoGenerateLayout: LinearLayout?,
    private val ignoreAutoGenerateLayout: LinearLayout?,
    private val ignoreRadio: RadioButton?,
    private val canIgnoreAutogenerate: Boolean,
    private val manualNextNumberText: TextView?,
    private val label: Ref.ObjectRef<String>,
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when {
            autogenerateRadio?.isChecked == true -> {
                autoGenerateLayout?.visibility = View.VISIBLE
                ignoreAutoGenerateLayout?.visibility = View.GONE
            }
            ignoreRadio?.isChecked == true -> {
                autoGenerateLayout?.visibility = View.GONE
                if (canIgnoreAutogenerate) {
                    ignoreAutoGenerateLayout?.visibility = View.VISIBLE
                    manualNextNumberText?.text = label.element
                }
            }
            else -> {
                autoGenerateLayout?.visibility = View.GONE
                ignoreAutoGenerateLayout?.visibility = View.GONE
            }
        }
    }
}

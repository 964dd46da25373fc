/*
 * Shows the description label for the checked PII option. All three labels are hidden first, and
 * then at most the one matching checkedId is shown. If checkedId matches no option, for example -1
 * when the group is cleared, every label stays hidden.
 */
package com.zoho.invoice.ui

import android.view.View
import android.widget.RadioGroup
import com.zoho.erp.retail.R

/**
 * Shows the label that belongs to the checked PII option.
 */
class PiiRadioChangeListener(
    val activity: AddDataTypeCustomField,
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        activity.findViewById<View>(R.id.pii_encrypt_store_label).visibility = View.GONE
        activity.findViewById<View>(R.id.pii_without_encryption_label).visibility = View.GONE
        activity.findViewById<View>(R.id.not_pii_label).visibility = View.GONE
        when {
            checkedId == R.id.pii_encrypt_store -> {
                activity.findViewById<View>(R.id.pii_encrypt_store_label).visibility = View.VISIBLE
            }
            checkedId == R.id.pii_without_encryption -> {
                activity.findViewById<View>(R.id.pii_without_encryption_label).visibility = View.VISIBLE
            }
            checkedId == R.id.not_pii -> {
                activity.findViewById<View>(R.id.not_pii_label).visibility = View.VISIBLE
            }
        }
    }
}

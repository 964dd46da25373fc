/*
 * Handles toolbar taps on an edit screen for a tax authority or agency record, reading its form
 * fields and presenter state through the ExitConfirmationPresenter passed in. Item 0 checks that a
 * name is entered, copies the form values into the presenter's cylaRel object and sends it as JSON
 * through the presenter's API request controller. Item 1 asks for confirmation before a delete.
 * Any other item is left unhandled by returning false.
 */
package cylarel

import android.text.TextUtils
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.Version
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import app.listeners3.MultiActionClickListener

class CylaRelMenuListener(private val fragment: ExitConfirmationPresenter) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            // Save
            0 -> {
                fragment.mActivity.hideKeyboard()
                val ta_name = fragment.binding?.details?.cylaRelName
                // An empty name stops the save: the field gets focus and an error, and no request
                // is sent.
                if (TextUtils.isEmpty(ta_name?.text.toString())) {
                    ta_name?.requestFocus()
                    // US wording speaks of a tax authority, and every other version of a tax
                    // agency.
                    ta_name?.error = fragment.getString(if (fragment.mPresenter.version == Version.us) R.string.zb_tax_authority_mandatory_message else R.string.zb_tax_agency_message)
                } else {
                    fragment.mPresenter.cylaRel?.let {
                        it.tax_authority_name = ta_name?.text?.toString()
                        it.description = fragment.binding?.details?.description?.text?.toString()
                        // Canada stores a registration label and number, while the other versions
                        // store only a state code.
                        if (fragment.mPresenter.version == Version.canada) {
                            it.registration_number_label = fragment.binding?.details?.registrationNumberLabel?.text?.toString()
                            it.registration_number = fragment.binding?.details?.registrationNumber?.text?.toString()
                        } else {
                            // Spinner position 0 is the placeholder entry, so states are offset by one
                            val index = fragment.binding?.details?.stateSpinner?.selectedItemPosition ?: 0
                            // Spinner position 3 picks stateList[2]; position 0 gives index -1, so
                            // getOrNull returns null and state_code becomes "".
                            it.state_code = fragment.mPresenter.stateList?.getOrNull(index - 1)?.id ?: ""
                        }
                    }
                    fragment.mPresenter.cylaRel?.let {
                        // The record is sent as a "json" form value with request code 511 and the
                        // presenter's cylaRelId, and the progress bar is shown once the call
                        // returns.
                        ApiRequestHelper.sendRequest(fragment.mPresenter.mAPIRequestController, 511, fragment.mPresenter.cylaRelId, "&formatneeded=true", dataHash = hashMapOf("json" to it.constructCylaRelJsonObject(fragment.mPresenter.version).toString())).also {
                            fragment.mPresenter.mView?.showProgressBar(true)
                        }
                    }
                }
                return true
            }
            // Delete
            1 -> {
                // Nothing is deleted here; the dialog's button action goes to a
                // MultiActionClickListener built with this fragment and 4.
                DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "", fragment.getString(R.string.common_delete_message, StringUtils.formatForMessage(fragment.getString(if (fragment.mPresenter.version == Version.us) R.string.tax_authority else R.string.zb_tax_agencies))), R.string.zohoinvoice_android_common_delete, R.string.zohoinvoice_android_common_cancel, MultiActionClickListener(fragment, 4), null, true)
                return true
            }
            else -> return false
        }
    }
}

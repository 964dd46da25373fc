/*
 * Applies the result of a tax or cancel screen to the fragment selected by viewId. With 0, the
 * host is a BaseTransactionsFragment and the tax fields in the result bundle are copied onto the
 * transaction details. The next step then depends on the presenter's version: Kenya, Germany and
 * South Africa send a changed treatment in a request with the contact id, Bahrain may ask for
 * confirmation, and the rest hand the old treatment to handleTaxTreatmentChange. Any other viewId
 * makes the host a DetailsFragment, whose loading state is turned off only for the cancel invoice
 * key.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.util.StringUtils
import org.json.JSONObject

class TransactionResultListener(private val fragment: BaseFragment,
                                private val viewId: Int
): FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (viewId) {
            0 -> {
                val transactionFragment = fragment as BaseTransactionsFragment
                val transactionsPresenter = transactionFragment.presenter
                // Read before any field is overwritten, so a change in treatment can be detected
                // afterwards.
                val oldTaxTreatment = transactionsPresenter.transactionDetails?.tax_treatment
                transactionsPresenter.transactionDetails?.apply {
                    // Missing keys read back as false or null, so each of these fields is replaced
                    // even when the screen did not return it.
                    is_taxable = result.getBoolean("is_taxable")
                    tax_id = result.getString("tax_id")
                    tax_exemption_code = result.getString("tax_exempt")
                    tax_authority_name = result.getString("tax_authority")
                    isUpdateCustomer = result.getBoolean("settings_made_permanent")
                    tax_treatment_formatted = result.getString("tax_treatment_formatted")
                    avatax_exempt_no = result.getString("avalara_exemption_number")
                    avatax_use_code = result.getString("avalara_use_code_id")
                    tax_name = result.getString("tax_name")
                    if (transactionsPresenter.version == Version.global_moss) {
                        vat_treatment = result.getString("tax_treatment")
                    } else if (transactionsPresenter.version != Version.kenya && transactionsPresenter.version != Version.germany && transactionsPresenter.version != Version.southafrica) {
                        tax_treatment = result.getString("tax_treatment")
                    }
                    // For example, a Kenya invoice whose treatment changed takes this branch. A
                    // Kenya retainer invoice, or any transaction whose treatment is unchanged,
                    // falls through to the later checks.
                    if (((transactionsPresenter.version == Version.kenya && transactionsPresenter.moduleName != "retainer_invoices")
                        || transactionsPresenter.version == Version.germany
                        || transactionsPresenter.version == Version.southafrica)
                        && oldTaxTreatment != result.getString("tax_treatment")
                    ) {
                        val newTaxTreatment = result.getString("tax_treatment")
                        val taxRegistrationNumber = result.getString("tax_registration_no")
                        val jsonObject = JSONObject()
                        jsonObject.put("tax_treatment", newTaxTreatment)
                        // The registration number is added only for vat_registered with a
                        // non-empty number.
                        if (newTaxTreatment == "vat_registered" && StringUtils.isNotEmpty(taxRegistrationNumber)) {
                            jsonObject.put("tax_reg_no", taxRegistrationNumber)
                        }
                        val hashMap = HashMap<String, String>()
                        // The JSON is sent as a string under the "json" key; a missing contact id
                        // becomes an empty string.
                        hashMap["json"] = jsonObject.toString()
                        ApiRequestHelper.sendRequest(
                            transactionsPresenter.mAPIRequestController,
                            445,
                            transactionsPresenter.contactDetails?.getContact_id() ?: "",
                            "&formatneeded=true",
                            dataHash = hashMap
                        )
                        // The form is put back into edit mode right after the request is sent.
                        transactionsPresenter.mView?.setEditMode(true, true)
                    } else if (transactionsPresenter.version == Version.bahrain && transactionsPresenter.isTaxTreatmentConfirmationNeeded()) {
                        // Here tax_treatment was just set from the result, while tax_reg_no still
                        // holds the value it had before.
                        transactionFragment.showConfirmation(tax_treatment, tax_reg_no)
                    } else if (transactionsPresenter.version == Version.oman) {
                        transactionFragment.handleTaxTreatmentChange(oldTaxTreatment, false)
                    } else {
                        // Only this fallback copies tax_registration_no into gst_no before the
                        // treatment change is handled.
                        gst_no = result.getString("tax_registration_no")
                        transactionFragment.handleTaxTreatmentChange(oldTaxTreatment, false)
                    }
                }
            }
            else -> {
                val detailsFragment = fragment as DetailsFragment
                // Other request keys are ignored in this branch.
                if (requestKey == "cancelInvoiceFragKey") {
                    detailsFragment.setLoading(false)
                }
            }
        }
    }
}

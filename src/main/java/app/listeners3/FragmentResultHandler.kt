/*
 * Applies a fragment result to the screen chosen by kind, casting the held fragment to the type
 * each branch expects. Kind 0 turns entity IDs picked for a transaction into a GET request and
 * puts the view in edit mode. Kind 1 feeds contact-form helpers, fills a meta field or opens a
 * duplicate contact's details. Kind 2 opens the payment gateway list or a QR code dialog, and kind
 * 3 stores a PAN number. Any other kind merges returned communication-method choices into a
 * contact-person list.
 */
package app.listeners3

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import analytics.ModuleNavigator
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.modules.common.metafields.resolveOptionLabel
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.contact.senderCommunication.model.ConfigureCommunicationClass
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.StringUtils
import app.constants.AppConstants
import app.communication.ContactPersonsSelectorBottomSheet
import app.payment.RecordPaymentFragment
import qrcode.QRCodeDialog

class FragmentResultHandler(val kind: Int, val fragment: Fragment) :
    FragmentResultListener {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> {
                fragment as CreateTransactionFragment
                // A null or empty ID list does nothing, so no request is sent and the view stays
                // out of edit mode.
                val selectedIds = result.getStringArrayList("selected_entity_ids")
                if (!selectedIds.isNullOrEmpty()) {
                    val presenter = fragment.presenter
                    val entityName = result.getString("entity")
                    val data: HashMap<String, Any?> = hashMapOf(
                        "selected_entity_ids" to selectedIds,
                        "entity" to entityName
                    )
                    // Joins the non-blank IDs with commas and then drops the trailing one, so
                    // ["a", "", "b"] becomes "a,b," and then "a,b".
                    val strBld = StringBuilder()
                    for (entityId: String? in selectedIds!!) {
                        if (StringUtils.isNotNullOrBlank(entityId)) strBld.append("$entityId,")
                    }
                    val entityIDs = strBld.toString().removeSuffix(",")
                    var unbilledEntityStr = ""
                    var unbilledParam = ""
                    // The entity name picks both the query fragment and the URL path. For any
                    // other name both stay empty, but the request is still sent with the ID list
                    // in dataHash.
                    when (entityName) {
                        "contact_unbilled_expenses" -> {
                            unbilledEntityStr = "&expense_ids=$entityIDs"
                            unbilledParam = "fromexpenses"
                        }

                        "contact_unbilled_bills" -> {
                            unbilledEntityStr =
                                "&bill_ids=$entityIDs&bill_customer_id=${presenter.contactDetails?.contact_id}"
                            unbilledParam = "frombills"
                        }

                        "pms_applied_bills" -> {
                            unbilledEntityStr =
                                "&bill_ids=$entityIDs&bill_customer_id=${presenter.contactDetails?.contact_id}&can_include_billable_bills=false&filter_type=profit_margin_scheme_bills"
                            unbilledParam = "frombills"
                        }
                    }
                    presenter.mAPIRequestController.sendGETRequest(
                        561,
                        additionalParams = unbilledEntityStr,
                        urlPath = unbilledParam,
                        dataHash = data,
                        module = APIUtil.getModulePath(presenter.moduleName)
                    )
                    presenter.mView?.setEditMode(true, true)
                }
            }

            1 -> {
                fragment as ContactCreateFragment
                // Both helpers see every result first. The meta-field and duplicate-contact checks
                // below then inspect the same bundle independently, so one result can trigger more
                // than one of them.
                fragment.contactBindings?.tcsCheckBoxHelper?.onFragmentResult(result)
                fragment.contactBindings?.contactCreateHelper?.onFragmentResult(result)
                result.getString("entity")?.let {
                    // An entity such as "meta_field::region" with value "r1" yields the pair
                    // ("region", "r1"). A missing value becomes an empty string, and any other
                    // entity yields null and skips the block.
                    if (it.startsWith("meta_field::")) {
                        val fieldKey = it.removePrefix("meta_field::")
                        val fieldValue = result.getString("value") ?: ""
                        Pair(fieldKey, fieldValue)
                    } else null
                }?.let { (fieldKey, fieldValue) ->
                    fragment.metaFieldsHelper?.let { helper ->
                        val editText = helper.editTexts[fieldKey]
                        // Keys with no registered edit text are ignored. Otherwise the raw value
                        // is stored, the field displays the matching option label, and the
                        // helper's fragment is told the field changed.
                        if (editText != null) {
                            helper.fieldValues[fieldKey] = fieldValue
                            val options = helper.fieldOptions[fieldKey] ?: emptyList()
                            editText.setText(resolveOptionLabel(fieldValue, options))
                            helper.fragment?.onFieldChanged()
                        }
                    }
                }
                result.getString("entity")
                    ?.takeIf { it.startsWith("duplicate_contacts_") }
                    ?.let {
                        result.getString("value")?.let { id ->
                            if (id.isNotEmpty()) {
                                val args = Bundle().apply {
                                    putString(
                                        "entity",
                                        fragment.mPresenter.entityType
                                    )
                                    putString("entity_id", id)
                                }
                                ModuleNavigator.openDetailsActivity(
                                    fragment,
                                    fragment.mPresenter.entityType,
                                    args,
                                    requestCode = fragment.contactDetailsRequestCode
                                )
                            }
                        }
                    }

            }

            2 -> {
                fragment as DetailsFragment
                // A bundle without the key falls back to the gateway configuration path, so only
                // an explicit other option shows the QR code dialog.
                val paymentOption = result.getString(
                    "payment_option_result",
                    "show_pg_configuration"
                )
                if (paymentOption == "show_pg_configuration") {
                    ModuleNavigator.launchModuleActivity(
                        fragment,
                        "online_payment_gateway_list",
                        null
                    )
                } else {
                    TrackingUtils.trackEvent("add_upi_qr_code_click", "user_onboarding")
                    QRCodeDialog().apply {
                        arguments = bundleOf(
                            "qrCodeDetails" to fragment.mPresenter.details?.qrCodeDetails,
                            "currentTemplateID" to fragment.mPresenter.details?.template_id
                        )
                        show(fragment.childFragmentManager, "")
                    }
                }
            }

            3 -> {
                fragment as RecordPaymentFragment
                // The contact is updated before updatePanDetails runs. With no contact, the update
                // is skipped but updatePanDetails is still called.
                fragment.mPresenter.contact?.setPan_no(result.getString("pan_number"))
                fragment.updatePanDetails()
            }

            else -> {
                fragment as ContactPersonsSelectorBottomSheet
                // API 33 and above use the class-checked overload, and older releases use the
                // deprecated one that the Suppress annotation covers. In both paths the safe cast
                // leaves items null for a non-list value, and the loop is then skipped.
                val items: ArrayList<ConfigureCommunicationClass>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getSerializable(
                        AppConstants.dataKey,
                        ArrayList::class.java
                    ) as? ArrayList<ConfigureCommunicationClass>
                } else {
                    result.getSerializable(AppConstants.dataKey) as? ArrayList<ConfigureCommunicationClass>
                }
                // Each item is matched to a contact person by index, and indexes outside the list
                // are ignored. A person whose method list has no selected entry is unselected and
                // its row redrawn. A null method list leaves the selection unchanged.
                items?.forEach { item ->
                    fragment.contactPersons?.getOrNull(item.index)?.let {
                        it.communicationMethodSelector = item.communicationMethodSelector
                        if (it.communicationMethodSelector?.any { cms -> cms.isSelected } == false) {
                            it.isSelected = false
                            fragment.binding?.contactPersonList?.adapter?.notifyItemChanged(item.index)
                        }
                    }
                }
            }
        }
    }

}

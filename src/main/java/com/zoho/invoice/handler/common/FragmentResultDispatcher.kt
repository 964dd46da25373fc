/*
 * Delivers fragment results to one of several screens: the constructor's resultKind picks the
 * branch and the type that target is cast to, so target must match that branch's type or the cast
 * throws ClassCastException. Each branch reads its values from the bundle. On API 33 (TIRAMISU)
 * and later it uses the typed getSerializable, and on earlier versions a safe cast. It then
 * updates the host's lists, presenter or view model and its views. Kinds 0 to 4 each have their
 * own host type, and every other value is handled as a CommunicationSelector. Several branches
 * send a tracking event after changing state.
 */
package com.zoho.invoice.handler.common

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.model.contact.CommunicationPreference
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.list.CustomersList
import com.zoho.invoice.model.list.ewaybill.EWayBillFilterDetails
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.common.list.ListHelper
import com.zoho.invoice.modules.common.list.ListSortDetails
import com.zoho.invoice.modules.contact.senderCommunication.model.ContactPersonSelector
import com.zoho.invoice.modules.taxInfo.TaxInfoAction
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.CreateTransactionTaxHandler
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import app.contactselect.CommunicationSelector
import app.constants.AppConstants
import app.databinding.RowBindingFactory
import app.entity.mapping.EntityConfig
import item.ui.screen.RetailItemListFragment
import analytics.ModuleNavigator
import app.listeners2.StatementDialogFragment

// Routes a fragment result to the target host; resultKind selects which host type it is.
class FragmentResultDispatcher(
    val target: Any,
    val resultKind: Int,
) : FragmentResultListener {
    /**
     * Called by the fragment manager with the request key and the result bundle. Only kind 0 looks
     * at requestKey. The other kinds choose their action from bundle keys or values. In kinds 0, 1
     * and 4, a result that matches none of the cases leaves the host unchanged.
     */
    override fun onFragmentResult(
        requestKey: String,
        bundle: Bundle,
    ) {
        when (resultKind) {
            0 -> {
                val fragment = target as WhatsappBusinessShareBottomSheet
                // Only the contact-person request key is handled; any other key falls through and
                // nothing happens.
                when (requestKey) {
                    "contact_person_bottomsheet_frag_key" -> {
                        val contactPerson =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // The typed overload returns null when the stored value is missing
                                // or not a ContactPerson, the same as the safe cast used on older
                                // versions.
                                bundle.getSerializable(AppConstants.contactPersonKey, ContactPerson::class.java)
                            } else {
                                bundle.getSerializable(AppConstants.contactPersonKey) as? ContactPerson
                            }
                        if (contactPerson != null) {
                            // The new person is put at the front of contactPersons. It is marked
                            // selected directly only when no spinnerSheet is open; when a sheet is
                            // open, its values set records the selection further down.
                            fragment.contactPersons?.add(0, contactPerson)
                            if (fragment.spinnerSheet == null) {
                                fragment.selectedContactPersons?.add(contactPerson)
                                // The id sync, chip render and send-button update run in this
                                // order, after the person is added to selectedContactPersons, so
                                // all three see the new selection.
                                fragment.syncSelectedContactIds()
                                fragment.renderContactChips()
                                fragment.updateSendButtonState()
                            }
                        }

                        val sheet = fragment.spinnerSheet
                        if (sheet != null) {
                            // The sheet's source list is replaced wholesale with freshly built
                            // items rather than patched, so a person added above is included.
                            val fresh = fragment.buildContactPersonItems()
                            val newContactPersonId = contactPerson?.contact_person_id
                            // The search text is cleared before filterList is called, so
                            // filterList receives an empty string instead of the old query.
                            sheet.binding?.searchEdit?.text?.clear()
                            sheet.hideKeyboard()
                            sheet.originalList?.clear()
                            sheet.originalList?.addAll(fresh)
                            sheet.filterList(sheet.binding?.searchEdit?.text?.toString())
                            // If the result carried no ContactPerson, the sheet is still
                            // refreshed, but no id is added to its selected values.
                            if (newContactPersonId != null) {
                                sheet.values?.add(newContactPersonId)
                            }
                            sheet.setLoading(false)
                        }

                        // The tracking event is sent even when no contact person was read from the
                        // bundle. Its source property is the sheet's module.
                        val sendingMethodSource = HashMap<String, Any?>()
                        sendingMethodSource["source"] = fragment.module
                        TrackingUtils.trackEventWithProperties("add_contact_number", "whatsapp_business", sendingMethodSource)
                    }
                }
            }
            1 -> {
                val listFragment = target as ListFragment
                // The bundle keys are tested in this order, and only the first one present is
                // acted on.
                if (bundle.containsKey("eWayBillFilterDetails")) {
                    val listPresenter = listFragment.mListPresenter
                    // The presenter's filter values are replaced by the result, or by null when
                    // the value is missing. In that case every part below is null.
                    listPresenter.eWayBillsFilterValues =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getSerializable("eWayBillFilterDetails", EWayBillFilterDetails::class.java)
                        } else {
                            bundle.getSerializable("eWayBillFilterDetails") as? EWayBillFilterDetails
                        }
                    val type = listPresenter.eWayBillsFilterValues?.transactionPeriodValue
                    val transaction = listPresenter.eWayBillsFilterValues?.transactionTypeValue
                    val status = listPresenter.eWayBillsFilterValues?.transactionStatusValue
                    // The three parts are joined with ", ". For parts A, B and C the name is "A,
                    // B, C", and a null part is written as the text null.
                    val filterName = "$type, $transaction, $status"
                    val module = listPresenter.entity
                    java.util.HashMap<String, Any?>().also { properties ->
                        properties["filter_name"] = filterName
                        TrackingUtils.trackEventWithProperties("filter_change", ListHelper.getModuleName(module), properties)
                    }
                    // Index 0 is selected after the filter values are stored and the event is
                    // tracked.
                    listFragment.onFilterSelected(0)
                } else if (bundle.containsKey(AppConstants.filterByKey)) {
                    val args =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getSerializable(AppConstants.filterByKey, Pair::class.java)
                        } else {
                            // The pair's first element is the label to show, and its second is
                            // compared against the default options' ids.
                            bundle.getSerializable(AppConstants.filterByKey) as? Pair<*, *>
                        }
                    if (args != null) {
                        var isDefaultOption = false
                        // The two literals differ, so this comparison is true and the loop runs.
                        // It asks EntityConfig for default filter options 1 to 4 of the current
                        // entity and compares the second value of each option with the selected
                        // pair's second value.
                        if ("com.example.erp.retail" != "com.example.invoice") {
                            var x = 1
                            while (x <= 4) {
                                val filterId = args.second
                                val context = listFragment.mActivity
                                val module = listFragment.mListPresenter.entity
                                val defaultOption =
                                    EntityConfig.getDefaultFilterOption(
                                        context,
                                        x,
                                        module,
                                    )
                                // Every position that matches calls onFilterSelected, and a single
                                // match is enough to skip the custom-filter handling below.
                                if (filterId == defaultOption?.second) {
                                    listFragment.onFilterSelected(x)
                                    isDefaultOption = true
                                }
                                x++
                            }
                        } else {
                            val binding = listFragment.binding
                            if (binding != null) {
                                val filterBinding = binding.selectedFilterLayout
                                filterBinding.filterNameText.text = args.first as CharSequence?
                                filterBinding.filterLayout.visibility = View.VISIBLE
                            }
                        }
                        if (!isDefaultOption) {
                            // When no default option matched, the pair is stored on the presenter
                            // as the selected custom filter. Because the two literals differ,
                            // index 4 is then selected.
                            listFragment.mListPresenter.updateSelectedFilter(args as Pair<String, String>)
                            listFragment.onFilterSelected(if ("com.example.erp.retail" == "com.example.invoice") 5 else 4)
                        }
                    }
                } else if (bundle.containsKey("view_type")) {
                    // A view_type result only reruns the presenter's asynchronous query.
                    listFragment.mListPresenter.startAsyncQuery()
                } else if (bundle.containsKey("contact_statement_fragment")) {
                    // If the data value is missing or is not a CustomersList, the dialog still
                    // opens, with a null contact_id in its arguments.
                    val response = bundle[AppConstants.dataKey] as? CustomersList
                    val args = Bundle()
                    args.putString("contact_id", response?.contact_id)
                    args.putString(AppConstants.contactTypeKey, "customer")
                    val statementDialog = StatementDialogFragment()
                    statementDialog.arguments = args
                    // The dialog is shown on the list's child fragment manager, tagged with the
                    // same key that triggered it.
                    statementDialog.show(listFragment.childFragmentManager, "contact_statement_fragment")
                } else if (bundle.containsKey("list_sort_detials")) {
                    val details =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getSerializable("list_sort_detials", ListSortDetails::class.java)
                        } else {
                            bundle.getSerializable("list_sort_detials") as? ListSortDetails
                        }
                    // The details may be null if the value is absent. They are stored first, then
                    // sortList is called, the event is tracked and the sort icon is refreshed.
                    listFragment.mListPresenter.updateSortDetails(details)
                    listFragment.mListPresenter.sortList()
                    val module = listFragment.mListPresenter.entity
                    TrackingUtils.trackEvent("sort", ListHelper.getModuleName(module))
                    listFragment.updateSortIcon()
                } else if (bundle.getString("entity") == "uploaded_bills") {
                    val args = Bundle()
                    args.putString("entity", "uploaded_bills")
                    args.putString("parent_module", "bills")
                    ModuleNavigator.navigateToModule(args, "uploaded_bills", listFragment.mActivity)
                }
            }
            2 -> {
                val fragment = target as BaseTransactionsFragment
                val selectedAddress =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getSerializable("selected_address", Address::class.java)
                    } else {
                        bundle.getSerializable("selected_address") as? Address
                    }
                // The two delivery address types each set one field and return at once, which
                // skips the billing, shipping, verification and tax handling below.
                val addressType = bundle.getString("address_type")
                when (addressType) {
                    "deliver_to_customer_shipping_address" -> {
                        val transactionDetails = fragment.presenter.transactionDetails
                        if (transactionDetails != null) {
                            transactionDetails.customerDeliveryAddress = selectedAddress
                        }
                        return
                    }
                    "deliver_to_organization_address" -> {
                        val transactionDetails = fragment.presenter.transactionDetails
                        if (transactionDetails != null) {
                            transactionDetails.delivery_address = selectedAddress
                        }
                        return
                    }
                }

                // getBoolean gives false for an absent key. When neither flag is set, the result
                // is treated as a change to the dispatch-from address.
                val isBillingAddressChange = bundle.getBoolean("is_billing_address_change")
                val isShippingAddressChange = bundle.getBoolean("is_shipping_address_change")
                // The previous address is read before anything is assigned, so the comparisons
                // further down see the value as it was before this result.
                val oldAddress =
                    if (isBillingAddressChange) {
                        fragment.presenter.transactionDetails?.billing_address
                    } else if (isShippingAddressChange) {
                        fragment.presenter.transactionDetails?.shipping_address
                    } else {
                        fragment.presenter.transactionDetails?.dispatchFromAddress
                    }
                // Without address verification, the flags decide which one of billing, shipping or
                // dispatch-from receives the address.
                if (!fragment.presenter.isAddressVerificationEnabled()) {
                    if (isBillingAddressChange) {
                        val transactionDetails = fragment.presenter.transactionDetails
                        if (transactionDetails != null) {
                            transactionDetails.billing_address = selectedAddress
                        }
                        // The label's compound drawables are removed and its padding set to 0 when
                        // a VAT check applies and the billing address is complete, or when the
                        // billing address is not incomplete.
                        if ((fragment.isVatCheckRequired() && fragment.isBillingAddressComplete()) || !fragment.isBillingAddressIncomplete()) {
                            fragment.attachmentBinding?.addressLabel?.setCompoundDrawablesRelative(null, null, null, null)
                            fragment.attachmentBinding?.addressLabel?.compoundDrawablePadding = 0
                        }
                    } else if (isShippingAddressChange) {
                        val transactionDetails = fragment.presenter.transactionDetails
                        if (transactionDetails != null) {
                            transactionDetails.shipping_address = selectedAddress
                        }
                    } else {
                        val transactionDetails = fragment.presenter.transactionDetails
                        if (transactionDetails != null) {
                            transactionDetails.dispatchFromAddress = selectedAddress
                        }
                    }
                }

                if (fragment.presenter.isAddressVerificationEnabled()) {
                    // With verification on, the tax preference decides the path. If tax is based
                    // on shipping, the address is written as both the transaction's and the
                    // contact's shipping address, and tax is requested only for a change that is
                    // not a billing change. If the preference is billing, the address is written
                    // as billing, and tax is requested only for a billing change. Any other
                    // preference requests no tax.
                    val shouldRequestTax =
                        if (fragment.presenter.isTaxBasedOnShippingAddress()) {
                            if (!fragment.isTaxCountryMissing()) {
                                // The label's drawables are cleared only when a tax country is
                                // present and the previous address had no country.
                                if (oldAddress?.country.isNullOrEmpty()) {
                                    fragment.attachmentBinding?.addressLabel?.setCompoundDrawablesRelative(null, null, null, null)
                                    fragment.attachmentBinding?.addressLabel?.compoundDrawablePadding = 0
                                }
                            }
                            fragment.presenter.transactionDetails?.shipping_address = selectedAddress
                            fragment.presenter.contactDetails?.shipping_address = selectedAddress
                            !isBillingAddressChange
                        } else if (fragment.presenter.getTaxAutomationAddressPreference() == "billing") {
                            if (!fragment.isTaxCountryMissing()) {
                                if (oldAddress?.country.isNullOrEmpty()) {
                                    fragment.attachmentBinding?.addressLabel?.setCompoundDrawablesRelative(null, null, null, null)
                                    fragment.attachmentBinding?.addressLabel?.compoundDrawablePadding = 0
                                }
                            }
                            fragment.presenter.transactionDetails?.billing_address = selectedAddress
                            fragment.presenter.contactDetails?.billing_address = selectedAddress
                            isBillingAddressChange
                        } else {
                            false
                        }
                    // A change counts when either the address id or the verification status
                    // differs. For example, the same address_id with a status that moves from
                    // unverified to verified counts as changed.
                    val hasStatusChanged = oldAddress?.address_id != selectedAddress?.address_id || oldAddress?.addressVerificationStatus != selectedAddress?.addressVerificationStatus
                    // Tax automation and reverse charge are refreshed only when both conditions
                    // hold.
                    if (shouldRequestTax && hasStatusChanged) {
                        fragment.refreshTaxAutomation(3)
                        fragment.updateReverseCharge(true)
                    }
                    // This runs for every verified-address result, whether or not tax was
                    // requested.
                    fragment.updateCustomerAddressStatus(isBillingAddressChange, true)
                } else if (fragment.presenter.isTaxEnabled()) {
                    // When verification is off, the germany version skips this address-based tax
                    // request.
                    if (fragment.presenter.version != Version.germany) {
                        var shouldRequestTax = true
                        if (fragment.presenter.isAddressTaxRecalculationEnabled()) {
                            // For a billing change, tax is requested only when the shipping
                            // address has a blank country id.
                            if (isBillingAddressChange) {
                                val shipping = fragment.presenter.transactionDetails?.shipping_address?.countryId
                                shouldRequestTax = shipping.isNullOrBlank()
                            }
                            if (shouldRequestTax) {
                                val oldCountry = oldAddress?.countryId ?: ""
                                val newCountry = selectedAddress?.countryId ?: ""
                                // A missing country or state code is treated as an empty string.
                                // So if the old and new addresses are both without a country and
                                // have the same state code, no tax request is made.
                                if (oldCountry == newCountry && (oldAddress?.stateCode ?: "") == (selectedAddress?.stateCode ?: "")) {
                                    shouldRequestTax = false
                                }
                            }
                            if (shouldRequestTax) {
                                CreateTransactionTaxHandler.requestTaxCalculation(fragment.presenter)
                            }
                        }
                    }
                }
                // Every shipping change replaces the shipping party's tax info with the new
                // address id, which may be null. This happens regardless of the verification and
                // tax paths above.
                if (isShippingAddressChange) {
                    fragment.presenter.updateShippingPartyTaxInfo(TaxInfoAction.ReplaceShippingAddress(selectedAddress?.address_id))
                }
            }
            3 -> {
                val fragment = target as DetailsFragment
                // The untyped getSerializable is used on every version here. A missing or
                // non-ArrayList value passes null on to bill creation.
                val listOfBills = bundle.getSerializable(AppConstants.purchaseReceiveListKey) as? ArrayList<*>
                fragment.openBillCreation(listOfBills, false)
            }
            4 -> {
                val fragment = target as RetailItemListFragment
                // getInt returns 0 for a missing action, which matches neither case, so nothing
                // happens.
                val actionType = bundle.getInt("action")
                when (actionType) {
                    1 -> {
                        val discount = bundle.getString("discount")
                        // The discount may be null if absent. Totals are recalculated straight
                        // after it is set, with updateReferenceVersion false.
                        fragment.viewModel.transactionDetails?.discount = discount
                        fragment.viewModel.recalculateTotals(updateReferenceVersion = false)
                    }
                    2 -> {
                        // Action 2 resets the view model's details, runs the item search with a
                        // null query, and then refreshes the cart view.
                        fragment.viewModel.resetDetails()
                        fragment.searchItems(null)
                        fragment.updateCartView()
                    }
                }
            }
            else -> {
                val communicationSelector = target as CommunicationSelector
                val contactPersonsList = communicationSelector.contactPersons
                val associatedContacts = communicationSelector.associatedContacts
                // A save-and-apply result holds the full list of chosen people. Known people are
                // updated, new ones are added, and associated people who are not in the list are
                // removed.
                if (bundle.getBoolean("is_save_and_apply")) {
                    // The list is cast to ContactPersonSelector elements without a check; its
                    // elements are used as that type below.
                    @Suppress("UNCHECKED_CAST")
                    val selections =
                        (
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                bundle.getSerializable(AppConstants.dataKey, ArrayList::class.java)
                            } else {
                                bundle.getSerializable(AppConstants.dataKey) as? ArrayList<*>
                            }
                        ) as ArrayList<ContactPersonSelector>?
                    selections?.forEach { selector ->
                        val existingPerson =
                            associatedContacts?.contactPersonsAssociated?.firstOrNull { associatedPerson ->
                                associatedPerson.contact_person_id == selector.contactPersonId
                            }
                        if (existingPerson != null) {
                            // For a person who is already associated, the selected methods are
                            // applied to the existing object in place.
                            CommunicationSelector.applySelections(existingPerson, selector.communicationMethodSelector)
                            // The row lookup converts the id's last seven characters to an Int, so
                            // a non-numeric tail throws NumberFormatException. A null id looks up
                            // view id 0.
                            val cpId = selector.contactPersonId
                            val updatedSelector = selector.communicationMethodSelector
                            // Each person's row view id is the last seven digits of the contact person id.
                            val icons = communicationSelector.binding?.chipsContainer?.findViewById<View>(cpId?.takeLast(7)?.toInt() ?: 0)
                            // If no matching row view is found, the icons are not redrawn, but the
                            // selections are still applied.
                            if (icons != null) {
                                CommunicationSelector.renderSelectedIcons(RowBindingFactory.bind(icons).iconLayout, updatedSelector)
                            }
                        } else {
                            val listContactPerson =
                                contactPersonsList?.firstOrNull { contactList ->
                                    contactList.contact_person_id == selector.contactPersonId
                                }
                            if (listContactPerson != null) {
                                // The new associated person is a copy of the list entry that
                                // starts with an empty CommunicationPreference before the
                                // selections are applied.
                                val newPerson = ContactPerson(listContactPerson)
                                newPerson.communication_preference = CommunicationPreference()
                                CommunicationSelector.applySelections(newPerson, selector.communicationMethodSelector)
                                associatedContacts?.contactPersonsAssociated?.add(newPerson)
                            }
                            // A row is added even when the person is not in contactPersonsList and
                            // so was not added to the associated list.
                            communicationSelector.addPersonRow(selector.displayName, selector.contactPersonId, selector.communicationMethodSelector)
                        }
                    }

                    // A person is removed only when the selections exist and none of them has that
                    // person's id. With null selections, the check is null == true, which is
                    // false, so nobody is removed.
                    associatedContacts?.contactPersonsAssociated?.removeIf { associatedPerson ->
                        selections?.none { selector ->
                            associatedPerson.contact_person_id == selector.contactPersonId
                        } == true
                    }

                    // Visibility is refreshed once, after all the rows and the associated list
                    // have changed.
                    communicationSelector.updateVisibility()
                } else {
                    val contactPerson =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getSerializable(AppConstants.contactPersonKey, ContactPerson::class.java)
                        } else {
                            bundle.getSerializable(AppConstants.contactPersonKey) as? ContactPerson
                        }
                    if (contactPerson != null) {
                        // A newly created person is added to the list. A selector built for them,
                        // with no methods chosen, is then sent back as the "is_add_contact_person"
                        // result.
                        contactPersonsList?.add(contactPerson)
                        val args = Bundle()
                        val selected = communicationSelector.createSelector(contactPerson, null)
                        args.putSerializable(AppConstants.contactPersonKey, selected)
                        communicationSelector.fragmentManager.setFragmentResult("is_add_contact_person", args)
                    }
                }
            }
        }
    }
}

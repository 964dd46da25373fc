/*
 * Default methods here let a transaction-creation screen push tax changes through a
 * CreateTransactionPresenter passed into each call, and they hold no state of their own.
 * applyTaxTreatment reads the presenter's version, its sales or purchase side and the
 * transaction's tax treatment. It then rewrites tax fields on the product line items in place, and
 * it may call requestTaxCalculation to ask the server for taxes. requestTaxCalculation builds form
 * data and an optional JSON body from the presenter and sends them through the presenter's request
 * controller. Both methods end by telling the presenter's view what changed, after the data has
 * already been updated.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.text.TextUtils
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.Version
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import org.json.JSONObject

/**
 * Every method is a default implementation that acts only through the presenter argument, so an
 * implementer gets this behaviour without overriding anything.
 */
interface CreateTransactionContract {
    /**
     * Forwards to fetchItemRates with the last argument fixed to false; isRefreshingFromLeft
     * defaults to true when the caller omits it.
     */
    fun refreshTransaction(presenter: CreateTransactionPresenter, itemId: String?, itemType: String?, isRefreshingFromLeft: Boolean = true) {
        presenter.fetchItemRates(itemId, itemType, isRefreshingFromLeft, false)
    }

    /**
     * Asks the presenter for credit note items with both identifiers null and the flag set to
     * true.
     */
    fun refreshTransactionList(presenter: CreateTransactionPresenter) {
        presenter.fetchCreditNoteItems(null, null, true)
    }

    /**
     * Passes the three tax values straight to updateShippingChargeTax with an empty string as the
     * fourth argument; an omitted value arrives as an empty string, not null.
     */
    fun applyFilters(presenter: CreateTransactionPresenter, taxId: String = "", taxTreatment: String = "", taxType: String = "") {
        presenter.updateShippingChargeTax(taxId, taxTreatment, taxType, "")
    }

    /**
     * Sends one tax calculation request and then updates the view. The flags are copied into the
     * request parameters under server key names, and when tax automation is supported, isEnable
     * and isTaxInclusive also choose the JSON body.
     */
    fun requestTaxCalculation(
        presenter: CreateTransactionPresenter,
        isOtherUpdate: Boolean,
        isTaxChanged: Boolean = false,
        isReverseChargeApplied: Boolean = false,
        isTaxInclusive: Boolean = false,
        isEnable: Boolean = false,
        amount: String? = null
    ) {
        // Read once, so the form data and the JSON body below take the same branch.
        val isTaxAutomationRequired = presenter.isTaxAutomationSupported()
        val requestParams = HashMap<String, Any?>()

        // The side is written first, so an entry with the same key from buildRequestParams
        // replaces it through putAll.
        val formData = hashMapOf<String, Any?>("sales_or_purchase_type" to if (presenter.isSales) "sales" else "purchases")
        formData.putAll(presenter.buildRequestParams(true, isReverseChargeApplied))

        // Without tax automation the server gets the item IDs as a CSV. With it, an address is
        // sent instead, and the line items travel in the JSON body built further down.
        if (!isTaxAutomationRequired) {
            val itemIds = presenter.getItemIdsCsv()
            // When the CSV is empty no item_ids key is added, and the Germany tax treatment below
            // is skipped as well.
            if (StringUtils.isNotEmpty(itemIds)) {
                formData["item_ids"] = itemIds
                if (presenter.version == Version.germany) {
                    if (presenter.isOrgFeatureEnabled()) {
                        // The value is null when transactionDetails is null, but the key is still
                        // added.
                        formData["tax_treatment"] = presenter.transactionDetails?.tax_treatment
                    }
                }
            }
        } else {
            // Chooses which address the tax is based on; if the chosen address is null, no address
            // key is added.
            val address: Address? = if (presenter.isTaxBasedOnShippingAddress()) {
                presenter.transactionDetails?.shipping_address
            } else {
                presenter.transactionDetails?.billing_address
            }
            address?.let {
                formData["address"] = address.constructAddressForValidationJson()
            }
        }

        // Stays empty for every version except Kenya, so other versions send an empty message
        // body.
        val messageBody = StringBuilder()
        if (presenter.version == Version.kenya) {
            // Each entry becomes "&key=value" using the value's string form, in the HashMap's
            // iteration order rather than insertion order. For example,
            // sales_or_purchase_type=sales and item_ids=1,2 could give
            // "&item_ids=1,2&sales_or_purchase_type=sales". A null value appears as the text null.
            for (entry in formData) {
                messageBody.append("&" + entry.key + "=" + entry.value)
            }
        }

        // The whole form map goes in as one entry, so for Kenya the message body and this map
        // carry the same data in two shapes.
        requestParams["form_data"] = formData
        requestParams["can_update_line_item_tax"] = isOtherUpdate
        requestParams["is_reverse_charge_applied"] = isReverseChargeApplied
        requestParams["is_reverse_charge_changed"] = isTaxChanged
        requestParams["is_shipping_charge_tax_applicable"] = isEnable
        // isTaxInclusive is sent under the shipping charge tax details key.
        requestParams["is_shipping_charge_tax_details_required"] = isTaxInclusive

        if (isTaxAutomationRequired) {
            // isEnable is checked before isTaxInclusive, so when both are true only the shipping
            // charge is sent and the line items are left out.
            val jsonBody: String = if (isEnable) {
                val jsonObject = JSONObject()
                val shippingJsonObject = JSONObject().apply {
                    // With Android's org.json, putting a null value removes the key instead of
                    // storing null. A call that leaves amount at its default therefore sends only
                    // the category code.
                    put("shipping_charge_tax_category_code", PreferenceUtil.getShippingTaxCategoryCode(presenter.mSharedPreference))
                    put("shipping_charge_amount", amount)
                }
                jsonObject.put("shipping_charge", shippingJsonObject).toString()
            } else if (isTaxInclusive) {
                val jsonObject = JSONObject()
                jsonObject.put("items", presenter.buildLineItemsJson())

                val shippingJsonObject = JSONObject().apply {
                    put("shipping_charge_tax_category_code", PreferenceUtil.getShippingTaxCategoryCode(presenter.mSharedPreference))
                    put("shipping_charge_amount", amount)
                }
                jsonObject.put("shipping_charge", shippingJsonObject).toString()
            } else {
                JSONObject().put("items", presenter.buildLineItemsJson()).toString()
            }
            requestParams["json"] = jsonBody
        }

        // Uses the fixed request code 529 with the message body and the parameter map; the
        // remaining null arguments are passed as they stand.
        ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 529, null, messageBody.toString(), null, null, null, requestParams)

        // Runs as soon as sendRequest returns, and no response is read here. A call with isEnable
        // set enables tax on the view; any other call puts the view into edit mode.
        if (isEnable) {
            presenter.mView?.setTaxEnabled(true)
        } else {
            presenter.mView?.setEditMode(true, true)
        }
    }

    /**
     * Applies a tax-related change to the product line items according to the presenter's version
     * and tax treatment. It then fires at most one view callback: onDataLoaded when isTaxChanged
     * ends true, otherwise onLineItemsChanged when isRefreshTransactionList ends true, otherwise
     * none.
     */
    fun applyTaxTreatment(
        presenter: CreateTransactionPresenter,
        isTaxValueChanged: Boolean = false,
        isEnable: Boolean = false,
        isTdsApplied: Boolean = false,
        isReverseCharged: Boolean = false,
        isShippingChargeUpdated: Boolean = false,
        isTaxIdUpdated: Boolean = false,
        taxIdToBeUpdated: Boolean = false
    ) {
        // Branches set these two flags. isTaxChanged takes precedence at the end, so a branch that
        // sets both triggers only onDataLoaded.
        var isTaxChanged = false
        var isRefreshTransactionList = true

        val list = presenter.transactionDetails?.productLineItems
        // Returns with no view callback when transactionDetails is null, its list is null, or the
        // list is empty. On a null list, isEmpty() yields null, which is not false.
        if (list?.isEmpty() != false) return

        val reverseChargeConfiguration = presenter.getReverseChargeConfiguration(true)
        // This branch runs only when isTaxUpdateRequired is also true, and it replaces the version
        // cases: none of them runs when reverse charge is supported or required.
        if ((reverseChargeConfiguration?.isReverseChargeSupported == true || (presenter.getReverseChargeConfiguration(true)?.isReverseChargeRequired == true)) && presenter.isTaxUpdateRequired) {
            // Reverse charge handling replaces the version specific tax updates
            if (isTaxValueChanged) {
                // Enabling asks the server to recalculate with reverse charge on; disabling resets
                // line taxes locally without a request.
                if (isEnable) {
                    requestTaxCalculation(presenter, true, isTaxChanged = true, isReverseChargeApplied = true)
                } else {
                    presenter.resetLineItemTaxes()
                }
                // Only the enabling path reloads the view. Disabling leaves
                // isRefreshTransactionList true, so it ends in onLineItemsChanged instead.
                isTaxChanged = isEnable
            } else {
                // With no tax value change nothing was touched, so neither callback fires.
                isRefreshTransactionList = false
            }
        } else if (presenter.isTaxUpdateRequired) {
            when (presenter.version) {
                // India hands the whole update to the presenter and always reloads the view.
                Version.india -> {
                    presenter.updateLineItemTaxes(isTaxValueChanged, isEnable, isTaxIdUpdated)
                    isTaxChanged = true
                    isRefreshTransactionList = false
                }
                Version.uk -> {
                    // A TDS change clears tds_tax_id only when the contact is known and not CIS
                    // registered. A null or registered contact leaves the lines alone and
                    // suppresses the line refresh.
                    if (isTdsApplied && presenter.isContractorTaxApplicable()) {
                        val selectedContact = presenter.contactDetails
                        if (selectedContact != null && !selectedContact.is_cis_registered) {
                            for (itemLine in list) {
                                itemLine.tds_tax_id = ""
                            }
                            isRefreshTransactionList = true
                        } else {
                            isRefreshTransactionList = false
                        }
                    } else {
                        isRefreshTransactionList = false
                    }

                    // Reapplies taxes for the current tax treatment after a shipping change. A
                    // treatment not listed in the when leaves the lines untouched but still
                    // reloads the view.
                    if (isShippingChargeUpdated) {
                        if (presenter.isSales) {
                            when (presenter.transactionDetails?.tax_treatment) {
                                "non_eu", "eu_vat_registered" -> {
                                    // On sales, eu_vat_registered always gets the zero-rate tax,
                                    // while non_eu gets it only when UK tax is enabled; otherwise
                                    // line taxes are reset. An empty zero-rate ID leaves the
                                    // existing taxes as they are.
                                    if (presenter.transactionDetails?.tax_treatment == "eu_vat_registered" || presenter.isUkTaxEnabled()) {
                                        val taxId = presenter.getZeroRateTaxId()
                                        if (StringUtils.isNotEmpty(taxId)) {
                                            presenter.transactionDetails?.productLineItems?.forEach {
                                                it.tax_id = taxId
                                            }
                                        }
                                    } else {
                                        presenter.resetLineItemTaxes()
                                    }
                                }
                                "uk" -> {
                                    presenter.transactionDetails?.productLineItems?.forEach {
                                        // Lines without a product tax keep their current tax_id.
                                        if (it.product_tax_id != null) {
                                            it.tax_id = it.product_tax_id
                                        }
                                    }
                                }
                            }
                        } else {
                            when (presenter.transactionDetails?.tax_treatment) {
                                "non_eu" -> {
                                    if (presenter.transactionDetails?.isGoodsAvailable == true) {
                                        presenter.resetLineItemTaxes()
                                    } else {
                                        presenter.toggleTempTaxIds(true)
                                    }
                                }
                                "uk" -> {
                                    presenter.transactionDetails?.productLineItems?.forEach {
                                        if (it.product_tax_id != null) {
                                            it.tax_id = it.product_tax_id
                                        } else {
                                            // A purchase line with no product tax keeps its own
                                            // tax_id and falls back to the stored tempTaxId only
                                            // when tax_id is empty. tempTaxId is then cleared in
                                            // either case.
                                            it.tax_id = if (TextUtils.isEmpty(it.tax_id)) it.tempTaxId else it.tax_id
                                        }
                                        it.tempTaxId = ""
                                    }
                                }
                                "eu_vat_registered" -> {
                                    presenter.toggleTempTaxIds(true)
                                }
                            }
                        }
                        isTaxChanged = true
                    }

                    // The run block only groups these steps; every path inside it sets
                    // isTaxChanged to true.
                    if (isTaxValueChanged) {
                        run {
                            if (isEnable) {
                                presenter.toggleTempTaxIds(true)
                            } else if (presenter.isSales) {
                                presenter.toggleTempTaxIds(false)
                            } else {
                                val taxTreatment = presenter.transactionDetails?.tax_treatment
                                // For purchases the tax selection is applied unless the treatment
                                // is null, empty, uk or home_country. For example,
                                // eu_vat_registered gives true and uk gives false.
                                val applyTaxSelection = StringUtils.isNotEmpty(taxTreatment) && taxTreatment != "uk" && taxTreatment != "home_country"
                                presenter.toggleTempTaxIds(applyTaxSelection)
                            }
                            isTaxChanged = true
                        }
                    }
                }
                // Shared by three versions; the US-only purchase step below is guarded by a second
                // version check.
                Version.us, Version.canada, Version.australia -> {
                    // Skipped for purchases and when Avalara is the tax source, so those cases do
                    // not change line taxes here.
                    if (presenter.isSales && !presenter.isAvalaraTaxSource) {
                        if (isReverseCharged || isTdsApplied) {
                            if (presenter.transactionDetails?.is_taxable == true) {
                                presenter.transactionDetails?.productLineItems?.forEach {
                                    // A line whose is_taxable is null takes the else path and
                                    // receives the transaction tax, just like a taxable line.
                                    if (it.is_taxable == false) {
                                        it.tax_id = ""
                                        it.tax_exemption_code = it.product_exemption_code
                                    } else {
                                        it.tax_id = presenter.transactionDetails?.tax_id
                                        it.tax_exemption_code = ""
                                    }
                                }
                            } else {
                                // A non-taxable transaction clears every line's tax and copies the
                                // transaction's exemption code onto each line.
                                presenter.transactionDetails?.productLineItems?.forEach {
                                    it.tax_id = ""
                                    it.tax_exemption_code = presenter.transactionDetails?.tax_exemption_code
                                }
                            }
                            isTaxChanged = true
                        }
                    }
                    // For US purchases the view reloads even when isTaxValueChanged is false. The
                    // tax override list is cleared only when tax is being enabled and overrides
                    // are supported.
                    if (presenter.version == Version.us && !presenter.isSales) {
                        if (isTaxValueChanged) {
                            presenter.toggleTempTaxIds(isEnable)
                            if (isEnable && presenter.isTaxOverrideSupported()) {
                                presenter.transactionDetails?.taxOverrideList = null
                            }
                        }
                        isTaxChanged = true
                    }
                    isRefreshTransactionList = false
                }
                // Both versions delegate to the presenter's own applyTaxTreatment, a different
                // method from this one despite the shared name.
                Version.uae, Version.saudiarabia -> {
                    presenter.applyTaxTreatment(isTaxValueChanged, isEnable)
                    isTaxChanged = true
                    isRefreshTransactionList = false
                }
                Version.bahrain -> {
                    // With Bahrain VAT on, every path except enabling on sales sends a tax
                    // calculation request to the server.
                    if (presenter.isBahrainVatEnabled()) {
                        if (isTaxValueChanged) {
                            if (presenter.isSales) {
                                // Enabling on sales only restores the stored tax IDs locally;
                                // disabling clears them and then asks the server to recalculate.
                                if (isEnable) {
                                    presenter.toggleTempTaxIds(true)
                                } else {
                                    presenter.toggleTempTaxIds(false)
                                    requestTaxCalculation(presenter, true)
                                }
                            } else {
                                // For purchases the toggle is sent as the reverse-charge flag.
                                // isTaxChanged here is always true, because this branch runs only
                                // when isTaxValueChanged is true.
                                requestTaxCalculation(presenter, true, isTaxChanged = isTaxValueChanged, isReverseChargeApplied = isEnable)
                            }
                        } else {
                            requestTaxCalculation(presenter, true)
                        }
                        isTaxChanged = true
                    } else {
                        presenter.applyTaxTreatment(isTaxValueChanged, isEnable)
                        isTaxChanged = true
                    }
                    isRefreshTransactionList = false
                }
                // The three triggers are checked in this order: a tax value change wins over
                // taxIdToBeUpdated, which wins over a TDS or reverse-charge change.
                Version.oman -> {
                    if (isTaxValueChanged) {
                        if (isEnable) {
                            presenter.toggleTempTaxIds(true)
                        } else {
                            presenter.resetLineItemTaxes()
                        }
                    } else if (taxIdToBeUpdated) {
                        presenter.transactionDetails?.productLineItems?.forEach {
                            // Each line gets the default tax when the emirates threshold flag is
                            // set, otherwise an empty tax. Each line also loses any stored
                            // tempTaxId and exemption code.
                            it.tax_id = if (presenter.isUaeEmiratesExceeded) presenter.defaultTaxId else ""
                            it.tempTaxId = ""
                            it.tax_exemption_code = ""
                        }
                    } else if (isTdsApplied || isReverseCharged) {
                        // Starts empty, so a treatment not matched below clears the tax on every
                        // line. For example, a purchase with non_gcc ends with an empty tax_id.
                        var taxId: String? = ""
                        if (presenter.isSales) {
                            when (presenter.transactionDetails?.tax_treatment) {
                                "vat_registered", "vat_not_registered" -> {
                                    taxId = presenter.defaultTaxId
                                }
                                "gcc_vat_registered", "non_gcc", "gcc_vat_not_registered" -> {
                                    // On sales, non_gcc always gets the zero-rate tax, while the
                                    // two gcc treatments get the default tax only when the
                                    // threshold flag is set.
                                    taxId = if (presenter.isUaeEmiratesExceeded && presenter.transactionDetails?.tax_treatment != "non_gcc") {
                                        presenter.defaultTaxId
                                    } else {
                                        presenter.getZeroRateTaxId()
                                    }
                                }
                            }
                        } else {
                            // For purchases, vat_registered always gets the default tax and
                            // gcc_vat_registered gets it only when the threshold flag is set;
                            // every other purchase keeps the empty ID.
                            when (presenter.transactionDetails?.tax_treatment) {
                                "vat_registered" -> taxId = presenter.defaultTaxId
                                "gcc_vat_registered" -> if (presenter.isUaeEmiratesExceeded) taxId = presenter.defaultTaxId
                            }
                        }
                        presenter.transactionDetails?.productLineItems?.forEach {
                            it.tax_id = taxId
                            it.tempTaxId = ""
                            it.tax_exemption_code = ""
                        }
                    }
                    isTaxChanged = true
                    isRefreshTransactionList = false
                }
                // Germany ends with isTaxChanged false and isRefreshTransactionList true, so it
                // triggers onLineItemsChanged and never onDataLoaded.
                Version.germany -> {
                    if (isTdsApplied && presenter.isContractorTaxApplicable()) {
                        // A null contact skips the clearing; the refresh flag does not depend on
                        // it in this case.
                        presenter.contactDetails?.let {
                            if (!it.is_cis_registered) {
                                list.forEach { item -> item.tds_tax_id = "" }
                            }
                        }
                    }
                    if (isTaxValueChanged) {
                        presenter.toggleTempTaxIds(isEnable)
                    } else if ((isTdsApplied || isShippingChargeUpdated) && presenter.isOrgFeatureEnabled()) {
                        if (presenter.isSales) {
                            val transactionTaxTreat = presenter.transactionDetails?.tax_treatment
                            // Sales with eu_vat_registered or overseas get the zero-rate tax;
                            // other sales treatments are left unchanged.
                            if (transactionTaxTreat == "eu_vat_registered" || transactionTaxTreat == "overseas") {
                                val taxId = presenter.getZeroRateTaxId()
                                if (StringUtils.isNotEmpty(taxId)) {
                                    presenter.transactionDetails?.productLineItems?.forEach { item ->
                                        item.tax_id = taxId
                                    }
                                }
                            }
                        } else {
                            val transactionTaxTreat = presenter.transactionDetails?.tax_treatment
                            // For home_country purchases each non-null tax_id is copied into
                            // purchase_tax_id; any other purchase treatment restores the stored
                            // tax IDs.
                            if (transactionTaxTreat == "home_country") {
                                presenter.transactionDetails?.productLineItems?.forEach { item ->
                                    if (item.tax_id != null) {
                                        item.purchase_tax_id = item.tax_id
                                    }
                                }
                            } else {
                                presenter.toggleTempTaxIds(true)
                            }
                        }
                    }
                    isTaxChanged = false
                    isRefreshTransactionList = true
                }
                // Follows the UK case step by step, but adds eu_vat_not_registered and treats
                // home_country like uk. If neither a shipping change nor a tax value change
                // occurs, isTaxChanged stays false.
                Version.eu -> {
                    if (isTdsApplied && presenter.isContractorTaxApplicable()) {
                        val selectedContact = presenter.contactDetails
                        if (selectedContact != null && !selectedContact.is_cis_registered) {
                            for (itemLine in list) {
                                itemLine.tds_tax_id = ""
                            }
                            isRefreshTransactionList = true
                        } else {
                            isRefreshTransactionList = false
                        }
                    } else {
                        isRefreshTransactionList = false
                    }

                    if (isShippingChargeUpdated) {
                        val taxTreatment = presenter.transactionDetails?.tax_treatment
                        if (presenter.isSales) {
                            // For eu_vat_not_registered sales, digital_service lines lose their
                            // tax, while other lines take their product tax when one is present.
                            when (taxTreatment) {
                                "eu_vat_not_registered" -> presenter.transactionDetails?.productLineItems?.forEach { lineItem ->
                                    if (lineItem.product_type == "digital_service") {
                                        lineItem.tax_id = ""
                                    } else {
                                        if (lineItem.product_tax_id != null) {
                                            lineItem.tax_id = lineItem.product_tax_id
                                        }
                                    }
                                }
                                "non_eu", "eu_vat_registered" -> {
                                    if (presenter.transactionDetails?.tax_treatment == "eu_vat_registered" || presenter.isUkTaxEnabled()) {
                                        val taxId = presenter.getZeroRateTaxId()
                                        if (StringUtils.isNotEmpty(taxId)) {
                                            presenter.transactionDetails?.productLineItems?.forEach {
                                                it.tax_id = taxId
                                            }
                                        }
                                    } else {
                                        presenter.resetLineItemTaxes()
                                    }
                                }
                                "uk", "home_country" -> presenter.transactionDetails?.productLineItems?.forEach {
                                    if (it.product_tax_id != null) {
                                        it.tax_id = it.product_tax_id
                                    }
                                }
                            }
                        } else {
                            when (presenter.transactionDetails?.tax_treatment) {
                                "non_eu" -> {
                                    if (presenter.transactionDetails?.isGoodsAvailable == true) {
                                        presenter.resetLineItemTaxes()
                                    } else {
                                        presenter.toggleTempTaxIds(true)
                                    }
                                }
                                "uk", "home_country" -> {
                                    presenter.transactionDetails?.productLineItems?.forEach {
                                        if (it.product_tax_id != null) {
                                            it.tax_id = it.product_tax_id
                                        } else {
                                            it.tax_id = if (TextUtils.isEmpty(it.tax_id)) it.tempTaxId else it.tax_id
                                        }
                                        it.tempTaxId = ""
                                    }
                                }
                                "eu_vat_not_registered", "eu_vat_registered" -> {
                                    presenter.toggleTempTaxIds(true)
                                }
                            }
                        }
                        isTaxChanged = true
                    }

                    // Each path sets isTaxChanged itself, so any tax value change reloads the
                    // view.
                    if (isTaxValueChanged) {
                        if (isEnable) {
                            presenter.toggleTempTaxIds(true)
                            isTaxChanged = true
                        } else if (presenter.isSales) {
                            presenter.toggleTempTaxIds(false)
                            isTaxChanged = true
                        } else {
                            val taxTreatment = presenter.transactionDetails?.tax_treatment
                            val applyTaxSelection = StringUtils.isNotEmpty(taxTreatment) && taxTreatment != "uk" && taxTreatment != "home_country"
                            presenter.toggleTempTaxIds(applyTaxSelection)
                            isTaxChanged = true
                        }
                    }
                }
                // Only three tax treatments do anything. Any other leaves the lines untouched and,
                // with isRefreshTransactionList false, fires no view callback.
                Version.southafrica -> {
                    when (presenter.transactionDetails?.tax_treatment) {
                        "vat_registered" -> {
                            if (isTaxValueChanged) {
                                if (presenter.isSales) {
                                    // Disabling on sales clears the tax IDs and asks the server to
                                    // recalculate. It leaves isTaxChanged false, so no view
                                    // callback fires here.
                                    if (!isEnable) {
                                        presenter.toggleTempTaxIds(false)
                                        requestTaxCalculation(presenter, true)
                                        isTaxChanged = false
                                    } else {
                                        presenter.toggleTempTaxIds(true)
                                        isTaxChanged = true
                                    }
                                } else {
                                    presenter.toggleTempTaxIds(isEnable)
                                    isTaxChanged = true
                                }
                            }
                        }
                        "vat_not_registered" -> {
                            // Tax IDs are cleared on a TDS or shipping change, but the view gets
                            // no callback.
                            if (isTdsApplied || isShippingChargeUpdated) {
                                presenter.toggleTempTaxIds(false)
                            }
                            isTaxChanged = false
                        }
                        "overseas" -> {
                            if (!presenter.isSales) {
                                if (isTaxValueChanged) {
                                    presenter.transactionDetails?.productLineItems?.let {
                                        if (isEnable) {
                                            for (lineItem in it) {
                                                // Enabling stores tax_id in tempTaxId unless a value
                                                // is already there, keeping the first stored value,
                                                // and then clears tax_id.
                                                lineItem.tempTaxId = if (TextUtils.isEmpty(lineItem.tempTaxId)) lineItem.tax_id else lineItem.tempTaxId
                                                lineItem.tax_id = ""
                                            }
                                        }
                                    }
                                }
                            }
                            // Also set for sales, so an overseas sale with isEnable true reloads
                            // the view even though no line changed.
                            isTaxChanged = isEnable
                        }
                    }
                    isRefreshTransactionList = false
                }
                else -> {
                    // Versions without a case here change nothing and fire no callback.
                    isRefreshTransactionList = false
                }
            }
        } else {
            // With no tax update required, only an India credit note that is a bill of supply and
            // had its tax ID updated touches the lines. No view callback follows.
            if (presenter.version == Version.india && presenter.isCreditNoteFlow && isTaxIdUpdated && presenter.isBillOfSupply()) {
                presenter.updateLineItemTaxes(false, false, isTaxIdUpdated)
            }
            isRefreshTransactionList = false
        }

        // onDataLoaded and onLineItemsChanged are never both called, and a null mView skips the
        // call entirely.
        if (isTaxChanged) {
            presenter.mView?.onDataLoaded()
        } else if (isRefreshTransactionList) {
            presenter.mView?.onLineItemsChanged()
        }
    }

}

/*
 * Builds the ordered advanced-search filter lists for the app's list screens, such as payments,
 * projects, bills, estimates, expenses and items. Each create…Filters method starts with an empty
 * ArrayList and appends AdvanceSearchItem objects, then returns the list; the order of the adds is
 * the order of the result. Every item gets a localized label, a widget type string and the request
 * parameter names it fills. Shared single-filter builders give several screens the same
 * descriptor. The nullable builders return null when a feature gate, permission or preference is
 * off, and callers add them through ?.let so the filter is simply left out.
 */
package com.zoho.invoice.modules.common.list

import android.content.Context
import androidx.camera.core.impl.utils.a_2
import com.zoho.erp.retail.R
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseActivity
import util.InvoiceFeatureAccess
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationIdHelper
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.BaseBottomSheetFragment2

/**
 * Singleton holding only builders: the Context or BaseActivity arguments are used just to read
 * strings, preferences and permissions. Apart from the location cache written in
 * createWarehouseFilter, no state is kept between calls, and each call builds new items.
 */
object SearchFilterLists {

    /**
     * Vendor and currency are optional, so the size varies: with vendor view permission and
     * multi-currency off the result has 8 items (vendor, payment number, reference, date, amount,
     * status, payment method, notes), with both on 9, and with neither 7.
     */
    fun createPaymentMadeFilters(activity: BaseActivity): ArrayList<AdvanceSearchItem> {
        val advancedSearchList = arrayListOf<AdvanceSearchItem>()

        val vendorItem = createVendorFilter(activity)
        vendorItem?.let { advancedSearchList.add(it) }

        // Unlike most text filters here, this param has no "_contains" suffix.
        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.payment_number)
            type = "edit_text"
            param = "payment_number"
        })

        advancedSearchList.add(createReferenceNumberFilter(activity))
        advancedSearchList.add(createDateRangeFilter(activity))

        val currencyItem = createCurrencyFilter(activity)
        currencyItem?.let { advancedSearchList.add(it) }

        advancedSearchList.add(createAmountRangeFilter(activity))

        // Built inline instead of with createStatusFilter because it keeps the shared key
        // "entity_status" but sends the status under "paymentstatus" rather than "status".
        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zb_common_status)
            type = "spinner"
            key = "entity_status"
            param = "paymentstatus"
        })
        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zb_payment_method)
            type = "spinner"
            key = "payment_mode_spinner"
            param = "payment_mode"
        })

        advancedSearchList.add(createNotesFilter(activity))

        return advancedSearchList
    }

    /**
     * Mirrors createPaymentMadeFilters with two differences: the always-present customer filter
     * takes the vendor slot, and no status filter is added. The result therefore has 7 items, or 8
     * when multi-currency is on.
     */
    fun createPaymentReceivedFilters(activity: BaseActivity): ArrayList<AdvanceSearchItem> {
        val advancedSearchList = arrayListOf<AdvanceSearchItem>()

        advancedSearchList.add(createCustomerFilter(activity))

        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.payment_number)
            type = "edit_text"
            param = "payment_number"
        })

        advancedSearchList.add(createReferenceNumberFilter(activity))
        advancedSearchList.add(createDateRangeFilter(activity))

        val currencyItem = createCurrencyFilter(activity)
        currencyItem?.let { advancedSearchList.add(it) }

        advancedSearchList.add(createAmountRangeFilter(activity))
        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zb_payment_method)
            type = "spinner"
            key = "payment_mode_spinner"
            param = "payment_mode"
        })

        advancedSearchList.add(createNotesFilter(activity))

        return advancedSearchList
    }

    /**
     * Has no date range. Status and the optional currency come last, giving 6 items, or 7 with
     * multi-currency.
     */
    fun createProjectFilters(activity: BaseActivity): ArrayList<AdvanceSearchItem> {
        val advancedSearchList = arrayListOf<AdvanceSearchItem>()

        advancedSearchList.add(createCustomerFilter(activity))

        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zohoinvoice_android_project_projName_label)
            type = "edit_text"
            param = "project_name_contains"
        })
        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zohoinvoice_android_invoice_description)
            type = "edit_text"
            param = "description_contains"
        })
        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zohoinvoice_android_project_bill)
            type = "spinner"
            key = "project_billing_methods"
            param = "billing_type"
        })
        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zohoinvoice_android_project_budget_type)
            type = "spinner"
            key = "project_budget_type"
            param = "budget_type"
        })

        advancedSearchList.add(createStatusFilter(activity))

        val currencyItem = createCurrencyFilter(activity)
        currencyItem?.let { advancedSearchList.add(it) }

        return advancedSearchList
    }

    /**
     * Holds two date ranges that differ only in their params: createDateRangeFilter sends
     * date_start/date_end, and the inline one sends expected_date_start/expected_date_end. No
     * nullable builder is used, so the list always has 5 items.
     */
    fun createPurchaseRequestFilters(activity: BaseActivity): ArrayList<AdvanceSearchItem> {
        val advancedSearchList = arrayListOf<AdvanceSearchItem>()
        advancedSearchList.add(AdvanceSearchItem().apply {
            // The zb_entity_hashtag format string takes the entity name as its argument.
            // createEstimateFilters uses the same string with a preference-driven name.
            label = activity.getString(R.string.zb_entity_hashtag, activity.getString(R.string.purchase_request))
            type = "edit_text"
            param = "purchase_request_number_contains"
        })
        advancedSearchList.add(createReferenceNumberFilter(activity))
        advancedSearchList.add(createDateRangeFilter(activity))

        val expectedDate = activity.getString(R.string.pr_expectedDate)
        advancedSearchList.add(AdvanceSearchItem().apply {
            label = expectedDate
            type = "date_range"
            startParam = "expected_date_start"
            endParam = "expected_date_end"
        })

        advancedSearchList.add(createItemFilter(activity, "purchases"))

        return advancedSearchList
    }

    /**
     * The fixed entries are receipt number, reference, date, item, item description, total,
     * customer, payment method and salesperson. Warehouse, account and currency are optional, so
     * the size runs from 9 to 12.
     */
    fun createSalesReceiptFilters(activity: BaseActivity): ArrayList<AdvanceSearchItem> {
        val advancedSearchList = arrayListOf<AdvanceSearchItem>()

        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zb_sales_receipt_no)
            type = "edit_text"
            param = "receipt_number_contains"
        })
        // Same label, type and param as createReferenceNumberFilter builds, written out inline.
        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zb_invoice_Ref)
            type = "edit_text"
            param = "reference_number_contains"
        })

        advancedSearchList.add(createDateRangeFilter(activity))

        createWarehouseFilter(activity)?.let { advancedSearchList.add(it) }

        // "sales" makes createItemFilter append "&item_type=sales" to the item autocomplete query.
        advancedSearchList.add(createItemFilter(activity, "sales"))
        advancedSearchList.add(createItemDescriptionFilter(activity))

        createAccountFilter(activity)?.let { advancedSearchList.add(it) }

        createCurrencyFilter(activity)?.let { advancedSearchList.add(it) }

        advancedSearchList.add(createTotalRangeFilter(activity))
        advancedSearchList.add(createCustomerFilter(activity))

        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zb_payment_method)
            type = "spinner"
            key = "payment_mode_spinner"
            // The payment screens send the mode as "payment_mode"; this screen uses
            // "payment_mode_contains" with the same spinner key.
            param = "payment_mode_contains"
        })
        advancedSearchList.add(createSalespersonFilter(activity))

        return advancedSearchList
    }

    /**
     * No optional filters, so the result is always these 5 items.
     */
    fun createShipmentFilters(activity: BaseActivity): ArrayList<AdvanceSearchItem> {
        val advancedSearchList = arrayListOf<AdvanceSearchItem>()
        
        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zb_shipment_order_number)
            type = "edit_text"
            param = "shipment_number_contains"
        })
        advancedSearchList.add(AdvanceSearchItem().apply {
            // Same params as createDateRangeFilter but with a shipment-specific label.
            label = activity.getString(R.string.zb_android_shipment_date_range)
            type = "date_range"
            startParam = "date_start"
            endParam = "date_end"
        })
        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zb_carrier)
            type = "edit_text"
            param = "carrier"
        })
        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zb_tracking_number)
            type = "edit_text"
            param = "tracking_number_contains"
        })
        advancedSearchList.add(createStatusFilter(activity))

        return advancedSearchList
    }

    /**
     * All four conditions must hold. Because && short-circuits, the later preference reads and
     * gates are skipped as soon as one fails. The if-expression is the last operand and picks the
     * sales or purchase gate from isSales. Example: tax on, VAT supported and a Kenya version with
     * isSales = false returns isItemPurchaseInfoEnabled().
     */
    fun isVatRuleAvailable(activity: BaseActivity, isSales: Boolean): Boolean {
        return (PreferenceUtil.isTaxEnabled(activity) &&
                PreferenceUtil.isVatSupported(activity) &&
                PreferenceUtil.getVersion(activity) == Version.kenya &&
                if (isSales) FeatureGates.isItemSalesInfoEnabled() else FeatureGates.isItemPurchaseInfoEnabled())
    }

    /**
     * Six fixed items, plus the warehouse filter when that module is enabled.
     */
    fun createCompositeItemFilters(activity: BaseActivity): ArrayList<AdvanceSearchItem> {
        val advancedSearchList = arrayListOf<AdvanceSearchItem>()

        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zb_composite_item_name)
            type = "edit_text"
            param = "name_contains"
        })
        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zb_assembly_number)
            type = "edit_text"
            param = "reference_number_contains"
        })
        // Built inline with no autocompleteParam. Unlike createItemFilter, no item_type is
        // appended to the product autocomplete query.
        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zb_associated_item)
            type = "zf_autocomplete"
            key = "associated_item_autocomplete"
            param = "mapped_item_id"
            autocompleteUrl = "autocomplete/product"
        })
        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zohoinvoice_android_invoice_description)
            type = "edit_text"
            param = "description_contains"
        })

        createWarehouseFilter(activity)?.let { advancedSearchList.add(it) }

        advancedSearchList.add(createStatusFilter(activity))

        advancedSearchList.add(createDateRangeFilter(activity))

        return advancedSearchList
    }

    /**
     * The largest list. It has 10 fixed entries (bill number, PO number, date, due date, status,
     * item, item description, total, notes, customer). Warehouse, serial number, currency, vendor,
     * account and project are added only when their builders return non-null, so the size runs
     * from 10 to 16.
     */
    fun createBillFilters(activity: BaseActivity): ArrayList<AdvanceSearchItem> {
        val advancedSearchList = arrayListOf<AdvanceSearchItem>()

        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zb_bill_number_symbol)
            type = "edit_text"
            param = "bill_number_contains"
        })
        // Labelled as the PO number but sent under the same param as createReferenceNumberFilter.
        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zohoinvoice_android_po_number)
            type = "edit_text"
            param = "reference_number_contains"
        })

        advancedSearchList.add(createDateRangeFilter(activity))

        // A second date range that filters on the due date through due_date_start/due_date_end;
        // the earlier one uses date_start/date_end.
        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zohoinvoice_android_invoice_duedate)
            type = "date_range"
            startParam = "due_date_start"
            endParam = "due_date_end"
        })

        advancedSearchList.add(createStatusFilter(activity))

        createWarehouseFilter(activity)?.let { advancedSearchList.add(it) }

        // "purchases" restricts the item autocomplete to "&item_type=purchases".
        advancedSearchList.add(createItemFilter(activity, "purchases"))

        advancedSearchList.add(createItemDescriptionFilter(activity))

        createSerialNumberFilter(activity)?.let { advancedSearchList.add(it) }

        createCurrencyFilter(activity)?.let { advancedSearchList.add(it) }

        advancedSearchList.add(createTotalRangeFilter(activity))
        advancedSearchList.add(createNotesFilter(activity))

        createVendorFilter(activity)?.let { advancedSearchList.add(it) }

        createAccountFilter(activity)?.let { advancedSearchList.add(it) }

        advancedSearchList.add(createCustomerFilter(activity))

        createProjectFilter(activity)?.let {
            advancedSearchList.add(it)
        }

        return advancedSearchList
    }

    /**
     * The fixed entries are number, reference, date, status, item, item description, total, notes
     * and customer. Account, currency, project and tax are optional, so the size runs from 9 to
     * 13.
     */
    fun createCreditNoteFilters(activity: BaseActivity): ArrayList<AdvanceSearchItem> {
        val advancedSearchList = arrayListOf<AdvanceSearchItem>()

        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zb_creditnotes_CNNo)
            type = "edit_text"
            param = "creditnote_number_contains"
        })

        advancedSearchList.add(createReferenceNumberFilter(activity))

        advancedSearchList.add(createDateRangeFilter(activity))

        advancedSearchList.add(createStatusFilter(activity))

        advancedSearchList.add(createItemFilter(activity, "sales"))

        advancedSearchList.add(createItemDescriptionFilter(activity))

        createAccountFilter(activity)?.let { advancedSearchList.add(it) }

        createCurrencyFilter(activity)?.let { advancedSearchList.add(it) }

        advancedSearchList.add(createTotalRangeFilter(activity))

        advancedSearchList.add(createNotesFilter(activity))

        advancedSearchList.add(createCustomerFilter(activity))

        createProjectFilter(activity)?.let { advancedSearchList.add(it) }

        createTaxFilter(activity)?.let { advancedSearchList.add(it) }

        return advancedSearchList
    }

    /**
     * Eight fixed items (number, reference, date, status, item, item description, total,
     * customer), plus currency and tax when their builders return non-null.
     */
    fun createRaltaTraFilters(activity: BaseActivity): ArrayList<AdvanceSearchItem> {
        val advancedSearchList = arrayListOf<AdvanceSearchItem>()

        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zohoinvoice_android_dc_number)
            type = "edit_text"
            param = "raltatra_number_contains"
        })

        advancedSearchList.add(createReferenceNumberFilter(activity))

        advancedSearchList.add(createDateRangeFilter(activity))

        advancedSearchList.add(createStatusFilter(activity))

        advancedSearchList.add(createItemFilter(activity, "sales"))

        advancedSearchList.add(createItemDescriptionFilter(activity))

        createCurrencyFilter(activity)?.let { advancedSearchList.add(it) }

        advancedSearchList.add(createTotalRangeFilter(activity))

        createTaxFilter(activity)?.let { advancedSearchList.add(it) }

        advancedSearchList.add(createCustomerFilter(activity))

        return advancedSearchList
    }

    /**
     * Has no status filter, unlike the other sales documents here. Currency, project and tax are
     * optional.
     */
    fun createEstimateFilters(activity: BaseActivity): ArrayList<AdvanceSearchItem> {
        val advancedSearchList = arrayListOf<AdvanceSearchItem>()

        advancedSearchList.add(AdvanceSearchItem().apply {
            // The label is formatted with PreferenceUtil.getEntityLabel, so its wording follows
            // that preference rather than a fixed string.
            label = activity.getString(R.string.zb_entity_hashtag, PreferenceUtil.getEntityLabel(activity))
            type = "edit_text"
            param = "estimate_number_contains"
        })

        advancedSearchList.add(createReferenceNumberFilter(activity))

        advancedSearchList.add(createDateRangeFilter(activity))

        advancedSearchList.add(createItemFilter(activity, "sales"))

        advancedSearchList.add(createItemDescriptionFilter(activity))

        createCurrencyFilter(activity)?.let { advancedSearchList.add(it) }

        advancedSearchList.add(createTotalRangeFilter(activity))

        advancedSearchList.add(createCustomerFilter(activity))

        createProjectFilter(activity)?.let { advancedSearchList.add(it) }

        advancedSearchList.add(createSalespersonFilter(activity))

        createTaxFilter(activity)?.let { advancedSearchList.add(it) }

        return advancedSearchList
    }

    /**
     * The expense account spinner is always first. The paid-through spinner appears only with
     * accounts enabled, and customer, vendor, project and tax follow at the end.
     */
    fun createExpenseFilters(activity: BaseActivity): ArrayList<AdvanceSearchItem> {
        val advancedSearchList = arrayListOf<AdvanceSearchItem>()

        advancedSearchList.add(
            AdvanceSearchItem().apply {
                label = activity.getString(R.string.itemization_expense_account)
                type = "spinner"
                key = "expense_account_spinner"
                param = "account_id"
            })
        // The if has no braces, so it governs only the single add call that follows.
        if (FeatureGates.isAccountsEnabled())
            advancedSearchList.add(
                AdvanceSearchItem().apply {
                    label = activity.getString(R.string.paid_through)
                    type = "spinner"
                    key = "paid_through_account_spinner"
                    param = "paid_through_account_id"
                })

        advancedSearchList.add(
            AdvanceSearchItem().apply {
                // Shows the notes label but sends the text as "description_contains", not
                // "notes_contains" as createNotesFilter does.
                label = activity.getString(R.string.zohoinvoice_android_invoice_notes)
                type = "edit_text"
                param = "description_contains"
            })

        advancedSearchList.add(createReferenceNumberFilter(activity))

        advancedSearchList.add(createDateRangeFilter(activity))

        advancedSearchList.add(createStatusFilter(activity))

        // Expenses use the amount_start/amount_end range, not the total range.
        advancedSearchList.add(createAmountRangeFilter(activity))

        advancedSearchList.add(
            AdvanceSearchItem().apply {
                label = activity.getString(R.string.zb_source)
                type = "spinner"
                key = "source_spinner"
                param = "source"
            })

        advancedSearchList.add(createCustomerFilter(activity))

        createVendorFilter(activity)?.let { advancedSearchList.add(it) }

        createProjectFilter(activity)?.let { advancedSearchList.add(it) }

        createTaxFilter(activity)?.let { advancedSearchList.add(it) }

        return advancedSearchList
    }

    /**
     * Takes a plain Context, so it can be called outside an activity. Returns null when the
     * accounts gate is off.
     */
    fun createAccountFilter(context: Context): AdvanceSearchItem? {
        return if (FeatureGates.isAccountsEnabled()) AdvanceSearchItem().apply {
            label = context.getString(R.string.account)
            type = "spinner"
            key = "accounts"
            param = "account_id"
        } else null
    }

    /**
     * Same widget type and label as createTotalRangeFilter. Only the params differ
     * (amount_start/amount_end against total_start/total_end), and each screen picks the builder
     * whose params it sends.
     */
    fun createAmountRangeFilter(activity: BaseActivity): AdvanceSearchItem {
        return AdvanceSearchItem().apply {
            label = activity.getString(R.string.zb_total_range)
            type = "number_range"
            startParam = "amount_start"
            endParam = "amount_end"
        }
    }

    fun createCurrencyFilter(context: Context): AdvanceSearchItem? {
        // The multi-currency gate is evaluated against the private "ServicePrefs" shared
        // preferences file, opened on every call.
        return if (FeatureGates.isContactMultiCurrencyEnabled(context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)))
            AdvanceSearchItem().apply {
                label = context.getString(R.string.currency)
                type = "spinner"
                key = "currencies"
                param = "currency"
            } else null
    }

    /**
     * autocompleteParam starts with "&" because it is appended to a query string that already has
     * parameters. Vendor and item filters use the same autocompleteUrl with a different
     * contact_type or item_type.
     */
    fun createCustomerFilter(context: Context): AdvanceSearchItem {
        // Never null, so callers add it directly without ?.let.
        return AdvanceSearchItem().apply {
            label = context.getString(R.string.zb_customer_name)
            type = "zf_autocomplete"
            key = "customer_autocomplete"
            param = "customer_id"
            autocompleteUrl = "autocomplete/contact"
            autocompleteParam = "&contact_type=customer"
        }
    }

    /**
     * Shared by most screens. The inline date ranges elsewhere either reuse these params with
     * another label or use their own start/end names.
     */
    fun createDateRangeFilter(context: Context): AdvanceSearchItem {
        return AdvanceSearchItem().apply {
            label = context.getString(R.string.project_invoice_array_item_daterange)
            type = "date_range"
            startParam = "date_start"
            endParam = "date_end"
        }
    }

    /**
     * Key "entity_status" is also used by the payment-made status item, which sends
     * "paymentstatus" instead of "status".
     */
    fun createStatusFilter(context: Context): AdvanceSearchItem {
        return AdvanceSearchItem().apply {
            label = context.getString(R.string.zb_common_status)
            type = "spinner"
            key = "entity_status"
            param = "status"
        }
    }

    fun createItemDescriptionFilter(context: Context): AdvanceSearchItem {
        return AdvanceSearchItem().apply {
            label = context.getString(R.string.zb_item_description)
            type = "edit_text"
            param = "item_description_contains"
        }
    }

    /**
     * Maps the three known list types to an "&item_type=…" suffix. For example, "purchases" gives
     * "&item_type=purchases". Any other string, including an empty one, gives an empty suffix, so
     * the product autocomplete runs without an item type. Callers here pass only "sales" and
     * "purchases".
     */
    fun createItemFilter(context: Context, listType: String): AdvanceSearchItem {
        val autocompleteParam = when (listType) {
            "sales" -> "&item_type=sales"
            "purchases" -> "&item_type=purchases"
            "inventory" -> "&item_type=inventory"
            else -> ""
        }

        return AdvanceSearchItem().apply {
            label = context.getString(R.string.zohoinvoice_android_common_items_name)
            type = "zf_autocomplete"
            key = "item_autocomplete"
            param = "item_id"
            autocompleteUrl = "autocomplete/product"
            // The `this.` qualifier is needed: the local val autocompleteParam shadows the item's
            // property inside apply, and a bare assignment would target the val.
            this.autocompleteParam = autocompleteParam
        }
    }

    /**
     * Sends free text as "notes_contains".
     */
    fun createNotesFilter(context: Context): AdvanceSearchItem {
        return AdvanceSearchItem().apply {
            label = context.getString(R.string.zohoinvoice_android_invoice_notes)
            type = "edit_text"
            param = "notes_contains"
        }
    }

    /**
     * The item filter comes first, with the sales item type. The assignee autocomplete points at
     * autocomplete/users with no extra query parameter. The size is 6, or 7 with warehouses.
     */
    fun createPickListFilters(activity: BaseActivity): ArrayList<AdvanceSearchItem> {
        val advancedSearchList = arrayListOf<AdvanceSearchItem>()

        advancedSearchList.add(createItemFilter(activity, "sales"))
        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zb_picklist_number)
            type = "edit_text"
            param = "picklist_number"
        })
        advancedSearchList.add(createStatusFilter(activity))
        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zb_assignee)
            type = "zf_autocomplete"
            key = "user_autocomplete"
            param = "assignee_id"
            autocompleteUrl = "autocomplete/users"
        })

        createWarehouseFilter(activity)?.let { advancedSearchList.add(it) }

        advancedSearchList.add(createCustomerFilter(activity))
        advancedSearchList.add(createDateRangeFilter(activity))

        return advancedSearchList
    }

    /**
     * Returns null unless the user has view permission for "projects". Callers then skip it, so
     * the project filter never appears for users without that permission.
     */
    fun createProjectFilter(context: Context): AdvanceSearchItem? {
        return if (InvoiceFeatureAccess.hasViewPermission(context, "projects")) AdvanceSearchItem().apply {
            label = context.getString(R.string.zohoinvoice_android_project_projName_label)
            type = "zf_autocomplete"
            key = "project_autocomplete"
            param = "project_id"
            autocompleteUrl = "autocomplete/projects"
        } else null
    }

    /**
     * Used by many screens. Sales receipts and bills write the same param inline under their own
     * labels.
     */
    fun createReferenceNumberFilter(context: Context): AdvanceSearchItem {
        return AdvanceSearchItem().apply {
            label = context.getString(R.string.zb_invoice_Ref)
            type = "edit_text"
            param = "reference_number_contains"
        }
    }

    /**
     * Never null, and it always uses the "sales_person" spinner key.
     */
    fun createSalespersonFilter(activity: BaseActivity): AdvanceSearchItem {
        return AdvanceSearchItem().apply {
            label = activity.getString(R.string.zb_salesperson)
            type = "spinner"
            key = "sales_person"
            param = "salesperson_id"
        }
    }

    /**
     * Has no nullable builders, so it always returns 10 items. The item filter comes first with
     * the sales item type.
     */
    fun createSalesReturnFilters(activity: BaseActivity): ArrayList<AdvanceSearchItem> {
        val advancedSearchList = arrayListOf<AdvanceSearchItem>()

        advancedSearchList.add(createItemFilter(activity, "sales"))
        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zb_rma_number)
            type = "edit_text"
            param = "salesreturn_number_contains"
        })
        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zb_so_no)
            type = "edit_text"
            param = "salesorder_number_contains"
        })
        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zb_creditnotes_CNNo)
            type = "edit_text"
            param = "creditnote_number_contains"
        })
        advancedSearchList.add(createStatusFilter(activity))
        // A receive-date range through receive_date_start/receive_date_end. The general date range
        // added last sends date_start/date_end.
        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zb_receive_date)
            type = "date_range"
            startParam = "receive_date_start"
            endParam = "receive_date_end"
        })
        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zohoinvoice_android_cn_reason)
            type = "edit_text"
            param = "reason_contains"
        })
        advancedSearchList.add(createItemDescriptionFilter(activity))
        advancedSearchList.add(createCustomerFilter(activity))
        advancedSearchList.add(createDateRangeFilter(activity))

        return advancedSearchList
    }

    /**
     * A missing "is_serial_number_enabled" key reads as false, which drops the filter. Because of
     * &&, the preferences are not read at all when the feature is absent.
     */
    fun createSerialNumberFilter(context: Context): AdvanceSearchItem? {
        // Needs the serial number tracking feature and the org-level serial number setting
        val serializable = InvoiceFeatureAccess.enabledFeatures.contains("serial_number_tracking") &&
                context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                    .getBoolean("is_serial_number_enabled", false)
        return if (serializable) AdvanceSearchItem().apply {
            label = context.getString(R.string.zb_serial_number)
            type = "edit_text"
            // Key and param share the same name, unlike most edit_text items here, which set no
            // key.
            key = "serial_number"
            param = "serial_number"
        } else null
    }

    /**
     * Gated only on tax being enabled. createItemFilters uses its own tax spinner instead, with a
     * different key and a non-Kenya condition.
     */
    fun createTaxFilter(context: Context): AdvanceSearchItem? {
        return if (PreferenceUtil.isTaxEnabled(context)) AdvanceSearchItem().apply {
            label = context.getString(R.string.tax)
            type = "zf_autocomplete"
            key = "tax_autocomplete"
            param = "tax_id"
            autocompleteUrl = "autocomplete/tax"
        } else null
    }

    /** The purchase VAT rule spinner, or null where isVatRuleAvailable(activity, false) fails. */
    fun createPurchaseTaxRuleFilter(activity: BaseActivity): AdvanceSearchItem? {
        // Builds the same item as the purchase VAT rule block inside createItemFilters.
        return if (isVatRuleAvailable(activity, false)) AdvanceSearchItem().apply {
            label = activity.getString(R.string.zb_purchase_vat_rule)
            type = "spinner"
            key = "purchase_tax_rule_spinner"
            param = "purchase_tax_rule_id"
        } else null
    }

    /**
     * Sends the range as total_start/total_end.
     */
    fun createTotalRangeFilter(context: Context): AdvanceSearchItem {
        return AdvanceSearchItem().apply {
            label = context.getString(R.string.zb_total_range)
            type = "number_range"
            startParam = "total_start"
            endParam = "total_end"
        }
    }

    /**
     * Returns null without view permission for "vendors". Each call builds a new item, so
     * createItemFilters can relabel its copy without affecting other screens.
     */
    fun createVendorFilter(context: Context): AdvanceSearchItem? {
        return if (InvoiceFeatureAccess.hasViewPermission(context, "vendors")) AdvanceSearchItem().apply {
            label = context.getString(R.string.zb_vendor_name)
            type = "zf_autocomplete"
            key = "vendor_autocomplete"
            param = "vendor_id"
            autocompleteUrl = "autocomplete/contact"
            autocompleteParam = "&contact_type=vendor"
        } else null
    }

    fun createWarehouseFilter(context: Context): AdvanceSearchItem? {
        // Returns early when the warehouse module is off, so the location cache below is not
        // touched in that case.
        if (!BaseBottomSheetFragment2.isWarehouseModuleEnabled(context))
            return null
        return AdvanceSearchItem().apply {
            // The flag is computed once, when it is null, and stored on LocationIdHelper. Later
            // calls from any screen reuse it and won't see a changed setting until the field is
            // set back to null.
            if (LocationIdHelper.cachedLocationEnabled == null)
                LocationIdHelper.cachedLocationEnabled = a_2.c(InvoiceUtil.instance)

            // The elvis operator treats a null flag as false, which selects the plain warehouse
            // label.
            if (LocationIdHelper.cachedLocationEnabled ?: false)
                label = context.getString(R.string.zohoinvoice_warehouse_location)
            else
                label = context.getString(R.string.warehouse)

            type = "spinner"
            key = "location"
            // The param name comes from LocationIdHelper rather than being fixed here, so it
            // follows the same location/warehouse choice the helper makes elsewhere.
            param = LocationIdHelper.getLocationOrWarehouseIdKey()
        }
    }

    /**
     * Only name, description, rate and status are always present. Every other entry depends on a
     * preference, gate, permission or region check, so the result can hold from 4 items up to all
     * of them, in the fixed order written here.
     */
    fun createItemFilters(activity: BaseActivity): ArrayList<AdvanceSearchItem> {
        val advancedSearchList = arrayListOf<AdvanceSearchItem>()

        advancedSearchList.add(AdvanceSearchItem().apply {
            label = activity.getString(R.string.zohoinvoice_android_common_items_name)
            type = "edit_text"
            param = "name_contains"
        })

        if (PreferenceUtil.isSkuEnabled(activity)) {
            advancedSearchList.add(AdvanceSearchItem().apply {
                label = activity.getString(R.string.zf_sku)
                type = "edit_text"
                key = "sku"
                param = "sku_contains"
            })
        }

        // The category autocomplete is added only when BaseBottomSheetFragment2 allows item
        // categories for this activity.
        if (BaseBottomSheetFragment2.canShowItemCategories(activity))
            advancedSearchList.add(AdvanceSearchItem().apply {
                label = activity.getString(R.string.zb_common_category)
                type = "zf_autocomplete"
                key = "category_autocomplete"
                param = "category_id"
                autocompleteUrl = "autocomplete/category"
            })

        advancedSearchList.add(
            AdvanceSearchItem().apply {
                label = activity.getString(R.string.zohoinvoice_android_invoice_description)
                type = "edit_text"
                param = "description_contains"
            })

        // Adds six items together (manufacturer, brand, EAN, UPC, MPN, ISBN). Manufacturer and
        // brand use the type "autocomplete" with no autocompleteUrl, unlike the "zf_autocomplete"
        // items. The MPN text goes out as "part_number_contains".
        if (FeatureGates.isAdvancedInventoryEnabled()) {
            advancedSearchList.add(AdvanceSearchItem().apply {
                label = activity.getString(R.string.manufacturer)
                type = "autocomplete"
                key = "manufacturer_autocomplete"
                param = "manufacturer"
            })
            advancedSearchList.add(AdvanceSearchItem().apply {
                label = activity.getString(R.string.brand)
                type = "autocomplete"
                key = "brand_autocomplete"
                param = "brand"
            })
            advancedSearchList.add(AdvanceSearchItem().apply {
                label = activity.getString(R.string.ean)
                type = "edit_text"
                key = "ean"
                param = "ean_contains"
            })
            advancedSearchList.add(AdvanceSearchItem().apply {
                label = activity.getString(R.string.upc)
                type = "edit_text"
                key = "upc"
                param = "upc_contains"
            })
            advancedSearchList.add(AdvanceSearchItem().apply {
                label = activity.getString(R.string.mpn)
                type = "edit_text"
                key = "mpn"
                param = "part_number_contains"
            })
            advancedSearchList.add(AdvanceSearchItem().apply {
                label = activity.getString(R.string.isbn)
                type = "edit_text"
                key = "isbn"
                param = "isbn_contains"
            })
        }

        advancedSearchList.add(
            AdvanceSearchItem().apply {
                label = activity.getString(R.string.zf_rate)
                type = "edit_text"
                param = "rate"
            })

        advancedSearchList.add(createStatusFilter(activity))

        // Requires a non-Kenya version, while both VAT rule spinners below require Kenya through
        // isVatRuleAvailable. The tax spinner and the rule spinners therefore never appear in the
        // same list.
        if (PreferenceUtil.isTaxEnabled(activity) && PreferenceUtil.getVersion(activity) != Version.kenya) {
            advancedSearchList.add(
                AdvanceSearchItem().apply {
                    label = activity.getString(R.string.tax)
                    type = "spinner"
                    key = "tax_spinner"
                    param = "tax_id"
                })
        }

        // Sales and purchase rule checks are independent, so with both item info gates on, both
        // spinners are added, sales first.
        if (isVatRuleAvailable(activity, true)) {
            advancedSearchList.add(AdvanceSearchItem().apply {
                label = activity.getString(R.string.zb_sales_vat_rule)
                type = "spinner"
                key = "sales_tax_rule_spinner"
                param = "sales_tax_rule_id"
            })
        }

        if (isVatRuleAvailable(activity, false)) {
            advancedSearchList.add(AdvanceSearchItem().apply {
                label = activity.getString(R.string.zb_purchase_vat_rule)
                type = "spinner"
                key = "purchase_tax_rule_spinner"
                param = "purchase_tax_rule_id"
            })
        }

        // The sales account spinner sends "account_id", the same param createAccountFilter uses,
        // under its own key.
        if (FeatureGates.isAccountsEnabled()) {
            advancedSearchList.add(
                AdvanceSearchItem().apply {
                    label = activity.getString(R.string.sales_account)
                    type = "spinner"
                    key = "sales_account_spinner"
                    param = "account_id"
                })
        }

        // Gated on the purchase info gate rather than the accounts gate, so it can appear without
        // the sales account spinner.
        if (FeatureGates.isItemPurchaseInfoEnabled()) {
            advancedSearchList.add(
                AdvanceSearchItem().apply {
                    label = activity.getString(R.string.purchase_account)
                    type = "spinner"
                    key = "purchase_account_spinner"
                    param = "purchase_account_id"
                })
        }

        // Needs both a preferred-vendor region and vendor view permission. Only the label is
        // changed; the vendor_id param and "&contact_type=vendor" query stay as createVendorFilter
        // set them.
        if (PreferenceUtil.isPreferredVendorRegion(PreferenceUtil.getRegionCode(activity))) {
            createVendorFilter(activity)?.let {
                it.label = activity.getString(R.string.preferred_vendor)
                advancedSearchList.add(it)
            }
        }

        // Added last, and only when both serial number conditions in createSerialNumberFilter
        // hold.
        createSerialNumberFilter(activity)?.let { advancedSearchList.add(it) }

        return advancedSearchList
    }
}

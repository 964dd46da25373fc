/*
 * Implements a one-argument function object whose behavior is chosen by the integer kind fixed at
 * construction, with payload holding what the chosen branch needs and the invoke argument
 * supplying the per-call input. Kinds 4 to 9 do UI work: turning a reversed comment-list position
 * into a key, forwarding a menu action, filling the tax split-up bottom sheet, storing a measured
 * height, navigating to a route, and finishing the template viewer with a result. Every other kind
 * runs a single-row account lookup by id on an open SQLite connection. Callers must pair each kind
 * with a payload and argument of the matching types, because each branch casts both and a mismatch
 * fails when invoked.
 */
package app.dispatch

import entity.AccountListEntity
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.viewbinding.ViewBindings
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.erp.retail.R
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.modules.common.list.ActionClickListener2
import com.zoho.invoice.modules.settings.templates.ZITemplateViewerActivity
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.PayFullClickListener
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.TaxSplitUpBottomSheet
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.model.TaxSplitUpData
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.model.TaxSplitUpPreferences
import com.zoho.invoice.util.AddressFormatter
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.settings.senderEmailPreference.ui.DeleteEmailRoute
import app.databinding.TaxSplitItem

/** One-argument callback that runs the action selected by [kind] on [payload] and the given argument. * Kinds 0, 1, 2, 3 were library-internal lambdas (the Stripe Terminal SDK's SQLDelight queries, Compose,
 * Stripe and other libraries' own) merged into this class; the libraries keep their own and nothing
 * in the app builds this class with them, so they are dropped.
 */
class SwitchFunction(
    val payload: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Kind 4 returns a key, the fallback branch returns an AccountListEntity, and every other
     * branch returns Unit. Nothing is kept between calls, so each invocation redoes its whole
     * branch from scratch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        4 -> {
            val items = payload as LazyPagingItems<CommentDetails>
            // Only the LazyPagingItems type is checked at runtime; the element type is not. Index
            // is a position in the displayed order, so with itemCount 10, index 0 reads item 9 and
            // index 9 reads item 0. If that item is not loaded yet and comes back null, the index
            // string is used as the key instead.
            val index = p1 as Int
            // The list is shown in reverse order
            items[items.itemCount - 1 - index]?.comment_id ?: index.toString()
        }
        // Passes the string argument unchanged to the view model's menu handler; what each action
        // string means is decided there.
        5 -> {
            (payload as CustomModuleDetailViewModel).onMenuAction(p1 as String)
            Unit
        }
        6 -> {
            val bottomSheet = payload as TaxSplitUpBottomSheet
            // A null argument still sets the header from a null number and then skips all three
            // sections below, because each one requires taxSplitUpData to be non-null.
            val taxSplitUpData = p1 as TaxSplitUpData?
            bottomSheet.binding?.header?.transactionNumber?.setText(taxSplitUpData?.itemData?.transactionNumber)
            // Missing preferences fall back to a default-constructed TaxSplitUpPreferences, whose
            // three flags decide whether the contact, address and item sections are filled. A
            // section whose flag is off or whose data is null is not touched here, so it keeps its
            // earlier visibility and content.
            val preferences: TaxSplitUpPreferences = taxSplitUpData?.preferences ?: TaxSplitUpPreferences()
            if (preferences.showContactInfo && taxSplitUpData != null) {
                taxSplitUpData.contactData?.let { contactData ->
                    val contactBinding = bottomSheet.binding?.contactSection
                    if (contactBinding != null) {
                        val contactName = contactData.contactName
                        // 0 and 8 are View.VISIBLE and View.GONE; the contact card is hidden for a
                        // null, empty or whitespace-only name.
                        contactBinding.layout.setVisibility(if (contactName != null && !contactName.isBlank()) 0 else 8)
                    }
                    contactBinding?.name?.setText(contactData.contactName)
                    if (contactBinding != null) {
                        // First letter of every space-separated word of the name
                        val initials = contactData.contactName
                            ?.split(" ")
                            ?.mapNotNull { word -> if (word.length > 0) word.first().toString() else null }
                            ?.joinToString("")
                            ?: ""
                        // Example: "north  west" splits into "north", "" and "west"; the empty
                        // word is dropped, giving "nw". Letter case is kept as written, and a null
                        // name gives an empty string.
                        contactBinding.initials.setText(initials)
                    }
                    Unit
                }
            }
            if (preferences.showAddressInfo && taxSplitUpData != null) {
                taxSplitUpData.addressData?.let { addressData ->
                    val addressBinding = bottomSheet.binding?.addressSection
                    // The address section is made visible as soon as address data exists, even if
                    // both address texts turn out empty.
                    addressBinding?.layout?.setVisibility(View.VISIBLE)
                    val address = addressData.address
                    val isSalesTransaction = taxSplitUpData.isSalesTransaction
                    // Sales go from the organization to the contact, purchases the other way round
                    var (fromAddress, toAddress) = if (isSalesTransaction) {
                        Pair(
                            AddressFormatter.toMultilineString(TaxSplitUpBottomSheet.getOrganizationAddress(bottomSheet)),
                            AddressFormatter.toMultilineString(address),
                        )
                    } else {
                        Pair(
                            AddressFormatter.toMultilineString(address),
                            AddressFormatter.toMultilineString(TaxSplitUpBottomSheet.getOrganizationAddress(bottomSheet)),
                        )
                    }
                    // takeCustomerAddress holds only for module "sales_receipt" with a null or
                    // blank contact id and an empty to-address. In that case the to side shows the
                    // organization address, so both sides of a sales receipt with no contact show
                    // the same address.
                    val contactId = taxSplitUpData.contactId
                    val takeCustomerAddress = taxSplitUpData.module == "sales_receipt" &&
                        (contactId == null || contactId.isBlank()) && toAddress.length == 0
                    if (takeCustomerAddress) {
                        toAddress = AddressFormatter.toMultilineString(TaxSplitUpBottomSheet.getOrganizationAddress(bottomSheet))
                    }
                    // Each address text is hidden when empty, leaving only its title visible; the
                    // titles are always set from string resources.
                    if (addressBinding != null) {
                        val toLayout = addressBinding.toLayout
                        toLayout.addressText.setText(toAddress)
                        toLayout.addressText.setVisibility(if (toAddress.length > 0) 0 else 8)
                        toLayout.title.setText(bottomSheet.mActivity.getString(R.string.zohoinvoice_android_invoice_email_to))
                        addressBinding.fromLayout.addressText.setText(fromAddress)
                        addressBinding.fromLayout.addressText.setVisibility(if (fromAddress.length > 0) 0 else 8)
                        addressBinding.fromLayout.title.setText(bottomSheet.mActivity.getString(R.string.zb_common_daterange_From))
                    }
                    // For sales the contact's address sits on the to side. Its verification row
                    // shows only when the address has a non-empty status and the to side was not
                    // replaced by the organization address.
                    if (isSalesTransaction) {
                        val status = address?.addressVerificationStatus
                        val showStatus = !takeCustomerAddress && (status != null && status.length > 0)
                        addressBinding?.toLayout?.verificationLayout?.setVisibility(if (showStatus) 0 else 8)
                        if (showStatus) {
                            TaxSplitUpBottomSheet.fillAddressFields(address, bottomSheet, addressBinding?.toLayout?.verificationIcon, addressBinding?.toLayout?.verificationStatus)
                        }
                        // When the to side was replaced, the from side's verification row is
                        // driven by the organization address: visible only if that address has a
                        // non-empty status, and filled from it.
                        if (takeCustomerAddress) {
                            val status2 = TaxSplitUpBottomSheet.getOrganizationAddress(bottomSheet).addressVerificationStatus
                            addressBinding?.fromLayout?.verificationLayout?.setVisibility(if (status2 != null && status2.length > 0) 0 else 8)
                            TaxSplitUpBottomSheet.fillAddressFields(TaxSplitUpBottomSheet.getOrganizationAddress(bottomSheet), bottomSheet, addressBinding?.fromLayout?.verificationIcon, addressBinding?.fromLayout?.verificationStatus)
                        }
                    } else {
                        // For purchases only the from side's verification row is set here; the to
                        // side's verification row keeps whatever state it had.
                        val status3 = TaxSplitUpBottomSheet.getOrganizationAddress(bottomSheet).addressVerificationStatus
                        addressBinding?.fromLayout?.verificationLayout?.setVisibility(if (status3 != null && status3.length > 0) 0 else 8)
                        TaxSplitUpBottomSheet.fillAddressFields(address, bottomSheet, addressBinding?.fromLayout?.verificationIcon, addressBinding?.fromLayout?.verificationStatus)
                    }
                    Unit
                }
            }
            if (preferences.showItemInfo && taxSplitUpData != null) {
                taxSplitUpData.itemData?.let { itemData ->
                    val taxBinding = bottomSheet.binding?.taxSection
                    // The tax section is shown only when the item has at least one tax. Rows are
                    // cleared before re-inflating, so calling this again replaces the rows instead
                    // of adding to them.
                    if (taxBinding != null) {
                        val taxesForVisibility = itemData.taxes
                        taxBinding.layout.setVisibility(if (taxesForVisibility != null && !taxesForVisibility.isEmpty()) 0 else 8)
                    }
                    taxBinding?.taxRates?.removeAllViews()
                    val from = LayoutInflater.from(bottomSheet.context)
                    val taxes = itemData.taxes
                    if (taxes != null) {
                        // Only the map values are used, each cast to Tax, in the map's own
                        // iteration order. The percentage text is the value's string form followed
                        // by "%", so a percentage of 5 prints as "5%".
                        for ((_, value) in taxes) {
                            // Each row is inflated without attaching and added only after both
                            // text views are found; a missing view throws NullPointerException
                            // naming the resource before that row is added, and rows added earlier
                            // stay.
                            val inflate = from.inflate(R.layout.tax_rate, taxBinding?.taxRates, false)
                            val resourceId = R.id.tax_rate_name
                            val findId = ViewBindings.findChildViewById<View>(inflate, resourceId)
                            val robotoMediumTextView = findId as RobotoMediumTextView?
                            if (robotoMediumTextView != null) {
                                val resourceId2 = R.id.tax_rate_percentage
                                val findId2 = ViewBindings.findChildViewById<View>(inflate, resourceId2)
                                val robotoMediumTextView2 = findId2 as RobotoMediumTextView?
                                if (robotoMediumTextView2 != null) {
                                    val relativeLayout = inflate as RelativeLayout
                                    robotoMediumTextView.setText((value as Tax).tax_name)
                                    robotoMediumTextView2.setText("${value.tax_percentage}%")
                                    taxBinding?.taxRates?.addView(relativeLayout)
                                } else {
                                    throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(resourceId2))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(resourceId))
                            }
                        }
                    }
                    val lineItemBinding = bottomSheet.binding?.lineItemSection
                    // The line-item section is shown whenever item data exists, even with no line
                    // items, and its total is set from itemData.totalAmount only after all rows
                    // are added.
                    lineItemBinding?.layout?.setVisibility(View.VISIBLE)
                    lineItemBinding?.lineItems?.removeAllViews()
                    val from2 = LayoutInflater.from(bottomSheet.context)
                    val lineItemTaxInfos = itemData.lineItemTaxInfos
                    if (lineItemTaxInfos != null) {
                        for (lineItemTaxInfo in lineItemTaxInfos) {
                            // Same pattern as the tax rows: five child views must all exist,
                            // checked in a fixed order, or a NullPointerException names the first
                            // missing one and this row is never added.
                            val inflate2 = from2.inflate(R.layout.item_tax_split, lineItemBinding?.lineItems, false)
                            val resourceId3 = R.id.item_details
                            val findId3 = ViewBindings.findChildViewById<View>(inflate2, resourceId3)
                            val linearLayout = findId3 as LinearLayout?
                            if (linearLayout != null) {
                                val resourceId4 = R.id.item_name
                                val findId4 = ViewBindings.findChildViewById<View>(inflate2, resourceId4)
                                val robotoRegularTextView = findId4 as RobotoRegularTextView?
                                if (robotoRegularTextView != null) {
                                    val resourceId5 = R.id.tax_amount
                                    val findId5 = ViewBindings.findChildViewById<View>(inflate2, resourceId5)
                                    val robotoMediumTextView3 = findId5 as RobotoMediumTextView?
                                    if (robotoMediumTextView3 != null) {
                                        val resourceId6 = R.id.tax_category_warning
                                        val findId6 = ViewBindings.findChildViewById<View>(inflate2, resourceId6)
                                        val appCompatImageView = findId6 as AppCompatImageView?
                                        if (appCompatImageView != null) {
                                            val resourceId7 = R.id.tax_name
                                            val findId7 = ViewBindings.findChildViewById<View>(inflate2, resourceId7)
                                            val robotoRegularTextView2 = findId7 as RobotoRegularTextView?
                                            if (robotoRegularTextView2 != null) {
                                                val relativeLayout2 = inflate2 as RelativeLayout
                                                // TaxSplitItem bundles the row root with its five
                                                // child views and is handed to both click listeners
                                                // so they can reach this row's views.
                                                val obj = TaxSplitItem(relativeLayout2, linearLayout, robotoRegularTextView, robotoMediumTextView3, appCompatImageView, robotoRegularTextView2)
                                                robotoRegularTextView.setText(lineItemTaxInfo.name)
                                                // The warning is shown when the tax category code is missing
                                                val taxCategoryCode = lineItemTaxInfo.taxCategoryCode
                                                val isCodeMissing = taxCategoryCode == null || taxCategoryCode.isBlank()
                                                appCompatImageView.setVisibility(if (isCodeMissing) 0 else 8)
                                                if (isCodeMissing) {
                                                    // The listener is attached only when the code is
                                                    // missing; rows that have a code get neither a
                                                    // visible icon nor a click handler on it.
                                                    appCompatImageView.setOnClickListener(PayFullClickListener(0, bottomSheet, obj))
                                                }
                                                val itemTaxRate = lineItemTaxInfo.itemTaxRate
                                                // A null rate leaves the amount text as the freshly
                                                // inflated layout defines it.
                                                if (itemTaxRate != null) {
                                                    robotoMediumTextView3.setText(String.format(itemTaxRate.toString()))
                                                }
                                                robotoRegularTextView2.setText(lineItemTaxInfo.itemTaxName)
                                                // The builder collects the tax-name tooltip text. It
                                                // starts with the item name, then, if the category
                                                // name is non-empty, a blank line followed by the
                                                // category label, ": " and that name. Example: item
                                                // "Pen" with category "Stationery" and code "S1"
                                                // gives "Pen", a blank line, then the label and ":
                                                // Stationery (S1)".
                                                val sb = StringBuilder()
                                                sb.append(lineItemTaxInfo.name)
                                                if (StringUtils.isNotEmpty(lineItemTaxInfo.taxCategoryName)) {
                                                    sb.append("\n\n")
                                                    sb.append(bottomSheet.mActivity.getString(R.string.zb_android_item_tax_category) + ": " + lineItemTaxInfo.taxCategoryName)
                                                }
                                                val mActivity = bottomSheet.mActivity
                                                // The code suffix depends only on the version check
                                                // and the code, not on the category name, so with an
                                                // empty name and a code the result reads "Pen (S1)"
                                                // directly after the item name.
                                                if (PreferenceUtil.showsTaxCategoryCode(PreferenceUtil.getVersion(mActivity)) && StringUtils.isNotEmpty(lineItemTaxInfo.taxCategoryCode)) {
                                                    sb.append(" (" + lineItemTaxInfo.taxCategoryCode + ")")
                                                }
                                                // When a certificate number exists, the builder gets
                                                // a blank line, the exemption tooltip label, a line
                                                // break and the reason label; ": " and the number
                                                // are then passed along with the builder to the call
                                                // below.
                                                if (StringUtils.isNotEmpty(lineItemTaxInfo.taxExemptionCertificateNo)) {
                                                    sb.append("\n\n")
                                                    sb.append(bottomSheet.mActivity.getString(R.string.zb_tax_exemption_no_tooltip))
                                                    sb.append("\n")
                                                    sb.append(bottomSheet.mActivity.getString(R.string.exemption_reason))
                                                    androidx.compose.animation.f.d(sb, ": ", lineItemTaxInfo.taxExemptionCertificateNo)
                                                }
                                                // The finished builder is passed, with 1 and the row
                                                // binding, to the listener set on the tax-name text,
                                                // so each row carries its own text.
                                                robotoRegularTextView2.setOnClickListener(ActionClickListener2(bottomSheet, sb, 1, obj))
                                                lineItemBinding?.lineItems?.addView(relativeLayout2)
                                            } else {
                                                throw NullPointerException("Missing required view with ID: " + inflate2.resources.getResourceName(resourceId7))
                                            }
                                        } else {
                                            throw NullPointerException("Missing required view with ID: " + inflate2.resources.getResourceName(resourceId6))
                                        }
                                    } else {
                                        throw NullPointerException("Missing required view with ID: " + inflate2.resources.getResourceName(resourceId5))
                                    }
                                } else {
                                    throw NullPointerException("Missing required view with ID: " + inflate2.resources.getResourceName(resourceId4))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: " + inflate2.resources.getResourceName(resourceId3))
                            }
                        }
                    }
                    // The total is written even when there are no line items, so the section can
                    // show a total with an empty list.
                    lineItemBinding?.totalAmount?.setText(itemData.totalAmount)
                    Unit
                }
            }
            Unit
        }
        7 -> {
            val state = payload as MutableIntState
            val coordinates = p1 as LayoutCoordinates
            // The height is in pixels and the width is ignored. Writing it into the state lets
            // anything reading intValue react to size changes; writing an equal value again
            // changes nothing.
            state.intValue = coordinates.size.height
            Unit
        }
        // The route value is used as given; only its type is checked by the cast.
        8 -> {
            (payload as NavHostController).navigate(p1 as DeleteEmailRoute)
            Unit
        }
        9 -> {
            val zITemplateViewerActivity = payload as ZITemplateViewerActivity
            // A result, carrying the given intent, which may be null, is set only when a template
            // id is selected. With an empty id no result is set, so the caller gets the default
            // cancelled result. The activity finishes in both cases.
            val intent = p1 as Intent?
            if (zITemplateViewerActivity.selectedTemplateId.length > 0) {
                zITemplateViewerActivity.setResult(Activity.RESULT_OK, intent)
            }
            zITemplateViewerActivity.finish()
            Unit
        }
        else -> {
            // Every kind other than 4 to 9 lands here: payload is the account id and the argument
            // is an open connection, which this branch does not close.
            val string = payload as String
            val sQLiteConnection = p1 as SQLiteConnection
            // The id is bound as text to the single placeholder at index 1, since SQLite parameter
            // indexes start at 1, rather than being written into the SQL.
            val sQLiteStatementPrepare = sQLiteConnection.prepare("SELECT * FROM account_list_entity where account_id = ?")
            // The finally block closes the prepared statement whether a row is mapped, no row is
            // found or any step throws.
            try {
                sQLiteStatementPrepare.bindText(1, string)
                // Column positions are looked up by name before stepping, so a missing column
                // throws before any row is read. With SELECT *, the positions follow the table's
                // own column order.
                val columnIndexOrThrow = getColumnIndexOrThrow(sQLiteStatementPrepare, "account_id")
                val columnIndexOrThrow2 = getColumnIndexOrThrow(sQLiteStatementPrepare, "account_name")
                val columnIndexOrThrow3 = getColumnIndexOrThrow(sQLiteStatementPrepare, "account_type")
                val columnIndexOrThrow4 = getColumnIndexOrThrow(sQLiteStatementPrepare, "account_type_formatted")
                val columnIndexOrThrow5 = getColumnIndexOrThrow(sQLiteStatementPrepare, "account_code")
                val columnIndexOrThrow6 = getColumnIndexOrThrow(sQLiteStatementPrepare, "account_group")
                val columnIndexOrThrow7 = getColumnIndexOrThrow(sQLiteStatementPrepare, "is_standalone_account")
                val columnIndexOrThrow8 = getColumnIndexOrThrow(sQLiteStatementPrepare, "parent_account_id")
                val columnIndexOrThrow9 = getColumnIndexOrThrow(sQLiteStatementPrepare, "parent_account_name")
                val columnIndexOrThrow10 = getColumnIndexOrThrow(sQLiteStatementPrepare, "depth")
                // Only the first matching row is read; any further rows with the same account_id
                // are ignored.
                if (sQLiteStatementPrepare.step()) {
                    // Each nullable text column is checked with isNull before getText; account_id
                    // is read directly. is_standalone_account is cut to Int and compared with
                    // zero, so 1 gives true and 0 gives false. depth is also cut from Long to Int.
                    AccountListEntity(
                        sQLiteStatementPrepare.getText(columnIndexOrThrow),
                        if (sQLiteStatementPrepare.isNull(columnIndexOrThrow2)) null else sQLiteStatementPrepare.getText(columnIndexOrThrow2),
                        if (sQLiteStatementPrepare.isNull(columnIndexOrThrow3)) null else sQLiteStatementPrepare.getText(columnIndexOrThrow3),
                        if (sQLiteStatementPrepare.isNull(columnIndexOrThrow4)) null else sQLiteStatementPrepare.getText(columnIndexOrThrow4),
                        if (sQLiteStatementPrepare.isNull(columnIndexOrThrow5)) null else sQLiteStatementPrepare.getText(columnIndexOrThrow5),
                        if (sQLiteStatementPrepare.isNull(columnIndexOrThrow6)) null else sQLiteStatementPrepare.getText(columnIndexOrThrow6),
                        sQLiteStatementPrepare.getLong(columnIndexOrThrow7).toInt() != 0,
                        if (sQLiteStatementPrepare.isNull(columnIndexOrThrow8)) null else sQLiteStatementPrepare.getText(columnIndexOrThrow8),
                        if (sQLiteStatementPrepare.isNull(columnIndexOrThrow9)) null else sQLiteStatementPrepare.getText(columnIndexOrThrow9),
                        sQLiteStatementPrepare.getLong(columnIndexOrThrow10).toInt()
                    )
                } else {
                    // No row for the id throws IllegalStateException instead of returning null, so
                    // callers must only ask for accounts that exist.
                    throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.zoho.invoice.modules.newChartOfAccounts.kotlin.dataLayer.model.ChartOfAccountListItem'.")
                }
            } finally {
                // Closing here releases the statement after every return or exception path out of
                // the try block.
                sQLiteStatementPrepare.close()
            }
        }
    }
}

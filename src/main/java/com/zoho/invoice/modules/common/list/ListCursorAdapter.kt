/*
 * Turns the rows of a database cursor into list rows for many app screens, with the entity string
 * choosing both the row layout and the model built from each row. onCreateViewHolder inflates a
 * data-binding layout for that entity, or a progress footer. onBindViewHolder wraps the current
 * cursor row in the entity's model, passes it to ListItemViewHolder.bindItem, and then sets icons,
 * spans and click listeners that only some entities have. Taps and long presses come back through
 * the holder interfaces this adapter implements, and mSelectedIDs holds the multi-select state.
 * Events are forwarded to outer listeners that must be set through the setter methods; while a
 * listener is unset, its events are dropped.
 */
package com.zoho.invoice.modules.common.list

import android.content.Context
import android.database.Cursor
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.imageLoader.CoilUtil
import coil.transform.CircleCropTransformation
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.loadImage
import com.zoho.invoice.common.CustomTypefaceSpan
import com.zoho.invoice.handler.common.MultiActionClickListener
import com.zoho.invoice.model.announcements.AnnouncementDetails
import com.zoho.invoice.model.email.User
import com.zoho.invoice.model.list.CustomersList
import com.zoho.invoice.model.list.FoldersList
import com.zoho.invoice.model.list.ItemsList
import com.zoho.invoice.model.list.ManualJournalList
import com.zoho.invoice.model.list.ProjectsList
import com.zoho.invoice.model.list.ReceiptInboxList
import com.zoho.invoice.model.list.SearchHistoryList
import com.zoho.invoice.model.list.VendorsList
import com.zoho.invoice.model.list.ewaybill.EWayBillsList
import com.zoho.invoice.model.list.transaction.CreditNoteList
import com.zoho.invoice.model.list.transaction.DeliveryChallanList
import com.zoho.invoice.model.list.transaction.ExpenseList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.transaction.PaymentLinksList
import com.zoho.invoice.model.list.transaction.PaymentReceivedList
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList
import com.zoho.invoice.model.list.transaction.SalesReceiptList
import com.zoho.invoice.model.list.transaction.VendorCreditsList
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.settings.misc.Documents
import com.zoho.invoice.model.timeTracking.Timesheet
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxAuthority
import com.zoho.invoice.modules.taxes.model.TaxExemption
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.buildDocumentUrl
import com.zoho.invoice.util.StringUtils
import com.zoho.util.DemoModeState
import app.entity.mapping.EntityConfig
import checkout.ui.CheckoutClickListener
import cart.ui.CartBalloonClickListener
import tormetor.model.CashTransaction
import model.CMRecord
import com.shared.kt.HolderActionClickListener
import clicklisteners.HolderDataClickListener
import notifications.NotificationItem
import java.io.Serializable

/**
 * entity is the module key that every layout and binding choice in this class compares against.
 * selectedIDs is stored by reference, not copied, so the caller's list sees every selection change
 * made in onListItemLongClicked. Each call that omits it gets its own new empty list.
 * isSearchScreen turns off the invoices header, and isExceptionList turns off selection.
 */
class ListCursorAdapter(context: Context, cursor: Cursor?, entity: String, selectedIDs: ArrayList<String> = ArrayList(), isSearchScreen: Boolean = false, isExceptionList: Boolean = false) :
    CursorRecyclerViewAdapter<ListItemViewHolder>(cursor),
    ListItemViewHolder.ListItemListener,
    Serializable,
    ListItemViewHolder.ListActionListener,
    ListItemViewHolder.MoreActionListener {
    /**
     * IDs of the selected rows. While it is non-empty, a plain tap toggles selection instead of
     * opening the row. The empty list created here is replaced by the constructor argument in
     * init.
     */
    private var mSelectedIDs = ArrayList<String>()
    /**
     * Receives opened rows and selection-change notices. While it is null, taps still update the
     * selection but nothing is reported.
     */
    private var mOnListItemClicked: ListItemClickListener? = null

    /**
     * This property has the same name as the moreActionClicked method. Inside that method it is
     * reached with ?., so an unset listener drops the event.
     */
    private var moreActionClicked: MoreActionListener? = null
    /**
     * Set by setListActionClickListener and called only from onListActionClicked.
     */
    private var mOnListActionCLicked: ListActionListener?=null

    /**
     * Target of onStatusClicked, set through setStatusClickListener.
     */
    private var mOnStatusClicked: StatusClickListener?=null
    /**
     * Module key. It is compared as an exact, case-sensitive string. A key missing from the tables
     * below still gets the customers layout, but onBindViewHolder binds nothing for it because its
     * inner when has no else branch.
     */
    internal var mEntity: String = ""

    /**
     * Used for preferences, colours, strings, images and the warning tooltip. Inflation uses the
     * parent's context instead.
     */
    private val mContext: Context = context


    /**
     * Asked on every getItemViewType call. While it is null, the footer row is never produced,
     * because null == true is false.
     */
    private var mHasMorePage: HasMorePageListener?= null


    /**
     * When true, the invoices header is never requested and the demo-mode preference is not read
     * here.
     */
    private var mIsSearchScreen = false

    /** A list of transactions with exceptions: its rows open, they are never selected. */
    private var mIsExceptionList = false


    /**
     * Copies the constructor arguments into the fields. The fields' own initial values only last
     * until this block runs.
     */
    init {
        BaseAppDelegate.isDebugBuild()
        mSelectedIDs = selectedIDs
        mEntity = entity
        mIsSearchScreen = isSearchScreen
        mIsExceptionList = isExceptionList
    }

    /**
     * The layout comes from the view type first: type 2 gets the progress footer and every other
     * type is chosen by mEntity. For example, entity "customers" with the stored view preference
     * "compact_view" gets the compact layout, while a missing preference or any other value gets
     * customers_list_item. An unlisted entity falls back to customers_list_item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
        val layoutId = if (viewType == 2) {
            R.layout.list_footer_progressbar
        } else {
            // "invoices" and "cash_management" are resolved before the per-entity table, so their
            // layouts come from these two lines.
            when {
                mEntity == "invoices" -> R.layout.sales_history_list_item
                mEntity == "cash_management" -> R.layout.cash_transaction_list_item
                else -> when (mEntity) {
                    "customers" -> {
                        // The contact view style is read again each time a holder is created, so a
                        // changed preference affects newly created rows only.
                        val sharedPrefs = mContext.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                        // "classic_view" is the default when the key is absent. Only
                        // "compact_view" selects the compact layout.
                        var contactViewPref = sharedPrefs.getString("contact_view_preference", "classic_view") as String
                        when (contactViewPref) {
                            "compact_view" -> R.layout.customers_compact_list_item
                            else -> R.layout.customers_list_item
                        }
                    }
                    "vendors" -> R.layout.vendors_list_item
                    "items" -> R.layout.items_list_item
                    "invoices" -> R.layout.invoice_classic_item_list
                    "expenses" -> R.layout.expense_normal_list_item
                    "receipt_inbox" -> R.layout.receipt_inbox_list_item
                    "organization" -> R.layout.organization_list_item
                    "currency" -> R.layout.currency_list_item
                    "credit_notes" -> R.layout.credit_note_list_item
                    "payments_received" -> R.layout.payment_received_list_item
                    "payment_links" -> R.layout.payments_link_list_item
                    "delivery_challan" -> R.layout.delivery_challan_list_item
                    "tax" -> R.layout.tax_list_item
                    "users" -> R.layout.user_list_item
                    "time_entries" -> R.layout.timesheet_list_item
                    "projects" -> R.layout.projects_list_item
                    "folders" -> R.layout.folders_list_item
                    "inbox" -> R.layout.documents_list_item
                    "all_files" -> R.layout.documents_list_item
                    "folder_files" -> R.layout.documents_list_item
                    "sales_receipt" -> R.layout.sales_receipt_list_item
                    "vendor_credits" -> R.layout.vendor_credit_list_item
                    "manual_journals" -> R.layout.manual_journal_list_item
                    "notifications" -> R.layout.notification_list_item
                    "announcements" -> R.layout.announcement_list_item
                    "eway_bills" -> R.layout.ewaybill_list_item
                    "uploaded_bills" -> R.layout.documents_list_item
                    "retainer_invoices" -> R.layout.retainer_invoice_list_item
                    "custom_modules_records" -> R.layout.cm_record_list_item
                    "tax_authority" -> R.layout.tax_authority_list_item
                    "tax_exemption" -> R.layout.tax_exemption_list_item
                    "search_history" -> R.layout.search_list_item
                    else -> R.layout.customers_list_item
                }
            }
        }

        // Footers skip the warning-icon setup below. Every other view type gets it.
        val localCustomView = viewType != ITEM_VIEW_TYPE_FOOTER
        // The header flag ends up true only for invoices on a non-search screen when demo mode is
        // off.
        var header = false
        if (!mIsSearchScreen) {
            // The demo mode flag is read from preferences once and cached
            if (DemoModeState.isDemoMode == null) {
                // DemoModeState.isDemoMode is shared by all adapters. Once any adapter has filled
                // it from the preference, later changes to that preference are not read again
                // here.
                DemoModeState.isDemoMode = mContext.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE).getBoolean("is_demo_mode", false)
            }
            // Not null here, because the branch just above fills the value whenever it was null.
            if (!DemoModeState.isDemoMode!!) {
                if (mEntity == "invoices") {
                    header = true
                }
            }
        }

        // attachToRoot is false because the RecyclerView adds the row view itself. The entity and
        // view type go into the holder so it can match its bindings to the layout picked above.
        val holder = ListItemViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)!!,
            mEntity, viewType, header
        )
        // The holder keeps this adapter, which implements its ListItemListener, ListActionListener
        // and MoreActionListener interfaces.
        holder.cursorAdapter = this
        holder.pageAdapter = this
        holder.sectionAdapter = this

        if (localCustomView) {
            // Layouts without a warning_icon return null and are skipped. A tap on the icon shows
            // a short tooltip above it.
            holder.itemView.findViewById<AppCompatImageView>(R.id.warning_icon)?.setOnClickListener {
                showWarningTooltip(
                    this,
                    it
                )
            }
        }
        return holder
    }

    /**
     * Only the last position can become the footer, and only while the listener reports more
     * pages. For example, with super.getItemCount() returning 20 and hasMorePage() true, position
     * 19 is drawn as the footer instead of being bound from the cursor. With false or no listener,
     * all 20 positions are item rows.
     */
    override fun getItemViewType(position: Int) = if (position == super.getItemCount() - 1 && mHasMorePage?.hasMorePage() == true) ITEM_VIEW_TYPE_FOOTER else ITEM_VIEW_TYPE_ITEM

    /**
     * Forwards the holder's more-actions event unchanged to the outer listener.
     */
    override fun moreActionClicked(module: String, data: Any, buttonID: Int?, buttonView: View?) {
        moreActionClicked?.moreActionClicked(module, data, buttonID, buttonView)
    }

    /**
     * The view type is worked out again from the position, so the footer decision here always
     * matches getItemViewType. For item rows, a model object is built from the cursor for the
     * current entity. The second argument of bindItem is whether this row is selected and the
     * third is whether any selection exists; only the invoices branch passes real values, and
     * every other entity passes false for both.
     */
    override fun onBindViewHolder(viewHolder: ListItemViewHolder, cursor: Cursor?, position: Int) {
        when (getItemViewType(position)) {
            ITEM_VIEW_TYPE_FOOTER -> {
                // The footer only shows its spinner. No cursor data is read for that position.
                viewHolder.footerLoadingSpinner?.visibility = View.VISIBLE
            }

            else -> if (cursor != null) {

                val moduleName = mEntity
                val context = mContext
                val selectedIds = mSelectedIDs
                when {
                    // Cash management rows bind a CashTransaction and skip every view adjustment
                    // in the table below.
                    moduleName == "cash_management" -> {
                        val transaction = CashTransaction(cursor)
                        viewHolder.bindItem(transaction,false,false)
                    }


                    else -> {
                        // Optional views are read from the holder once. Each one may be null when
                        // the inflated layout lacks it, which is why every use below goes through
                        // ?..
                        val announcementMedia = viewHolder.announcementIcon
                        val actionLabel = viewHolder.announcementCta
                        val timesheetView = viewHolder.timesheetItem
                        val taxCouponAction = viewHolder.moreActionsIcon
                        val defaultUserViewer = viewHolder.contactImage
                        val pauseTimeTracker = viewHolder.timerPauseStop
                        val startTimeTracker = viewHolder.timerStart
                        val iconFileView = viewHolder.fileTypeIcon
                        val imageFileView = viewHolder.picImage
                        val thumbnailFileView = viewHolder.thumbnail
                        when (moduleName) {
                            "customers" -> {
                                // The avatar tint cycles through five colours by adapter position,
                                // not by contact. For example, position 7 gives 7 % 5 = 2, which
                                // is the orange entry.
                                viewHolder.bindItem(CustomersList(cursor),false,false)
                                defaultUserViewer?.setBackgroundTintList(intArrayOf(
                                    R.color.zb_contact_blue, R.color.zb_contact_green,
                                    R.color.zb_contact_orange, R.color.zb_contact_red,
                                    R.color.zb_contact_purple)[position%5].let {
                                    ContextCompat.getColorStateList(mContext, it)})

                            }

                            "vendors" -> {
                                viewHolder.bindItem(
                                    VendorsList(cursor),
                                    false,
                                    false
                                )
                                // Same five-colour cycle as customers, so a vendor's avatar colour
                                // changes when its position changes.
                                defaultUserViewer?.setBackgroundTintList(intArrayOf(
                                    R.color.zb_contact_blue, R.color.zb_contact_green,
                                    R.color.zb_contact_orange, R.color.zb_contact_red,
                                    R.color.zb_contact_purple)[position%5].let {
                                    ContextCompat.getColorStateList(mContext, it)})
                            }

                            "items" -> {
                                // The thumbnail shows the empty-image placeholder only when item
                                // images are enabled in preferences. Otherwise it is hidden. The
                                // branch does nothing when the layout has no thumbnail.
                                viewHolder.bindItem(ItemsList(cursor),false,false)
                                if (thumbnailFileView != null) {
                                    if (moduleName == "items" && PreferenceUtil.isItemImageEnabled(context)) {
                                        thumbnailFileView.visibility = View.VISIBLE
                                        thumbnailFileView.setImageResource(R.drawable.zb_empty_image)
                                    } else {
                                        thumbnailFileView.visibility = View.GONE
                                    }
                                }
                            }

                            "invoices" -> {
                                // For example, with selection ["a", "b"] and invoice_id "b", the
                                // row is drawn selected in selection mode. With an empty
                                // selection, both flags are false.
                                val invoiceObj = InvoiceList(cursor)
                                viewHolder.bindItem(invoiceObj,selectedIds.contains(invoiceObj.invoice_id),selectedIds.size > 0)
                            }

                            "users" -> {
                                val userObj = User(cursor)
                                viewHolder.bindItem(userObj,false,false)
                                val userProfileImage = viewHolder.userPhoto
                                userProfileImage?.let {
                                    // An empty or null zuID gets the fixed thumbnail drawable.
                                    // Otherwise the photo URL built from the zuID is loaded with a
                                    // cross-fade, a circle crop and the same drawable as a
                                    // placeholder.
                                    if (TextUtils.isEmpty(userObj.zuID)) {
                                        it.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_zb_user_thumbnail))
                                    } else {
                                        CoilUtil.loadImage(it) {
                                            crossfade(true)
                                            data(DensityUtils.photoUrl(context, userObj.zuID))
                                            placeholder(R.drawable.ic_zb_user_thumbnail)
                                            transformations(CircleCropTransformation())
                                        }
                                    }
                                }
                                // A tap on the super-admin badge goes to HolderDataClickListener
                                // with action code 2, this holder and the bound user.
                                viewHolder.superAdminBadge?.setOnClickListener(HolderDataClickListener(2, viewHolder, userObj))
                            }

                            "organization" -> {
                                viewHolder.bindItem(OrgDetails(cursor),false,false)
                            }

                            "currency" -> {
                                viewHolder.bindItem(Currency(cursor),false,false)
                            }

                            "expenses" -> {
                                val expenseObj = ExpenseList(cursor)
                                viewHolder.bindItem(expenseObj,false,false)
                                // The vendor icon is used when a vendor name is present, whichever
                                // customer name exists. The customer icon is used only when there
                                // is no vendor name. When both are empty, the drawable is not
                                // changed. The icon is set at the start side with a 4 dp gap.
                                viewHolder.expenseContact?.run {
                                    when {
                                        StringUtils.isNotEmpty(expenseObj.vendorName) -> {
                                            setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                ContextCompat.getDrawable(
                                                    context,
                                                    R.drawable.ic_zb_expense_vendor
                                                ), null, null, null
                                            )
                                            compoundDrawablePadding = DensityUtils.dpToPx(4f)
                                        }
                                        StringUtils.isNotEmpty(expenseObj.customerName) -> {
                                            setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                ContextCompat.getDrawable(
                                                    context,
                                                    R.drawable.ic_zb_expense_customer
                                                ), null, null, null
                                            )
                                            compoundDrawablePadding = DensityUtils.dpToPx(4f)
                                        }
                                    }
                                }
                                // The receipt image view is hidden on every expense row.
                                viewHolder.expenseReceiptImage?.run{
                                    visibility = View.GONE
                                }
                            }

                            "receipt_inbox" -> {
                                val booksReceiptObj = ReceiptInboxList(cursor)
                                viewHolder.bindItem(booksReceiptObj,false,false)
                                // The thumbnail placeholder is the starting state, and the file
                                // type below can replace it with a type icon. The pdf, xls, xlsx
                                // and docx checks are case-sensitive, while the image-type checks
                                // ignore case. For example, "PDF" matches none of the exact checks
                                // and is not an image type, so it falls to the last branch and
                                // shows ic_type_image.
                                thumbnailFileView?.visibility = View.VISIBLE
                                thumbnailFileView?.setImageResource(R.drawable.zb_empty_image)
                                iconFileView?.visibility = View.GONE
                                if (booksReceiptObj.fileType == "pdf") {
                                    thumbnailFileView?.visibility = View.GONE
                                    iconFileView?.run {
                                        visibility = View.VISIBLE
                                        setImageResource(R.drawable.ic_zb_receipt_pdf)
                                    }
                                } else if (booksReceiptObj.fileType == "xls" || booksReceiptObj.fileType == "xlsx") {
                                    thumbnailFileView?.visibility = View.GONE
                                    iconFileView?.run {
                                        visibility = View.VISIBLE
                                        setImageResource(R.drawable.ic_type_sheet)
                                    }
                                } else if (booksReceiptObj.fileType == "docx") {
                                    thumbnailFileView?.visibility = View.GONE
                                    iconFileView?.run {
                                        visibility = View.VISIBLE
                                        setImageResource(R.drawable.ic_type_doc)
                                    }
                                } else if (booksReceiptObj.fileType.equals("jpg", ignoreCase = true)
                                    || booksReceiptObj.fileType.equals("gif", ignoreCase = true)
                                    || booksReceiptObj.fileType.equals("png", ignoreCase = true)
                                    || booksReceiptObj.fileType.equals("jpeg", ignoreCase = true)
                                    || booksReceiptObj.fileType.equals("bmp", ignoreCase = true)
                                ) {
                                    // Image receipts keep the placeholder thumbnail and hide the
                                    // type icon.
                                    thumbnailFileView?.visibility = View.VISIBLE
                                    iconFileView?.visibility = View.GONE
                                } else {
                                    thumbnailFileView?.visibility = View.GONE
                                    iconFileView?.run {
                                        visibility = View.VISIBLE
                                        setImageResource(R.drawable.ic_type_image)
                                    }
                                }
                                // Convert to expense is always shown for receipts, and the tap is
                                // handled by ReceiptListActionClickListener with the bound
                                // receipt.
                                viewHolder.convertToExpenseAction?.run {
                                    visibility = View.VISIBLE
                                    setOnClickListener(ReceiptListActionClickListener(
                                        viewHolder,
                                        moduleName,
                                        booksReceiptObj
                                    ))
                                }
                                taxCouponAction?.run {
                                    // The more-actions icon appears only when the organisation
                                    // preference enables receipt actions. When it is hidden, its
                                    // listener is not replaced.
                                    if (PreferenceUtil.isReceiptActionEnabled(
                                            PreferenceUtil.getOrgPreference(context)
                                        )
                                    ) {
                                        visibility = View.VISIBLE
                                        setOnClickListener(ReceiptActionClickListener(
                                            viewHolder,
                                            moduleName,
                                            booksReceiptObj
                                        ))
                                    } else {
                                        visibility = View.GONE
                                    }
                                }
                            }

                            "tax" -> {
                                val taxObj = Tax(cursor)
                                viewHolder.bindItem(taxObj,false,false)
                                // Stays empty for any tax_type other than tax_group and
                                // compound_tax, and in that case no bracketed label is appended.
                                var taxType = ""
                                when (taxObj.tax_type){
                                    "tax_group" -> {
                                        taxType = context.getString(R.string.zohoinvoice_android_settings_tax_group)
                                    }
                                    "compound_tax" -> {
                                        taxType = context.getString(R.string.compound_tax)
                                    }
                                }
                                // The text is built in up to three spans. First tax_name at 15 sp
                                // in link blue, then " (type label)" at 15 sp in the closed_status
                                // colour, then " - default label" in italic at 13 dp in the
                                // draft_status colour. For example, a tax_group tax that is not
                                // the default reads "name (group label)" and ends there.
                                viewHolder.taxName?.run {
                                    val sb = SpannableStringBuilder()
                                    var startIndex = sb.length
                                    val fSpan = ForegroundColorSpan(ContextCompat.getColor(
                                            context,
                                            R.color.zf_link_blue
                                        ))
                                    var sSpan = AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.dimen_15sp))
                                    startIndex=sb.length
                                    sb.append(taxObj.tax_name)
                                    // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of
                                    // a span takes its style and text inserted at its end does
                                    // not. Each new part is appended at the end, so it starts
                                    // without the earlier span's style.
                                    sb.setSpan(sSpan, startIndex, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                    sb.setSpan(fSpan, startIndex, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                    if (taxType.isNotBlank()) {
                                        startIndex = sb.length
                                        sSpan = AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.dimen_15sp))
                                        sb.append(" ($taxType)")
                                        sb.setSpan(sSpan, startIndex, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                        val tSpan = ForegroundColorSpan(ContextCompat.getColor(
                                                context,
                                                R.color.closed_status
                                            ))
                                        sb.setSpan(tSpan, startIndex, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                    }
                                    if (taxObj.is_default_tax) {
                                        startIndex = sb.length
                                        // This part's size is given in dp through dpToPx, while
                                        // the name and type parts use a dimension resource.
                                        sSpan = AbsoluteSizeSpan(DensityUtils.dpToPx(13f))
                                        val iSpan = StyleSpan(android.graphics.Typeface.ITALIC)
                                        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(
                                                context,
                                                R.color.draft_status
                                            ))
                                        sb.append(" - ${context.getString(R.string.default_tax)}")
                                        sb.setSpan(iSpan, startIndex, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                        sb.setSpan(sSpan, startIndex, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                        sb.setSpan(colorSpan, startIndex, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                    }
                                    // SpannedString makes a fixed copy, so the builder can no
                                    // longer change what the view shows.
                                    setText(SpannedString(sb))
                                }
                            }

                            "payments_received" -> {
                                viewHolder.bindItem(PaymentReceivedList(cursor),false,false)
                            }

                            "manual_journals" -> {
                                val manualJournalObj = ManualJournalList(cursor)
                                viewHolder.bindItem(manualJournalObj,false,false)
                                // Builds "label: notes", with the label in the title typeface and
                                // primary title colour and the notes in the primary text colour.
                                // The result is not put in the row. It is handed to
                                // CheckoutClickListener with code 1 and used when the notes icon
                                // is tapped.
                                val sb = SpannableStringBuilder()
                                var fSpan = ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.zb_primary_title
                                    )
                                )
                                var startIndex = sb.length
                                val sSpan = CustomTypefaceSpan(DensityUtils.getTitleTypeface(context))
                                sb.append(context.getString(R.string.zohoinvoice_android_invoice_notes))
                                    .append(": ")
                                sb.setSpan(
                                    sSpan,
                                    startIndex,
                                    sb.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                sb.setSpan(
                                    fSpan,
                                    startIndex,
                                    sb.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                // The colour span is replaced with a new one rather than reused,
                                // because one span object covers only one range in a Spannable.
                                fSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.zb_primary_text))
                                startIndex = sb.length
                                sb.append(manualJournalObj.notes)
                                sb.setSpan(
                                    fSpan,
                                    startIndex,
                                    sb.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                val notes = SpannedString(sb)
                                viewHolder.notesIcon?.setOnClickListener(CheckoutClickListener(1, context, notes))
                            }

                            "delivery_challan" -> {
                                viewHolder.bindItem(DeliveryChallanList(cursor),false,false)
                            }

                            "credit_notes" -> {
                                viewHolder.bindItem(CreditNoteList(cursor),false,false)
                            }

                            "payment_links" -> {
                                viewHolder.bindItem(PaymentLinksList(cursor),false,false)
                            }

                            "sales_receipt" -> {
                                viewHolder.bindItem(SalesReceiptList(cursor),false,false)
                            }

                            "time_entries" -> {
                                val timesheetObj = Timesheet(cursor)
                                viewHolder.bindItem(timesheetObj,false,false)
                                // An empty timerStartedAt with no pause means the entry is idle.
                                // It gets the normal background, and the start button shows only
                                // when the entry allows starting and belongs to the current user.
                                // Any other state gets the running background.
                                if (TextUtils.isEmpty(timesheetObj.timerStartedAt) && !timesheetObj.isPause) {
                                    timesheetView?.setBackgroundColor(ContextCompat.getColor(
                                            context,
                                            R.color.zb_list_body_bg
                                        ))
                                    startTimeTracker?.visibility =
                                        if (timesheetObj.canStartTimer && timesheetObj.isCurrentUser) View.VISIBLE else View.GONE
                                    pauseTimeTracker?.visibility = View.GONE
                                } else {
                                    timesheetView?.setBackgroundColor(ContextCompat.getColor(
                                            context,
                                            R.color.zb_timesheet_running
                                        ))
                                    // Other users' entries never show start or pause controls. For
                                    // the current user, a paused entry or one with a start time
                                    // shows the pause control; otherwise both are hidden.
                                    if (timesheetObj.isCurrentUser) {
                                        if (timesheetObj.isPause) {
                                            startTimeTracker?.visibility = View.GONE
                                            pauseTimeTracker?.visibility = View.VISIBLE
                                        }
                                        else if (!TextUtils.isEmpty(timesheetObj.timerStartedAt)) {
                                            startTimeTracker?.visibility = View.GONE
                                            pauseTimeTracker?.visibility = View.VISIBLE
                                        } else {
                                            startTimeTracker?.visibility = View.GONE
                                            pauseTimeTracker?.visibility = View.GONE
                                        }
                                    } else {
                                        startTimeTracker?.visibility = View.GONE
                                        pauseTimeTracker?.visibility = View.GONE
                                    }
                                    viewHolder.logTime?.run{
                                        // The current user sees the pause label if paused, or else
                                        // the timing label. Other users see logTime, or an empty
                                        // string when it is null. This text is set only for
                                        // running or paused entries.
                                        text = if (timesheetObj.isCurrentUser ) if  (timesheetObj.isPause)context.getString(R.string.zb_timesheet_pause_label) else context.getString(R.string.zohoinvoice_android_timesheet_list_timing)
                                            else if (timesheetObj.logTime != null) timesheetObj.logTime else StringBuilder().toString()
                                    }
                                }
                                // Start, play/pause and stop each get their own handler class with
                                // action codes 1, 0 and 1. These listeners are set on every
                                // timesheet row, whatever its state.
                                startTimeTracker?.setOnClickListener(CartBalloonClickListener(viewHolder, moduleName, 1, timesheetObj))
                                viewHolder.timerPlayPause?.setOnClickListener(ActionClickListener2(viewHolder, moduleName, 0, timesheetObj))
                                viewHolder.timerStop?.setOnClickListener(MultiActionClickListener(viewHolder, moduleName, timesheetObj, 1))

                            }

                            "projects" -> {
                                viewHolder.bindItem(ProjectsList(cursor),false,false)
                            }

                            "folders" -> {
                                    viewHolder.bindItem(FoldersList(cursor),false,false)
                            }

                            "inbox", "all_files", "folder_files", "uploaded_bills" -> {
                                val documents = Documents(cursor)
                                viewHolder.bindItem(documents,false,false)
                                viewHolder.scanStatus?.run{
                                        // "processing" and "processed" have their own icons.
                                        // "failed", any other value and a null status all show
                                        // ic_zb_overdue.
                                        val scanStatusDrawableId = when (documents.docScanStatus) {
                                            "processing" -> R.drawable.ic_zb_scan_in_progress
                                            "processed" -> R.drawable.ic_zb_approved
                                            "failed" -> R.drawable.ic_zb_overdue
                                            else -> R.drawable.ic_zb_overdue
                                        }
                                        ContextCompat.getDrawable(context,scanStatusDrawableId).also {drawable ->
                                            setImageDrawable(drawable) }}
                                iconFileView?.run{
                                    // Known document types show a type icon and hide the image
                                    // view. Image types, matched ignoring case so "PNG" qualifies,
                                    // hide the icon and load the document by URL. Any other type
                                    // gets the generic image icon.
                                    val fileType = documents.file_type
                                    when {
                                        (fileType == "pdf") -> {
                                            visibility = View.VISIBLE
                                            imageFileView?.visibility = View.GONE
                                            setImageResource(R.drawable.ic_zb_pdf)
                                        }

                                        (fileType == "xls" || fileType == "xlsx") -> {
                                            visibility = View.VISIBLE
                                            imageFileView?.visibility = View.GONE
                                            setImageResource(R.drawable.ic_type_sheet)
                                        }

                                        (fileType == "docx") -> {
                                            visibility = View.VISIBLE
                                            imageFileView?.visibility = View.GONE
                                            setImageResource(R.drawable.ic_type_doc)
                                        }

                                        (fileType.equals("jpg", ignoreCase = true)
                                                || fileType.equals("gif", ignoreCase = true)
                                                || fileType.equals("png", ignoreCase = true)
                                                || fileType.equals("jpeg", ignoreCase = true)
                                                || fileType.equals("bmp", ignoreCase = true)
                                            ) -> {
                                            try {
                                                visibility = View.GONE
                                                imageFileView?.visibility = View.VISIBLE
                                                // A null document_id is passed as an empty string to
                                                // buildDocumentUrl.
                                                imageFileView?.let { CoilUtil.loadImage(it) { data(context.buildDocumentUrl(documents.document_id.orEmpty())) } }
                                            } catch (e: Exception) {
                                                // If the load setup throws, the image view stays
                                                // visible. The exception is recorded as a non-fatal
                                                // only when the app delegate exists and that
                                                // reporting is enabled.
                                                imageFileView?.visibility = View.VISIBLE
                                                val appDelegate = BaseAppDelegate.instance
                                                if (appDelegate != null && appDelegate.isAppticsEnabled) {
                                                    AppticsNonFatals.recordNonFatalException(e, null)
                                                }
                                            }
                                        }

                                        else -> {
                                            visibility = View.VISIBLE
                                            imageFileView?.visibility = View.GONE
                                            setImageResource(R.drawable.ic_type_image)
                                        }

                                }                                 }
                            }

                            "tax_authority" -> {
                                viewHolder.bindItem(TaxAuthority(cursor),false,false)
                            }

                            "vendor_credits" -> {
                                viewHolder.bindItem(VendorCreditsList(cursor),false,false)
                            }

                            "notifications" -> {
                                // The notification is read straight from named columns;
                                // getColumnIndexOrThrow throws IllegalArgumentException if any
                                // column is missing. is_unread counts as true only when it equals
                                // 1, so 0 or any other number counts as read.
                                viewHolder.bindItem(NotificationItem(
                                        cursor.getString(cursor.getColumnIndexOrThrow(
                                            "notification_id"
                                        )),
                                        cursor.getString(cursor.getColumnIndexOrThrow("entity_id")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("entity_type")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("ref_id")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("ref_type")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("notification_type")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("message")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("banner_url")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("date")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("date_formatted")),
                                        (cursor.getInt(cursor.getColumnIndexOrThrow("is_unread")) == 1)
                                    ),false,false)
                            }

                            "announcements" -> {
                                val announcementObj = AnnouncementDetails(cursor)
                                viewHolder.bindItem(announcementObj,false,false)
                                announcementObj.primaryCTAName?.run{
                                    // The red tint applies when the trimmed primary CTA name
                                    // starts with "register", ignoring case. A null name leaves
                                    // the tint unchanged.
                                    if (trim().startsWith("register", true)) {
                                        actionLabel?.backgroundTintList = mContext.getColorStateList(R.color.red_label)
                                    }
                                }
                                // The primary CTA goes to MoreActionClickListener with code 0, and
                                // the secondary CTA to HolderActionClickListener with code 1, both
                                // with the bound announcement.
                                actionLabel?.setOnClickListener(MoreActionClickListener(viewHolder, announcementObj,0))

                                viewHolder.announcementSecondaryCta?.setOnClickListener(HolderActionClickListener(1, viewHolder, announcementObj))
                                // takeIf lets only a non-empty URL through, and also passes that
                                // URL on, so the elvis fallback runs only when the URL is null or
                                // empty and sets the default image.
                                announcementObj.imageUrl.takeIf { !it.isNullOrEmpty() }?.also { imageUrl ->
                                    val placeholder = R.drawable.ic_announcement_default
                                    if (!TextUtils.isEmpty(imageUrl)) {
                                        announcementMedia?.let {
                                            try {
                                                loadImage(it, 1, imageUrl, placeholder)
                                            } catch (e: Exception) {
                                                // If the first load throws, the default drawable's
                                                // resource id is passed as a string with mode 4, and
                                                // the exception is reported when reporting is
                                                // enabled.
                                                loadImage(it, 4, R.drawable.ic_announcement_default.toString(), placeholder)
                                                val appDelegate = BaseAppDelegate.instance
                                                if (appDelegate != null && appDelegate.isAppticsEnabled) {
                                                    AppticsNonFatals.recordNonFatalException(e, null)
                                                }
                                            }
                                        }
                                    }
                                }
                                        ?: announcementMedia?.setImageResource(R.drawable.ic_announcement_default)
                            }

                            "eway_bills" -> {
                                val eWayBillObj = EWayBillsList(cursor)
                                viewHolder.bindItem(eWayBillObj,false,false)
                                // The more-actions icon opens EWayBillActionListener with code 0
                                // for this bill.
                                taxCouponAction?.setOnClickListener(EWayBillActionListener(
                                        viewHolder,
                                        moduleName,
                                        eWayBillObj,
                                        0
                                    ))
                            }

                            "retainer_invoices" -> {
                                viewHolder.bindItem(RetainerInvoiceList(cursor),false,false)
                            }

                            "custom_modules_records" -> {
                                viewHolder.bindItem(CMRecord(cursor),false,false)
                            }

                            "tax_exemption" -> {
                                viewHolder.bindItem(TaxExemption(cursor),false,false)
                            }

                            "search_history" -> {
                                viewHolder.bindItem(SearchHistoryList(cursor),false,false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards the list action unchanged to the outer listener, or drops it when none is set.
     */
    override fun onListActionClicked(module: String, data: Any, view: View?) {
        mOnListActionCLicked?.onListActionClicked(module, data, view)
    }

    /**
     * While anything is selected, a tap is handled as a selection toggle. For example, with one ID
     * selected, tapping another row goes to onListItemLongClicked with the holder's isSelected
     * value. With nothing selected, a non-null item is reported as opened.
     */
    override fun onListItemClicked(data: Any?, isSelected: Boolean, adapterPosition: Int) {
        if (StringUtils.hasItems(mSelectedIDs)) {
            onListItemLongClicked(data, isSelected, adapterPosition)
        } else {
            data?.let {
                mOnListItemClicked?.onListItemClicked(it)
            }
        }

    }

    override fun onListItemLongClicked(data: Any?, isSelected: Boolean, adapterPosition: Int) {
        // Exception lists ignore long presses entirely. Nothing is redrawn and no listener is
        // called.
        if (mIsExceptionList) return
        // The selection key comes from EntityConfig for the current entity. A null data value or a
        // null id leaves the list unchanged.
        val id = data?.let { EntityConfig.getEntityId(it, mEntity) }
        if (id != null) {
            // The id is added only when isSelected is true and it is not yet in the list. Every
            // other case removes it, and ArrayList.remove on an id that is not in the list changes
            // nothing.
            if (isSelected && !mSelectedIDs.contains(id)) {
                mSelectedIDs.add(id)
            } else {
                mSelectedIDs.remove(id)
            }
        }
        // Rebinding this row lets it redraw its selected state, which happens even when the id was
        // null.
        notifyItemChanged(adapterPosition)
        data?.let {
            // The outer listener is told about the change only when there was a data object.
            mOnListItemClicked?.onSelectionChanged()
        }
    }

    /**
     * Forwards a status tap and the view it came from to the status listener, if one is set.
     */
    fun onStatusClicked(anchorView: View, status: String){
        mOnStatusClicked?.onStatusClick(anchorView, status)
    }

    /**
     * The adapter holds one listener of each kind, and each setter replaces the previous one.
     */
    fun setHasMorePage(hasMorePage: HasMorePageListener) {
        mHasMorePage = hasMorePage
    }

    fun setListActionClickListener(onListAction: ListActionListener) {
        mOnListActionCLicked = onListAction
    }

    fun setListItemClickListener(onListItemClicked: ListItemClickListener) {
        mOnListItemClicked = onListItemClicked
    }

    fun setMoreActionClickListener(moreActionClick: MoreActionListener) {
        moreActionClicked = moreActionClick
    }

    fun setStatusClickListener(onStatusClicked: StatusClickListener) {
        mOnStatusClicked = onStatusClicked
    }

    companion object {
        /**
         * onCreateViewHolder compares the view type against the literal 2, so this constant has to
         * stay 2 for footers to get the progress layout.
         */
        const val ITEM_VIEW_TYPE_FOOTER = 2
        private val ITEM_VIEW_TYPE_ITEM = 1

        /**
         * The tooltip text comes from the adapter's context, not the tapped view's. The balloon is
         * half the screen width, wraps its text in height and closes itself after 1500 ms.
         */
        fun showWarningTooltip(adapter: ListCursorAdapter, view: View) {
            val balloon = Balloon.Builder(adapter.mContext).apply {
                setText(adapter.mContext.getString(R.string.reconciliation_warning_icon_tooltip_text))
                setWidthRatio(0.5f)
                setHeight(BalloonSizeSpec.WRAP)
                setPadding(8)
                setTextSize(14f)
                setAutoDismissDuration(1500L)
            }.build()

            // Shows the balloon above the warning icon
            balloon.showAlignTop(view)
        }
    }

    interface ListItemClickListener {
        fun onListItemClicked(data: Any)
        /**
         * The empty default body means implementers only override it if they need selection
         * updates. It is called after every long-press toggle that had data.
         */
        fun onSelectionChanged() {}
    }

    interface ListActionListener {
        fun onListActionClicked(module: String, data: Any, view: View?)
    }

    interface MoreActionListener {
        fun moreActionClicked(module: String, data: Any, buttonID: Int?, buttonView: View?)
    }

    interface StatusClickListener {
        fun onStatusClick(view:View, status:String)
    }

    interface HasMorePageListener {
        /**
         * Called from getItemViewType for every position, so its result should stay the same while
         * a page is on screen.
         */
        fun hasMorePage(): Boolean
    }
}

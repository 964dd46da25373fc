/*
 * Holds the views of one row in the list's RecyclerView and binds an item to the row's
 * data-binding layout. The constructor wires the row click, plus a long click for invoices when
 * quickAction is set, then looks up only the views that the given entity's layout contains. Every
 * other view field stays null, so code using those fields must check for null. bindItem then
 * pushes the item and two flags into the binding. The nested interfaces describe the callbacks
 * that list rows report through.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.zoho.erp.retail.R

class ListItemViewHolder : RecyclerView.ViewHolder {
    /**
     * The binding passed to the constructor; the row's data-bound variables are set through it.
     */
    val binding: ViewDataBinding?

    var pageAdapter: ListCursorAdapter? = null
    /**
     * Adapter references kept for the owner to set; nothing in this class reads them.
     */
    var cursorAdapter: ListCursorAdapter? = null
    var sectionAdapter: ListCursorAdapter? = null

    var thumbnail: ImageView? = null
    var contactImage: TextView? = null
    @JvmField var moreActionsIcon: ImageView? = null

    var timesheetItem: ConstraintLayout? = null
    var timerSpinner: ProgressBar? = null
    var logTime: TextView? = null
    var timerPauseStop: LinearLayout? = null
    var timerStart: LinearLayout? = null
    var timerPlayPause: LinearLayout? = null
    var timerStop: LinearLayout? = null

    var scanStatus: ImageView? = null
    var fileTypeIcon: ImageView? = null
    var picImage: ImageView? = null
    var taxName: TextView? = null

    var userPhoto: ImageView? = null

    var superAdminBadge: View? = null

    var expenseReceiptImage: ImageView? = null
    var expenseContact: TextView? = null
    var announcementCta: TextView? = null
    var announcementSecondaryCta: TextView? = null
    var announcementIcon: ImageView? = null
    var notesIcon: ImageView? = null

    var convertToExpenseAction: View? = null

    var footerLoadingSpinner: View? = null

    /**
     * inflatedView must not be null: its root goes to the superclass through !!, which throws
     * before anything else runs.
     */
    constructor(inflatedView: ViewDataBinding?, entity: String, viewType: Int, quickAction: Boolean) : super(inflatedView?.root!!) {
        binding = inflatedView

        // Every row, footers included, gets the click listener on its root.
        val itemClickListener = ListClickListener(this, 0)
        val listItemLongClickListener = ItemLongClickListener(this)
        if (inflatedView?.root != null) {
            inflatedView.root?.setOnClickListener(itemClickListener)
        }
        // Footer rows only carry the loading spinner
        if (viewType == ListCursorAdapter.ITEM_VIEW_TYPE_FOOTER) {
            // Footer rows return here, so none of the entity views below are looked up for them.
            footerLoadingSpinner = inflatedView?.root?.findViewById(R.id.footer_loading_spinner)
            return
        }
        // The entity name decides which ids are looked up. A layout that lacks an id leaves the
        // matching field null, and entities not listed get no extra views.
        when (entity) {
            "inbox", "uploaded_bills", "all_files", "folder_files" -> {
                fileTypeIcon = inflatedView?.root?.findViewById(R.id.file_type)
                scanStatus = inflatedView?.root?.findViewById(R.id.scan_status)
                picImage = inflatedView?.root?.findViewById(R.id.pic_image)
            }
            "receipt_inbox" -> {
                thumbnail = inflatedView?.root?.findViewById(R.id.receipt_thumbnail)
                fileTypeIcon = inflatedView?.root?.findViewById(R.id.file_type_icon)
                inflatedView?.root?.findViewById<TextView?>(R.id.receipt_status_chip)
                convertToExpenseAction = inflatedView?.root?.findViewById(R.id.convert_to_expense_action)
                moreActionsIcon = inflatedView?.root?.findViewById(R.id.more_actions)
            }
            "expenses" -> {
                expenseReceiptImage = inflatedView?.root?.findViewById(R.id.expense_receipt_image)
                expenseContact = inflatedView?.root?.findViewById(R.id.expense_contact)
            }
            "payments_made" -> {
                inflatedView?.root?.findViewById<TextView?>(R.id.payment_mode)
            }
            "items" -> thumbnail = inflatedView?.root?.findViewById(R.id.item_image)
            "composite_items" -> {
                inflatedView?.root?.findViewById<ImageView?>(R.id.item_image)
            }
            "eway_bills" -> {
                moreActionsIcon = inflatedView?.root?.findViewById(R.id.more_actions)
            }
            "time_entries" -> {
                timesheetItem = inflatedView?.root?.findViewById(R.id.timesheet_list_item)

                timerSpinner = inflatedView?.root?.findViewById(R.id.timer_loading_spinner)
                logTime = inflatedView?.root?.findViewById(R.id.log_time)
                timerPauseStop = inflatedView?.root?.findViewById(R.id.timer_pause_stop)
                timerStart = inflatedView?.root?.findViewById(R.id.timer_start)
                timerPlayPause = inflatedView?.root?.findViewById(R.id.timer_play_pause)
                timerStop = inflatedView?.root?.findViewById(R.id.timer_stop)
            }

            "announcements" -> {
                announcementCta = inflatedView?.root?.findViewById(R.id.announcement_cta)
                announcementSecondaryCta = inflatedView?.root?.findViewById(R.id.announcement_secondary_cta)
                announcementIcon = inflatedView?.root?.findViewById(R.id.announcement_icon)
            }
            "vendors" -> {
                contactImage = inflatedView?.root?.findViewById(R.id.contact_image)
            }
            "customers" -> {
                inflatedView?.root?.findViewById<ImageView?>(R.id.contact_more_actions)
                contactImage = inflatedView?.root?.findViewById(R.id.contact_image)
            }
            "salesorder" -> {
                inflatedView?.root?.findViewById<TextView?>(R.id.invoiced_text)
                inflatedView?.root?.findViewById<TextView?>(R.id.packed_text)
                inflatedView?.root?.findViewById<TextView?>(R.id.shipped_text)
                inflatedView?.root?.findViewById<ImageView?>(R.id.sales_channel_image)
                moreActionsIcon = inflatedView?.root?.findViewById(R.id.more_actions)
            }
            "purchase_order" -> {
                inflatedView?.root?.findViewById<TextView?>(R.id.billed_text)
                inflatedView?.root?.findViewById<TextView?>(R.id.received_text)
            }
            "bills" -> {
                inflatedView?.root?.findViewById<TextView?>(R.id.pay_now)
            }
            "shipment" -> {
                inflatedView?.root?.findViewById<ImageView?>(R.id.icon)
            }
            "invoices" -> {
                inflatedView?.root?.findViewById<TextView?>(R.id.send_reminder)
                // The long click is wired only for invoices, and only when quickAction is true.
                if (quickAction) {
                    inflatedView?.root?.setOnLongClickListener(listItemLongClickListener)
                }
            }
            "tax" -> {
                taxName = inflatedView?.root?.findViewById(R.id.tax_name)
            }
            "users" -> {
                userPhoto = inflatedView?.root?.findViewById(R.id.user_photo)
                superAdminBadge = inflatedView?.root?.findViewById(R.id.super_admin_badge)
            }
            "manual_journals" -> {
                notesIcon = inflatedView?.root?.findViewById(R.id.notes_icon)
            }
            "my_purchase_requests", "all_purchase_requests" -> {
                userPhoto = inflatedView?.root?.findViewById(R.id.user_photo)
            }
        }
    }

    /**
     * Each call sets one binding variable by its generated id: the item, then canApplyFilter, then
     * canClickItem. A layout that declares no such variable ignores the call.
     */
    fun bindItem(item: Any, canApplyFilter: Boolean, canClickItem: Boolean) {
        // Variable ids of the item layout's data binding
        binding?.setVariable(13, item)
        binding?.setVariable(28, canApplyFilter)
        binding?.setVariable(25, canClickItem)
        // Applies the bindings at once, not on the next frame, so a recycled row does not show the
        // previous item's values.
        binding?.executePendingBindings()
    }

    /**
     * Row callbacks carrying the row's item, whether filters apply to it, and its adapter
     * position.
     */
    interface ListItemListener {
        fun onListItemClicked(item: Any?, canApplyFilter: Boolean, position: Int)

        fun onListItemLongClicked(item: Any?, canApplyFilter: Boolean, position: Int)
    }

    /**
     * Reports a named action on a row, with the id it applies to and the view that was tapped.
     */
    interface ListActionListener {
        fun onListActionClicked(action: String, id: Any, view: View?)
    }


    /**
     * Reports a choice from a row's more-actions menu; position may be null.
     */
    interface MoreActionListener {
        fun moreActionClicked(type: String, selectedId: Any, position: Int?, view: View?)
    }
}

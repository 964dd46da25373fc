/*
 * Shows rows from one database cursor in a RecyclerView, picking the layout and the fields to fill
 * by the entity string. Unbilled expenses and bills show a checkbox driven by the checked-id list,
 * and address entities show an address button checked against the first selected id.
 * onCreateViewHolder inflates a layout per entity and caches its views in the holder, and
 * onBindViewHolder moves the cursor to the position and fills those views, so both must handle the
 * same entity set. When the pager reports more pages, one extra footer row of view type 2 is added
 * after the cursor rows and shows a loading spinner.
 */
package app.adapter

import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.util.StringUtils
import kotlin.collections.getOrNull

/**
 * Adapter for unbilled expenses, unbilled bills and address lists.
 */
class LineItemAdapter(
    val activity: BaseActivity,
    val cursor: Cursor?,
    val entity: String?,
    private var _checkedItems: ArrayList<String>?,
    val selectedItems: ArrayList<String>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Bind reads this list to set each checkbox. Assigning a new list does not notify the adapter,
     * so the change shows only on the next bind.
     */
    var checkedItems: ArrayList<String>?
        get() = _checkedItems
        set(value) {
            _checkedItems = value
        }

    /**
     * Supplies hasMorePage for the footer row and returnSelectedAddress for address clicks. While
     * it is null, no footer row is counted and address rows do nothing when tapped.
     */
    var pager: BaseListFragment? = null

    init {
        // For the three checkable entities a null list is replaced with an empty one, so callers
        // reading checkedItems get a list rather than null. Bind already treats a null list as
        // nothing checked.
        if (_checkedItems == null && (entity == "contact_unbilled_expenses" ||
                    entity == "contact_unbilled_bills" ||
                    entity == "pms_applied_bills")
        ) {
            checkedItems = ArrayList()
        }
    }

    override fun getItemCount(): Int {
        // Example: a cursor of 20 rows with more pages reported gives 21 items, and position 20 is
        // the footer. A null cursor gives 0 rows, or just the footer row.
        val count = cursor?.count ?: 0
        val fragment = pager
        return if (fragment?.dbAccessor?.hasMorePage(fragment.entityName) == true) count + 1 else count
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position can be the footer, and it uses the same hasMorePage test as
        // getItemCount. If the two disagreed, the last real row would render as a footer, or the
        // footer would get a row layout.
        return if (position == itemCount - 1) {
            val fragment = pager
            if (fragment?.dbAccessor?.hasMorePage(fragment.entityName) == true) {
                2
            } else {
                1
            }
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast relies on onCreateViewHolder always returning a LineItemViewHolder.
        val viewHolder = holder as LineItemViewHolder
        val billTotal = viewHolder.billTotal
        val billReferenceNumber = viewHolder.billReferenceNumber
        val billDate = viewHolder.billDate
        val billAmount = viewHolder.billAmount
        val vendorName = viewHolder.vendorName
        val attentionView = viewHolder.attention
        val checkBox = viewHolder.checkBox
        val rootView = viewHolder.rootView
        val addressText = viewHolder.addressText
        // The footer returns before touching the cursor, because its position equals cursor.count,
        // which is one past the last row.
        if (getItemViewType(position) == 2) {
            viewHolder.footerLoadingSpinner?.visibility = View.VISIBLE
            return
        }

        // With a null cursor the holder is left unbound. The result of moveToPosition is not
        // checked.
        cursor?.let { cursor ->
            cursor.moveToPosition(position)
            // An entity outside the listed values binds nothing, though onCreateViewHolder still
            // gives it the expense layout.
            when (entity) {
                "contact_unbilled_expenses" -> {
                    val accountName = viewHolder.accountName
                    accountName?.text = cursor.getString(cursor.getColumnIndex("account_name"))
                    val amount = viewHolder.amount
                    amount?.text = cursor.getString(cursor.getColumnIndex("total_formatted"))
                    val expenseDate = viewHolder.expenseDate
                    expenseDate?.text =
                        cursor.getString(cursor.getColumnIndex("date_formatted"))
                    val expenseId = cursor.getString(cursor.getColumnIndex("expense_id"))
                    // The checkbox state is membership of this row's expense id in checkedItems,
                    // so it is redrawn correctly on recycled holders.
                    checkBox?.isChecked = checkedItems?.contains(expenseId) == true
                    rootView?.let {
                        rootView.setOnClickListener(
                            RowCheckClickListener(
                                viewHolder, this, 1, expenseId
                            )
                        )
                    }
                }

                "contact_unbilled_bills" -> {
                    // Same fields as the pms_applied_bills branch, but getColumnIndex is used
                    // here, whereas that branch uses getColumnIndexOrThrow and throws
                    // IllegalArgumentException on a missing column.
                    vendorName?.text = cursor.getString(cursor.getColumnIndex("vendor_name"))
                    billAmount?.text =
                        cursor.getString(cursor.getColumnIndex("billable_amount_formatted"))
                    billDate?.text = cursor.getString(cursor.getColumnIndex("date_formatted"))
                    billReferenceNumber?.text =
                        cursor.getString(cursor.getColumnIndex("bill_number"))
                    billTotal?.text = cursor.getString(cursor.getColumnIndex("total_formatted"))
                    val billId = cursor.getString(cursor.getColumnIndex("bill_id"))
                    // The bill id decides the checkbox state, and the same id is handed to the
                    // row's click listener.
                    checkBox?.isChecked = checkedItems?.contains(billId) == true
                    rootView?.let {
                        rootView.setOnClickListener(
                            RowCheckClickListener(
                                viewHolder, this, billId
                            )
                        )
                    }
                }

                "pms_applied_bills" -> {
                    vendorName?.text = cursor.getString(cursor.getColumnIndexOrThrow("vendor_name"))
                    billAmount?.text =
                        cursor.getString(cursor.getColumnIndexOrThrow("billable_amount_formatted"))
                    billDate?.text =
                        cursor.getString(cursor.getColumnIndexOrThrow("date_formatted"))
                    billReferenceNumber?.text = cursor.getString(cursor.getColumnIndexOrThrow("bill_number"))
                    billTotal?.text = cursor.getString(cursor.getColumnIndexOrThrow("total_formatted"))
                    val billId = cursor.getString(cursor.getColumnIndexOrThrow("bill_id"))
                    checkBox?.isChecked = checkedItems?.contains(billId) == true
                    rootView?.setOnClickListener(RowCheckClickListener(viewHolder, this, billId))
                }

                "contact_address", "delivery_address", "dispatcher_address" -> {
                    val attention = cursor.getString(cursor.getColumnIndex("attention"))
                    // A blank or null attention hides its view and drops the address text's top
                    // padding. Otherwise a 5dp gap separates the two.
                    if (attention.isNullOrBlank()) {
                        attentionView?.visibility = View.GONE
                        addressText?.setPadding(0, 0, 0, 0)
                    } else {
                        attentionView?.text = attention
                        attentionView?.visibility = View.VISIBLE
                        addressText?.setPadding(0, DensityUtils.dpToPx(5f), 0, 0)
                    }
                    // Builds up to four lines: address, street2, "city, state", "country, zip" and
                    // "phone, fax". A line is added only when at least one of its parts is
                    // present, and ", " is added only when both are. Example: city "A" with an
                    // empty state gives "A\n", and both give "A, B\n".
                    val addressBuilder = StringBuilder()
                    val address = cursor.getString(cursor.getColumnIndex("address"))
                    val street2 = cursor.getString(cursor.getColumnIndex("street2"))
                    val city = cursor.getString(cursor.getColumnIndex("city"))
                    val state = cursor.getString(cursor.getColumnIndex("state"))
                    val country = cursor.getString(cursor.getColumnIndex("country"))
                    val zip = cursor.getString(cursor.getColumnIndex("zip"))
                    val fax = cursor.getString(cursor.getColumnIndex("fax"))
                    val phone = cursor.getString(cursor.getColumnIndex("phone"))
                    if (StringUtils.isNotEmpty(address)) {
                        addressBuilder.append(address + "\n")
                    }
                    if (StringUtils.isNotEmpty(street2)) {
                        addressBuilder.append(street2 + "\n")
                    }
                    if (StringUtils.isNotEmpty(city) || StringUtils.isNotEmpty(state)) {
                        if (StringUtils.isNotEmpty(city)) {
                            addressBuilder.append(city)
                        }
                        if (StringUtils.isNotEmpty(city) && StringUtils.isNotEmpty(state)) {
                            addressBuilder.append(", ")
                        }
                        if (StringUtils.isNotEmpty(state)) {
                            addressBuilder.append(state)
                        }
                        addressBuilder.append("\n")
                    }
                    if (StringUtils.isNotEmpty(country) || StringUtils.isNotEmpty(zip)) {
                        if (StringUtils.isNotEmpty(country)) {
                            addressBuilder.append(country)
                        }
                        if (StringUtils.isNotEmpty(country) && StringUtils.isNotEmpty(zip)) {
                            addressBuilder.append(", ")
                        }
                        if (StringUtils.isNotEmpty(zip)) {
                            addressBuilder.append(zip)
                        }
                        addressBuilder.append("\n")
                    }
                    if (StringUtils.isNotEmpty(phone) || StringUtils.isNotEmpty(fax)) {
                        if (StringUtils.isNotEmpty(phone)) {
                            addressBuilder.append(phone)
                        }
                        if (StringUtils.isNotEmpty(phone) && StringUtils.isNotEmpty(fax)) {
                            addressBuilder.append(", ")
                        }
                        if (StringUtils.isNotEmpty(fax)) {
                            // The fax number is prefixed with a localized label and ": ", while
                            // the phone number is written bare.
                            addressBuilder.append(activity.getString(R.string.zohoinvoice_android_createorg_fax) + ": " + fax)
                        }
                        addressBuilder.append("\n")
                    }
                    // Each line ends in "\n", so the last one is trimmed here. If every part was
                    // empty the result is blank and the text view is hidden.
                    val addressData = addressBuilder.toString().removeSuffix("\n")
                    if(addressData.isNullOrBlank()) addressText?.visibility = View.GONE
                    else{
                        addressText?.text = addressData
                        addressText?.visibility = View.VISIBLE
                    }
                    // Only the first selected id is compared, so at most the matching row shows
                    // its address button checked. A null or empty selectedItems yields null.
                    val selectedAddressId = selectedItems?.getOrNull(0)
                    val addressId = cursor.getString(cursor.getColumnIndex("address_id"))
                    viewHolder.addressButton?.isChecked = addressId == selectedAddressId
                    // The Address is built now, from the row the cursor is on, and captured by the
                    // click lambda, because the cursor will have moved by the time the row is
                    // tapped.
                    val contactAddress = Address(cursor, entity.toString())
                    rootView?.setOnClickListener { pager?.returnSelectedAddress(contactAddress) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The footer type is checked first, so it ignores the entity. Any other or null entity
        // falls back to the expense layout.
        val view: View = when {
            viewType == 2 -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_footer_progressbar, parent, false)
            }
            entity != null -> when (entity) {
                "contact_unbilled_bills" ->
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.unbilled_bills_line_item, parent, false)

                "pms_applied_bills" ->
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.unbilled_bills_line_item, parent, false)

                "contact_unbilled_expenses" ->
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.unbilled_expense_line_item, parent, false)

                "contact_address" ->
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.transaction_address_line_item, parent, false)

                "delivery_address" ->
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.transaction_address_line_item, parent, false)

                "dispatcher_address" ->
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.transaction_address_line_item, parent, false)

                else ->
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.unbilled_expense_line_item, parent, false)
            }
            else -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.unbilled_expense_line_item, parent, false)
            }
        }
        // Only the views the entity's bind branch uses are looked up below; the rest keep the
        // holder's defaults, which bind reaches through safe calls.
        val viewHolder = LineItemViewHolder(view)
        if (viewType == 2) {
            // The footer holder gets only its spinner, which matches bind returning early for view
            // type 2.
            viewHolder.footerLoadingSpinner =
                view.findViewById(R.id.footer_loading_spinner)
        } else {
            entity?.let {
                when (entity) {
                    "contact_unbilled_expenses" -> {
                        viewHolder.accountName = view.findViewById(R.id.account_name)
                        viewHolder.amount = view.findViewById(R.id.amount)
                        viewHolder.expenseDate = view.findViewById(R.id.expense_date)
                        viewHolder.rootView = view.findViewById(R.id.root_view)
                        viewHolder.checkBox = view.findViewById(R.id.check_box)
                    }

                    "contact_unbilled_bills", "pms_applied_bills" -> {
                        viewHolder.vendorName = view.findViewById(R.id.vendor_name)
                        viewHolder.billAmount = view.findViewById(R.id.bill_amount)
                        viewHolder.billDate = view.findViewById(R.id.bill_date)
                        viewHolder.billReferenceNumber =
                            view.findViewById(R.id.bill_reference_number)
                        viewHolder.billTotal = view.findViewById(R.id.bill_total)
                        viewHolder.rootView = view.findViewById(R.id.root_view)
                        viewHolder.checkBox = view.findViewById(R.id.check_box)
                    }

                    "contact_address", "delivery_address", "dispatcher_address" -> {
                        viewHolder.attention = view.findViewById(R.id.attention)
                        viewHolder.addressText = view.findViewById(R.id.address)
                        viewHolder.rootView = view.findViewById(R.id.root_view)
                        viewHolder.addressButton = view.findViewById(R.id.address_button)
                    }
                }
            }
        }
        return viewHolder
    }
}

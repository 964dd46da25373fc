/*
 * Shows customer rows read straight from a database cursor and reports taps as RetailCustomer
 * objects. On each bind the cursor is moved to the row, a RetailCustomer is built from it and
 * pushed into the data-binding layout, and then the avatar is tinted and labelled. A tap on a row
 * goes to the listener set through setItemClickListener. Because the cursor is read on every bind,
 * it has to stay open for as long as the adapter shows rows.
 */
package cart.ui

import android.content.Context
import android.content.res.ColorStateList
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zoho.erp.retail.R
import common.data.model.customer.RetailCustomer
import app.databinding.RetailCustomerItemBinding
import java.io.Serializable

class RetailCustomerAdapter(
    private val mContext: Context,
    private var mCursor: Cursor
) : RecyclerView.Adapter<RetailCustomerAdapter.CustomerViewHolder>(), Serializable {

    /**
     * Stays null until setItemClickListener is called, and taps before then are dropped.
     */
    private var mOnCxClicked: RetailCustomerClickListener? = null

    interface RetailCustomerClickListener {
        fun onCustomerClicked(customer: RetailCustomer)
    }

    fun setItemClickListener(onListItemClicked: RetailCustomerClickListener) {
        mOnCxClicked = onListItemClicked
    }

    override fun onBindViewHolder(viewHolder: CustomerViewHolder, position: Int) {
        // If the cursor cannot reach the position, nothing is bound and the holder keeps what it
        // showed before.
        if (mCursor.moveToPosition(position)) {
            val customer = RetailCustomer(mCursor)
            val b = viewHolder.binding
            // 12 is the binding variable id of the customer
            b?.setVariable(12, customer)
            b?.executePendingBindings()
            
            // Set an avatar background color
            val colorRes = avatarColors[viewHolder.absoluteAdapterPosition % avatarColors.size]
            b?.avatar?.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(mContext, colorRes)
            )
            // The avatar shows the first two characters of the name, so "Maria" gives "Ma", and a
            // null name leaves it empty.
            b?.avatar?.text = customer.contact_name?.take(2).orEmpty()
        }
    }

    val avatarColors = intArrayOf(
        R.color.zr_contact_bg_color1,
        R.color.zr_contact_bg_color2,
        R.color.zr_contact_bg_color3,
        R.color.zr_contact_bg_color4,
        R.color.zr_contact_bg_color5
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val mm = RetailCustomerItemBinding.inflate(inflater, parent, false)
        return CustomerViewHolder(mm)
    }

    override fun getItemCount(): Int {
        // The count comes from the same cursor that onBindViewHolder reads, so every reported
        // position exists in it.
        return mCursor.count
    }

    inner class CustomerViewHolder(binding: RetailCustomerItemBinding) :
        RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        val binding: RetailCustomerItemBinding? = binding

        init {
            binding.root?.setOnClickListener(this)
        }

        override fun onClick(vw: View?) {
            // A click is reported only when the clicked view's tag holds a RetailCustomer; any
            // other tag, or none, does nothing.
            val customer = vw?.tag as? RetailCustomer
            customer?.let { mOnCxClicked?.onCustomerClicked(it) }
        }
    }
}

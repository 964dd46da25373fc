/*
 * Lists sales persons read directly from a database cursor and hands a tapped row back as a
 * SalesPerson. Binding positions the cursor, builds a SalesPerson from the current row, sets it on
 * the data-binding layout, and then colors and labels the avatar. Taps on the row go to whichever
 * listener setItemClickListener installed. The cursor is queried on every bind and must therefore
 * remain open while rows are displayed.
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
import com.zoho.invoice.model.settings.misc.SalesPerson
import app.databinding.RetailSalesPersonItemBinding
import java.io.Serializable

class RetailSalesPersonAdapter(
    private val mContext: Context,
    private var mCursor: Cursor
) : RecyclerView.Adapter<RetailSalesPersonAdapter.SalesPersonViewHolder>(), Serializable {

    /**
     * Null until setItemClickListener runs, so taps that happen earlier reach no one.
     */
    private var mOnSPClicked: SalesPersonClickListener? = null

    interface SalesPersonClickListener {
        fun onSalesPersonClicked(salesPerson: SalesPerson)
    }

    fun setItemClickListener(onListItemClicked: SalesPersonClickListener) {
        mOnSPClicked = onListItemClicked
    }

    override fun onBindViewHolder(viewHolder: SalesPersonViewHolder, position: Int) {
        // When the cursor cannot move to the position, the holder is not rebound and keeps its old
        // contents.
        if (mCursor.moveToPosition(position)) {
            val sp = SalesPerson(mCursor)
            val b = viewHolder.binding
            // 45 is the binding variable id of the sales person
            b?.setVariable(45, sp)
            b?.executePendingBindings()

            // Set an avatar background color
            val colorRes = avatarColors[viewHolder.absoluteAdapterPosition % avatarColors.size]
            b?.avatar?.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(mContext, colorRes)
            )
            // The avatar text is the first two characters of salesperson_name, so "Ravi" gives
            // "Ra", and a null name gives an empty label.
            b?.avatar?.text = sp.salesperson_name?.take(2).orEmpty()
        }
    }

    val avatarColors = intArrayOf(
        R.color.zr_contact_bg_color1,
        R.color.zr_contact_bg_color2,
        R.color.zr_contact_bg_color3,
        R.color.zr_contact_bg_color4,
        R.color.zr_contact_bg_color5
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalesPersonViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val mm = RetailSalesPersonItemBinding.inflate(inflater, parent, false)
        return SalesPersonViewHolder(mm)
    }

    override fun getItemCount(): Int {
        // The count is taken from the same cursor that binding reads, so each position in range
        // exists in it.
        return mCursor.count
    }

    inner class SalesPersonViewHolder(binding: RetailSalesPersonItemBinding) :
        RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        val binding: RetailSalesPersonItemBinding? = binding

        init {
            binding.root?.setOnClickListener(this)
        }

        override fun onClick(vw: View?) {
            // Only a SalesPerson held in the clicked view's tag reaches the listener; a missing or
            // different tag is ignored.
            val sp = vw?.tag as? SalesPerson
            sp?.let { mOnSPClicked?.onSalesPersonClicked(it) }
        }
    }
}

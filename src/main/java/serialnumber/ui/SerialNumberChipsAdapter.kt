/*
 * Shows serial numbers as chips in a RecyclerView, one chip per entry of mSerialNumbers.
 * onCreateViewHolder inflates a chip layout. onBindViewHolder sets the chip's text and picks an
 * error or normal background color from how often that serial appears in mSerialNumbers and
 * selectedSerialNumbers. In read-only mode it hides the remove button; otherwise it attaches a
 * ListActionClickListener to that button.
 */
package serialnumber.ui

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.ChipsLayoutBinding
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.common.list.ListActionClickListener
import com.zoho.invoice.util.StringUtils
import dorveDex.serialNumber.selection.SerialNumberSelectionFragment
import java.util.ArrayList

class SerialNumberChipsAdapter(val mSerialNumbers: List<String>, val mContext: BaseActivity, val readOnly: Boolean = false) : RecyclerView.Adapter<ViewHolder>(){

    var selectionListener : SerialNumberSelectionFragment? = null
    /**
     * Second list checked during binding; while it is empty it has no effect on chip color.
     */
    val selectedSerialNumbers : ArrayList<String>? = ArrayList()

    override fun getItemCount(): Int {
        return mSerialNumbers.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return SerialNumberViewHolder(
            ChipsLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
        ))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mSerialNumbers.let {
            if(holder is SerialNumberViewHolder){
                val serialNumber = mSerialNumbers[position]
                holder.apply {
                    binding.serialNumber.text = serialNumber
                }
                val serialNumberChip = holder.binding.serialNumberLayout
                val drawable = serialNumberChip.background as? GradientDrawable
                // mutate gives this chip its own drawable state, so setting its color does not
                // change other views that share the same background resource.
                drawable?.mutate()

                // A chip is shown as an error when its serial number is not unique
                val isDuplicateInSelectedList = StringUtils.isListNotEmpty(selectedSerialNumbers) &&
                        selectedSerialNumbers?.count{ item -> item == serialNumber} != 1
                // Example: with mSerialNumbers [A, B, A] and an empty selected list, both A chips
                // get the error color and B gets the normal one. If selectedSerialNumbers is
                // non-empty, any serial that does not appear there exactly once is also shown as
                // an error, including one that appears zero times.
                if(isDuplicateInSelectedList || mSerialNumbers.count{ item -> item == serialNumber} != 1) {
                    drawable?.setColor(ContextCompat.getColor(mContext, R.color.zb_chips_error_bg))
                } else{
                    drawable?.setColor(ContextCompat.getColor(mContext, R.color.zb_chips_blue_bg))
                }

                // Read-only chips get 15sp text, no remove button and a right padding of 8dp.
                if (readOnly) {
                    holder.binding.apply {
                        this.serialNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                        removeSerialNumber.visibility = View.GONE
                        this.serialNumber.setPadding(
                            this.serialNumber.paddingLeft,
                            this.serialNumber.paddingTop,
                            DensityUtils.dpToPx(8f),
                            this.serialNumber.paddingBottom
                        )
                    }
                } else {
                    // Only editable chips get a remove click handler, built from this adapter and
                    // the holder.
                    holder.binding.removeSerialNumber.setOnClickListener(ListActionClickListener(3, this@SerialNumberChipsAdapter, holder))
                }
            }
        }
    }

    inner class SerialNumberViewHolder(val binding: ChipsLayoutBinding) : ViewHolder(binding.root)
}

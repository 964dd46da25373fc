package viewholder

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.zoho.erp.retail.R

/** A row of a checkable list: the row's check box (check_box), when the row layout has one. */
class CheckableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val checkBox: CheckBox? = itemView.findViewById(R.id.check_box)
}

/*
 * Lists indirect TDS options in a bottom sheet. The inner adapter draws each IndirectTDSDetails as
 * one line of text. When an entry is tapped, it passes that entry's id and text to the
 * OnTdsSelectedListener and then dismisses the dialog held in the dialog field. Because the
 * adapter is an inner class, it reads activity, listener and dialog from the enclosing sheet.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.indirectTds.IndirectTDSDetails

class IndirectTdsSheet(val activity: BaseActivity, val listener: OnTdsSelectedListener) {
    var rootView: View? = null
    var dialog: BottomSheetDialog? = null
    var selectedId=""

    /**
     * Shows the given list in its given order, with one row per element.
     */
    inner class IndirectTdsAdapter(val data: ArrayList<IndirectTDSDetails>) : RecyclerView.Adapter<IndirectTdsAdapter.LineItemViewHolder>() {


        inner class LineItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val textView: TextView=itemView.findViewById<TextView>(R.id.tds_text)

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineItemViewHolder {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.indirect_tds_line_item, parent, false)
            return LineItemViewHolder(view)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: LineItemViewHolder, position: Int) {
            val indirectTDSDetails=data[position]
            holder.textView.text=indirectTDSDetails.text.toString()
            // An entry with a null id is drawn in the hint colour and every other entry in the
            // normal text colour. Both kinds of entry stay clickable.
            if(indirectTDSDetails.id==null){
                holder.textView.setTextColor(ContextCompat.getColor(activity,R.color.hint_color))
            }else{
                holder.textView.setTextColor(ContextCompat.getColor(activity,R.color.black_text_color))
            }

            holder.itemView.setOnClickListener {
                // The id passed on may be null. Dismissal is skipped while the dialog field is
                // unset.
                listener.onTdsSelected(indirectTDSDetails.id,indirectTDSDetails.text)
                dialog?.dismiss()
            }
        }

    }

    interface OnTdsSelectedListener {
        fun onTdsSelected(id: String?, text: String?)
    }


}

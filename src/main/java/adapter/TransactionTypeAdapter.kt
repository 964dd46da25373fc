/*
 * Each row is built from the platform's single-choice layout, a CheckedTextView. At bind time the
 * type's formatted name, with null turned into an empty string, sets the row's text. The same name
 * is compared with the selected name to set the check mark, and it is the value handed to the
 * listener on a tap.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.invoice.model.ewaybills.TransactionTypesDetails

/**
 * Rows of the e-way bill transaction types by their display name; the row whose name is
 * [selectedTransactionType] is shown checked. A tap hands the row's name to [listener].
 */
class TransactionTypeAdapter(
    private val context: Context,
    private val transactionTypes: ArrayList<TransactionTypesDetails>,
    private val selectedTransactionType: String,
    private val listener: TransactionTypeSelectListener,
) : RecyclerView.Adapter<TransactionTypeAdapter.TransactionTypeViewHolder>() {

    class TransactionTypeViewHolder(val nameView: CheckedTextView) : RecyclerView.ViewHolder(nameView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionTypeViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
        return TransactionTypeViewHolder(view)
    }

    override fun onBindViewHolder(holder: TransactionTypeViewHolder, position: Int) {
        val name = transactionTypes[position].transactionTypeFormatted.orEmpty()
        holder.nameView.text = name
        // Matching goes by display name, so two types with the same formatted name are both
        // checked when that name is selected.
        holder.nameView.isChecked = name == selectedTransactionType
        // The listener is set again on every bind, so a recycled row reports the name of the type
        // it now shows.
        holder.nameView.setOnClickListener { listener.onTransactionTypeSelected(name) }
    }

    override fun getItemCount(): Int = transactionTypes.size
}

/*
 * Shows a list of autocomplete results in a RecyclerView and marks the row whose id equals the
 * preselected result's id with a highlighted background and a trailing tick. The caller assigns
 * autoCompleteResults, and getItemCount and onBindViewHolder read that list by position. Each
 * row's click is handed to a ClickHandler built from this adapter, that row's result and a fixed
 * 1.
 */
package autocomplete.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.compose.foundation.lazy.g_2
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.SimpleAutoCompleteBinding
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteResult
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ClickHandler

class AutoCompleteAdapter(
    private val selectedResult: AutoCompleteResult?,
    @JvmField val itemListener: g_2
) : RecyclerView.Adapter<AutoCompleteAdapter.AutoCompleteViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until the caller assigns results.
     */
    var autoCompleteResults: List<AutoCompleteResult> = emptyList()

    override fun getItemCount(): Int = autoCompleteResults.size

    override fun onBindViewHolder(holder: AutoCompleteViewHolder, position: Int) {
        val result = autoCompleteResults[position]

        holder.binding.apply {
            autoCompleteText.text = result.text

            // When selectedResult is null the right side is null, so no row with a non-null id is
            // marked.
            val isSelected = result.id == selectedResult?.id

            // Both branches set a value, including null, because a recycled holder may still carry
            // the highlight from the row it showed before.
            autoCompleteText.background = if (isSelected) {
                ContextCompat.getDrawable(autoCompleteText.context, R.drawable.zb_round_bg_unfilled_selected)
            } else {
                null
            }

            // The relative form puts the tick in the end slot, so it follows layout direction:
            // right in left-to-right layouts, left in right-to-left ones.
            autoCompleteText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                if (isSelected) {
                    ContextCompat.getDrawable(autoCompleteText.context, R.drawable.ic_zb_selected_tick)
                } else {
                    null
                },
                null
            )

            // The listener is set again on every bind so that a recycled row reports its current
            // result, not the one it was first bound to.
            root.setOnClickListener(ClickHandler(this@AutoCompleteAdapter, result, 1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoCompleteViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the view itself; the parent still
        // supplies layout params.
        val view = inflater.inflate(R.layout.simple_auto_complete, parent, false)
        // Fails at creation, naming the missing resource, if the layout lacks the text view.
        val autoCompleteText = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.auto_complete_text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.auto_complete_text)
            )
        // The cast requires the layout's root to be a RelativeLayout and throws ClassCastException
        // otherwise.
        val binding = SimpleAutoCompleteBinding(view as RelativeLayout, autoCompleteText)
        return AutoCompleteViewHolder(binding)
    }

    inner class AutoCompleteViewHolder(val binding: SimpleAutoCompleteBinding) : RecyclerView.ViewHolder(binding.root)
}

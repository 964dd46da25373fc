/*
 * Supplies a RecyclerView with exactly one footer row whose advance-search text calls the
 * ResultThunk given to the adapter. The thunk is wired once per view holder at creation, and
 * binding only makes the footer visible.
 */
package ui.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callback.ResultThunk
import com.zoho.erp.retail.R

class FooterAdapter(val onClick: ResultThunk) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class FooterViewHolder(view: View, onClick: ResultThunk) : RecyclerView.ViewHolder(view) {
        val onClick: ResultThunk = onClick
        val searchFooter: LinearLayout = view.findViewById(R.id.search_footer)

        init {
            view.findViewById<TextView>(R.id.try_advance_search)
                .setOnClickListener { this.onClick() }
        }
    }

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.try_advance_search, parent, false)
        return FooterViewHolder(view, onClick)
    }

    /**
     * The cast holds because onCreateViewHolder only creates FooterViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FooterViewHolder).searchFooter.visibility = View.VISIBLE
    }
}

package com.zoho.invoice.ui

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CursorAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zoho.erp.retail.R

/**
 * Rows of the list screen's cursor: each row shows the record's name (and its secondary text when
 * the rows carry one); rows whose id is in [selectedIds] (documents picked for attaching) are
 * highlighted. The row's [ItemHolder] is its view's tag.
 */
class SettingsToggleContent(
    context: Context,
    cursor: Cursor?,
    private val entityType: Int,
    private val selectedIds: ArrayList<String>,
) : CursorAdapter(context, cursor, 0) {

    /** The views of one row; [rowView] is the whole row (its background shows the selection). */
    class ItemHolder(val rowView: View) {
        val title: TextView = rowView.findViewById(android.R.id.text1)
        val subtitle: TextView = rowView.findViewById(android.R.id.text2)
    }

    override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false)
        view.tag = ItemHolder(view)
        return view
    }

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        val holder = view.tag as ItemHolder
        holder.title.text = firstText(cursor, TITLE_COLUMNS)
        val subtitle = firstText(cursor, SUBTITLE_COLUMNS)
        holder.subtitle.text = subtitle
        holder.subtitle.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Documents (348) keep the highlight of the rows already picked.
        val id = if (entityType == 348) firstText(cursor, listOf("document_id")) else null
        val selected = id != null && selectedIds.contains(id)
        holder.rowView.setBackgroundColor(
            ContextCompat.getColor(context, if (selected) R.color.light_gray else R.color.transparent)
        )
    }

    private fun firstText(cursor: Cursor, columns: List<String>): String? {
        for (column in columns) {
            val index = cursor.getColumnIndex(column)
            if (index >= 0 && !cursor.isNull(index)) return cursor.getString(index)
        }
        return null
    }

    private companion object {
        val TITLE_COLUMNS = listOf("name", "file_name", "document_name", "contact_name", "account_name", "category_name", "title")
        val SUBTITLE_COLUMNS = listOf("description", "company_name", "email", "account_type", "file_type")
    }
}

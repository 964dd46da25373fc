/*
 * Routes a list item click to one of two hosts chosen by kind. For kind 0 it passes the chosen
 * item's id and text to the expense activity's property selection, but only while attachments are
 * not enabled. For any other kind it turns the comment fragment's typed mention query into a
 * tagged mention. That path relies on the fragment's mentionStart and mentionQuery describing the
 * query now in the editor: it clears old tag spans, replaces the query text, tags the new mention
 * and moves the cursor.
 */
package com.zoho.invoice.ui

import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import com.zoho.erp.retail.R
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.util.CustomTagSpan
import comments.CommentListFragment

/**
 * Item click listener for autocomplete lists.
 * @param kind 0 = expense property autocomplete, any other value = comment mention autocomplete
 */
class AutocompleteItemClickListener(
    val host: Any,
    val kind: Int,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                val activity = host as CreateExpenseActivity
                if (!activity.isAttachmentsEnabled) {
                    val selectedItem = parent.getItemAtPosition(position) as AutocompleteObject
                    activity.selectProperty(selectedItem.getId(), selectedItem.getText())
                }
            }
            else -> {
                val fragment = host as CommentListFragment
                val autoCompleteAdapter = fragment.autocompleteAdapter
                val obj = autoCompleteAdapter?.getItem(position) as AutocompleteObject
                val mentionEditor = fragment.autoTitle
                if (mentionEditor != null) {
                    mentionEditor.showSuggestions = true
                }
                // The range runs one character past the query, so a tag span touching its end is
                // also found and removed.
                val customTags = mentionEditor?.text?.getSpans(
                    fragment.mentionStart,
                    fragment.mentionStart + fragment.mentionQuery.length + 1,
                    CustomTagSpan::class.java
                )
                if (customTags != null) {
                    for (customTag in customTags) {
                        fragment.autoTitle?.text?.removeSpan(customTag)
                    }
                }
                // For example, with mentionStart 5, a query of length 2 and item text "John",
                // characters 5 to 7 become "@John ".
                fragment.autoTitle?.text?.replace(
                    fragment.mentionStart, fragment.mentionStart + fragment.mentionQuery.length,
                    "@" + obj.getText() + " "
                )
                val mentionText = fragment.autoTitle?.text
                if (mentionText != null) {
                    val tagColor = ContextCompat.getColor(fragment.mActivity!!, R.color.payroll_blue_background)
                    val tagId = obj.getId()
                    obj.getText()
                    // The span covers "@" plus the name, from mentionStart to mentionStart + 5 in
                    // the example, and leaves the trailing space untagged.
                    mentionText.setSpan(
                        CustomTagSpan(tagColor, tagId),
                        fragment.mentionStart,
                        fragment.mentionStart + obj.getText().length + 1,
                        33
                    )
                }
                // The cursor goes after "@", the name and the space: 5 + 4 + 2 = 11 in the
                // example.
                fragment.autoTitle?.setSelection(fragment.mentionStart + obj.getText().length + 2)
            }
        }
    }
}

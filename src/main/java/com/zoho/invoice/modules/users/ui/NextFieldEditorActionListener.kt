package com.zoho.invoice.modules.users.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * The keyboard action of the invite form's autocomplete fields: Next moves to the field after
 * [field] ([index] in [fields]); Done on the last field closes the keyboard.
 */
class NextFieldEditorActionListener(
    private val fields: List<EditText>,
    private val index: Int,
    private val field: EditText,
    private val fragment: InviteUserFragment,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                fields.getOrNull(index + 1)?.requestFocus() ?: return false
                true
            }
            EditorInfo.IME_ACTION_DONE -> {
                field.clearFocus()
                ContextCompat.getSystemService(fragment.requireContext(), InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(field.windowToken, 0)
                true
            }
            else -> false
        }
    }
}

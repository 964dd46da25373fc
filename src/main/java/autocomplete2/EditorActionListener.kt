/*
 * Answers keyboard action keys by type: 0 treats the fragment as AutocompleteFragment and hides
 * the keyboard on Done; any other value treats it as BaseListFragment and searches local data on
 * Search.
 */
package autocomplete2

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.adapter.BaseListFragment
import com.zoho.invoice.util.KeyboardUtils

class EditorActionListener(
    private val type: Int,
    private val fragment: Fragment
) : TextView.OnEditorActionListener
{
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (type) {
            // Autocomplete
            0 -> {
                // Returning true consumes the action; false lets TextView apply its default
                // handling.
                return when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        val f = fragment as AutocompleteFragment

                        // Assumes a non-null view; its window token is needed to hide the
                        // keyboard.
                        view!!.clearFocus()
                        val mgr = f.requireContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE)
                                as InputMethodManager
                        mgr.hideSoftInputFromWindow(view.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
                        true
                    }

                    else -> false
                }
            }

            else -> {
                // Any type other than 0 requires a BaseListFragment, or the cast throws.
                val f = fragment as BaseListFragment
                val binding = f.binding

                return when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        // A missing binding or field gives an empty query; blank text such as "  "
                        // skips the search but still returns true.
                        val query = binding?.searchInput?.text?.toString() ?: ""
                        if (query.isNotBlank()) {
                            KeyboardUtils.hideKeyboardAndClearFocus(f.mActivity, binding?.searchInput)
                            f.queryLocalData(query)
                        }
                        true
                    }

                    else -> false
                }
            }
        }
    }
}

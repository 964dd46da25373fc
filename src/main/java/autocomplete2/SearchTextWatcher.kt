/*
 * Passes every change in the search field to AutocompleteFragment: local selections are filtered
 * in memory when present, otherwise a new search runs. The cancel button follows whether the field
 * has text.
 */
package autocomplete2

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

class SearchTextWatcher(
    private val fragment: AutocompleteFragment
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        if (fragment.localSelections != null) {
            fragment.filterLocalSelections(s.toString())
        } else {
            fragment.runSearch(s.toString(), false, false)
        }
        // Visibility reads the field itself rather than s.
        fragment.binding.cancelSearch.visibility =
            if (TextUtils.isEmpty(fragment.binding.searchText.text.toString())) View.GONE else View.VISIBLE
    }

    override fun afterTextChanged(s: Editable?) {

    }
}

package app.adapter

import android.text.Editable
import android.text.TextWatcher

/**
 * Search field of the address list: every edit queries the locally stored rows again with the
 * typed text (a blank text falls back to the server when nothing is stored).
 */
class SearchTextWatcher(private val fragment: BaseListFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.queryLocalData(s?.toString().orEmpty())
    }

    override fun afterTextChanged(s: Editable?) {}
}

/*
 * Runs a text search when the keyboard's search action fires with non-blank text, then logs a
 * search event for the entity of the fragment's presenter.
 */
package ui.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.entity.mapping.EntityConfig

/**
 * Listens for the keyboard "Search" action in the SearchFragment.
 */
class SearchEditorActionListener(val presenter: SearchFragment) :
        TextView.OnEditorActionListener {

        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                return when (actionId) {
                        // The search action is reported as handled even when blank text skips the
                        // search, and a null editor view throws; other actions return false so
                        // default handling continues.
                        EditorInfo.IME_ACTION_SEARCH -> {
                                v!!.text.let {
                                        if (!it.isNullOrBlank()) {
                                                presenter.performTextSearch()
                                                EntityConfig.logSearchEvent(presenter.presenter.entity, "search")
                                        }
                                }
                                true
                        }
                        else -> false
                }
        }
}

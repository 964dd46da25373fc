/*
 * Provides a search field that inflates its own layout, clears itself from a clear button and
 * reports typing through a text watcher. Input of three or more characters shows the progress
 * spinner, hides the clear button and restarts a ListFilterSearchDebounceTimer built from this
 * layout and the text. Shorter input asks the attached bottom sheet to show its typing hint. The
 * owner calls setup to supply the text callback and the bottom sheet. The owner later calls
 * updateClearVisibility or onSearchCleared to bring the clear button back once loading ends.
 */
package com.zoho.modules.listFilters.kotlin

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.listFilters.kotlin.bottomSheetFragment.ListFilterBottomSheet
import app.databinding.SearchFieldBinding2

class ListFilterSearchLayout(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {

    val binding: SearchFieldBinding2

    /**
     * Defaults to a no-op, so calls made before setup do nothing.
     */
    var onSearchTextChanged: (String) -> Unit = {}
    /**
     * Stays null until setup, and every showTypeHint call goes through a safe call, so no hint
     * appears before then.
     */
    var bottomSheet: ListFilterBottomSheet? = null

    init {
        // Inflated with attachToRoot false and then added by hand, so v is the layout's own root,
        // which the binding below needs.
        val v = LayoutInflater.from(context).inflate(R.layout.list_filter_search_layout, this, false)
        addView(v)
        // Each child is required; if the layout lacks one, construction fails with the resource
        // name of the missing id.
        val clearSearch = ViewBindings.findChildViewById<AppCompatImageView>(v, R.id.clear_search)
            ?: throw NullPointerException(
                "Missing required view with ID: " + v.resources.getResourceName(R.id.clear_search)
            )
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(v, R.id.progressbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + v.resources.getResourceName(R.id.progressbar)
            )
        val searchText = ViewBindings.findChildViewById<RobotoRegularEditText>(v, R.id.search_text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + v.resources.getResourceName(R.id.search_text)
            )
        // The layout's root must be a LinearLayout, or this cast throws.
        binding = SearchFieldBinding2(v as LinearLayout, clearSearch, progressBar, searchText)

        binding.clearSearch.setOnClickListener {
            // Clearing fires afterTextChanged with empty text, which is under the three-character
            // threshold, so the bottom sheet shows its hint.
            binding.searchText.text?.clear()
        }

        // Posted so the watcher is attached on a later pass of the UI thread, not during
        // construction.
        binding.searchText.post {
            setTextListener(true)
        }
    }

    fun setup(
        onSearchTextChanged: (String) -> Unit,
        bottomSheet: ListFilterBottomSheet
    ) {
        this.onSearchTextChanged = onSearchTextChanged
        this.bottomSheet = bottomSheet
        setTextListener(true)
    }

    private fun setTextListener(add: Boolean) {
        if (add) {
            binding.searchText.addTextChangedListener(textWatcher)
            return
        }
        binding.searchText.removeTextChangedListener(textWatcher)
    }

    val textWatcher: TextWatcher = object : TextWatcher {
        private var debounceTimer: CountDownTimer? = null

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Null text counts as length 0; for example "ab" (2) shows the hint, while "abc" (3)
            // starts a search.
            if ((s?.toString()?.length ?: 0) >= 3) {
                binding.progressBar.visibility = VISIBLE
                binding.clearSearch.visibility = GONE

                // Cancelling the previous timer keeps only the latest keystroke's timer alive, so
                // each new character restarts the wait.
                debounceTimer?.cancel()
                debounceTimer = ListFilterSearchDebounceTimer(this@ListFilterSearchLayout, s).start()
            } else {
                bottomSheet?.showTypeHint()
            }
        }
    }

    fun updateClearVisibility() {
        binding.clearSearch.visibility =
            if (StringUtils.isNotEmpty(binding.searchText.text?.toString())) VISIBLE else GONE
        bottomSheet?.showTypeHint()
    }

    /** The field was emptied by its clear action: the list goes back to the unfiltered search, and the clear button hides. */
    fun onSearchCleared() {
        onSearchTextChanged("")
        updateClearVisibility()
    }

    internal fun setSearchHintText(hintText: String?) {
        binding.searchText.hint = hintText
    }
}

package com.zoho.modules.listFilters.kotlin

import android.os.CountDownTimer
import android.view.View

/**
 * Waits half a second after the last edit, then searches for the text typed and puts the clear
 * button back in place of the progress.
 */
class ListFilterSearchDebounceTimer(
    private val layout: ListFilterSearchLayout,
    private val text: CharSequence?,
) : CountDownTimer(500L, 500L) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        layout.binding.progressBar.visibility = View.GONE
        layout.onSearchTextChanged(text?.toString().orEmpty())
        layout.updateClearVisibility()
    }
}

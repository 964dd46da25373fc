package com.zoho.invoice.modules.common.list

import androidx.activity.OnBackPressedCallback

/** Back on the list screen goes through the list's own handling (overlay, selection, parent module). */
class ListBackPressedCallback(private val fragment: ListFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.handleBackPress()
    }
}

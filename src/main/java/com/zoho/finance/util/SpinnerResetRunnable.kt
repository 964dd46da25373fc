package com.zoho.finance.util

import android.widget.Spinner

/** Posted after a spinner gets its adapter: selects [position] (0 is the "None" entry). */
class SpinnerResetRunnable(private val spinner: Spinner, private val position: Int) : Runnable {
    override fun run() {
        spinner.setSelection(position)
    }
}

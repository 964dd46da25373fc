package com.zoho.util

/** Told when the dialog that holds it goes away. */
fun interface DismissListener {
    fun onDismiss()
}

/*
 * Shows each received message as a toast, short for kind 0 and long for any other kind.
 */
package com.finance.attachments.ui

import android.content.Context
import android.widget.Toast

class ToastCallback(val context: Context, val kind: Int) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        when (kind) {
            0 -> {
                Toast.makeText(context , p1, Toast.LENGTH_SHORT).show()
            }

            else -> {
                Toast.makeText(context , p1.toString(), Toast.LENGTH_LONG).show()
            }
        }
    }

}

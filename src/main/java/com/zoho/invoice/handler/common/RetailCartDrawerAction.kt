package com.zoho.invoice.handler.common

import android.view.View
import android.widget.ImageView

/** Shows the primary contact's tick once its card's icons are set. */
class RetailCartDrawerAction : (ImageView) -> Unit {
    override fun invoke(tick: ImageView) {
        tick.visibility = View.VISIBLE
    }
}

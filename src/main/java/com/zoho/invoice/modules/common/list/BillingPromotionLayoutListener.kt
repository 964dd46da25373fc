package com.zoho.invoice.modules.common.list

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.updatePadding

/**
 * Waits for the billing promotion banner's first layout, then grows the list's bottom padding and
 * the add button's bottom margin by the banner's height (as the list does at once when the banner
 * is already laid out), and stops listening.
 */
class BillingPromotionLayoutListener(private val fragment: ListFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        val height = v.height
        fragment.binding?.let { listBinding ->
            val lp = listBinding.rvList.layoutParams as MarginLayoutParams
            listBinding.rvList.updatePadding(bottom = listBinding.rvList.paddingBottom + height)
            listBinding.rvList.layoutParams = lp
            val lpFab = listBinding.addRecord.layoutParams as MarginLayoutParams
            lpFab.bottomMargin = lpFab.bottomMargin + height
            listBinding.addRecord.layoutParams = lpFab
        }
    }
}

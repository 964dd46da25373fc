package com.zoho.apptics.ui

import android.text.Editable
import android.text.TextWatcher
import com.zoho.invoice.modules.item.create.common.BaseItemFragment

/**
 * Merged text watchers over [b]; [a] selects the body. Kind 1 is the item form's unit field: the
 * batch summary shows quantities in the unit, so the batch details are bound again while batch
 * tracking is on.
 */
class b_2(@JvmField val b: Any?, @JvmField val a: Int) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        when (a) {
            1 -> {
                val fragment = b as BaseItemFragment
                if (fragment.advancedTrackingBinding()?.batchTracking?.isChecked == true) {
                    fragment.presenter.itemDetails?.unit = s?.toString()
                    BaseItemFragment.updateTrackingDetailsVisibility(fragment, 1)
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

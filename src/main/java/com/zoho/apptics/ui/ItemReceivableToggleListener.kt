/*
 * Kind 0 treats target as AppticsAnalyticsSettingsActivity and saves the email setting from
 * isChecked. Any other kind treats target as ItemCreateFragment and updates a receivable notice.
 * That path reads the receivable checkbox directly instead of using isChecked.
 */
package com.zoho.apptics.ui

import android.view.View
import android.widget.CompoundButton
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

class ItemReceivableToggleListener(val target: Any, val kind: Int) :
        CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val activity = target as AppticsAnalyticsSettingsActivity
                activity.viewModel.emailEnabled.value = isChecked
                activity.viewModel.persist()
            }
            else -> {
                val fragment = target as ItemCreateFragment
                fragment.purchaseInfoBinding?.receivableMessage?.visibility =
                        if (fragment.presenter.isReceivableEnabled){
                            val isReceivable = fragment.presenter.itemDetails?.is_receivable?:false
                            val selectedValue = fragment.purchaseInfoBinding?.receivableCheckbox?.isChecked?:false
                            // The notice shows only when the checkbox differs from the saved
                            // item's is_receivable, with null on either side counted as false. For
                            // example, saved true with the box unchecked gives VISIBLE, while both
                            // false gives GONE.
                            if (isReceivable == selectedValue){
                                View.GONE
                            }else{
                                View.VISIBLE
                            }

                        }else{
                            View.GONE
                        }
            }
        }
    }
}

/*
 * Reacts to a checkbox or switch toggle on a fragment, choosing its action by the integer kind.
 * Kind 0 passes the checked state to the tax settings screen. Any other kind toggles the
 * attachment row on the line-item screen.
 */
package app.listeners

import android.view.View
import android.widget.CompoundButton
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.util.PreferenceUtil

class FragmentCheckListener(private val target: BaseFragment, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            // Casting assumes the target is the tax settings fragment whenever kind is 0.
            0 -> (target as TaxSettingsFragment).setTaxRegistered(isChecked)
            else -> {
                val fragment = target as AddLineItemFragment
                // When the preference check fails, the toggle changes nothing, so the row keeps
                // whatever visibility it had before.
                if (PreferenceUtil.isFeatureEnabled(fragment.mPresenter.mSharedPreference)) {
                    if (isChecked) {
                        fragment.binding?.attachmentRow?.setVisibility(View.VISIBLE)
                    } else {
                        fragment.binding?.attachmentRow?.setVisibility(View.GONE)
                    }
                }
            }
        }
    }
}

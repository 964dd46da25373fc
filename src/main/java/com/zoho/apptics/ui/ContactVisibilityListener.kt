/*
 * Handles a checked-state change for one of two targets, chosen by kind. Kind 0 treats target as
 * AppticsAnalyticsSettingsActivity and saves the crash setting. Any other kind treats target as
 * ContactCreateFragment and shows or hides its tax-related rows. The cast runs on every callback,
 * so a target whose type does not match kind throws ClassCastException.
 */
package com.zoho.apptics.ui

import android.view.View
import android.widget.CompoundButton
import com.zoho.finance.util.Version
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment

class ContactVisibilityListener(val target: Any, val kind: Int) :
        CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val activity = target as AppticsAnalyticsSettingsActivity
                activity.viewModel.crashEnabled.value = isChecked
                activity.viewModel.persist()
            }
            else -> {
                val fragment = target as ContactCreateFragment
                if (isChecked) {
                    fragment.contactBindings?.taxRow?.visibility = View.VISIBLE
                    // When the presenter's version equals Version.germany, checking the box hides
                    // the two registration rows as the tax row appears. Unchecking does not
                    // restore them.
                    if (fragment.mPresenter.getVersion() == Version.germany) {
                        fragment.contactBindings?.apply {
                            registrationRow?.visibility = View.GONE
                            registrationNumberRow?.visibility = View.GONE
                        }
                    }
                    // The msme row follows isSupplyEnabled, but only on the checked path.
                    // Unchecking hides the tax row and leaves the msme row as it was.
                    if (fragment.mPresenter.isSupplyEnabled) {
                        fragment.contactBindings?.msmeRow?.visibility = View.VISIBLE
                    } else {
                        fragment.contactBindings?.msmeRow?.visibility = View.GONE
                    }
                } else {
                    fragment.contactBindings?.taxRow?.visibility = View.GONE
                }
            }
        }
    }
}

/*
 * Shows and hides sections on one of three host screens, chosen by mode, using the View constants
 * 0 (VISIBLE) and 8 (GONE). Mode 0 drives the contact form's options layout, and mode 1 drives the
 * organization profile's address container. Any other mode updates a ReturnDialogListener's
 * checked and unchecked groups, an optional section and a selection details view, two of which
 * also depend on the tax-returns feature gate.
 */
package com.zoho.invoice.modules.contact.create.contact

import com.zoho.invoice.util.FeatureGates
import android.widget.CompoundButton
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import util.InvoiceFeatureAccess
import app.tax3.ReturnDialogListener

class ToggleVisibilityListener(
    private val host: BaseFragment,
    private val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        when (mode) {
            0 -> {
                (host as ContactCreateFragment).contactBindings?.optionsLayout?.visibility = if (isChecked) 0 else 8
                return
            }

            1 -> {
                (host as OrganizationProfileFragment).binding?.addressContainer?.visibility = if (isChecked) 0 else 8
                return
            }

            else -> {
                (host as ReturnDialogListener).binding.let {
                    // The unchecked group and the optional section show only when the button is
                    // unchecked, and the optional section also needs isTaxReturnsEnabled.
                    it?.content?.uncheckedGroup?.visibility = if (!isChecked) 0 else 8
                }
                (host as ReturnDialogListener).binding.let {
                    it?.optionalSection?.visibility = if (FeatureGates.isTaxReturnsEnabled() && !isChecked) 0 else 8
                }
                (host as ReturnDialogListener).binding.let {
                    it?.content?.checkedGroup?.visibility = if (isChecked) 0 else 8
                }
                (host as ReturnDialogListener).binding.let {
                    // Selection details need the gate on, the button checked and a spinner
                    // position above 0, so the first spinner entry hides them and a missing
                    // spinner counts as 0. For example, position 2 with the gate on and the button
                    // checked gives 0 (visible).
                    it?.content?.selectionDetails?.visibility =
                        if (FeatureGates.isTaxReturnsEnabled() && isChecked &&
                            ((host as ReturnDialogListener).binding?.content?.optionSpinner?.selectedItemPosition
                                ?: 0) > 0
                        ) 0 else 8
                }
            }
        }
    }
}

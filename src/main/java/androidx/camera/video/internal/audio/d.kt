/*
 * Handles two unrelated callbacks through the object stored in a. As a toolbar menu listener it
 * validates and saves a DefaultTaxPreferenceFragment's default intra- and inter-state tax choice.
 * As a success listener it forwards the result to a stored function. The save path reads both
 * spinner positions, writes the chosen taxes into the presenter's defaultTaxPreference, and takes
 * a tax settings id from the user's default branch when the branch module is on. It then sends the
 * request through the presenter's controller and shows progress. When either spinner is at
 * position 0, an alert is shown instead.
 */
package androidx.camera.video.internal.audio

import android.content.DialogInterface
import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.p2_2
import com.google.android.gms.tasks.OnSuccessListener
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.StringUtils
import app.navigation.DefaultTaxPreferenceFragment

/**
 * One object serves two callback interfaces; each override casts a to its own type, so an
 * instance only works through the interface that matches the object it was built with.
 */
class d : OnSuccessListener<Any?>,
    Toolbar.OnMenuItemClickListener {
    @JvmField
    val a: Any

    constructor(other: Any) {
        this.a = other
    }

    /**
     * Only the menu item with id 0 is handled and consumed; any other id returns false so the
     * toolbar can pass it on.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val defaultTaxFragment = this.a as DefaultTaxPreferenceFragment
        if (item.itemId == 0) {
            defaultTaxFragment.mActivity.hideKeyboard()
            // A null binding or spinner counts as position 0, which sends the click to the alert
            // branch.
            val intraPosition = defaultTaxFragment.binding?.taxSpinners?.intraTaxSpinner?.selectedItemPosition ?: 0
            val interPosition = defaultTaxFragment.binding?.taxSpinners?.interTaxSpinner?.selectedItemPosition ?: 0
            // Position 0 on either spinner means no tax was chosen, so both must be non-zero
            // before anything is saved.
            if (intraPosition != 0 && interPosition != 0) {
                val defaultTaxPreference = defaultTaxFragment.mPresenter.defaultTaxPreference
                var taxSettingsId = ""
                if (defaultTaxPreference != null) {
                    val taxes = ArrayList<Tax>()
                    val intraTax = Tax()
                    intraTax.tax_specification = "intra"
                    // Spinner position p maps to list index p - 1, so position 1 is the first tax;
                    // for example, position 3 reads intraTaxes[2]. An index past the end gives a
                    // null tax_id instead of throwing, and position -1 gives an empty id.
                    intraTax.tax_id = if (intraPosition != -1) {
                        defaultTaxFragment.mPresenter.defaultTaxPreference?.intraTaxes
                            ?.getOrNull(intraPosition - 1)?.tax_id
                    } else {
                        ""
                    }
                    taxes.add(intraTax)
                    val interTax = Tax()
                    interTax.tax_specification = "inter"
                    interTax.tax_id = if (interPosition != -1) {
                        defaultTaxFragment.mPresenter.defaultTaxPreference?.interTaxes
                            ?.getOrNull(interPosition - 1)?.tax_id
                    } else {
                        ""
                    }
                    taxes.add(interTax)
                    // The two-entry list replaces any earlier defaultTaxes; with no preference
                    // nothing is written, and no request is sent further down either.
                    defaultTaxPreference.defaultTaxes = taxes
                }
                val presenter = defaultTaxFragment.mPresenter
                // taxSettingsId stays empty unless the branch module is enabled and a branch
                // marked as the user's default has a non-null tax_settings_id.
                if (AppUtils.isBranchModuleEnabled(presenter.mSharedPreference)) {
                    // A stored value that is not Iterable becomes null through the safe cast, and
                    // the branch lookup is skipped.
                    val branches = presenter.mDataBaseAccessor.getObjectArrayFromDB("branches") as? Iterable<*>
                    if (branches != null) {
                        // Use the tax settings of the user's default location.
                        var defaultBranch: Any? = null
                        for (branch in branches) {
                            // Each element is cast to LocationDetails, so another element type
                            // throws ClassCastException; the first default branch found wins.
                            if ((branch as LocationDetails).is_user_default_location) {
                                defaultBranch = branch
                                break
                            }
                        }
                        val branchTaxSettingsId = (defaultBranch as LocationDetails?)?.tax_settings_id
                        if (branchTaxSettingsId != null) {
                            taxSettingsId = branchTaxSettingsId
                        }
                    }
                }
                // For example, taxSettingsId "42" gives "&formatneeded=true&tax_settings_id=42",
                // while an empty id leaves the parameter out.
                val params = if (StringUtils.isNotEmpty(taxSettingsId)) {
                    "&formatneeded=true&tax_settings_id=".plus(taxSettingsId)
                } else {
                    "&formatneeded=true"
                }
                val preference = presenter.defaultTaxPreference
                if (preference != null) {
                    // The request body is built from the preference after its defaultTaxes were
                    // replaced above, so the new choice is what gets sent.
                    val jsonMap = preference.constructJsonString()
                    ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 390, "", params, null, null, null, jsonMap, null, 440)
                    val mView = presenter.mView
                    // The click returns true whether or not the view exists, because this path
                    // falls through to the final return true.
                    if (mView != null) {
                        mView.showProgressBar(true)
                        return true
                    }
                }
            } else {
                val mActivity = defaultTaxFragment.mActivity
                val dialog = p2_2.d(mActivity, mActivity.getString(R.string.tax_preference_alert_message))
                androidx.camera.core.impl.utils.a_2.f(dialog, DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok))
                try {
                    // Catching BadTokenException keeps a dead window from crashing the click
                    // handler; the click still counts as handled.
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                    // The window may already be gone; the alert is skipped then.
                }
            }
            return true
        }
        return false
    }

    /**
     * Casts a to a one-argument function and passes the task result through unchanged, null
     * included; if a is not a function, ClassCastException is thrown.
     */
    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val callback = this.a as (Any?) -> Unit
        callback.invoke(result)
    }
}

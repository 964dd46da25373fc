/*
 * Routes two kinds of callback to a target object held as Any and cast where it is used: a token
 * task's completion goes to an FcmUtil.FcmTokenListener, and toolbar menu clicks go to a
 * TaxPreferencesFragment when selector is 0 or to a ReturnDialogListener otherwise. Each instance
 * must be built with a target matching the role it will serve, because a mismatched cast throws.
 * For the tax form's save item, the fields are checked in a fixed order that stops at the first
 * failure, and the tax is then either saved or sent through an edit-warning sheet. The delete item
 * opens a confirmation dialog instead.
 */
package app.listeners

import android.content.DialogInterface
import app.dialog.ButtonClickListener
import androidx.appcompat.app.AlertDialog
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import app.tax3.ReturnDialogListener
import app.telritec.TelriTecBottomSheetFragment
import tormeTor.ui.screen.ActionClickListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.Version
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.FCMUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import java.math.BigDecimal
import org.json.JSONObject

// Shared callback for several listener types; the menu handler is picked by selector.
// Its CameraX future-resolver and Sentry scope-callback roles were those libraries' own lambdas
// (an encoded-buffer copy and a tracer scope update); the libraries keep their own and nothing in the
// app builds this class for them, so they are dropped.
class DispatchingListener(val target: Any, val selector: Int) :
    Toolbar.OnMenuItemClickListener, OnCompleteListener<Any?> {
    /**
     * The cast assumes this instance was built with a token listener; the selector plays no part
     * here.
     */
    override fun onComplete(task: Task<Any?>) {
        val callback = target as FCMUtil.FcmTokenListener
        // On failure the listener gets no value, only onTokenFailure, whether or not the task
        // carried an exception.
        if (!task.isSuccessful) {
            val exception = task.exception
            if (exception != null) {
                // The exception is recorded as a non-fatal only when an exception exists and that
                // reporting is enabled on the app delegate; a null delegate skips recording.
                if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                    AppticsNonFatals.recordNonFatalException(exception, null)
                }
            }
            callback.onTokenFailure()
            return
        }
        // A successful task's result is cast to String, so a null or non-string result throws here
        // instead of reaching the listener.
        callback.onTokenReceived((task.result as String))
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Only selector 0 is handled in this block; every other selector falls through to the tax
        // form handling below.
        when (selector) {
            0 -> {
                val fragment = target as TaxPreferencesFragment
                // Only item 1 sends the update, yet the block returns true for every item, so this
                // fragment's menu clicks are always reported as consumed.
                if (item.itemId == 1) {
                    val presenter = fragment.mPresenter
                    // A null binding or switch counts as disabled, so the request then sends
                    // false.
                    val isPartialExemptionEnabled = fragment.binding?.partialExemptionSwitch?.isChecked == true
                    val map = HashMap<String, Any>()
                    map["json"] =
                        JSONObject(mapOf("is_partial_exemption_enabled" to isPartialExemptionEnabled)).toString()
                    // The flag is set before the request goes out so the presenter can show a
                    // toast when the response arrives.
                    presenter.shouldShowToast = true
                    presenter.mAPIRequestController.sendPUTRequest(131, additionalParams = "&formatneeded=true", dataHash = map)
                    presenter.mView?.showProgressBar(true)
                }
                return true
            }
        }
        // This shadows the constructor property, so every later use of target in this method
        // refers to the cast value.
        val target = target as ReturnDialogListener
        return when (item.itemId) {
            0 -> {
                // The keyboard is hidden first so it does not cover the error hint or alert that
                // validation may show.
                target.mActivity.hideKeyboard()

                // Shows an alert for a missing mandatory selection
                fun showMandatoryAlert(messageRes: Int) {
                    val activity = target.mActivity
                    val dialog = AlertDialog.Builder(activity).setMessage(activity.getString(messageRes)).create()
                    // The dialog closes through ButtonClickListener and takes no further action.
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                    try {
                        dialog.show()
                    } catch (e: WindowManager.BadTokenException) {
                        // The window is no longer valid, nothing to show
                    }
                }

                // Each check returns false from this labelled block as soon as it fails, so the
                // user sees only one error at a time, marked on the first invalid field.
                val isValid = run validation@{
                    if (TextUtils.isEmpty(target.binding?.taxDetailsLayout?.taxNameInput?.text.toString())) {
                        target.binding?.taxDetailsLayout?.taxNameInput?.requestFocus()
                        target.binding?.taxDetailsLayout?.taxNameInput?.error =
                            target.getString(R.string.zohoinvoice_android_tax_errormsg_name)
                        return@validation false
                    }
                    // A cess is not limited to the -100..100 percentage range
                    val checkPercentageRange = if (target.mPresenter.version == Version.india) {
                        target.mPresenter.getTaxTypes()
                            ?.getKey(target.binding?.taxDetailsLayout?.taxTypeSpinner?.selectedItem as? String) != "cess"
                    } else {
                        true
                    }
                    // For example, "150" fails when the range applies but passes for a cess,
                    // "-100" passes because compareTo returns 0, and text that is not a valid
                    // number fails in every case.
                    val percentageText = target.binding?.taxDetailsLayout?.taxPercentageInput?.text.toString()
                    if (!(StringUtils.isValidNumber(percentageText, false) && (!checkPercentageRange ||
                                BigDecimal(percentageText).compareTo(BigDecimal("100")) != 1 &&
                                BigDecimal(percentageText).compareTo(BigDecimal("-100")) != -1))
                    ) {
                        target.binding?.taxDetailsLayout?.taxPercentageInput?.requestFocus()
                        target.binding?.taxDetailsLayout?.taxPercentageInput?.error =
                            target.getString(R.string.zohoinvoice_android_tax_errormsg_percent)
                        return@validation false
                    }
                    // Only US and Canada need this field, with the message naming a tax authority
                    // for US and a tax agency for Canada.
                    if (target.mPresenter.version == Version.us || target.mPresenter.version == Version.canada) {
                        if (TextUtils.isEmpty(
                                target.binding?.taxDetailsLayout?.cylaRelLayout?.cylaRelText?.text.toString()
                            )
                        ) {
                            target.binding?.taxDetailsLayout?.cylaRelLayout?.cylaRelText?.requestFocus()
                            target.binding?.taxDetailsLayout?.cylaRelLayout?.cylaRelText?.error =
                                target.getString(
                                    if (target.mPresenter.version == Version.us) {
                                        R.string.zb_tax_authority_mandatory_message
                                    } else {
                                        R.string.zb_tax_agency_mandatory_message
                                    }
                                )
                            return@validation false
                        }
                    }
                    // Spinner position 0 is treated as nothing chosen; a null binding or spinner
                    // also falls back to 0 and so fails this check.
                    if (target.mPresenter.isEuOrAfricaRegion &&
                        target.binding?.taxDetailsLayout?.euMemberStateLayout?.visibility == View.VISIBLE &&
                        (target.binding?.taxDetailsLayout?.euMemberStateSpinner?.selectedItemPosition ?: 0) == 0
                    ) {
                        showMandatoryAlert(R.string.zb_eu_member_state_mandatory_message)
                        return@validation false
                    }
                    // Only digital-service taxes must name a known country; the entered name is
                    // trimmed and compared case-insensitively, and a null country list also fails
                    // the check.
                    if (target.mPresenter.version == Version.global_moss &&
                        target.binding?.taxDetailsLayout?.digitalServiceCheckbox?.isChecked == true
                    ) {
                        val presenter = target.mPresenter
                        val countryName = target.binding?.taxDetailsLayout?.countryInput?.text.toString().trim()
                        if (presenter.countries?.any { it.country.equals(countryName, ignoreCase = true) } != true) {
                            target.binding?.taxDetailsLayout?.countryInput?.requestFocus()
                            target.binding?.taxDetailsLayout?.countryInput?.error =
                                target.getString(R.string.zb_country_validation_message)
                            return@validation false
                        }
                    }
                    // When the stored preference requires it, both the tax type and the tax factor
                    // must be past position 0, with the tax type checked first.
                    if (target.mPresenter.version == Version.mx &&
                        PreferenceUtil.isTaxTypeSelectionRequired(target.mPresenter.mSharedPreference)
                    ) {
                        if ((target.binding?.taxDetailsLayout?.taxTypeSpinner?.selectedItemPosition ?: 0) == 0) {
                            showMandatoryAlert(R.string.zb_select_tax_type)
                            return@validation false
                        }
                        if ((target.binding?.taxDetailsLayout?.taxFactorSpinner?.selectedItemPosition ?: 0) == 0) {
                            showMandatoryAlert(R.string.zb_select_tax_factor)
                            return@validation false
                        }
                    }
                    // Germany checks the VAT tracking choice only when it is ticked and visible,
                    // and then needs both the sales and purchase VAT accounts once that layout is
                    // shown.
                    if (target.mPresenter.version == Version.germany) {
                        if (target.binding?.taxDetailsLayout?.trackVatCheckbox?.isChecked == true &&
                            target.binding?.taxDetailsLayout?.trackVatLayout?.visibility == View.VISIBLE &&
                            (target.binding?.taxDetailsLayout?.trackVatSpinner?.selectedItemPosition ?: 0) == 0
                        ) {
                            showMandatoryAlert(R.string.zb_track_vat_hint)
                            return@validation false
                        }
                        if (target.binding?.vatAccountsLayout?.visibility == View.VISIBLE) {
                            val salesPosition =
                                target.binding?.vatAccounts?.salesAccountSpinner?.selectedItemPosition ?: 0
                            val purchasePosition =
                                target.binding?.vatAccounts?.purchaseAccountSpinner?.selectedItemPosition ?: 0
                            if (salesPosition == 0 || purchasePosition == 0) {
                                showMandatoryAlert(R.string.zb_track_vat_hint)
                                return@validation false
                            }
                        }
                    }
                    true
                }
                if (isValid) {
                    // The rate is parsed again here because validation returned only a yes or no
                    // result.
                    val taxPercentage =
                        StringUtils.parseDouble(target.binding?.taxDetailsLayout?.taxPercentageInput?.text.toString())
                    // Editing a tax whose name, rate or member state changed needs a confirmation first
                    val showWarning = if (target.mPresenter.editMode) {
                        // In edit mode, a changed name or rate raises the warning; for example,
                        // keeping the name but changing 5 to 7 shows it. With both unchanged, only
                        // Germany with a visible member-state field compares the chosen country to
                        // the stored one. New taxes never warn.
                        if (target.mPresenter.tax?.tax_name == target.binding?.taxDetailsLayout?.taxNameInput?.text.toString()) {
                            if (target.mPresenter.tax?.tax_percentage == taxPercentage) {
                                if (target.mPresenter.version != Version.germany) {
                                    false
                                } else if (target.binding?.taxDetailsLayout?.euMemberStateLayout?.visibility != View.VISIBLE) {
                                    false
                                } else {
                                    val countryName = target.mPresenter.getEmirates()?.get(
                                        (target.binding?.taxDetailsLayout?.euMemberStateSpinner?.selectedItemPosition
                                            ?: 0) - 1
                                    )?.country
                                    countryName != target.mPresenter.tax?.country
                                }
                            } else {
                                true
                            }
                        } else {
                            true
                        }
                    } else {
                        false
                    }
                    if (showWarning) {
                        // The sheet handles the confirmation from here, so saveTax is not called
                        // on this path.
                        TelriTecBottomSheetFragment().show(
                            target.childFragmentManager,
                            "edit_tax_warning_fragment"
                        )
                    } else {
                        target.saveTax(false, false)
                    }
                }
                true
            }

            1 -> {
                // The message fills the lower-cased word for tax into the shared delete template,
                // and the dialog's buttons are handled by ActionClickListener built on the tax
                // form with code 5.
                DialogUtils.showAlertDialogWithResIds(
                    target.mActivity,
                    "",
                    target.getString(
                        R.string.common_delete_message, StringUtils.toLowerCaseText(target.getString(R.string.tax))
                    ),
                    R.string.zohoinvoice_android_common_delete,
                    R.string.zohoinvoice_android_common_cancel,
                    ActionClickListener(target, 5),
                    null,
                    true,
                )

                // Returning true marks the click as consumed even though deletion happens only
                // after the dialog is answered.
                true
            }

            else -> false
        }
    }
}

package app.listeners

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.camera.camera2.internal.p2_2
import androidx.camera.core.impl.utils.a_2
import app.databinding.TaxSettingsBinding
import com.zoho.erp.retail.R
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.util.FeatureGates
import java.util.regex.Pattern

class TaxSettingsFragment : BaseFragment(), ViewCallbacks, DatePickerHelper.DateSelectionCallback {

    var binding: TaxSettingsBinding? = null
    lateinit var mPresenter: TaxSettingsPresenter

    /**
     * Returns false after reporting the first problem, either as an inline field error or as a
     * dialog. Returns true when the version has no branch or its registration toggle is off.
     */
    fun validateTaxDetails(): Boolean {
        // Runs before any check, so the keyboard is hidden even when validation passes.
        mActivity.hideKeyboard()
        // Each organisation version validates its own tax section
        when (mPresenter.getVersion().ordinal) {
            6 -> {
                // If GST is unregistered, control leaves the when and the method returns true
                // without checking any field.
                if (binding?.gstDetails?.gstRegistered?.isChecked == true) {
                    val gstin = binding?.gstDetails?.gstinInput?.text.toString().trim()
                    // Only the length is checked, so any 15 trimmed characters are accepted as a
                    // GSTIN.
                    if (!TextUtils.isEmpty(gstin) && gstin.length == 15) {
                        if (binding?.gstDetails?.compositionScheme?.isChecked == true
                            && binding?.gstDetails?.compositionSchemeRates?.checkedRadioButtonId == -1) {
                            val dialogBuilder = p2_2.d(mActivity, mActivity.getString(R.string.zb_composition_scheme_tax_percentage_mandatory_message))
                            a_2.f(dialogBuilder, DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok))
                            try {
                                // show() throws BadTokenException when the window token is
                                // invalid, for example while the activity is finishing. It is
                                // swallowed so validation still returns false without crashing.
                                dialogBuilder.show()
                            } catch (exp: WindowManager.BadTokenException) {
                            }
                            // Each failing check returns at once, so the user sees one message at
                            // a time, in the order of these checks.
                            return false
                        }
                        if (binding?.gstDetails?.overseasTrading?.isChecked == true
                            && (binding?.gstDetails?.overseasTradingSpinner?.selectedItemPosition ?: 0) < 1) {
                            val dialogBuilder = p2_2.d(mActivity, mActivity.getString(R.string.gst_overseas_trading_error))
                            a_2.f(dialogBuilder, DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok))
                            try {
                                dialogBuilder.show()
                            } catch (exp: WindowManager.BadTokenException) {
                            }
                            return false
                        }
                        return true
                    }
                    // A missing or wrong-length GSTIN is reported on the field itself, not in a
                    // dialog.
                    binding?.gstDetails?.gstinInput?.requestFocus()
                    binding?.gstDetails?.gstinInput?.error = getString(R.string.zb_gstin_value_mandatory_message)
                    return false
                }
            }
            3, 4, 16 -> {
                if (binding?.vatDetails?.vatRegistered?.isChecked == true) {
                    if (TextUtils.isEmpty(binding?.vatDetails?.vatNumberInput?.text.toString())) {
                        binding?.vatDetails?.vatNumberInput?.requestFocus()
                        binding?.vatDetails?.vatNumberInput?.error = getString(R.string.zb_error_vat_registration_number)
                        return false
                    }
                }
                if (binding?.vatDetails?.vatRegistered?.isChecked == true) {
                    val vatId = binding?.vatDetails?.vatNumberInput?.text?.toString()?.trim()
                    // Exactly nine digits, e.g. "123456789"; "DE123456789" fails. A mismatch is
                    // rejected only for germany, so other versions in this group accept any
                    // non-empty number.
                    if (vatId != null && !Pattern.compile("[0-9]{9}").matcher(vatId).matches()) {
                        if (mPresenter.getVersion() == Version.germany) {
                            binding?.vatDetails?.vatNumberInput?.requestFocus()
                            binding?.vatDetails?.vatNumberInput?.error = getString(R.string.enter_a_vat_reg_no_error_msg)
                            return false
                        }
                    }
                }
                // The registration date is required only while its container is visible. A hidden
                // date field never blocks saving.
                if (binding?.vatDetails?.vatRegistered?.isChecked == true && binding?.vatDetails?.vatRegisteredOn?.dateLayout?.dateContainer?.visibility == View.VISIBLE
                    && binding?.vatDetails?.vatRegisteredOn?.dateLayout?.dateText?.text?.length == 0) {
                    val signUpReqErrMsg: String = getString(R.string.zohoinvoice_android_signup_date_vat_warning_label) ?: ""
                    val dialogBuilder = p2_2.d(mActivity, signUpReqErrMsg)
                    a_2.f(dialogBuilder, DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok))
                    try {
                        dialogBuilder.show()
                    } catch (exp: WindowManager.BadTokenException) {
                    }
                    return false
                }
                if (binding?.vatDetails?.taxNumberLayout?.visibility == View.VISIBLE && binding?.vatDetails?.vatRegistered?.isChecked == true) {
                    if (!TextUtils.isEmpty(binding?.vatDetails?.taxNumberInput?.text?.toString())) {
                        val taxNumber = binding?.vatDetails?.taxNumberInput?.text?.toString()?.trim()
                        // Up to 13 letters, digits or slashes, e.g. "12/345/67890" (12
                        // characters). An empty field skips this check, so the tax number is
                        // optional.
                        if (taxNumber != null && !Pattern.compile("^[a-zA-Z0-9/]{1,13}\$").matcher(taxNumber).matches()) {
                            binding?.vatDetails?.taxNumberInput?.requestFocus()
                            binding?.vatDetails?.taxNumberInput?.error = getString(R.string.zohoinvoice_android_settings_germany_enter_valid_tax_number)
                            return false
                        }
                    }
                }
            }
            18 -> {
                if (binding?.taxIdDetails?.taxIdRegistered?.isChecked == true) {
                    if (TextUtils.isEmpty(binding?.taxIdDetails?.taxIdInput?.text.toString())) {
                        binding?.taxIdDetails?.taxIdInput?.requestFocus()
                        binding?.taxIdDetails?.taxIdInput?.error = getString(R.string.zb_android_gst_number_empty_warning)
                        return false
                    }
                    // The tax return start date is required only when the tax returns feature is
                    // enabled.
                    if (FeatureGates.isTaxReturnsEnabled()) {
                        val taxReturnStartDate = binding?.taxIdDetails?.taxReturnStartDate?.dateText?.text
                        if (TextUtils.isEmpty(taxReturnStartDate)) {
                            val signUpReqErrMsg: String = getString(R.string.zb_android_error_tax_return_start_date) ?: ""
                            val dialogBuilder = p2_2.d(mActivity, signUpReqErrMsg)
                            a_2.f(dialogBuilder, DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok))
                            try {
                                dialogBuilder.show()
                            } catch (exp: WindowManager.BadTokenException) {
                            }
                            return false
                        }
                    }
                }
            }
            7 -> {
                if (binding?.taxIdDetails?.taxIdRegistered?.isChecked == true) {
                    if (TextUtils.isEmpty(binding?.taxIdDetails?.taxIdInput?.text.toString())) {
                        binding?.taxIdDetails?.taxIdInput?.requestFocus()
                        binding?.taxIdDetails?.taxIdInput?.error = getString(R.string.zohoinoice_signup_abn_empty_warning)
                        return false
                    }

                }
                // The start date is checked only after a non-empty ABN, so an empty ABN is always
                // reported first.
                if (binding?.taxIdDetails?.taxIdRegistered?.isChecked == true && FeatureGates.isTaxReturnsEnabled()) {
                    val taxReturnStartDate = binding?.taxIdDetails?.taxReturnStartDate?.dateText?.text
                    if (TextUtils.isEmpty(taxReturnStartDate)) {
                        val signUpReqErrMsg: String = getString(R.string.zb_au_error_in_bas_start_date) ?: ""
                        val dialogBuilder = p2_2.d(mActivity, signUpReqErrMsg)
                        a_2.f(dialogBuilder, DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok))
                        try {
                            dialogBuilder.show()
                        } catch (exp: WindowManager.BadTokenException) {
                        }
                        return false
                    }
                }
            }
            14 -> {
                if (binding?.taxRegimeDetails?.taxRegimeRegistered?.isChecked == true) {
                    val registrationNumber = binding?.taxRegimeDetails?.registrationNumberInput?.text?.toString()?.trim()
                    // Blank after trimming counts as missing, so input made only of spaces is
                    // rejected here rather than by the format check.
                    if (registrationNumber == null || registrationNumber.isBlank()) {
                        binding?.taxRegimeDetails?.registrationNumberInput?.requestFocus()
                        binding?.taxRegimeDetails?.registrationNumberInput?.error = getString(R.string.zb_error_vat_registration_number)
                        return false
                    }
                    // The pattern alone admits only 12 or 13 characters, e.g. "ABC123456XY1"
                    // (3+6+3 = 12) or "ABCD123456XY1" (4+6+3 = 13).
                    if (!Regex("[a-zA-Z]{3,4}[0-9]{6}[a-zA-Z0-9]{3}").matches(registrationNumber)
                        || (registrationNumber.length != 12 && registrationNumber.length != 13)) {
                        binding?.taxRegimeDetails?.registrationNumberInput?.requestFocus()
                        binding?.taxRegimeDetails?.registrationNumberInput?.error = getString(R.string.enter_a_vat_reg_no_error_msg)
                        return false
                    }
                    if (TextUtils.isEmpty(binding?.taxRegimeDetails?.legalNameInput?.text)) {
                        binding?.taxRegimeDetails?.legalNameInput?.requestFocus()
                        binding?.taxRegimeDetails?.legalNameInput?.error = getString(R.string.zb_legal_name_empty_error_message)
                        return false
                    }
                    if (TextUtils.isEmpty(binding?.taxRegimeDetails?.registeredOnDate?.dateText?.text.toString())) {
                        val signUpReqErrMsg: String = getString(R.string.zohoinvoice_android_signup_date_vat_warning_label) ?: ""
                        val dialogBuilder = p2_2.d(mActivity, signUpReqErrMsg)
                        a_2.f(dialogBuilder, DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok))

                        try {
                            dialogBuilder.show()
                        } catch (exp: WindowManager.BadTokenException) {
                        }
                        return false
                    }
                    // As above, position 0 or a missing spinner means no tax regime is selected.
                    if ((binding?.taxRegimeDetails?.taxRegimeSpinner?.selectedItemPosition ?: 0) < 1) {
                        val warningMessage = getString(R.string.zb_select_tax_regime)
                        val dialogBuilder = p2_2.d(mActivity, warningMessage ?: "")
                        a_2.f(dialogBuilder, DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok))
                        try {
                            dialogBuilder.show()
                        } catch (e: WindowManager.BadTokenException) {
                        }
                        return false
                    }
                }
            }
            8, 9, 10, 15, 17 -> {
                if (binding?.trnDetails?.trnRegistered?.isChecked == true) {
                    val gstNumber = binding?.trnDetails?.trnInput?.text?.toString()?.trim()
                    if (mPresenter.getVersion() == Version.kenya) {
                        // Eleven characters: one leading letter, nine digits, one trailing letter,
                        // e.g. "P123456789Z".
                        if (gstNumber == null || !Regex("[A|P|a|p]{1}[0-9]{9}[a-zA-Z]{1}").matches(gstNumber) || gstNumber.length != 11) {
                            binding?.trnDetails?.trnInput?.requestFocus()
                            binding?.trnDetails?.trnInput?.error = getString(R.string.enter_a_vat_reg_no_error_msg)
                            return false
                        }
                    } else if (mPresenter.getVersion() == Version.southafrica) {
                        // Exactly ten digits beginning with 4, e.g. "4123456789"; letters or
                        // spaces fail.
                        if (gstNumber == null || !Regex("^4\\d{9}+\$").matches(gstNumber) || gstNumber.length != 10) {
                            binding?.trnDetails?.trnInput?.requestFocus()
                            binding?.trnDetails?.trnInput?.error = getString(R.string.enter_a_vat_reg_no_error_msg)
                            return false
                        }
                    } else if (TextUtils.isEmpty(gstNumber) || (gstNumber != null && gstNumber.length != 15)) {
                        binding?.trnDetails?.trnInput?.requestFocus()
                        binding?.trnDetails?.trnInput?.error = getString(R.string.zohoinvoice_android_signup_uae_trn_warning_label)
                        return false
                    }

                    if (TextUtils.isEmpty(binding?.trnDetails?.vatRegisteredDate?.dateText?.text)) {
                        val signUpReqErrMsg: String = getString(R.string.zohoinvoice_android_signup_date_vat_warning_label) ?: ""
                        val dialogBuilder = p2_2.d(mActivity, signUpReqErrMsg)
                        a_2.f(dialogBuilder, DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok))
                        try {
                            dialogBuilder.show()
                        } catch (exp: WindowManager.BadTokenException) {
                        }
                        return false
                    }

                    // Same gate as the other versions: without tax returns the return date is not
                    // required.
                    if (FeatureGates.isTaxReturnsEnabled()) {
                        if (TextUtils.isEmpty(binding?.trnDetails?.taxReturnDate?.dateText?.text)) {
                            val signUpReqErrMsg: String = getString(R.string.zb_generate_tax_return_date_error) ?: ""
                            val dialogBuilder = p2_2.d(mActivity, signUpReqErrMsg)
                            a_2.f(dialogBuilder, DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok))
                            try {
                                dialogBuilder.show()
                            } catch (exp: WindowManager.BadTokenException) {
                            }
                            return false
                        }
                    }
                }
            }
        }
        // Reached when every check for the version passed, or when nothing applied.
        return true
    }
}

/*
 * Validates typed text against a Compose KeyboardType and hides or shows the soft keyboard through
 * InputMethodManager. When no view is passed, the hide and show paths fall back to the activity's
 * currently focused view.
 */
package com.zoho.invoice.util

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.ui.text.input.KeyboardType
import androidx.fragment.app.FragmentActivity
import com.zoho.invoice.base.BaseActivity

object KeyboardUtils {

    /**
     * Blank input is always valid so a field can be cleared, and Number and Decimal reject a
     * leading minus. With Number and no default decimal separator only digits pass: "12" passes,
     * while "1.5" and "-5" fail. Other keyboard types accept anything.
     */
    fun isValidEntry(keyboardType: KeyboardType, data: String, defaultDecimalSeparator: Boolean): Boolean {
        val stringToValidate = data.trim()
        if ((keyboardType == KeyboardType.Number || keyboardType == KeyboardType.Decimal) && stringToValidate.startsWith("-")) return false
        if (stringToValidate.isBlank() || when (keyboardType) {
                KeyboardType.Decimal -> {
                    stringToValidate == "." || StringUtils.validFloatingNum(stringToValidate, false)
                }

                KeyboardType.Number -> {
                    if (!defaultDecimalSeparator) {
                        TextUtils.isDigitsOnly(stringToValidate)
                    } else stringToValidate == "." || StringUtils.validFloatingNum(stringToValidate, false)
                }

                else -> true
            }
        ) return true
        return false
    }

    @JvmStatic
    fun hideKeyboardAndClearFocus(activity: FragmentActivity, view: View?) {
        // The keyboard is hidden before focus is cleared, using the same view or, if none, the
        // focused view.
        hideKeyboard(activity, view)
        if (view == null) {
            activity.currentFocus?.clearFocus()
        } else {
            view.clearFocus()
        }
    }

    fun hideKeyboard(activity: Activity, view: View?) {
        if (view == null) {
            // With no view and nothing focused, nothing happens, not even the soft input mode
            // change.
            activity.currentFocus?.let {
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    it.windowToken,
                    0,
                )
                activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            }
        } else {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                view.windowToken,
                0,
            )
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
    }

    fun showKeyboard(activity: BaseActivity, editText: AppCompatEditText?, shouldDelay: Boolean) {
        if (shouldDelay) {
            // Waits 200 ms on the field's own message queue before focusing and showing; a null
            // field means nothing is posted.
            editText?.postDelayed(
                {
                    editText.requestFocus()
                    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                        editText,
                        InputMethodManager.SHOW_IMPLICIT,
                    )
                },
                200,
            )
        } else {
            // requestFocus returns a non-null Boolean, so the fallback to the focused view runs
            // only when editText is null.
            editText?.requestFocus() ?: activity.currentFocus?.let {
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    it,
                    InputMethodManager.SHOW_IMPLICIT,
                )
            }
            // The keyboard is shown for editText only when it accepts focus.
            if (editText?.requestFocus() == true) {
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    editText,
                    InputMethodManager.SHOW_IMPLICIT,
                )
            }
        }
    }
}

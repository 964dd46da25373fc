package com.zoho.finance.core.custommodules.util

import android.content.Context
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.util.PreferenceUtil

/** Input settings and display helpers for custom fields, chosen by their data type. */
object CustomFieldUtil {

    /** The colour of a colour-coded option ("#RRGGBB" or "#AARRGGBB"); null when absent or not a colour. */
    @JvmStatic
    fun parseColorCode(colorCode: String?): Color? {
        if (colorCode.isNullOrBlank()) return null
        return try {
            Color(android.graphics.Color.parseColor(colorCode.trim()))
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * The hint under a field: choice fields (dropdown, multiselect, lookups) ask to select
     * [textType] (the field label or the module looked up); other fields show [textType] itself.
     */
    @JvmStatic
    fun getHintText(type: CustomFieldDataType?, textType: String?, context: Context): String {
        val text = textType.orEmpty()
        return when (type) {
            CustomFieldDataType.DROPDOWN,
            CustomFieldDataType.MULTISELECT,
            CustomFieldDataType.LOOKUP,
            CustomFieldDataType.MULTISELECT_LOOKUP,
            CustomFieldDataType.EXTERNAL_LOOKUP -> context.getString(R.string.zb_cm_select_field, text)
            else -> text
        }
    }

    /** Auto-generated numbers and formulas are computed, never typed. */
    @JvmStatic
    fun isViewOnly(type: CustomFieldDataType?): Boolean =
        type == CustomFieldDataType.AUTO_GENERATED_NUMBER || type == CustomFieldDataType.FORMULA

    /** Every text type but the multi-line text box takes one line. */
    @JvmStatic
    fun isSingleLine(type: CustomFieldDataType?): Boolean = type != CustomFieldDataType.TEXT_BOX_MULTI_LINE

    /** A multi-line box keeps the Enter key for new lines; otherwise the last field ends input and others move on. */
    @JvmStatic
    fun getImeAction(isLastField: Boolean, type: CustomFieldDataType?): ImeAction = when {
        type == CustomFieldDataType.TEXT_BOX_MULTI_LINE -> ImeAction.Default
        isLastField -> ImeAction.Done
        else -> ImeAction.Next
    }

    /** The keyboard suited to the type's values. */
    @JvmStatic
    fun getKeyboardType(type: CustomFieldDataType?): KeyboardType = when (type) {
        CustomFieldDataType.NUMBER -> KeyboardType.Number
        CustomFieldDataType.DECIMAL,
        CustomFieldDataType.AMOUNT,
        CustomFieldDataType.PERCENT -> KeyboardType.Decimal
        CustomFieldDataType.EMAIL -> KeyboardType.Email
        CustomFieldDataType.PHONE -> KeyboardType.Phone
        CustomFieldDataType.URL -> KeyboardType.Uri
        else -> KeyboardType.Text
    }

    /** Next moves focus to the field below; Done on the last field clears focus, closing the keyboard. */
    @JvmStatic
    fun getKeyboardActions(isLastField: Boolean, focusManager: FocusManager): KeyboardActions =
        if (isLastField) {
            KeyboardActions(onDone = { focusManager.clearFocus() })
        } else {
            KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
        }

    /**
     * Text shown before the value: the organisation's currency symbol for amount fields (none
     * before the app has started or when no symbol is stored).
     */
    @JvmStatic
    fun getPrefix(type: CustomFieldDataType?): String? {
        if (type != CustomFieldDataType.AMOUNT) return null
        val context = BaseAppDelegate.instance ?: return null
        return PreferenceUtil.getCurrencySymbol(context).ifEmpty { null }
    }

    /** Text shown after the value: the percent sign for percent fields. */
    @JvmStatic
    fun getSuffix(type: CustomFieldDataType?): String? = if (type == CustomFieldDataType.PERCENT) "%" else null
}

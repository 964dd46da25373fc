package com.billing.text

import android.content.Context
import androidx.annotation.StringRes

/** A text to show: the string resource [resId], formatted with [args] when it is read. */
abstract class ResourceText(@StringRes val resId: Int, vararg val args: Any) {
    fun resolve(context: Context): String = context.getString(resId, *args)
}

/*
 * Renders the content of a cancel button as an AppText showing zf_voice_cancel in
 * zf_voice_action_blue; caseIndex makes no difference, since every index takes the same branch.
 */
package androidx.compose.material3.internal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import kotlin.jvm.functions.Function3

public class TextButtonContentLambda(caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
    private val caseIndex: Int

    init {
        this.caseIndex = caseIndex
    }
    public override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? = when (caseIndex) {
        else -> {
            // The cancel button's content; the composer and changed flags passed in run it.
            val body: @Composable (RowScope) -> Unit = {
                val text = stringResource(R.string.zf_voice_cancel)
                val color = colorResource(R.color.zf_voice_action_blue)
                AppText(text = text, color = color)
            }
            // Compose passes the Composer and the changed flags to a composable lambda as extra
            // parameters, so the body is called with them directly; p1 must be the caller's
            // Composer and p2 an Int, or the casts throw.
            @Suppress("UNCHECKED_CAST")
            (body as (RowScope, Composer, Int) -> Unit)(p0 as RowScope, p1 as Composer, p2 as Int)
            Unit
        }
    }
}

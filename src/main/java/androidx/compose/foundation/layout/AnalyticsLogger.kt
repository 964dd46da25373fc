/*
 * Draws an app bar as a two-argument function object. invoke reads the "app_theme" preference from
 * the Context held in extra and picks a colour resource, which becomes the bar's title colour. The
 * bar's back press runs the no-argument function held in target. Nothing is stored between calls,
 * so each call reads the preference afresh.
 */
package androidx.compose.foundation.layout

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.CustomActionBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import kotlin.Unit

/**
 * extra must be a Context and target a no-argument function. Neither is checked until the back
 * press or the body runs, where a wrong type throws ClassCastException.
 */
public class AnalyticsLogger(
    @JvmField val caseIndex: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?
) :
    (Any?, Any?) -> Any? {
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        // The when has only an else branch, so caseIndex has no effect on what is drawn.
        when (caseIndex) {
            else -> {
                // The receipt screen's app bar, with the theme's bar colour: only "bankbiz_theme"
                // picks the alternate colour; a missing or any other value falls back to grey.
                val body: @Composable () -> Unit = {
                    val sharedPreferences: SharedPreferences = (extra as Context).getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                    val string: String? = sharedPreferences.getString("app_theme", "grey_theme")
                    val i: Int = if (string == "bankbiz_theme") {
                        // Both branches give a colour resource id, which colorResource resolves
                        // inside the composition.
                        R.color.bankbiz_primary_color
                    } else {
                        R.color.grey_theme_color
                    }
                    CustomActionBar(
                        text = "",
                        titleColor = colorResource(i),
                        modifier = Modifier,
                        onBackPress = { (target as Function0<Unit?>).invoke() },
                    )
                }
                // p1 and p2 are cast to Composer and Int and handed to the body, so any other
                // argument types throw ClassCastException.
                @Suppress("UNCHECKED_CAST")
                (body as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                // Always returns Unit, whatever was drawn.
                return Unit
            }
        }
    }
}

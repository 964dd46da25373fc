package androidx.compose.foundation.text.selection

import com.zoho.invoice.compose.components.CustomButton
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.colorResource
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zoho.erp.retail.R
import com.zoho.finance.core.custommodules.model.FieldOption
import com.zoho.finance.core.ui.components.AppText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.currency.kotlin.viewModel.AddEditCurrency
import com.zoho.invoice.modules.settings.templates.ZITemplateViewerActivity
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.FragmentResetAction
import com.zoho.invoice.modules.transactions.common.create.FragmentValueAction
import com.zoho.invoice.ui.voiceInput.VoicePoweredFeatureManager
import com.zoho.invoice.ui.voiceInput.components.settings.VoiceFeatureWalkthroughBottomSheet
import kotlin.jvm.functions.Function2
import app.theme4.CoreTheme

/**
 * Several two-argument lambdas sharing one class; [selector] picks the body that runs. Selector 0
 * (the text context menu's items) and the former last branch (the country-name comparator) were
 * lambdas of the libraries themselves (Compose, Stripe) merged into this class; the libraries keep
 * their own, and nothing in the app builds this class with them. The template viewer's branch (5)
 * is the last one.
 */
class SelectionLambda2(@JvmField val captured: Any?, @JvmField val selector: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Callers must pair each selector with the captured type and argument types its branch casts
     * to; a mismatch fails with ClassCastException when invoked, not when constructed.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any selector outside 1 to 4, negatives included, falls through to the template viewer,
        // so captured must then be a ZITemplateViewerActivity.
        when (selector) {
            1 -> {
                val `$item` = captured as FieldOption
                // The option label; the composer and changed flags passed in run it.
                val body: @Composable () -> Unit = {
                    val label = `$item`.name
                    AppText.Text(text = label, style = MaterialTheme.typography.bodyMedium)
                }
                (body as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                return kotlin.Unit
            }

            2 -> {
                val `$currencyCode` = captured as AddEditCurrency
                // The precision separator; the composer and changed flags passed in run it.
                val body: @Composable () -> Unit = {
                    if (`$currencyCode`.currencyData?.pricePrecision != null) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Box(
                                Modifier.size(dimensionResource(R.dimen.dp1), dimensionResource(R.dimen.dimen_20dp))
                                    .background(colorResource(R.color.zb_edit_text_box_color))
                            )
                            VerticalSpacer()
                        }
                    }
                }
                (body as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                return kotlin.Unit
            }

            3 -> {
                val `$onClickAddNew` = captured as Function0<*>
                // The add-new button; the composer and changed flags passed in run it.
                val body: @Composable () -> Unit = {
                    CustomButton(
                        stringResource(R.string.tax_registration_list_add_new),
                        onClick = `$onClickAddNew` as () -> Unit,
                    )
                }
                (body as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                return kotlin.Unit
            }

            4 -> {
                val `$this_setupVoiceWalkthroughSheet` = captured as BaseTransactionsFragment
                // The voice walkthrough sheet; the composer and changed flags passed in run it.
                val body: @Composable () -> Unit = {
                    if (`$this_setupVoiceWalkthroughSheet`.showVoiceWalkthroughSheet.value) {
                        val manager =
                            `$this_setupVoiceWalkthroughSheet`.voicePoweredFeatureManagerLazy.value as VoicePoweredFeatureManager
                        val onReset = remember(`$this_setupVoiceWalkthroughSheet`) {
                            FragmentResetAction(`$this_setupVoiceWalkthroughSheet`, 0)
                        }
                        val onValue = remember(`$this_setupVoiceWalkthroughSheet`) {
                            FragmentValueAction(`$this_setupVoiceWalkthroughSheet`, 0)
                        }
                        VoiceFeatureWalkthroughBottomSheet(
                            manager,
                            onReset as Function0<kotlin.Unit>,
                            onValue as Function0<kotlin.Unit>,
                        )
                    }
                }
                (body as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                return kotlin.Unit
            }

            else -> {
                val `this$0` = captured as ZITemplateViewerActivity
                // The template viewer in the core theme; the composer and changed flags passed
                // in run it.
                val body: @Composable () -> Unit = {
                    // The content's composable invoke is called on it directly (a class can't stand as a composable
                    // lambda: its Function2 form has no body).
                    CoreTheme.CoreComposeTheme(false) { com.stripe.android.view.t(`this$0`, 1).invoke() }
                }
                (body as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                return kotlin.Unit
            }
        }
    }
}

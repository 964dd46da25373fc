package androidx.compose.foundation.lazy.grid

import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.draw.clip
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.LabelComponents
import com.zoho.finance.core.ui.components.SpacerComponents

import components.TextViews

import dropdown.DropDownOption

import kotlin.jvm.functions.Function2

import com.zoho.invoice.model.contact.ContactDetails

// Shared two-argument lambda over two captured values; the value of a selects which body runs.
class e_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * The captured b and c change meaning per branch. Each branch casts them to its own types, and
     * a mismatch throws ClassCastException.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val a = this.a
        val c = this.c
        val b = this.b
        when (a) {
            1 -> {
                val name = b as String?
                val contact = c as ContactDetails?
                // The contact title row; the composer and changed flags passed in run it.
                val body: @Composable () -> Unit = {
                    val fontSize = MaterialTheme.typography.bodySmall.fontSize
                    TextViews.text(name, color = Color(4286348690L), fontSize = fontSize)
                    Spacer(Modifier.width(dimensionResource(R.dimen.zf_size_5dp)))
                    val painter = painterResource(R.drawable.ic_divider)
                    // Only the grey tint is set; the blend mode stays at its default.
                    val filter = ColorFilter.tint(colorResource(R.color.zb_grey_60))
                    val startPadding = dimensionResource(R.dimen.zf_size_2dp)
                    val endPadding = dimensionResource(R.dimen.zf_size_2dp)
                    // 2dp start, 4dp top and 2dp end; alignment, content scale and alpha stay at
                    // their defaults, so the tint filter still applies.
                    Image(painter, null,
                            Modifier.padding(start = startPadding, top = dimensionResource(R.dimen.zf_size_4dp), end = endPadding),
                            colorFilter = filter)
                    Spacer(Modifier.width(dimensionResource(R.dimen.zf_size_5dp)))
                    // A null contact or a null subtitle both show as empty text.
                    val subtitle: String? = if (contact != null) contact.subtitle else null
                    val subtitleText = subtitle ?: ""
                    val subtitleFontSize = MaterialTheme.typography.bodySmall.fontSize
                    TextViews.text(subtitleText, color = colorResource(R.color.zb_grey_60),
                            fontSize = subtitleFontSize)
                }
                (body as (Composer, Int) -> Unit)(obj as Composer, obj2 as Int)
                return Unit
            }
            2 -> {
                // The state value is cast to non-null Boolean. Any other value throws.
                val state: State<*> = b as MutableState<*>
                val label = c as String?
                // The FAB label's visibility; the composer and changed flags passed in run it.
                val body: @Composable () -> Unit = {
                    // On exit the content shrinks toward the start edge and fades out together,
                    // both over 500 ms with fast-out-slow-in easing.
                    AnimatedVisibility(state.value as Boolean,
                            exit = shrinkHorizontally(tween(500, easing = FastOutSlowInEasing), Alignment.Start)
                                .plus(fadeOut(tween(500, easing = FastOutSlowInEasing))),
                            content = rememberComposableLambda(-354934027, true,
                                    androidx.compose.foundation.text.p(label, 2)) as @Composable AnimatedVisibilityScope.() -> Unit)
                }
                (body as (Composer, Int) -> Unit)(obj as Composer, obj2 as Int)
                return Unit
            }
            else -> {
                val color = b as Color?
                val option = c as DropDownOption?
                // The colour swatch row; the composer and changed flags passed in run it.
                val body: @Composable () -> Unit = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // color!! throws when no colour was captured. The swatch is a 16dp square
                        // with 5dp rounded corners.
                        Box(Modifier.size(dimensionResource(R.dimen.zf_size_16dp))
                                .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_5dp)))
                                .background(color!!))
                        SpacerComponents.horizontalSpacer(R.dimen.zf_core_5dp)
                        // option!! requires an option. A null label is shown as an empty string.
                        val optionLabel = option!!.getLabel()
                        LabelComponents.label(optionLabel ?: "")
                    }
                }
                (body as (Composer, Int) -> Unit)(obj as Composer, obj2 as Int)
                return Unit
            }
        }
    }
}

/*
 * Renders one of two composable bodies from a plain three-argument callback. The arguments are a
 * layout scope, the current Composer and an Int of changed flags. Code 1 draws a pull-to-refresh
 * indicator pinned to the top centre of a box, using a captured refresh state and a captured State
 * that holds the refreshing flag. Any other code draws an "add" tile inside a lazy list item;
 * tapping it runs a captured no-argument callback, and its label comes from a captured Context.
 * Both branches build the body as a composable lambda, cast it to a (scope, Composer, Int)
 * function and call it directly. The caller must therefore supply arguments of exactly those
 * types, or the casts throw.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.draw.clip
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer

import textsizes.DimensionResources

/**
 * Function3 whose behaviour is selected by [a]; [b] and [c] are the captured objects the chosen branch works on.
 */
class o2_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * param1 is the scope, param2 the Composer and param3 the changed flags. Each is cast, so a
     * wrong type throws ClassCastException.
     */
    override fun invoke(param1: Any?, param2: Any?, param3: Any?): Any? {
        return when (a) {
            // The refreshing flag is read inside the body, so a change to that State is picked up
            // when the indicator recomposes.
            1 -> {
                val state = b as PullToRefreshState
                val refreshing = c as State<*>
                // The scope is only used to align the indicator, with a fixed 48dp size from
                // resources.
                val scope = param1 as BoxScope
                // The indicator body; the composer and changed flags passed in run it.
                val body: @Composable (BoxScope) -> Unit = { boxScope ->
                    val isRefreshing = refreshing.value as Boolean
                    val modifier = with(boxScope) { Modifier.align(Alignment.TopCenter) }
                        .size(dimensionResource(R.dimen.dp_48))
                    val indicatorColor = colorResource(R.color.zb_black)
                    PullToRefreshDefaults.Indicator(
                        state,
                        isRefreshing,
                        modifier,
                        colorResource(R.color.zb_org_creation_info_bg),
                        indicatorColor,
                    )
                }
                // This call only works if the composable lambda can be invoked as a three-argument
                // function taking scope, Composer and flags. The arguments are passed straight
                // through in the order received.
                @Suppress("UNCHECKED_CAST")
                (body as (BoxScope, Composer, Int) -> Unit)(scope, param2 as Composer, param3 as Int)
                Unit
            }

            else -> {
                // Any Function0 is accepted, and its return value is ignored on tap.
                val onAddClick = b as Function0<*>
                val context = c as Context
                // The add-template tile; the composer and changed flags passed in run it.
                val body: @Composable (LazyItemScope) -> Unit = {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // The 2dp gap above and the 4dp gap below the card surround the tile with
                        // fixed spacing.
                        VerticalSpacer(height = dimensionResource(R.dimen.dimen_2dp))
                        // The same 10dp rounded shape is used for clip and border, and clipping
                        // comes before the background. As a result, the fill, the outline and the
                        // minimum 70 by 100dp box all share the same corners.
                        val cardModifier = Modifier
                            .sizeIn(
                                minWidth = dimensionResource(R.dimen.zf_size_70dp),
                                minHeight = dimensionResource(R.dimen.zb_dimen_100dp),
                            )
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)))
                            .background(colorResource(R.color.zb_light_bluish_grey_bg))
                            .border(
                                0.5.dp,
                                colorResource(R.color.zi_template_add_color),
                                RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)),
                            )
                        // Keyed on onAddClick, the wrapper is reused across recompositions while
                        // the same callback is captured. It is rebuilt only when that callback
                        // changes.
                        val onClick: () -> Unit = remember(onAddClick) { { onAddClick.invoke() } }
                        // The click handler is added after clip, background and border, so the
                        // tappable area covers the rounded card. The 3dp padding comes after it,
                        // so the inset stays inside the tappable area.
                        val clickableModifier = cardModifier
                            .clickable(onClick = onClick)
                            .padding(dimensionResource(R.dimen.zf_size_3dp))
                        // The inner column centres the plus image on both axes within the padded
                        // card.
                        Column(
                            clickableModifier,
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // With a null content description, the plus image carries no text of
                            // its own, and the label below gives its meaning.
                            Image(painterResource(R.drawable.zi_plus_symbol), null)
                        }
                        VerticalSpacer(height = dimensionResource(R.dimen.zf_size_4dp))
                        // The label is read through the captured Context instead of a composition
                        // resource lookup. It is capped at one line at 14sp.
                        val label = context.getString(R.string.zohoinvoice_android_common_add)
                        StyledText.Text(
                            text = label,
                            fontSize = DimensionResources.textUnitResource(R.dimen.zf_size_14sp),
                            maxLines = 1,
                        )
                    }
                }
                // This uses the same direct three-argument call as branch 1, here with the lazy
                // list item scope. Wrong argument types throw before anything is drawn.
                @Suppress("UNCHECKED_CAST")
                (body as (LazyItemScope, Composer, Int) -> Unit)(param1 as LazyItemScope, param2 as Composer, param3 as Int)
                // Either branch returns Unit, because all drawing happens through the Composer
                // passed in.
                Unit
            }
        }
    }
}

/*
 * Animates each entity card into view, staggered by its position in the list, and draws
 * EntityCardContent inside a bordered rounded surface wired to the row's first and second click
 * callbacks. ChangeButton shows a change action that either calls the row's first click callback
 * at once or opens a dropdown built from ChangeMenuItems. The create option in that menu is
 * offered only for an unmatched customer or item whose module permission InvoiceFeatureAccess
 * grants.
 */
package com.zoho.invoice.ui.voiceInput.components

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.fontDimensionResource
import util.InvoiceFeatureAccess
import kotlinx.coroutines.delay

@Composable
internal fun EntityCard(row: VoiceEntity, index: Int) {
    val context = LocalContext.current
    // Starts false so the first frame draws the card shifted down and faded; the effect below
    // flips it exactly once.
    var revealed by remember { mutableStateOf(false) }

    // Stagger the entrance of each card by its position in the list
    LaunchedEffect(Unit) {
        // The delay grows with the index: index 0 appears at once and index 3 waits 300 ms.
        // LaunchedEffect(Unit) runs only once per entry into composition, so a later change of
        // index does not restart the stagger.
        delay(index * 100L)
        revealed = true
    }

    // Slides from 100 to 0 over 300 ms; the value is read as dp and turned into pixels in the
    // graphics layer.
    val offsetY by animateFloatAsState(
        targetValue = if (revealed) 0f else 100f,
        animationSpec = tween(durationMillis = 300),
        label = "entity_card_translate",
    )
    // Fades from 0.3 to full opacity on the same 300 ms timing, so the slide and the fade finish
    // together.
    val alphaValue by animateFloatAsState(
        targetValue = if (revealed) 1f else 0.3f,
        animationSpec = tween(durationMillis = 300),
        label = "entity_card_alpha",
    )
    val density = LocalDensity.current

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer {
                // Applied in graphicsLayer, so the animation moves only the drawn layer and not
                // the layout. For example, at density 2.0 the starting offset of 100 dp is 200 px.
                translationY = with(density) { offsetY.dp.toPx() }
                alpha = alphaValue
            }
            .border(
                dimensionResource(R.dimen.zf_core_1dp),
                colorResource(R.color.zf_voice_card_border),
                RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp)),
            ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp)),
        color = colorResource(R.color.zf_voice_item_card_bg),
    ) {
        Column {
            EntityCardContent(
                row = row,
                context = context,
                first = row.onFirstClick,
                second = row.onSecondClick,
            )
        }
    }
}

@Composable
@NonRestartableComposable
internal fun ChangeButton(row: VoiceEntity, context: Context) {
    val composer = currentComposer
    composer.startRestartGroup(-1981613190)
    val kind = row.kind
    var expanded by remember { mutableStateOf(false) }
    // True for an unmatched customer or item whose module the user has access to
    val canCreate = !row.isMatched &&
        (kind == EntityKind.Customer && InvoiceFeatureAccess.hasPermission(context, "customers") ||
            kind == EntityKind.Item && InvoiceFeatureAccess.hasPermission(context, "items"))
    // An item always gets a menu, while a customer gets one only when canCreate is true; with no
    // menu, a tap goes straight to onFirstClick.
    val hasMenu = kind == EntityKind.Item || canCreate

    Box {
        AppText(
            text = stringResource(R.string.zf_voice_change),
            modifier = Modifier
                .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp)))
                .clickable { if (hasMenu) expanded = true else row.onFirstClick() }
                .padding(
                    horizontal = dimensionResource(R.dimen.zf_core_8dp),
                    vertical = dimensionResource(R.dimen.zf_core_4dp),
                ),
            color = colorResource(R.color.zf_voice_action_blue),
            fontSize = fontDimensionResource(R.dimen.zf_size_14sp),
        )
        // Visibility follows expanded, and onDismiss resets it so that the next tap can open the
        // menu again.
        ItemList(
            modifier = Modifier,
            expanded = expanded,
            options = ChangeMenuItems(
                canCreate = canCreate,
                row = row,
            ),
            onDismiss = { expanded = false },
        )
    }
    composer.endRestartGroup()?.updateScope { c, _ -> EntityCardLambda(row, context, 0, 0).invoke(c, 0) }
}

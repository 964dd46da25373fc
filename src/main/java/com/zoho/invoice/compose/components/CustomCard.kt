/*
 * Wraps content in a full-width Material card that has, by default, a light grey hairline border
 * and a fixed 5dp outer margin. The content and the padding parameter go to
 * CustomCardContentLambda. The body runs inside an explicit restart group, so a recomposition
 * re-invokes BorderedBoxLambda with the modifier, padding value, border and content.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

import com.zoho.erp.retail.R

@NonRestartableComposable
@Composable
@JvmName("CustomCard")
fun CustomCard(
    modifier: Modifier,
    padding: Dp = dimensionResource(R.dimen.zb_dimen_5dp),
    border: BorderStroke = BorderStroke(dimensionResource(id = R.dimen.zb_dimen_0_5dp), Color.LightGray),
    content: @Composable () -> Unit
) {
    val composer = currentComposer
    composer.startRestartGroup(373846407)
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.zf_size_5dp)),
        border = border,
    ) {
        with(CustomCardContentLambda(padding, content)) { invoke() }
    }
    composer.endRestartGroup()?.updateScope { c, _ ->
        BorderedBoxLambda(modifier, padding.value, border, content as Function2<*, *, *>, 0, 0).invoke(c, 0)
    }
}

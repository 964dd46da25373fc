/*
 * Holds one of two composable bodies selected by kind, each taking two untyped captured values
 * that it casts to its own types. Kind 0 draws a black rounded box showing the attachment limit
 * from the state. Any other kind draws a padded column with a heading line of text above
 * caller-supplied content. Callers must pair kind with matching captured types, because a wrong
 * pairing fails the casts when the body composes.
 */
package com.finance.attachments.ui

import android.content.Context
import androidx.appcompat.widget.r0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import components.AlignedText
import com.zoho.finance.core.ui.components.AppText

class ComposableContentLambda(
    private val kind: Int,
    private val firstCaptured: Any,
    private val secondCaptured: Any
) {

    @Composable
    operator fun invoke() {

        when (kind) {

            0 -> {

                // In this branch the first value is a Context, used only to format the string
                // resource.
                val context = firstCaptured as Context
                val uiState = secondCaptured as AttachmentsState

                // The bordered modifier goes through r0_2.b with the corner dimension and the
                // current composer, and the black background and the padding are chained onto its
                // result.
                Column(
                    modifier = r0_2.b(
                        Modifier
                            .border(1.5.dp, Color.Black, RoundedCornerShape(dimensionResource(R.dimen.zf_size_14dp))),
                        R.dimen.zf_size_14dp,
                        currentComposer,
                        0
                    )
                        .background(Color.Black)
                        .padding(dimensionResource(R.dimen.dp16)),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_size_8dp)),
                    horizontalAlignment = Alignment.Start
                ) {
                    AppText(
                        text = context.getString(R.string.zf_attach_maximum, uiState.maxCount),
                        color = Color.White,
                        fontSize = MaterialTheme.typography.bodyMedium.fontSize
                    )
                }
            }

            else -> {

                // Any kind other than 0 expects a composable lambda first and the heading string
                // second.
                val content = firstCaptured as (@Composable () -> Unit)
                val text = secondCaptured as String

                Column(
                    verticalArrangement = Arrangement.SpaceBetween,
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.zf_size_13dp))
                ) {

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(dimensionResource(R.dimen.zb_dimen_10dp)),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        AlignedText(
                            text = text,
                            textAlign = TextAlign.Start,
                            fontSize = MaterialTheme.typography.bodyLarge.fontSize
                        )
                    }

                    // The caller's content is drawn below the heading, and SpaceBetween spreads
                    // the two apart when the column has spare height.
                    content()
                }
            }
        }
    }
}

/*
 * Builds the body of a two-button alert dialog as an object that is itself a composable lambda, so
 * it can be passed wherever dialog content of type `@Composable () -> Unit` is expected and is
 * drawn only when invoked. Top to bottom, it draws an optional caller-supplied slot, a centred
 * title, the message, then a button row. cancelAction is never run by itself here; it only follows
 * one of the two button actions. Button colours all come from the DialogColors instance.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.CustomButton

/**
 * content is nullable: a null slot draws nothing, and the title becomes the first child.
 */
class AlertDialogBoxContent(
    private val content: @Composable (() -> Unit)?,
    private val title: String,
    private val titleColor: Color,
    private val message: String,
    private val colors: DialogColors,
    private val firstButtonText: String,
    private val firstButtonAction: () -> Unit,
    private val cancelAction: () -> Unit,
    private val secondButtonText: String,
    private val secondButtonAction: () -> Unit
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // background and border use the same rounded shape so the outline follows the filled
        // corners; padding comes last in the chain, so it insets only the children and not the
        // drawn background or border.
        Column(
            modifier = Modifier
                .background(
                    color = colorResource(R.color.zf_core_common_bg),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp))
                )
                .border(
                    width = dimensionResource(R.dimen.zf_core_1dp),
                    color = colorResource(R.color.zf_card_bg),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp))
                )
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.zf_core_16dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            content?.invoke()
            AppText(
                text = title,
                textAlign = TextAlign.Center,
                color = titleColor
            )
            // The message size is a fixed 20 sp rather than a resource; its vertical padding
            // separates it from the title above and the buttons below.
            AppText(
                text = message,
                color = colorResource(R.color.zf_core_primary_text),
                fontSize = 20.sp,
                modifier = Modifier
                    .padding(vertical = dimensionResource(R.dimen.zf_size_13dp))
                    )
            // SpaceAround gives both buttons equal space on each side across the full width.
            Row(
                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zf_size_3dp)).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // Each button runs its own action and then the cancel action.
                CustomButton(
                    contentColor = colors.cancelContent,
                    text = firstButtonText,
                    onClick = {
                        firstButtonAction()
                        cancelAction()
                    },
                    containerColor = colors.cancelBackground
                )
                // The second button always uses the confirm colours and the first always uses the
                // cancel colours, whatever text the caller passes.
                CustomButton(
                    contentColor = colors.confirmContent,
                    text = secondButtonText,
                    onClick = {
                        secondButtonAction()
                        cancelAction()
                    },
                    containerColor = colors.confirmBackground)
            }
        }
    }
}

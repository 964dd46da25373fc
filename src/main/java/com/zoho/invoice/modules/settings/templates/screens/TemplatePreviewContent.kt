/*
 * Renders one template's preview card inside a parent Column: a title strip with the current
 * template's name, then a bordered box whose content depends on the view model's loading flag and
 * on the selection flags passed in. When not loading, the box builds a static preview image URL
 * from the current module and template type and loads it asynchronously; while loading it shows
 * two unavailable messages instead. Outside selection mode, buttons are overlaid at the bottom of
 * the box: one opens the template editor through the navigator, and another raises a confirmation
 * dialog by writing to the caller-owned showDialogState. In selection mode, only the selected card
 * gets a bottom banner.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.template.TemplateConfig
import com.zoho.erp.retail.R
import com.zoho.finance.module.custommodule.navigation.CustomModuleNavigator
import com.zoho.invoice.compose.components.CustomElevatedButton
import com.zoho.invoice.compose.components.CustomText
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.modules.settings.templates.ZITemplateViewerActivity
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerState
import textsizes.DimensionResources
import ui.components.DynamicAsyncImage

/**
 * Must be called from a ColumnScope. The caller owns showDialogState; this function both reads it
 * to decide whether to show the dialog and writes it from the select button and the dialog's
 * accept action. onDismissRequest and onConfirm are passed straight to the dialog.
 */
@Composable
fun ColumnScope.TemplatePreviewCard(
    viewModel: TemplateViewerState,
    activity: ZITemplateViewerActivity,
    previewWidth: Float,
    isSelectionMode: Boolean,
    isSelected: Boolean,
    showDialogState: MutableState<Boolean>,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    navigator: CustomModuleNavigator?
){

        // Shows an empty title when there is no current template.
        StyledText(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.zb_white))
                .padding(vertical = dimensionResource(R.dimen.zb_dimen_20dp)),
            fontSize = DimensionResources.textSizeResource(R.dimen.zf_size_18sp),
            text = viewModel.currentTemplate?.getTemplateName() ?: ""
        )
        // previewWidth is taken as dp, so 300f gives 300.dp. Because padding comes before border
        // in the chain, the rounded border is drawn 5dp inside the white background.
        Box (Modifier
            .width((previewWidth * 1.0f).dp)
            .background(colorResource(R.color.zb_white))
            .padding(dimensionResource(R.dimen.zb_dimen_5dp))
            .border(
                width = 1.5.dp,
                color = colorResource(R.color.zi_template_preview_border),
                shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_14dp))
            )
        ){
            // A loading view model gets the unavailable messages, not a spinner; the image branch
            // is the only place the preview is fetched.
            if(viewModel.isLoading) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(Color.White),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CustomText(
                            text = stringResource(R.string.zi_template_unavailable),
                            fontSize = DimensionResources.textSizeResource(R.dimen.zf_size_18sp),
                        )
                        StyledText(
                            fontSize = DimensionResources.textSizeResource(R.dimen.zf_size_18sp),
                            text = stringResource(R.string.zi_template_preview_unavailable)
                        )
                    }
                }
            }else {
                // The two format arguments fill the string resource's placeholders in order. A
                // null normalized module name or a missing current template each become an empty
                // segment, not a null.
                val templateImageUrl = activity.getString(R.string.template_static_url,
                    TemplateConfig.normalizeModuleName(
                        viewModel.currentModule
                    ) ?: "", viewModel.currentTemplate?.getTemplateType() ?: ""
                )
                // A null content description marks the preview as decorative for accessibility
                // services.
                DynamicAsyncImage(
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.zf_size_3dp)),
                    imageUrl = templateImageUrl,
                    contentDescription = null,
                )

            }
            // In non-selection mode, the card offers create-custom and select actions; in
            // selection mode, it only reflects isSelected.
            if (!isSelectionMode){
                // The create button is hidden while loading, so navigation can only start once the
                // preview branch is shown.
                if (!(viewModel.isLoading)) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .padding(bottom = dimensionResource(R.dimen.dimen_20dp)),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        CustomElevatedButton(
                            remember(navigator, viewModel) {
                                {
                                    viewModel.currentTemplate?.let { template ->
                                        navigator?.navigateTo(
                                            ModuleDeeplinks.TEMPLATE_EDIT,
                                            TemplateNavigationKeys.TEMPLATE_NAME to template.getTemplateName().orEmpty(),
                                            TemplateNavigationKeys.TEMPLATE_ID to template.templateId,
                                            TemplateNavigationKeys.TEMPLATE_MODULE_NAME to viewModel.currentModule,
                                            TemplateNavigationKeys.DEFAULT_PDF_URL to viewModel.currentPdfUrl.orEmpty(),
                                        )
                                    }
                                }
                            },
                            null,
                            shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_8dp)),
                            elevation = ButtonDefaults.elevatedButtonElevation(),
                            containerColor = colorResource(R.color.zb_unit_selected_bg_color),
                            contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.zb_dimen_15dp))
                        ) {
                            // The icon is tinted white with no content description; the text next
                            // to it names the action.
                            Icon(Icons.Default.Add, contentDescription = null, tint = Color.White)
                            StyledText(text = stringResource(R.string.create_custom_invoice))
                        }
                    }
                }
                // The dialog appears only on a card that is not already selected and only while
                // the shared flag is true. In this function, only onAccept lowers the flag;
                // dismissal and confirmation go to the caller's callbacks.
                if (!isSelected && showDialogState.value) {
                    SelectTemplateDialog(
                        onDismiss = onDismissRequest,
                        onConfirm = onConfirm,
                        onAccept = remember { { showDialogState.value = false } }
                    )
                }
                // The remembered lambda is created once and raises the shared flag. The
                // recomposition this triggers shows the dialog above, and the button is absent on
                // the selected card.
                if (!isSelected) {
                    SelectTemplateButton(
                        onClick = remember { { showDialogState.value = true } }
                    )
                }
            }else{
                // Unselected cards in selection mode get no overlay at all.
                if (isSelected) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(R.color.zb_unit_selected_bg_color))
                            .align(alignment = Alignment.BottomCenter)
                            .padding(vertical = dimensionResource(R.dimen.zb_dimen_15dp)),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The star and the label are centred as one group inside the full-width
                        // banner, with a 5dp gap between them.
                        Image(
                            painterResource(R.drawable.zi_star), ""
                        )
                        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.zb_dimen_5dp)))
                        StyledText(
                            fontSize = DimensionResources.textSizeResource(R.dimen.zf_size_14sp),
                            text = stringResource(R.string.zi_template_selected),
                            color = colorResource(R.color.zi_dark_blue_color),
                            letterSpacing = 0.5.sp
                        )
                    }
                }
            }
        }

}

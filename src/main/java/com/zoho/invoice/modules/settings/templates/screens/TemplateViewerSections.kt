/*
 * Provides the two halves of the template viewer's box. The upper half is a preview with back and
 * reload buttons; the lower half holds the customise and close buttons. The preview section holds
 * the open state of the select dialog in a remembered flag and hands it, together with the viewer
 * state, to `TemplatePreviewCard`. Confirming that dialog sends the viewed template up to the
 * caller and then reloads. Both sections take their display conditions from `showPreview` and from
 * the `TemplateViewerState` passed in.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import com.zoho.erp.retail.R
import com.zoho.finance.module.custommodule.navigation.CustomModuleNavigator
import com.zoho.invoice.compose.components.CustomElevatedButton
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.model.templates.model.Template
import com.zoho.invoice.modules.settings.templates.ZITemplateViewerActivity
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerState

/** The two parts of the template viewer's box: the preview above, the actions below. */
object TemplateViewerSections {

    /**
     * The viewed template's preview card, [PREVIEW_WIDTH_FRACTION] of the box's width, under a bar
     * with back ([onBackClick]) and reload ([onRefresh]). Confirming the select dialog hands the
     * viewed template to [onTemplateSelected] and reloads; [showPreview] is the viewer opened to
     * look only (selection mode: no create/select, the selected banner).
     */
    @Composable
    fun TemplatePreviewSection(
        constraints: Constraints,
        viewModel: TemplateViewerState,
        modifier: Modifier,
        onBackClick: () -> Unit,
        onRefresh: () -> Unit,
        isSelected: Boolean,
        showPreview: Boolean,
        navigator: CustomModuleNavigator?,
        onTemplateSelected: (Template) -> Unit,
    ) {
        // The composable must be hosted inside a `ZITemplateViewerActivity`; any other context
        // makes this cast throw.
        val activity = LocalContext.current as ZITemplateViewerActivity
        // The flag survives recomposition. It is passed on as state, and only the dismiss request
        // here clears it.
        val showDialogState = remember { mutableStateOf(false) }
        // Converts the pixel width to dp and takes the fraction. For example, 1080px at density 3
        // is 360dp, which gives a preview 252dp wide.
        val previewWidth = with(LocalDensity.current) { constraints.maxWidth.toDp().value } * PREVIEW_WIDTH_FRACTION
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The back and reload buttons are pushed to opposite ends of the full-width bar.
                IconButton(onClick = onBackClick) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                IconButton(onClick = onRefresh) {
                    Icon(Icons.Default.Refresh, contentDescription = null)
                }
            }
            // The dialog state is handed over as a whole, so the card can open the dialog itself.
            // On confirm, the callback is skipped when no template is being viewed, but the reload
            // still runs either way.
            TemplatePreviewCard(
                viewModel,
                activity,
                previewWidth,
                showPreview,
                isSelected,
                showDialogState,
                onDismissRequest = { showDialogState.value = false },
                onConfirm = {
                    viewModel.currentTemplate?.let(onTemplateSelected)
                    onRefresh()
                },
                navigator
            )
        }
    }

    /**
     * The viewer's buttons: customise the viewed [template] ([onCustomizeClick]; not when the
     * viewer only previews, nor without a template) and close ([onDismiss]).
     */
    @Composable
    fun TemplateActionSection(
        viewModel: TemplateViewerState,
        modifier: Modifier,
        template: Template?,
        onCustomizeClick: (Template) -> Unit,
        onDismiss: () -> Unit,
        showPreview: Boolean,
    ) {
        Column(
            modifier = modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zb_dimen_15dp)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The customise button is hidden in preview-only mode, when there is no template, and
            // while loading. Checking `template` for null here lets the click below pass it as
            // non-null.
            if (!showPreview && template != null && !viewModel.isLoading) {
                // The lambda captures the template from this composition, so the click customises
                // the template that was shown.
                CustomElevatedButton(
                    { onCustomizeClick(template) },
                    Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_8dp)),
                    elevation = ButtonDefaults.elevatedButtonElevation(),
                    containerColor = colorResource(R.color.zb_unit_selected_bg_color),
                ) {
                    StyledText(text = stringResource(R.string.zi_customize_template))
                }
            }
            // Close is shown in every state, including preview-only mode and while loading.
            TextButton(onClick = onDismiss) {
                StyledText(text = stringResource(R.string.common_close))
            }
        }
    }

    /** The share of the box's width the preview card takes. */
    private const val PREVIEW_WIDTH_FRACTION = 0.7f
}

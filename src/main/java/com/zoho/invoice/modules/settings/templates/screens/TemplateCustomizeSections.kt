/*
 * Builds the customise screen's sections from TemplateCustomisationState: a name row that switches
 * between plain text and an edit field, an HTML preview with a spinner laid over it while it
 * renders, and a row of colour swatches. The name row keeps its text locally and reports each edit
 * upward. The shared selectionState decides whether the edit field is open. The swatch row does
 * not take its colours and current choice from the state it is given; it reads them from the
 * TemplateCustomisationViewModel that hiltViewModel returns for the current owner.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.ImeAction
import androidx.hilt.navigation.compose.hiltViewModel
import app.dispatch.ActionCallback
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.model.templates.model.Template
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateCustomisationState
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateCustomisationViewModel
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateEditorState
import textsizes.DimensionResources

/** The sections of the template customise screen: name, rendered preview and the theme actions. */
object TemplateCustomizeSections {

    /**
     * The template's name. A customised template can be renamed: a tap opens the name field
     * ([selectionState]; a tap elsewhere on the screen closes it), each edit goes to
     * [onFieldChange] and Done hands the renamed template to [onTemplateChange]. The template's
     * kind (the editor's template type, else the template's own) is shown beside it.
     */
    @Composable
    fun TemplateSelector(
        template: Template?,
        templateSettings: TemplateEditorState?,
        isCustomized: Boolean,
        onTemplateChange: (Template) -> Unit,
        modifier: Modifier,
        selectionState: MutableState<Boolean>,
        onFieldChange: (String) -> Unit,
    ) {
        // Keyed on template, so switching to a different template resets the text to that
        // template's name. Recompositions with the same template keep unsaved edits.
        val name = remember(template) { mutableStateOf(template?.getTemplateName().orEmpty()) }
        Row(
            modifier = modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.zb_dimen_16dp)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The field opens only for a customised template. A raised selectionState alone still
            // shows plain text.
            if (isCustomized && selectionState.value) {
                // Done closes the field and passes on the template object exactly as it was given.
                // The new name has reached the caller only through onFieldChange.
                OutlinedTextField(
                    value = name.value,
                    onValueChange = {
                        name.value = it
                        onFieldChange(it)
                    },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        selectionState.value = false
                        template?.let(onTemplateChange)
                    }),
                    modifier = Modifier.weight(1f),
                )
            } else {
                // Tapping is enabled only when isCustomized, so a standard template can never open
                // the name field.
                StyledText(
                    text = name.value,
                    modifier = Modifier.weight(1f).clickable(enabled = isCustomized) { selectionState.value = true },
                    fontSize = DimensionResources.textUnitResource(R.dimen.zf_size_16sp),
                    maxLines = 1,
                )
            }
            // The editor's type wins when it is set. For example, an editor type of "quote" with a
            // template of type "invoice" shows "quote". A null or empty result hides the label.
            val kind = templateSettings?.templateType ?: template?.getTemplateType()
            if (!kind.isNullOrEmpty()) {
                StyledText(
                    text = kind,
                    color = colorResource(R.color.zf_grey_color),
                    fontSize = DimensionResources.textUnitResource(R.dimen.zf_size_14sp),
                    maxLines = 1,
                )
            }
        }
    }

    /** The template rendered with the record (HTML), dimmed with a spinner while it renders. */
    @Composable
    fun TemplateHtmlPreview(modifier: Modifier, previewContent: String?, isPreviewLoading: Boolean) {
        Box(modifier = modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.zb_dimen_16dp)), contentAlignment = Alignment.Center) {
            Column {
                val content = PdfPreviewContent(colorResource(R.color.zi_template_preview_border), isPreviewLoading, previewContent.orEmpty())
                content.invoke(this, currentComposer, 0)
            }
            // Drawn after the Column inside a Box centred on both axes, so the spinner sits on top
            // of the middle of the preview.
            if (isPreviewLoading) {
                CircularProgressIndicator()
            }
        }
    }

    /**
     * The colour themes the template can be rendered in, for templates with the standard options;
     * a picked swatch renders the preview again in that theme.
     */
    @Composable
    fun CustomizeActions(state: TemplateCustomisationState, showPreview: Boolean, modifier: Modifier) {
        // Returns before the view model is fetched. Nothing is drawn when the preview is off or
        // the template lacks the standard options.
        if (!showPreview || !state.supportsStandardOptions) return
        // The same ViewModelStoreOwner yields the same instance, so under the customise
        // destination this is the view model the screen itself holds.
        val viewModel: TemplateCustomisationViewModel = hiltViewModel()
        val selectedColor by viewModel.selectedColor.collectAsState()
        // Remembered per view model, so a single callback instance survives recompositions.
        val onColorSelect = remember(viewModel) { ActionCallback(viewModel, 7) as (Int) -> Unit }
        val swatch = ColorSwatchItem(selectedColor, viewModel.colorThemes, onColorSelect)
        LazyRow(
            modifier = modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.zb_dimen_16dp)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zb_dimen_10dp)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Draws one swatch per entry of colorThemes, by position. Collecting selectedColor
            // above recomposes the row whenever the choice changes.
            items(viewModel.colorThemes.size) { index ->
                swatch.invoke(this, index, currentComposer, 0)
            }
        }
    }
}

@file:JvmName("TemplateCustomizeContent2")

package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import app.template.TemplateConfig
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.model.templates.model.Template
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateCustomisationState
import compose.components.TopBarWithTitle
import templates.navigation.PopBackWithRefresh
import ui.components.ColorFormat

/**
 * The customise screen of a template picked in the gallery (route without a template id). Back
 * returns to the viewer, asking it to load the templates again when [isPreferenceChanged].
 */
@Composable
fun TemplateCustomizeContent2(isPreferenceChanged: Boolean, navController: NavController, popBackWithRefresh: PopBackWithRefresh) {
    TemplateCustomiseScreen(navController, popBackWithRefresh, refreshOnBack = isPreferenceChanged)
}

/** The customisation below the name: the rendered preview and, when [enabled], the theme actions. */
@Composable
@NonRestartableComposable
fun CustomisationSection(state: TemplateCustomisationState, enabled: Boolean, modifier: Modifier) {
    val composer = currentComposer
    composer.startRestartGroup(1821351005)
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        TemplateCustomizeSections.TemplateHtmlPreview(Modifier.weight(1f), state.previewContent, state.isPreviewLoading)
        TemplateCustomizeSections.CustomizeActions(state, enabled, Modifier)
    }
    composer.endRestartGroup()?.updateScope { composer, _ -> TemplateScreenContentLambda(state, enabled, modifier, 0, 0).invoke(composer, 0) }
}

/** The customise screen's top bar: the template's name, back running [onClick]. */
@Composable
fun Content(template: Template?, onClick: () -> Unit) {
    TopBarWithTitle(text = template?.getTemplateName().orEmpty(), onBackClick = onClick)
}

/** The colour themes as swatches, [selected] outlined; a tap hands the picked theme to [onSelect]. */
@Composable
@NonRestartableComposable
fun ColorFormatSelector(selected: ColorFormat?, onSelect: (ColorFormat) -> Unit) {
    val composer = currentComposer
    composer.startRestartGroup(1821351006)
    val colors = remember { TemplateConfig.getColorThemes() }
    val swatch = ColorSwatchItem(selected, colors) { index -> onSelect(colors[index]) }
    LazyRow(
        modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.zb_dimen_16dp)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zb_dimen_10dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items(colors.size) { index ->
            swatch.invoke(this, index, currentComposer, 0)
        }
    }
    composer.endRestartGroup()?.updateScope { composer, _ -> PreferenceScreenLambda(selected, onSelect, 0, 0).invoke(composer, 0) }
}

/** A setting shown with its state: [text], and at its end a switch that is on when [enabled] (read only). */
@Composable
fun LabelledSwitch(modifier: Modifier, text: String, enabled: Boolean) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        StyledText(text = text, modifier = Modifier.weight(1f), textAlign = TextAlign.Start)
        Switch(checked = enabled, onCheckedChange = null)
    }
}

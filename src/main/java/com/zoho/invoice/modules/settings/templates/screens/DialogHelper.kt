@file:JvmName("DialogHelper")

package com.zoho.invoice.modules.settings.templates.screens

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.zoho.erp.retail.R
import com.zoho.finance.module.custommodule.navigation.CustomModuleNavigator
import com.zoho.invoice.compose.components.DoubleButtonAlert
import com.zoho.invoice.model.templates.model.Template
import com.zoho.invoice.modules.settings.templates.ZITemplateViewerActivity
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerState
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel
import templates.navigation.TemplateNavigator
import templates.navigation.navigateToTemplate
import ui.components.ShowLoader

/**
 * The templates list destination: the module's templates (the "module" argument of the route)
 * previewed with the record [transactionId] of type [templateType], in the viewer's scaffold.
 * Selecting a template returns it (extra "template_id") through [onResult]; back and close return
 * nothing. Customising opens the template's customise destination; [isEditable] false only
 * previews. [viewModel] null: the destination's own.
 */
@Composable
@NonRestartableComposable
fun show(
    navigator: CustomModuleNavigator?,
    templateNavigator: TemplateNavigator?,
    onResult: (Intent?) -> Unit,
    isEditable: Boolean,
    templateType: String,
    transactionId: String,
    navController: NavController,
    viewModel: TemplateViewerViewModel?,
) {
    val composer = currentComposer
    composer.startRestartGroup(1821351008)
    val model = viewModel ?: hiltViewModel<TemplateViewerViewModel>()
    val context = LocalContext.current
    val module = navController.currentBackStackEntry?.arguments?.getString("module").orEmpty()
    LaunchedEffect(model, module, transactionId) {
        model.moduleName = module
        model.entityId = transactionId
        model.entityType = templateType
        model.reload()
    }
    val state by model.uiState.collectAsState()
    Scaffold(
        content = { padding -> TemplateViewerScaffoldContent(
            Modifier.fillMaxSize(), state,
            onBackClick = { onResult(null) },
            onRefresh = { model.refresh() },
            showPreview = !isEditable,
            navigator = navigator,
            onTemplateSelected = { template ->
                (context as? ZITemplateViewerActivity)?.selectedTemplateId = template.templateId.orEmpty()
                onResult(Intent().putExtra(TemplateNavigationKeys.TEMPLATE_ID, template.templateId))
            },
            onCustomizeClick = { template ->
                navController.navigateToTemplate(template.templateId, module, template.getTemplateType() ?: templateType)
            },
            onDismiss = { onResult(null) },
            context = context,
        ).invoke(padding) }
    )
    composer.endRestartGroup()?.updateScope { composer, _ -> TemplateNavLambda(navigator, templateNavigator, onResult, isEditable, templateType, transactionId, navController, viewModel, 0).invoke(composer, 0) }
}

/**
 * The viewer's question ([dialogData]) while [dialogState] is raised: yes hands true to
 * [onResult], no false.
 */
@Composable
fun show(dialogState: Boolean, dialogData: String?, onResult: (Boolean) -> Unit) {
    if (dialogState) {
        DoubleButtonAlert(
            title = dialogData.orEmpty(),
            positiveButtonText = stringResource(R.string.zohoinvoice_android_common_yes),
            negativeButtonText = stringResource(R.string.zohoinvoice_android_common_no),
            positiveButtonClick = { onResult(true) },
            negativeButtonClick = { onResult(false) },
        )
    }
}

/**
 * The templates of [state] in a row, [selectedId] marked, the loader while [loading]; a click
 * hands the template to [onSelect]; back runs [onBack].
 */
@Composable
@NonRestartableComposable
fun TemplateSelector(
    state: TemplateViewerState,
    modifier: Modifier,
    selectedId: String?,
    onSelect: (Template) -> Unit,
    onBack: () -> Unit,
    loading: Boolean,
) {
    val composer = currentComposer
    composer.startRestartGroup(1821351009)
    BackHandler(onBack = onBack)
    if (loading) {
        ShowLoader(PaddingValues())
        composer.endRestartGroup()?.updateScope { composer, _ -> TemplateSelectorLambda(state, modifier, selectedId, onSelect, onBack, loading, 0).invoke(composer, 0) }
        return
    }
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zb_dimen_10dp)),
    ) {
        items(state.templates) { template ->
            TemplateActionItem(
                0,
                currentComposer,
                template,
                selectedId,
                onSelect,
                state.currentTemplate?.templateId == template.templateId,
                state.previewTemplate?.templateId == template.templateId,
                true,
            )
        }
    }
    composer.endRestartGroup()?.updateScope { composer, _ -> TemplateSelectorLambda(state, modifier, selectedId, onSelect, onBack, loading, 0).invoke(composer, 0) }
}

/**
 * One template of the selector drawn by [composer] with the [changed] flags: the template's card
 * ([TemplateItem]), [selected] outlined, starred when [enabled] (the default), a tap handing it to
 * [onClick]. Composer and flags first, so the Java restart lambda (TemplateActionLambda) calls it.
 */
fun TemplateActionItem(
    changed: Int,
    composer: Composer,
    template: Template,
    selectedId: String?,
    onClick: (Template) -> Unit,
    selected: Boolean,
    enabled: Boolean,
    editable: Boolean,
) {
    val item: @Composable () -> Unit = { TemplateItem(template, selectedId, onClick, selected, enabled, editable) }
    @Suppress("UNCHECKED_CAST")
    (item as (Composer, Int) -> Unit)(composer, changed)
}

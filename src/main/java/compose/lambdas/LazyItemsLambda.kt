/*
 * Supplies item content for lazy lists in one of two modes, chosen by whichever secondary
 * constructor builds it. Kind 0 draws one chip per FilterState, with separate edit and remove
 * callbacks. Kind 1 draws one template entry per template id, taking names, type and selection
 * from a TemplateEditorState. invoke receives the lazy item scope, the index, the Composer and the
 * change flags, and runItemContent hands them to the content for the chosen kind. items,
 * onItemSelected and viewModel hold different types in each mode, so their casts depend on kind.
 */
package compose.lambdas

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.model.templates.model.Template
import com.zoho.invoice.modules.settings.templates.screens.TemplateListItem
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateEditorState
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerState
import lambdas.AnimatedContentLambda

/**
 * Because the primary constructor is private, kind always matches the types stored in
 * onItemSelected and viewModel.
 */
class LazyItemsLambda private constructor(
    val kind: Int,
    val items: List<Any?>,
    val onItemSelected: (Any?) -> Unit,

    // Edit callback for kind 0, template editor state for kind 1.
    val viewModel: Any?,
) : AnimatedContentLambda<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * Kind 0: onItemSelected removes a filter, and viewModel holds the edit callback, not a view
     * model.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        items: List<FilterState>,
        onRemoveFilter: (FilterState) -> Unit,
        onEditSelectedFilterOption: (FilterState) -> Unit
    ) : this(
        kind = 0,
        items = items,
        onItemSelected = onRemoveFilter as (Any?) -> Unit,
        viewModel = onEditSelectedFilterOption
    )

    /**
     * Kind 1: onItemSelected receives the tapped template's id String.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        items: List<String>,
        templateEditorState: TemplateEditorState,
        onToggle: (String) -> Unit
    ) : this(
        kind = 1, items = items,
        onItemSelected = onToggle as (Any?) -> Unit,
        viewModel = templateEditorState
    )


    /**
     * p2 is the item's position in items, and each branch uses it to pick its element.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int
    ) {
        when (kind) {
            1 -> {
                val eachViewModel = viewModel as (TemplateEditorState)
                runItemContent(p1, p2, p3, p4) { index ->
                    val templateId = items[index] as String
                    // Only the first entry is preceded by a spacer of dimen_2dp width.
                    if (index == 0) {
                        Spacer(Modifier.width(dimensionResource(R.dimen.dimen_2dp)))
                    }
                    val isSelected = templateId == eachViewModel.selectedTemplateId
                    val templateName = eachViewModel.templateNames?.get(index)
                    // The gallery's row: the ids, with their names and the gallery's type, as
                    // templates; this row is outlined (the viewed one) when it is the selected id,
                    // and a tap hands the tapped template's id to onItemSelected. In the settings
                    // editor, so no record's tick.
                    val templates = remember(items, eachViewModel) {
                        // Builds one Template per id, all sharing the editor's templateType. For
                        // items ["a","b"] at index 1, this gives [a with templateNames[0], b with
                        // templateNames[1]]. The list is rebuilt only when items or the state
                        // object change.
                        items.mapIndexed { i, id ->
                            Template().apply {
                                this.templateId = id as String
                                this.templateName = if (i == index) templateName else eachViewModel.templateNames?.get(i)
                                this.templateType = eachViewModel.templateType
                            }
                        }
                    }
                    // currentTemplate is this entry's template only when its id is selected, and
                    // null otherwise. The returned item content is called at once with this scope,
                    // the index, the current composer and 0 as its change flags.
                    TemplateListItem(
                        templates,
                        eachViewModel.selectedTemplateId,
                        TemplateViewerState(templates, currentTemplate = templates[index].takeIf { isSelected }),
                        { template: Template -> onItemSelected(template.templateId) },
                        true,
                    ).invoke(this, index, currentComposer, 0)
                }
            }
            else -> {
                // In kind 0 viewModel must hold the edit callback; any other value throws here.
                val onEditFilter = viewModel as (FilterState) -> Unit
                runItemContent(p1, p2, p3, p4) { index ->
                    val data = items[index] as FilterState
                    // Both lambdas are remembered per callback and filter, so each chip keeps the
                    // same callback objects across recompositions.
                    val onSubSelected = remember(onItemSelected, data) {
                        { onItemSelected(data) }
                    }
                    val onEditBtnClicked = remember(onEditFilter, data) {
                        { onEditFilter(data) }
                    }
                    // Tapping the chip edits this filter, and its remove action passes the filter
                    // to onItemSelected.
                    FilterViews.FilterChip(
                        filter = data,
                        onClick = onEditBtnClicked,
                        onRemove = onSubSelected,
                    )
                }
            }
        }
        return Unit
    }

    // Runs lazy item content with the scope, index, Composer and change flags handed to this callback.
    @Suppress("UNCHECKED_CAST")
    private fun runItemContent(
        scope: Any?,
        index: Any?,
        composer: Any?,
        changed: Any?,
        content: @Composable LazyItemScope.(Int) -> Unit
    ) {
        (content as (LazyItemScope, Int, Composer, Int) -> Unit)(
            scope as LazyItemScope,
            (index as Number).toInt(),
            composer as Composer,
            (changed as Number).toInt()
        )
    }
}

/*
 * Renders the custom module creation form body inside the screen padding: a shimmer while the
 * SaveState is Loading, otherwise a list built from the view model's flows. A Function3 class
 * holds the inputs and does the composable work with an explicit composer. The @Composable wrapper
 * below keeps one instance per view model, list state, requester map and highlight state, and
 * passes it the current uiState and onAction through updated states. Before the list is shown, a
 * map from field id to item index is built and handed to a scroll action that runs after each
 * composition.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.ShimmerView
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import customtable.model.CustomField2 as CustomField
import customtable.model.DetailEntry
import tablefield.findTableField
import ui.grid.state.SaveState
import kotlin.Unit
import kotlin.jvm.functions.Function3
import java.util.LinkedHashMap

/**
 * Holds all the inputs so that one instance can be remembered and reused. uiState is read as a
 * State, so a new SaveState shows without a new instance. The wrapper turns each value passed to
 * onAction into a row index.
 */
class CustomModuleCreationContent(
    val viewModel: CustomFieldCreationViewModel,
    val listState: LazyListState,
    val bringIntoViewRequesters: Map<String, BringIntoViewRequester>,
    val uiState: State<SaveState>,
    val highlightedSection: MutableState<String?>,
    val onAction: (Any?) -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        var changed = changed
        // When the caller's flags say nothing about innerPadding, the composer is asked whether it
        // changed, so a new padding makes the body run again.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(innerPadding)) 4 else 2
        }
        // The body runs unless the flags show nothing changed and the composer allows skipping.
        // When it is skipped, skipToGroupEnd below keeps the earlier output.
        if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2037354673,
                    changed,
                    -1,
                    "com.zoho.finance.module.custommodule.creation.ui.CustomModuleCreationScreen.<anonymous>.<anonymous> (CustomModuleCreationScreen.kt:376)"
                )
            }
            // The column is composable content, run with this call's composer.
            val body: @Composable () -> Unit = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .clip(
                        RoundedCornerShape(
                            topStart = dimensionResource(id = R.dimen.zf_core_20dp),
                            topEnd = dimensionResource(id = R.dimen.zf_core_20dp)
                        )
                    )
                    .background(colorResource(id = R.color.zf_core_white)),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                content = {
                    val value = this@CustomModuleCreationContent.uiState.value
                    if (value is SaveState.Loading) {
                        // Each branch opens its own replace group, so switching between loading
                        // and content swaps whole groups instead of mixing their remembered state.
                        composer.startReplaceGroup(1910310389)
                        ShimmerView(color = colorResource(R.color.zf_core_white))
                        composer.endReplaceGroup()
                    } else if (!(value is SaveState.Success || value is SaveState.Failure || value is SaveState.Idle)) {
                        composer.startReplaceGroup(1447119489)
                        composer.endReplaceGroup()
                        // Any SaveState other than Loading, Success, Failure or Idle stops
                        // composition with an exception.
                        throw NoWhenBranchMatchedException()
                    } else {
                        // Success, Failure and Idle all show the form; only Loading hides it.
                        composer.startReplaceGroup(1911530363)
                        val vm = this@CustomModuleCreationContent.viewModel
                        // Each flow is collected as lifecycle-aware state, so its updates
                        // recompose this branch only while the lifecycle is at least started.
                        val editCustomModuleInfo = vm.editCustomModuleInfo.collectAsStateWithLifecycle()
                        val editCustomModuleFieldList = vm.gridRows.collectAsStateWithLifecycle()
                        val sectionInfoList = vm.sectionInfoList.collectAsStateWithLifecycle()
                        val focusedFormId = vm.focusedFormId.collectAsStateWithLifecycle()
                        val fieldFocusCount = vm.fieldFocusCount.collectAsStateWithLifecycle()
                        // The remembered lambda reads the latest count each time a child calls it,
                        // and the lambda instance stays the same for as long as the State object
                        // does.
                        val fieldFocusCountProvider = remember(fieldFocusCount) { { fieldFocusCount.value } }
                        val createModuleList = vm.createModuleList.collectAsStateWithLifecycle()
                        val keyInMode = vm.keyInMode.collectAsStateWithLifecycle()
                        val createModuleListProvider = remember(createModuleList) { { createModuleList.value } }
                        val keyInModeProvider = remember(keyInMode) { { keyInMode.value } }
                        // A module with no details or no fields gives an empty list, which leaves
                        // indexByName empty even though titles still advance the counter.
                        val approvalFields: List<CustomField> =
                            editCustomModuleInfo.value.moduleDetails?.fields ?: emptyList()

                        // Maps each field id to its item index in the list, counting shown section and table titles.
                        val indexByName = remember(editCustomModuleInfo.value.moduleDetails, approvalFields) {
                            val map = LinkedHashMap<String, Int>()
                            var idx = 0

                            // Items that are neither a section nor a table add nothing to the
                            // count. Example: a section with a shown label holding fields a and b,
                            // then a labelled table matching field t, gives header 0, a=1, b=2,
                            // table title 3, t=4.
                            for (item in editCustomModuleInfo.value.moduleDetails?.layout?.items ?: emptyList()) {
                                when {
                                    item.type == "section" -> {
                                        val fieldsInSection = item.sectionFields
                                            ?.filterNotNull()
                                            ?.mapNotNull { it.fieldKey }
                                            ?: emptyList()

                                        // Fields are matched by layoutKey when present, else by
                                        // fieldId, but the map is keyed by fieldId. Indexes follow
                                        // the order of approvalFields, not the order of the
                                        // section's fields.
                                        val filteredFields = approvalFields.filter { field ->
                                            val fieldIdentifier = field.layoutKey ?: field.fieldId
                                            fieldsInSection.contains(fieldIdentifier)
                                        }

                                        // A section header takes a slot only when it is visible
                                        // and has a label.
                                        if (item.isHeaderVisible && !item.label.isNullOrEmpty()) {
                                            idx++
                                        }

                                        filteredFields.forEach { field ->
                                            val name = field.fieldId ?: ""
                                            // Fields with no fieldId share one key, so only the
                                            // last of them keeps an index, and a repeated id also
                                            // keeps its last index.
                                            map[name] = idx++
                                        }
                                    }

                                    item.type == "table" -> {
                                        // A table with no matching field takes no slot, even if it
                                        // has a label. Unlike a section, a table's label counts
                                        // whether or not a header is visible.
                                        val matched = findTableField(approvalFields, item)

                                        if (matched != null) {
                                            if (!item.label.isNullOrEmpty()) idx++

                                            val name = matched.fieldId ?: ""
                                            map[name] = idx++
                                        }
                                    }
                                }
                            }

                            // The map is rebuilt only when the module details or the field list
                            // change.
                            map.toMap()
                        }

                        // This runs after every successful composition. The action is remembered
                        // per map and list state, so the same instance is reused.
                        // The scroll job is kept in highlightedSection, which the screen's event collector scrolls with.
                        @Suppress("UNCHECKED_CAST")
                        val scrollToField = highlightedSection as MutableState<Any?>
                        SideEffect(
                            remember(indexByName, listState) {
                                ShowScrollLaunchAction(scrollToField, indexByName, listState) as () -> Unit
                            }
                        )

                        // Makes the requester map available as LocalBringIntoViewRequesters to
                        // every composable inside the list content.
                        CompositionLocalProvider(
                            LocalBringIntoViewRequesters provides bringIntoViewRequesters,
                            content = rememberComposableLambda(
                                1578814458,
                                true,
                                LazyListContent(
                                    listState,
                                    editCustomModuleInfo,
                                    approvalFields,
                                    vm,
                                    createModuleListProvider,
                                    keyInModeProvider,
                                    editCustomModuleFieldList,
                                    sectionInfoList,
                                    onAction,
                                    focusedFormId,
                                    fieldFocusCountProvider
                                )
                            ) as (@Composable () -> Unit)
                        )
                        composer.endReplaceGroup()
                    }
                }
            )
            }
            // The Column body is called directly with this invoke's composer and zero change
            // flags, so it composes inside this class's group.
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit)(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing changed, so the composer keeps the UI it emitted before and moves to the end
            // of the group.
            composer.skipToGroupEnd()
        }
    }
}

/**
 * The creation form's body as CustomModuleCreationScreen's Scaffold calls it: the loading
 * placeholder while [uiState] is Loading, else the list of the form's sections and tables. A table
 * row picked in the list reaches [onAction] as its index in its table (-1 for a new row); the table
 * is the view model's focusedFormId.
 */
@Composable
fun CustomModuleCreationContent(
    innerPadding: PaddingValues,
    viewModel: CustomFieldCreationViewModel,
    listState: LazyListState,
    bringIntoViewRequesters: Map<String, BringIntoViewRequester>,
    uiState: SaveState,
    highlightedSection: MutableState<String?>,
    onAction: (Int) -> Unit
) {
    // uiState and onAction are passed through updated states, so the remembered instance always
    // sees their latest values without being rebuilt when they change.
    val currentUiState = rememberUpdatedState(uiState)
    val currentOnAction = rememberUpdatedState(onAction)
    // A new instance is made only when one of these four keys changes; every other input reaches
    // it through State.
    val content = remember(viewModel, listState, bringIntoViewRequesters, highlightedSection) {
        CustomModuleCreationContent(viewModel, listState, bringIntoViewRequesters, currentUiState, highlightedSection) { row ->
            // The table was marked as focused by the row or add action that picked it.
            val tableId = viewModel.focusedFormId.value
            // A null row gives -1. Any other row gives its position in the focused table's rows,
            // which is also -1 if that table has no entry or the row is not in it. Example: for
            // rows [r0, r1, r2] with r1 picked, the index is 1.
            val index = if (row == null) -1 else viewModel.gridRows.value[tableId].orEmpty().indexOf(row)
            currentOnAction.value(index)
        }
    }
    // The call passes change flags of 0, so invoke asks the composer itself whether innerPadding
    // changed.
    content(innerPadding, currentComposer, 0)
}

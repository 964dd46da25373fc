/*
 * Wraps a full-size LazyColumn of custom-module fields in a class that is itself a (Composer, Int)
 * -> Unit, so it can be passed wherever such a function is expected. invoke runs content() with
 * the caller's composer. content builds the list body through CustomModuleFieldsLazyList from the
 * states, items, view model and callbacks held in the constructor.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import customtable.model.CustomField2
import ui.grid.state.CustomFieldOption
import androidx.compose.runtime.Composer

// region Composable lambdas

class LazyListContent(
    private val listState: LazyListState,
    private val stateB: State<CustomFieldOption>,
    private val items: List<CustomField2>,
    private val viewModel: CustomFieldCreationViewModel,
    private val onAddLine: () -> Any?,
    private val onRemoveLine: () -> Any?,
    private val stateG: State<Map<String, List<Any>>>,
    private val stateH: State<Any>,
    private val onRowChanged: (Any?) -> Unit,
    private val stateJ: State<Any?>,
    private val onRefresh: () -> Any?
) : (Composer, Int) -> Unit {

    /**
     * The list body is remembered on every input except listState, so it is rebuilt when any of
     * those ten inputs changes. Scrolling itself only uses listState.
     */
    @Composable
    fun content() {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(top = dimensionResource(R.dimen.zf_core_10dp), bottom = dimensionResource(R.dimen.zf_core_25dp)),
            content = remember(stateB, items, viewModel, onAddLine, onRemoveLine, stateG, stateH, onRowChanged, stateJ, onRefresh) {
                // The callbacks are wrapped so that their Any? results are dropped. onRefresh's
                // wrapper comes before stateJ here, unlike the constructor order.
                CustomModuleFieldsLazyList(
                    stateB, items, viewModel, { onAddLine() }, { onRemoveLine() }, stateG, stateH, onRowChanged, { onRefresh() }, stateJ
                )
            }
        )
    }

    // The list as composable-lambda content (rememberComposableLambda), run with the caller's
    // composer.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Casting the composable lambda to (Composer, Int) -> Unit lets it be called directly with
        // the composer and change flags that invoke received.
        val body: @Composable () -> Unit = { content() }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}

// endregion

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
import app.response.CustomFieldItem

// region Composable lambdas

class LazyListContent(
    private val listState: LazyListState,
    private val stateB: State<Boolean>,
    private val items: List<CustomFieldItem?>,
    private val viewModel: CustomFieldCreationViewModel,
    private val onAddLine: () -> Unit,
    private val onRemoveLine: () -> Unit,
    private val stateG: State<Boolean>,
    private val stateH: State<Boolean>,
    private val onRowChanged: (Any) -> Unit,
    private val stateJ: State<Boolean>,
    private val onRefresh: () -> Unit
) {

    @Composable
    fun content() {
        // listState goes straight to the LazyColumn and is not a remember key. Only the content
        // lambda depends on the other inputs.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(top = dimensionResource(R.dimen.zf_core_10dp), bottom = dimensionResource(R.dimen.zf_core_25dp)),
            content = remember(stateB, items, viewModel, onAddLine, onRemoveLine, stateG, stateH, onRowChanged, stateJ, onRefresh) {
                // Rebuilt whenever any keyed input changes. Note the argument order ends with
                // onRefresh then stateJ, the reverse of the constructor.
                CustomModuleFieldsLazyList(
                    stateB, items, viewModel, onAddLine, onRemoveLine, stateG, stateH, onRowChanged, onRefresh, stateJ
                )
            }
        )
    }
}

// endregion

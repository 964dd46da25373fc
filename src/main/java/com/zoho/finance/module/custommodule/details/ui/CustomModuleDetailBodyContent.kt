/*
 * Picks what the detail body shows from the current view state: a scrolling shimmer column while
 * loading, and otherwise a full-size box with a background layer under a lazy list. The caller's
 * innerPadding is added in both layouts. In the list layout, the list's scroll state decides
 * whether the background layer is visible. The list items come from
 * CustomModuleDetailLazyColumnContent, which is given the approval details state, bottom-sheet
 * state, view model and attachments state held here.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.plus
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.dimensionResource

import com.finance.attachments.ui.AttachmentsState
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.CommonSpacer
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailState
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import components.BottomSheetState2
import components.applyZGFBackground
import model.AttachmentsInput
import app.response.ApprovalDetailsState

internal class CustomModuleDetailBodyContent(
    private val theme: AttachmentsInput,
    private val viewState: State<CustomModuleDetailState>,
    private val listState: LazyListState,
    private val scrollState: State<ApprovalDetailsState>,
    private val handlers: BottomSheetState2,
    private val viewModel: CustomModuleDetailViewModel,
    private val attachmentHandler: AttachmentsState
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Reading viewState.value during composition subscribes this call to the state, so each
        // state change recomposes it and can switch branches.
        when (val currentViewState = viewState.value) {
            is CustomModuleDetailState.CustomModuleViewStateLoading -> {
                // The background comes before the paddings, so it fills the whole size. The
                // paddings then stack as horizontal, bottom and innerPadding. Scrolling comes
                // last, so only the padded inner area scrolls.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .applyZGFBackground(theme)
                        .padding(horizontal = dimensionResource(R.dimen.zf_core_15dp))
                        .padding(bottom = dimensionResource(R.dimen.zf_core_10dp))
                        .padding(innerPadding)
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_15dp))
                ) {
                    // The spacer adds zf_core_10dp above the shimmer, on top of the column's own
                    // spacing between children.
                    CommonSpacer(R.dimen.zf_core_10dp)
                    CMDetailShimmerLayout()
                }
            }

            is CustomModuleDetailState.CustomModuleViewStateEmpty,
            is CustomModuleDetailState.CustomModuleViewStateError,
            is CustomModuleDetailState.CustomModuleViewStateContent -> {
                // The empty, error and content states all take this branch and get the same
                // layout. The value is true while the list is scrolling or when it cannot scroll
                // back, that is, when it rests at the top. For example, a list left at rest after
                // scrolling down gives false. derivedStateOf notifies readers only when this
                // boolean flips, not on every change of scroll offset.
                val showFab by remember {
                    derivedStateOf {
                        listState.isScrollInProgress || !listState.canScrollBackward
                    }
                }

                // Box draws its children in order, so the lazy list is drawn over the background
                // layer.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Background layer; the derived scroll state is read in the draw phase
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .graphicsLayer { alpha = if (showFab) 1f else 0f }
                            .applyZGFBackground(theme)
                    )
                    // Using contentPadding instead of a padding modifier lets items scroll through
                    // the padded edges while the first and last items come to rest inside them.
                    // plus adds innerPadding side by side. For example, an innerPadding bottom of
                    // 24dp makes the bottom zf_core_50dp + zf_size_15dp + 24dp, which leaves room
                    // below the last item.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                        contentPadding = PaddingValues(
                            start = dimensionResource(R.dimen.zf_size_15dp),
                            top = dimensionResource(R.dimen.zf_size_15dp),
                            end = dimensionResource(R.dimen.zf_size_15dp),
                            bottom = dimensionResource(R.dimen.zf_core_50dp) + dimensionResource(R.dimen.zf_size_15dp)
                        ) + innerPadding,
                    ) {
                        // This runs inside the LazyListScope, so the items it emits are laid out
                        // lazily and scrolled by listState.
                        CustomModuleDetailLazyColumnContent(
                            scrollState,
                            handlers,
                            viewModel,
                            attachmentHandler,
                        )
                    }
                }
            }
        }
    }
}

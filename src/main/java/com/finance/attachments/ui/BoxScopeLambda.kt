/*
 * Holds one of two BoxScope bodies chosen by an integer switch, with two untyped captured values
 * cast to the types that branch needs. Index 0 draws an attachment image filling the box, and any
 * other index draws a pull-to-refresh indicator pinned to the top center.
 */
package com.finance.attachments.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R

/**
 * The captured values' types must match switchIndex, since each branch casts them and a mismatch
 * throws ClassCastException during composition.
 */
class BoxScopeLambda(
    private val switchIndex: Int,
    private val firstCaptured: Any,
    private val secondCaptured: Any
) {
    @Composable
    operator fun invoke(scope: BoxScope) = with(scope) {
        when (switchIndex) {
            0 -> AttachmentImageLoader(
                modifier = Modifier.fillMaxSize(),
                attachmentPreviewState = firstCaptured as AttachmentsState,
                attachmentItem = secondCaptured as AttachmentUIState,
                placeholderColor = colorResource(R.color.white)
            )

            else -> PullToRefreshDefaults.Indicator(
                    state = firstCaptured as PullToRefreshState,
                    isRefreshing = (secondCaptured as State<Boolean>).value,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .size(dimensionResource(R.dimen.zf_core_48dp)),
                    containerColor = colorResource(R.color.zf_core_white),
                    color = colorResource(R.color.zf_core_black)
                )
        }
    }
}

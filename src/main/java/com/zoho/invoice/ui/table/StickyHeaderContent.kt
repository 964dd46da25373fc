/*
 * Adapts TableHeader into a composable taking a LazyItemScope and an index, so it fits where a
 * lazy item lambda of that shape is expected. All seven constructor values are forwarded
 * unchanged, and the scope and index are ignored.
 */
package com.zoho.invoice.ui.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class StickyHeaderContent(
    private val headerHeight: Float,
    private val onHeaderClick: (String) -> Unit,
    private val scrollState: ScrollState,
    private val columnCount: Int,
    private val headerContent: @Composable (Int) -> Unit,
    private val stickyHeaderContent: @Composable LazyItemScope.(Int) -> Unit,
    private val rowContent: @Composable (Int, Int, Boolean) -> Modifier
) :
    @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Arguments are passed by position, so this list has to follow the parameter order of
        // TableHeader.
        TableHeader(
            headerHeight,
            onHeaderClick,
            scrollState,
            columnCount,
            headerContent,
            stickyHeaderContent,
            rowContent
        )
    }

}

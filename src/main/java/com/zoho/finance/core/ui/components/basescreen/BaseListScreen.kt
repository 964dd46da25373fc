package com.zoho.finance.core.ui.components.basescreen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.d
import com.zoho.finance.module.custommodule.list.ui.AnimatedListContentLambda
import com.zoho.finance.module.custommodule.list.ui.ShowListScreenLambda

/**
 * A list screen's frame: [topBar] over [content], [floatingActionButton] at its corner, shown and
 * hidden with an animation as [isFabVisible] says (its content is AnimatedListContentLambda), and
 * no bottom bar (its content is ShowListScreenLambda, which draws nothing).
 */
@Composable
fun ShowListScreen(
    topBar: @Composable () -> Unit,
    isFabVisible: Boolean,
    floatingActionButton: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        topBar = topBar,
        bottomBar = ShowListScreenLambda.INSTANCE as @Composable () -> Unit,
        floatingActionButton = {
            AnimatedVisibility(
                visible = isFabVisible,
                content = AnimatedListContentLambda(floatingActionButton as Function2<*, *, *>)
                    as @Composable AnimatedVisibilityScope.() -> Unit,
            )
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets,
        content = content,
    )
}

/** A list's [content] that the user pulls down to run [onRefresh]; its content is d's kind 1. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowListContent(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier,
        content = d(content, 1) as @Composable BoxScope.() -> Unit,
    )
}

package com.zoho.finance.core.ui.components.basescreen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import com.zoho.finance.module.custommodule.list.ui.ShowListScreenLambda

/**
 * A list screen's frame: [topBar] over [content], [floatingActionButton] at its corner, and no
 * bottom bar (its content is ShowListScreenLambda, which draws nothing).
 */
@Composable
fun ShowListScreen(
    topBar: @Composable () -> Unit,
    floatingActionButton: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        topBar = topBar,
        bottomBar = ShowListScreenLambda.INSTANCE as @Composable () -> Unit,
        floatingActionButton = floatingActionButton,
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets,
        content = content,
    )
}

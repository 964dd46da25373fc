package com.zoho.invoice.settings.subscription2.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.ActionBar

// Top bar of the subscribe nav host, driven by the states the current page sets
fun navHostContent(
    planCodeState: MutableState<String>,
    onBackPressState: MutableState<() -> Unit>,
    contentState: MutableState<@Composable RowScope.() -> Unit>
): @Composable () -> Unit = {
    ActionBar(
        title = planCodeState.value,
        modifier = Modifier
            .fillMaxWidth()
            .shadow(
                elevation = dimensionResource(R.dimen.zb_dimen_5dp)
            ),
        onBackPress = onBackPressState.value,
        content = contentState.value,
        backgroundColor = R.color.white
    )
}

/** The subscribe nav host's top bar ([navHostContent]) as the scaffold's top bar slot. */
class NavHostContent(
    private val titleState: MutableState<String>,
    private val navigationIconState: MutableState<() -> Unit>,
    private val actionsState: MutableState<@Composable RowScope.() -> Unit>
) {
    @Composable
    operator fun invoke() {
        navHostContent(titleState, navigationIconState, actionsState)()
    }
}

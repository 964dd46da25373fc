/*
 * Wraps a Material 3 top app bar: the caller supplies the title, an optional navigation slot and a
 * color resource id for the container. The actions slot is always empty.
 */
@file:JvmName("AppTopBarKt")

package compose.content

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    text: @Composable (() -> Unit),
    modifier: Modifier = Modifier,
    action: (@Composable () -> Unit)?,
    col: Int
) {
    // When action is null the navigation slot stays empty.
    TopAppBar(
        title = text,
        modifier = modifier,
        navigationIcon = {
            action?.invoke()
        },
        actions = {},
        colors = TopAppBarDefaults.topAppBarColors()
            .copy(containerColor = colorResource(col)),
    )
}

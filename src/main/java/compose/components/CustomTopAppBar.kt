/*
 * Renders a Material 3 top app bar with a title, a back arrow that calls onBackClick, and a row of
 * actions, coloured from app resources and kept clear of the top and side system bars. Callers
 * must supply the title text and onBackClick. The container colour and the actions have defaults,
 * so callers can leave them out.
 */
package compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R

/**
 * The opt-in is needed because TopAppBar and TopAppBarDefaults are experimental Material 3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
// Java callers (CloseRegisterScreenContent, TopBarWithTitleRecomposeLambda) reach it by this name; the Color
// parameter would otherwise give it a mangled JVM name.
@JvmName("TopBarWithTitle")
fun TopBarWithTitle(
    text: String,
    containerColor: Color = colorResource(R.color.zr_item_list_bg_color),
    actions: @Composable (RowScope.() -> Unit) = { TopBarNavigationIcon.lambda1(this, currentComposer, 0) },
    onBackClick: () -> Unit,
) {
    // Only the top and horizontal safe-drawing insets are applied, so the bar stays clear of the
    // status bar and side cutouts without reserving space at the bottom. The 12dp resource padding
    // is added outside those insets. The colours copy the defaults and replace only the container
    // colour, which is passed as the first positional argument, and the title colour.
    TopAppBar(
        modifier = Modifier.padding(
            horizontal = dimensionResource(id = R.dimen.dp12)
        ),
        title = { Text(text = text) },
        windowInsets = WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top),

        colors = TopAppBarDefaults.topAppBarColors().copy(
            containerColor,
            titleContentColor = MaterialTheme.colorScheme.onPrimary,
        ),
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = actions
    )
}

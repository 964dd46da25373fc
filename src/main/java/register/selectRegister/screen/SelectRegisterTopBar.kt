/*
 * Builds the register selection top app bar. It uses a fixed container colour, an onPrimary title
 * colour and insets limited to the top and horizontal safe-drawing edges. The title is drawn by
 * SelectRegisterComposables.screenComposable. The action row is drawn by TopAppBarActions, which
 * gets the back-icon flag and the three click callbacks.
 */
package register.selectRegister.screen

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.colorResource
import com.zoho.erp.retail.R

@Composable
internal fun SelectRegisterTopBar(
    showBackIcon: Boolean,
    onBackClick: () -> Unit,
    onMenuClick: () -> Unit,
    onDoneClick: () -> Unit
) {

    val windowInsets = WindowInsets.safeDrawing.only(
        WindowInsetsSides.Horizontal + WindowInsetsSides.Top
    )

    // copy keeps the other default Material 3 app bar colours and overrides only the container and
    // title colours.
    val topAppBarColors = TopAppBarDefaults.topAppBarColors().copy(
        containerColor = colorResource(R.color.zr_item_list_bg_color),
        titleContentColor = MaterialTheme.colorScheme.onPrimary
    )

    TopAppBar(
        title = { SelectRegisterComposables.screenComposable(currentComposer, 0) },
        actions = {
            val rowScope = this
            with(TopAppBarActions(showBackIcon, onBackClick, onMenuClick, onDoneClick)) { rowScope.invoke() }
        },
        windowInsets = windowInsets,
        colors = topAppBarColors
    )
}

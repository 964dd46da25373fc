package register.unmapRegister.screen

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import register.unmapRegister.viewModel.UnmapRegisterViewModel

/**
 * What the unmap-register screen can ask its host to do besides unmapping: map the register by
 * hand, or train Zia.
 */
enum class ActionType {
    MAP_MANUALLY,
    TRAIN_ZIRA,
}

/**
 * The unmap-register screen: the confirmation sheet over the register's view model. The view
 * model is the one of the nearest ViewModelStoreOwner (the hosting fragment), so the fragment and
 * this screen watch the same state. Dismissing goes back with no route; a confirmed unmap that
 * succeeded reports onRegisterUnmapped. onButtonClicked is the host's handler for the map-manually
 * and train-Zia actions.
 */
@Composable
fun UnmapRegisterRoute(
    onRouteBack: (String?) -> Unit,
    onRegisterUnmapped: () -> Unit,
    onButtonClicked: (ActionType) -> Unit,
    viewModel: UnmapRegisterViewModel = viewModel(),
) {
    UnmapRegisterBottomSheet(
        viewModel = viewModel,
        onDismiss = { onRouteBack(null) },
        onClick = { viewModel.unmapRegister() },
        onSuccess = onRegisterUnmapped,
    )
}

/*
 * Shows the unmap-register prompt in a full-height modal bottom sheet driven by the view model's
 * state, collected with lifecycle awareness. Once a save or delete completes it calls onSuccess,
 * and it blocks outside dismissal while a request is loading. The sheet body is drawn by
 * UnmapRegisterBottomSheetContent from the dismiss, click and loading values.
 */
package register.unmapRegister.screen

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.zoho.erp.retail.R

import register.unmapRegister.viewModel.UnmapRegisterViewModel

@Composable
fun UnmapRegisterBottomSheet(
    viewModel: UnmapRegisterViewModel,
    onDismiss: () -> Unit,
    onClick: () -> Unit,
    onSuccess:()->Unit
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val isDetailsSavedOrDeleted = uiState.isDetailsSavedOrDeleted
    val loading = uiState.isLoading

    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Keyed on the flag, so onSuccess fires when it becomes true rather than on every
    // recomposition.
    LaunchedEffect(key1 = isDetailsSavedOrDeleted) {
        if (isDetailsSavedOrDeleted) {
            onSuccess()
        }
    }

    ModalBottomSheet(
        onDismissRequest = {
            if (!loading) {
                onDismiss()
            }
        },
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.zb_dimen_15dp),
            topEnd = dimensionResource(R.dimen.zb_dimen_15dp)
        ),
        dragHandle = {},
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        with(UnmapRegisterBottomSheetContent(onDismiss, onClick, loading)) { invoke() }
    }
}

/*
 * Draws two bottom-of-screen actions in Compose: a create button for the custom module detail
 * screen and the open-register bar. Both read caller-supplied State objects, so they recompose
 * when those values change, and pass clicks straight to the view model. The register bar's
 * visibility comes from the loading flag, the orientation and, in landscape, a keyboard flag that
 * a layout listener on the host view keeps current.
 */
package com.zoho.finance.module.custommodule.details.ui

import android.app.Activity
import android.content.res.Configuration
import android.view.ViewTreeObserver
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.zoho.erp.retail.R
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailState
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.finance.core.ui.components.ActionButton
import register.openRegister.ui.viewmodel.OpenRegisterUIState
import register.openRegister.ui.viewmodel.OpenRegisterViewModel
import com.zoho.finance.util.DensityUtils as DeviceUtil

/**
 * Shows the create action only when loading has finished and the caller's FAB flag is true;
 * AnimatedVisibility animates both its appearance and its removal.
 */
@Composable
private fun DetailScreenContent(
    uiState: State<CustomModuleDetailState>,
    isFabButtonVisible: State<Boolean>,
    viewModel: CustomModuleDetailViewModel
) {
    AnimatedVisibility(
        visible = uiState.value !is CustomModuleDetailState.CustomModuleViewStateLoading && isFabButtonVisible.value
    ) {
        CreateButton(modifier = Modifier.padding(10.dp, 16.dp), happyPathbuttonText = stringResource(
            id = R.string.create), onClick = {
            viewModel.onCreateClick()
        })
    }
}

@Composable
fun OpenRegisterBottomBar(
    activity: Activity,
    uiState: State<OpenRegisterUIState>,
    viewModel: OpenRegisterViewModel
) {
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Loading takes priority: while apiState.isLoading is true the keyboard check is skipped and
    // nothing is drawn.
    val showButton = if (!uiState.value.apiState.isLoading) {
        // The keyboard is tracked only in landscape; in portrait the flag is always false, so the
        // button stays visible even with the keyboard open.
        val isKeyboardOpen = if (isLandscape) {
            // Tracks whether the soft keyboard is currently shown
            val keyboardState = remember { mutableStateOf(false) }
            val view = LocalView.current
            DisposableEffect(view) {
                // Global layout fires on each layout pass, including the resize when the IME shows
                // or hides, so the root insets are read again here; missing root insets count as a
                // closed keyboard.
                val listener = ViewTreeObserver.OnGlobalLayoutListener {
                    keyboardState.value = ViewCompat.getRootWindowInsets(view)
                        ?.isVisible(WindowInsetsCompat.Type.ime()) == true
                }
                view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                // Detaches the listener when the view changes or this landscape branch leaves
                // composition, for example after rotating to portrait.
                onDispose {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
            }
            keyboardState.value
        } else {
            false
        }
        // Hide the button while the keyboard covers it in landscape on non-tablet devices
        !(isKeyboardOpen && !DeviceUtil.isTablet(activity))
    } else {
        false
    }
    // Example: a phone in landscape with the keyboard open gives !(true && true) = false, so the
    // bar is removed; a tablet in the same state gives !(true && false) = true and keeps it.
    if (showButton) {
        Box(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .windowInsetsPadding(
                    WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
                )
                .padding(vertical = dimensionResource(R.dimen.zb_dimen_20dp))
                .padding(horizontal = dimensionResource(R.dimen.dp16))
        ) {
            // Enabled unless a value is required and no opening cash amount is set; for example,
            // isValueRequired true with openingCashAmount null disables it.
            ActionButton(
                text = stringResource(R.string.zb_open_register),
                enabled = !viewModel.isValueRequired || uiState.value.salesRegisterObj.openingCashAmount != null,
                onClick = {
                    viewModel.onOpenRegisterClick()
                }
            )
        }
    }
}

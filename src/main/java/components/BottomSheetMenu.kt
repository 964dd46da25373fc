/*
 * Shows a bottom sheet whenever the shared state is not Hidden, keeping its vertical offset in a
 * saved float. Each change of sheetValue re-runs settleSheet on that offset. Drag gestures reach
 * the offset through a nested-scroll connection, and back presses reach it through onBackPressed.
 * All of these paths read and write the same offsetY.
 */
package components

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration

@Composable
fun BottomSheetMenu(
    modifier: Modifier,
    state: BottomSheetState2,
    color: Color = Color.White
) {
    val screenHeightDpFloat = LocalConfiguration.current.screenHeightDp.toFloat()
    // The resting offset is a quarter of the screen height; for example, an 800dp screen gives
    // 200dp.
    val maxHeight = screenHeightDpFloat * 0.25f

    // rememberSaveable keeps the offset across configuration changes and process recreation. It
    // starts at the resting offset on first composition.
    val offsetY = rememberSaveable { mutableFloatStateOf(maxHeight.toFloat()) }
    val scope = rememberCoroutineScope()

    // Keyed on the sheet value, so each change cancels any settle still running and starts a new
    // one.
    LaunchedEffect(state.sheetValue.value) {
        settleSheet(state, screenHeightDpFloat, maxHeight, 0f, offsetY)
    }

    // Created only once, so the connection keeps the screen height and resting offset read at
    // first composition.
    val nestedScrollConnection = remember {
        BottomSheetNestedScrollConnection(offsetY, screenHeightDpFloat, state, maxHeight, scope)
    }

    // Back is intercepted only while the sheet shows; otherwise normal back handling applies.
    BackHandler(enabled = state.sheetValue.value != SheetValue.Hidden) {
        onBackPressed(maxHeight, state, scope, offsetY)
    }

    AnimatedVisibility(modifier = modifier.fillMaxSize(), visible = state.sheetValue.value != SheetValue.Hidden) {
        BottomSheetContent(state = state, screenHeightDpFloat = screenHeightDpFloat, nestedScrollConnection = nestedScrollConnection, offsetY = offsetY, color = Color.White)
    }
}

/**
 * Readers with no provider above them get a fresh default state instead of an error.
 */
val LocalBottomSheetState = compositionLocalOf<BottomSheetState2> { BottomSheetState2() }

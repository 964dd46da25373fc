/*
 * Builds the open-register screen from the view model's UI state. The state flow is collected with
 * lifecycle awareness. A keyed effect reacts to changes in the toast message, the error and the
 * opened flag. A scaffold lays out a toolbar, the open button bar and the scrolling content. The
 * bottom bar and the content both receive the state and the view model, and read and change them.
 */
@file:JvmName("OpenRegisterScreenKt")

package register.openRegister.ui.screen

import android.content.ContextWrapper
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.erp.retail.R
import com.zoho.invoice.util.InvoiceUtil
import register.openRegister.ui.viewmodel.OpenRegisterViewModel

@Composable
@NonRestartableComposable
fun OpenRegisterScreen(
    viewModel: OpenRegisterViewModel,
    onBackPressed: () -> Unit,
    onRegisterOpened: () -> Unit,
    onAddDenominationClick: (() -> Unit)?
) {
    val c = currentComposer
    // Opens a restart group on the current composer. The endRestartGroup call at the end of this
    // function closes it.
    c.startRestartGroup(0x0e9a01)
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The context is cast to ContextWrapper, so the screen needs a context of that type or the
    // cast throws.
    val activity = InvoiceUtil.getActivity(context as ContextWrapper)
    val scrollState = rememberScrollState()
    // remember keeps one FocusRequester across recompositions, so the opening amount field keeps a
    // stable handle.
    val openingAmountFocusRequester = remember { FocusRequester() }

    // Keying on a list of these values re-runs the effect whenever the toast message, the error
    // state or the opened flag changes. A repeat of an equal value does not re-run it.
    LaunchedEffect(listOf(state.value.apiState.toastMessage, state.value.apiState.errorState, state.value.apiState.isDetailsSavedOrDeleted)) {
        handleOpenRegisterState(context, viewModel, onRegisterOpened, state)
    }

    // The union makes the content avoid both the system bars and any display cutout.
    val insets = WindowInsets.systemBars.union(WindowInsets.displayCutout)
    Scaffold(
        topBar = { ToolbarSection(activity, onBackPressed) },
        bottomBar = { OpenRegisterButtonSection(activity, state, viewModel) },
        containerColor = colorResource(R.color.zr_item_list_bg_color),
        contentWindowInsets = insets
    ) { innerPadding ->
        OpenRegisterScreenContent(
            innerPadding,
            scrollState,
            activity,
            onBackPressed,
            state,
            viewModel,
            openingAmountFocusRequester,
            context,
            { onAddDenominationClick?.invoke() }
        )
    }
    // When the group is closed, the returned scope is told how to recompose: by invoking
    // OpenRegisterScreenLambda with the same four arguments.
    c.endRestartGroup()?.updateScope { composer, _ -> OpenRegisterScreenLambda(viewModel, onBackPressed, onRegisterOpened, onAddDenominationClick, 0).invoke(composer, 0) }
}

/*
 * Composables for the voice input screen, plus a check for whether speech recognition is busy.
 * VoiceInputScreen collects the view model's UI and shared state. On entering composition it
 * records whether recognition is available, then either starts listening or asks for microphone
 * permission. While in composition it registers a lifecycle observer and removes it again on
 * dispose. It lays out a close bar on top, a bottom bar that can also use the permission launcher,
 * and the main content in between.
 */
package com.zoho.invoice.ui.voiceInput.screens

import android.content.pm.PackageManager
import android.speech.SpeechRecognizer
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.collectAsState
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.CloseIconButton
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel
import com.zoho.invoice.ui.voiceInput.viewmodel.SpeechStatus
import kotlinx.coroutines.flow.update

/**
 * Shows the message centred in the error colour, filling the width and sitting at the top of its
 * padded column.
 */
@Composable
fun ErrorMessage(message: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.zf_size_24dp),
                vertical = dimensionResource(R.dimen.zf_core_32dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppText(
            text = message,
            textAlign = TextAlign.Center,
            color = colorResource(R.color.zf_voice_status_error)
        )
    }
}

@Composable
fun TopCloseBar(onClose: () -> Unit) {
    // Status bar insets are applied in full, but display cutout and navigation bar insets only on
    // the left and right. Because the padding comes before the height, the bar's total height is
    // the inset plus 60dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(
                WindowInsets.statusBars.union(
                    WindowInsets.displayCutout.union(WindowInsets.navigationBars)
                        .only(WindowInsetsSides.Horizontal)
                )
            )
            .height(dimensionResource(R.dimen.zf_size_60dp))
            .background(colorResource(R.color.transparent)),
        contentAlignment = Alignment.TopStart
    ) {
        // The button sits 14dp in from the start and top edges, with a 1dp circular border and an
        // icon tinted with the theme's onSurface colour.
        CloseIconButton(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.zf_size_14dp),
                    top = dimensionResource(R.dimen.zf_size_14dp)
                )
                .border(
                    width = dimensionResource(R.dimen.dp1),
                    color = colorResource(R.color.zf_core_icon_border_color),
                    shape = CircleShape
                ),
            iconRes = R.drawable.ic_zf_close_icon,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface),
            onClick = { onClose() }
        )
    }
}

/**
 * True only for Idle and Failed, the states in which the screen may start a new listening session;
 * every other status counts as work in progress. Because the when has no else branch, any new
 * SpeechStatus case must be classified here.
 */
fun isTerminalState(status: SpeechStatus): Boolean {
    return when (status) {
        SpeechStatus.Idle,
        is SpeechStatus.Failed -> true
        SpeechStatus.Listening,
        SpeechStatus.Commanding,
        SpeechStatus.Loading,
        is SpeechStatus.Reviewing -> false
    }
}

@Composable
fun VoiceInputScreen(
    viewModel: VoiceInputViewModel,
    isBulkEntry: Boolean,
    onClose: () -> Unit,
    onChangeCustomer: () -> Unit,
    onChangeItem: (Int) -> Unit,
    onCreateCustomer: (String) -> Unit,
    onCreateItem: (Int, String) -> Unit,
    onProceed: () -> Unit
) {

    // Each new emission from these flows recomposes the screen.
    val uiState by viewModel.uiState.collectAsState()
    val sharedState by viewModel.sharedState.collectAsState()

    val context = LocalContext.current

    // The result callback starts listening only when permission is granted; a denial does nothing
    // here.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            viewModel.startListening()
        }
    }

    // Keyed on Unit, so this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        val isAvailable =
            SpeechRecognizer.isRecognitionAvailable(context)

        // Writes straight into the view model's mutable state so that other composables can see
        // whether recognition can be used.
        viewModel._uiState.update {
            it.copy(canUseVoiceRecognition = isAvailable)
        }

        val isGranted =
            ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED

        // Example: with permission granted, not on the result screen, recognition available and
        // status Idle, listening starts; without permission under the same conditions, the system
        // prompt is shown. If the status is Listening, the result screen is up, or recognition is
        // unavailable, neither branch runs. The local isAvailable is tested rather than the state
        // just written.
        if (
            isGranted &&
            !uiState.inResultScreen &&
            isAvailable &&
            isTerminalState(uiState.speechStatus)
        ) {
            viewModel.startListening()
        } else if (
            !isGranted &&
            !uiState.inResultScreen &&
            isAvailable &&
            isTerminalState(uiState.speechStatus)
        ) {
            permissionLauncher.launch(
                android.Manifest.permission.RECORD_AUDIO
            )
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered, so it survives recompositions; the same holder is passed to the observer created
    // below.
    val hasCheckedRetry = remember { mutableStateOf(false) }

    // Keyed on the lifecycle owner: if the owner changes, the old observer is removed and a new
    // one is built for the new owner.
    DisposableEffect(lifecycleOwner) {
        val observer = CustomerNameChangeHandler(
            lifecycleOwner = lifecycleOwner,
            viewModel = viewModel,
            hasCheckedRetry = hasCheckedRetry,
            context = context
        )

        lifecycleOwner.lifecycle.addObserver(observer)

        // Removing the observer on dispose stops it from outliving the screen.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }


    // The scaffold and its container are transparent, so whatever lies behind the screen shows
    // through.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.transparent)),
        topBar = {
            TopCloseBar(onClose)
        },
        bottomBar = {
            VoiceInputBottomBar(
                uiState = uiState,
                sharedState = sharedState,
                viewModel = viewModel,
                context = context,
                permissionLauncher = permissionLauncher,
                onProceed = onProceed
            )
        },
        containerColor = colorResource(R.color.transparent)
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            // Placed inside the scaffold's inner padding so the close bar and bottom bar do not
            // cover it.
            VoiceInputScreenContent(
                viewModel = viewModel,
                isBulkEntry = isBulkEntry,
                uiState = uiState,
                onChangeCustomer = onChangeCustomer,
                onChangeItem = onChangeItem,
                onCreateCustomer = onCreateCustomer,
                onCreateItem = onCreateItem
                )
        }
    }
}

/*
 * Builds the register-selection screen in Jetpack Compose. SelectRegisterScreen collects the view
 * model's UI state and gets the filtered registers from the view model. It passes these, some
 * local flags and the caller's callbacks to a top bar, a proceed bar and the content area.
 * FilterChip shows the current location filter, SelectRegisterItem draws one register card, and
 * EmptyListViewWithLearnMore shows an empty state whose trailing text opens a URL. Two composables
 * open their own restart group and, on closing it, register a recompose lambda built from their
 * own arguments.
 */
@file:JvmName("SelectRegisterScreenKt")

package register.selectRegister.screen

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import androidx.camera.core.impl.utils.a_2
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationIdHelper
import com.zoho.invoice.util.StringUtils
import nx.DeviceRegister
import register.selectRegister.viewModel.SelectRegisterUiState
import register.selectRegister.viewModel.SelectRegisterViewModel

@Composable
fun EmptyListViewWithLearnMore(
    message: String,
    learnMoreText: String,
    linkUrl: String,
) {
    val context = LocalContext.current
    val clickStyle = SpanStyle(
        colorResource(R.color.zb_link_blue),
        fontWeight = FontWeight.Medium
    )

    // The listener is remembered by linkUrl and context, so a new one is only built when the URL
    // or context changes, not on every recomposition.
    val listener = remember(linkUrl, context) {
        LinkInteractionListener {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)))
        }
    }

    // The message comes first and the learn-more text is added after it. Only the appended
    // learn-more part carries the clickable link tagged "LEARN_MORE" and the link styling, so a
    // tap on the message itself does nothing.
    val linkedText = buildAnnotatedString {
        append(message)
        withLink(
            LinkAnnotation.Clickable(tag = "LEARN_MORE", linkInteractionListener = listener)
        ) {
            withStyle(style = clickStyle) {
                append(text = learnMoreText)
            }
        }
    }
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(dimensionResource(R.dimen.dimen_20dp))
            .fillMaxSize()
    ) {
        // The icon is shifted right by the 25dp dimension from its centred position.
        IconComponents.icon(
            res = R.drawable.ic_zb_common_empty_state,
            modifier = Modifier
                .offset(
                    x = dimensionResource(R.dimen.zf_size_25dp),
                )
        )

        Text(
            text = linkedText,
            modifier = Modifier.padding(
                vertical = dimensionResource(R.dimen.zf_size_13dp)
            ),
            style = MaterialTheme.typography.labelLarge.copy(
                color = colorResource(
                    R.color.zb_tertiary_text
                ),
                textAlign = TextAlign.Center,
            )
        )
    }
}

@Composable
@NonRestartableComposable
fun ColumnScope.FilterChip(
    selectedLocationFilter: MutableState<String?>,
    onFilterClicked: () -> Unit,
) {
    // A restart group is opened here with a fixed key and closed at the end of the function, so
    // the code between the two calls must not return early.
    val c = currentComposer
    c.startRestartGroup(0x5e1e02)
    val context = LocalContext.current
    // The clip comes before clickable, so the press ripple stays inside the same rounded shape the
    // border is drawn with. The padding comes after clickable, so it sits inside the tappable
    // area.
    val finalModifier = Modifier
        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_30)))
        .border(
            width = dimensionResource(R.dimen.dp1),
            color = colorResource(R.color.zb_selectable_item_stroke),
            shape = RoundedCornerShape(dimensionResource(R.dimen.dp_30)),
        )
    val columnModifier = Modifier
        .clickable(onClick = onFilterClicked)
        .padding(
            horizontal = dimensionResource(R.dimen.dp8),
            vertical = dimensionResource(R.dimen.dp8)
        ).align(Alignment.Start)

    Row(
        modifier = finalModifier.then(columnModifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        IconComponents.icon(
            res = R.drawable.ic_zr_store,
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dimen_2dp))
        )
        // The label choice is looked up once and cached
        if (LocationIdHelper.cachedLocationEnabled == null) {
            LocationIdHelper.cachedLocationEnabled = a_2.c(InvoiceUtil)
        }
        // A null cached value is treated as false, which selects the bank-branch label instead of
        // the location label.
        val locationLabel = if (LocationIdHelper.cachedLocationEnabled ?: false) {
            context.getString(R.string.zohoinvoice_location)
        } else {
            context.getString(R.string.zohoinvoice_bank_branch)
        }
        StyledText.text(
            text = stringResource(
                R.string.colon_placeholder,
                locationLabel
            ),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_3)),
            color = colorResource(R.color.zb_selected_text_color)
        )
        StyledText(
            text = selectedLocationFilter.value ?: stringResource(R.string.zb_all),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_size_2dp)),
            maxLines = 1
        )
        IconComponents.icon(R.drawable.ic_arrow_down)
    }
    // endRestartGroup returns null when nothing in the group needs recomposing. Otherwise the
    // scope is given a lambda that calls SelectRegisterColumnLambda with this column scope and the
    // same arguments.
    c.endRestartGroup()?.updateScope { composer, _ -> SelectRegisterColumnLambda(this, selectedLocationFilter, onFilterClicked, 0).invoke(composer, 0) }
}

@Composable
fun SelectRegisterItem(
    item: DeviceRegister,
    isSelected: Boolean,
    onSelect: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .border(
                dimensionResource(R.dimen.dimen_2dp),
                colorResource(if (isSelected) R.color.primaryColor else R.color.transparent),
                MaterialTheme.shapes.small
            )
            .clip(MaterialTheme.shapes.small)
            .clickable(
                onClick = onSelect
            )
            .padding(dimensionResource(R.dimen.zf_size_14dp))
    ) {
        StyledText.text(
            text = item.registerName.orEmpty(),
            color = colorResource(R.color.zb_primary_text),
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = 17.sp
            )
        )
        // The spacer and the location line appear only when StringUtils.isNotEmpty accepts the
        // location name, so cards without a location are shorter.
        if (StringUtils.isNotEmpty(item.locationName)) {
            VerticalSpacer(R.dimen.dp8)
            StyledText.text(
                text = item.locationName.orEmpty(),
                color = colorResource(R.color.zb_tertiary_text),
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                )
            )
        }
    }
}

@SuppressLint("HardwareIds")
@Composable
@NonRestartableComposable
fun SelectRegisterScreen(
    viewModel: SelectRegisterViewModel,
    onLearnMoreClick: (() -> Unit)?,
    onRefreshClick: (() -> Unit)?,
    onDoneClick: (() -> Unit)?,
    onSwitchRole: (() -> Unit)?,
    showSwitchRole: Boolean,
    onLocationChanged: (() -> Unit)?,
) {
    val c = currentComposer
    c.startRestartGroup(0x5e1e01)
    val registerUiState: State<SelectRegisterUiState> = viewModel.uiState.collectAsStateWithLifecycle()
    val uiState = registerUiState.value
    val context = LocalContext.current

    // showPicker and selectedRegisterState use rememberSaveable and survive activity recreation.
    // errorMessage uses plain remember and is lost on recreation.
    val showPicker = rememberSaveable { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf("") }
    val selectedRegisterState = rememberSaveable { mutableStateOf(false) }

    // The state is rebuilt whenever the selected location id changes. It holds that location's
    // name, or null when the view model has no locations or none of them match the id.
    val showInfoDialog = remember(uiState.selectedLocationId) {
        val selectedLocationId = viewModel.uiState.value.selectedLocationId
        mutableStateOf(
            viewModel.locations?.firstOrNull { it.locationId == selectedLocationId }?.locationName
        )
    }

    // The list is recomputed on every recomposition of this function, and a null result becomes an
    // empty list so the bars and content always receive a list.
    val filteredRegisters = viewModel.getFilteredRegisters() ?: emptyList()

    // The effect restarts whenever the toast message or error state changes. The State object is
    // passed rather than its current snapshot, so the handler reads the latest values while it
    // runs. showPicker is passed in as the error-state flag.
    LaunchedEffect(uiState.apiState.toastMessage, uiState.apiState.errorState) {
        handleSelectRegisterEffects(
            context = context,
            uiState = registerUiState,
            viewModel = viewModel,
            showErrorState = showPicker,
            errorMessage = errorMessage,
        )
    }
    // Combining system bars with the display cutout keeps the Scaffold content clear of both.
    val insets = WindowInsets.systemBars.union(WindowInsets.displayCutout)

    // Each nullable callback is called with ?.invoke, so a missing callback makes that action do
    // nothing. The mapping is not one-to-one by name: refresh goes to the menu button,
    // onLocationChanged to the top bar's back button, and onSwitchRole to the content's back
    // action.
    Scaffold(
        topBar = {
            SelectRegisterTopBar(
                showBackIcon = showSwitchRole,
                onMenuClick = { onRefreshClick?.invoke() },
                onBackClick = { onLocationChanged?.invoke() },
                onDoneClick = { onDoneClick?.invoke() },
            )
        },
        bottomBar = {
            SelectRegisterProceedBar(
                registerList = filteredRegisters,
                uiState = registerUiState,
                selectedRegisterState = selectedRegisterState,
                contextCompose = context,
                viewModel = viewModel,
            )
        },
        contentWindowInsets = insets,
    ) { innerPadding ->
        SelectRegisterScreenContent(
            onBackClick = { onSwitchRole?.invoke() },
            registers = filteredRegisters,
            showInfoDialog = showInfoDialog,
            onDismissDialog = { onLearnMoreClick?.invoke() },
            showPicker = showPicker,
            viewModel = viewModel,
            uiState = registerUiState,
            isDisabled = selectedRegisterState,
            errorMessage = errorMessage
        ).invoke(innerPadding)
    }
    // As with FilterChip, the recompose lambda rebuilds the screen through
    // SelectRegisterContentLambda, using the same seven arguments this call received.
    c.endRestartGroup()?.updateScope { composer, _ -> SelectRegisterContentLambda(viewModel, onLearnMoreClick, onRefreshClick, onDoneClick, onSwitchRole, showSwitchRole, onLocationChanged, 0).invoke(composer, 0) }
}

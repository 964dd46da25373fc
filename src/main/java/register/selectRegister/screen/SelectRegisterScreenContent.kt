/*
 * Draws the body of the register selection screen in a white panel with rounded top corners, and
 * picks one of four views from the shared states. While uiState reports loading it shows a
 * spinner. When showPicker is set and isDisabled is not, it shows an error view with a retry.
 * Otherwise it shows either an empty message with a learn-more link or a lazy list of register
 * rows. showPicker, isDisabled and errorMessage come from the caller and are only read here, so a
 * change made elsewhere recomposes these views.
 */
package register.selectRegister.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.util.StringUtils
import compose.components.ErrorStateView
import nx.DeviceRegister
import register.selectRegister.viewModel.SelectRegisterUiState
import register.selectRegister.viewModel.SelectRegisterViewModel
import spinner.animation.LoadingIndicator

/**
 * registers is fixed at construction, so the list, its emptiness check and the row count change
 * only when the caller builds a new instance; showInfoDialog and onDismissDialog are only passed
 * on to FilterChip.
 */
internal class SelectRegisterScreenContent(
    private val onBackClick: () -> Unit,
    private val registers: List<DeviceRegister>,
    private val showInfoDialog: MutableState<String?>,
    private val onDismissDialog: () -> Unit,
    private val showPicker: MutableState<Boolean>,
    private val viewModel: SelectRegisterViewModel,
    private val uiState: State<SelectRegisterUiState>,
    private val isDisabled: MutableState<Boolean>,
    private val errorMessage: MutableState<String>
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // padding(innerPadding) comes before background so the white panel stops at the scaffold
        // bars, and the dp16 padding comes after it so the content is inset inside the panel;
        // swapping them would paint under the bars or put content against the rounded edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(
                    color = colorResource(R.color.white),
                    shape = RoundedCornerShape(
                        topStart = dimensionResource(R.dimen.zb_dimen_20dp),
                        topEnd = dimensionResource(R.dimen.zb_dimen_20dp),
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .padding(dimensionResource(id = R.dimen.dp16)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The note and filter chip show only once loading has finished, the picker is hidden
            // and registers passes StringUtils.isNotEmpty. So they never sit above the
            // spinner, the error view or the empty view.
            if (!uiState.value.apiState.isLoading && !showPicker.value && StringUtils.isNotEmpty(registers)) {

                // An annotated string lets the zb_note label alone take the medium weight and
                // onTertiary color, while the space and the note text after it keep the Text's
                // default style.
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = MaterialTheme.colorScheme.onTertiary,
                                fontWeight = FontWeight.Medium
                            )
                        ) {
                            append(stringResource(id = R.string.zb_note))
                        }
                        append(" ")
                        append(stringResource(id = R.string.zb_select_register_note))
                    },
                    modifier = Modifier
                        .background(
                            color = colorResource(R.color.label_blue),
                            shape = MaterialTheme.shapes.small
                        )
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.zb_dimen_16dp),
                            vertical = dimensionResource(id = R.dimen.zb_dimen_10dp)
                        ),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp
                )

                VerticalSpacer(R.dimen.zb_dimen_16dp)

                FilterChip(showInfoDialog, onDismissDialog)

                VerticalSpacer(R.dimen.zf_size_10dp)
            }

            // Loading is checked first, so the spinner replaces both the error view and the list
            // even when showPicker is true; the other branches appear only once isLoading is
            // false.
            if (uiState.value.apiState.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    LoadingIndicator(
                        color = colorResource(R.color.black),
                        fullScreen = false
                    )
                }
            } else if (showPicker.value == true && !isDisabled.value) {
                // Retry calls loadSalesRegisters again; the result reaches this screen through
                // uiState and errorMessage.
                ErrorStateView(
                    errorMessage = errorMessage.value,
                    onRetry = { viewModel.loadSalesRegisters() }
                )
            } else {
                // This branch is also reached when showPicker is true but isDisabled is true as
                // well, so in that case the empty message or the list shows instead of the error
                // view.
                if (registers.isEmpty()) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Shown when registers is empty and no error view is chosen; the link
                        // target comes from the zb_configure_registers_url string resource.
                        EmptyListViewWithLearnMore(
                            message = stringResource(R.string.zb_no_registers_available_message),
                            learnMoreText = stringResource(R.string.zb_learn_more),
                            linkUrl = stringResource(R.string.zb_configure_registers_url)
                        )
                    }
                } else {
                    // A LazyColumn composes only the rows on screen, and each row is built by its
                    // index into registers.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                horizontal = 0.dp,
                                vertical = dimensionResource(id = R.dimen.zf_size_2dp)
                            )
                    ) {
                        // The key is the index itself, so each row's identity follows its position
                        // in registers, not the register it shows; reordering the list keeps the
                        // keys but changes the content under them.
                        items(count = registers.size, key = { it }) { index ->
                            // The row of registers[index], marked when it is the selected register; a tap selects it.
                            SelectRegisterItemContent(
                                items = registers,
                                viewModel = viewModel,
                                uiState = uiState
                            )(this, index, currentComposer, 0)
                        }
                    }
                }
            }
        }

        // With enabled false this handler does not take the system back press, so onBackClick is
        // not called from here and back goes to whatever handler comes next.
        androidx.activity.compose.BackHandler(
            enabled = false,
            onBack = onBackClick
        )
    }
}

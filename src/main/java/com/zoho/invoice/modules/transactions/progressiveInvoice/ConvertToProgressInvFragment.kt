/*
 * Shows a bottom sheet where the user picks one of three conversion options for a transaction. For
 * the second option, the user also enters a share of the transaction total, either as a percentage
 * or as a currency amount. onViewCreated reads the total and balance from the fragment arguments
 * before it sets the Compose content, and the composables read those fields directly while
 * drawing. Option taps, text edits, amount-type switches and the Next button become
 * ProgressiveInvoiceEvent values sent to the view model. The view model's state flow then supplies
 * the selection flags, the entered text and the amount type on each recomposition.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.roundToIntRect
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.databinding.ContactAddressBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.compose.components.IconComponents.ClickableIcon
import com.zoho.invoice.compose.components.CustomButton
import com.zoho.invoice.compose.components.DividerLine
import com.zoho.invoice.compose.components.DrawableIcon
import com.zoho.invoice.compose.components.HorizontalSpacer
import com.zoho.invoice.compose.components.LabeledCheckbox
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.TitleText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.compose.components.basicEditText
import com.zoho.finance.core.ui.components.customEditTextDefaultColors
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * Hosts a single ComposeView inside a view-binding layout. Callers pass the transaction figures
 * through the four argument keys declared in the companion object.
 */
class ConvertToProgressInvFragment : BaseBottomSheetFragment(false) {
    /**
     * Assigned in onCreateView; every later access goes through a safe call.
     */
    private var binding: ContactAddressBinding? = null
    /**
     * Scoped to this fragment by viewModels(), so the option, amount and type state lives in the
     * view model rather than in the composables.
     */
    val viewModel: ProgressiveInvoiceViewModel by viewModels()

    // Transaction totals passed in as arguments from the caller
    private var totalFormatted: String? = null
    /**
     * Divisor when converting an amount to a percentage, and multiplier when converting a
     * percentage to an amount, in convertAmount.
     */
    private var totalUnformatted: Double? = null
    private var balanceFormatted: String? = null
    /**
     * Upper limit for a valid currency amount in isInvalidAmount, and the starting figure for the
     * "balance will be" row.
     */
    private var balanceUnformatted: Double? = null

    /**
     * Returns false; bottomLayout applies navigation-bar and keyboard padding to its own row
     * instead.
     */
    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ContactAddressBinding.inflate(inflater, container)
        // Full width and wrap-content height, so the sheet sizes itself to the Compose content.
        binding?.root?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.behavior?.skipCollapsed = true

        // Read transaction totals passed in as arguments
        totalFormatted = arguments?.getString(TOTAL_FORMATTED)
        // Bundle.getDouble returns 0.0 for a missing key, so these doubles are null only when the
        // fragment has no arguments at all.
        totalUnformatted = arguments?.getDouble(TOTAL_UNFORMATTED)
        balanceFormatted = arguments?.getString(BALANCE_FORMATTED)
        balanceUnformatted = arguments?.getDouble(BALANCE_UNFORMATTED)

        // The composables read the four fields assigned just above, so the arguments must be read
        // before setContent.
        binding?.composeView?.setContent {
            // Collects the view model state only while the lifecycle is at least STARTED, and
            // recomposes on every new state.
            val state by viewModel.state.collectAsStateWithLifecycle()
            val focusManager = LocalFocusManager.current
            val controller = LocalSoftwareKeyboardController.current
            Column(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null // this removes the ripple effect
                    ) {
                        // Tapping an empty part of the sheet clears focus, which takes focus off
                        // the amount field. Child clickables such as the option cards handle their
                        // own taps first.
                        focusManager.clearFocus()
                    }
            ) {
                toolBar()
                VerticalSpacer(dimensionResource(R.dimen.zf_core_16dp))
                // Passing null makes conversionList fall back to a plain Modifier.
                conversionList(
                    state,
                    { viewModel.handleEvent(it) },
                    controller,
                    modifier = null
                )
                // The Next bar comes after the list, so it sits at the bottom of the sheet's
                // column.
                bottomLayout(state)
            }
        }
    }

    /**
     * Draws a 60dp header with rounded top corners and a horizontal gradient. The title is centred
     * and a close icon sits at the start; the icon calls dismiss() directly without sending any
     * event.
     */
    @Composable
    fun toolBar() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.zb_dimen_60dp))
                .clip(
                    RoundedCornerShape(
                        topStart = dimensionResource(R.dimen.zb_dimen_16dp),
                        topEnd = dimensionResource(R.dimen.zb_dimen_16dp)
                    )
                )
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            colorResource(R.color.zb_progressive_header_gradient_start),
                            colorResource(R.color.zb_progressive_header_gradient_end),
                        )
                    )
                )
        ) {
            TitleText(
                text = stringResource(R.string.zohoinvoice_android_estimate_menu_convert),
                modifier = Modifier.align(Alignment.Center),
                fontSize = dimensionResource(R.dimen.zf_size_20sp).value.sp,
            )
            ClickableIcon(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(horizontal = dimensionResource(R.dimen.zb_dimen_20dp)),
                imgSrc = R.drawable.ic_zb_red_close,
                onClick = { dismiss() }
            )
        }
    }

    /**
     * Builds the three option cards from the current state, and wires two callbacks into each one:
     * selecting the card, and scrolling it into view when its amount field gains focus.
     */
    @Composable
    fun conversionList(
        state: ProgressiveInvoiceState,
        onEvent: (ProgressiveInvoiceEvent) -> Unit,
        controller: SoftwareKeyboardController?,
        modifier: Modifier?
    ) {
        // Each Triple holds the option's selected flag from state, the name of its string
        // resource, and whether the card shows the amount editor. Only the second option has the
        // editor.
        val listOfProgressInvoice: List<Triple<Boolean, String, Boolean>> =
            listOf(
                Triple(state.selectedStateOne, "zb_progress_inv_option_one", false),
                Triple(state.selectedStateTwo, "zb_progress_inv_option_two", true),
                Triple(state.selectedStateThree, "zb_progress_inv_option_three", false),
            )

        // The list state and coroutine scope are remembered, so focus callbacks can start scroll
        // animations that outlive a single recomposition.
        val listState = rememberLazyListState()
        val listScope = rememberCoroutineScope()

        LazyColumn(
            modifier = modifier ?: Modifier,
            state = listState,
        ) {
            // The label is looked up by resource name at composition time with getIdentifier. The
            // same name is sent back as the key in OptionSelected.
            itemsIndexed(listOfProgressInvoice) { index, (isOptionSelected, optionKey, showAmountEdit) ->
                progressiveRadioButton(
                    selectOption = isOptionSelected,
                    text = mActivity.getString(
                        mActivity.resources.getIdentifier(optionKey, "string", mActivity.packageName)
                    ),
                    showAmountEdit = showAmountEdit,
                    state = state,
                    onEvent = onEvent,
                    setVisiblePositionUpdater = { isFocused ->
                        // keep the focused option visible while the amount is being entered
                        if (isFocused) {
                            // Scrolls so that the focused option's whole card becomes the first
                            // visible item, not just its text field.
                            listScope.launch {
                                listState.animateScrollToItem(index)
                            }
                        }
                    },
                    isSelected = {
                        controller?.hide()
                        onEvent(ProgressiveInvoiceEvent.OptionSelected(optionKey))
                    }
                )
            }
        }
    }

    /**
     * Draws the amount field with its type selector and the total it is a share of. Below that it
     * shows the percentage summary and a note. All edits and type switches go out as events; the
     * only local state is whether the type menu is open and where its anchor sits.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun enterAmountOrPercent(
        state: ProgressiveInvoiceState,
        onEvent: (ProgressiveInvoiceEvent) -> Unit,
        setVisiblePositionUpdater: ((Boolean) -> Unit)?
    ) {
        // This is a "menu open" flag, not text focus. Tapping the type symbol sets it, and
        // dismissing the menu or choosing an item clears it.
        var checkFocused by remember {
            mutableStateOf(false)
        }
        // Window bounds of the type symbol, used to anchor the popup. It stays IntRect.Zero until
        // the first layout pass reports a position.
        var visiblePosition by remember {
            mutableStateOf(IntRect.Zero)
        }

        // Converted to pixels because the position provider works in the integer pixel coordinates
        // of IntRect.
        val marginHeight = with(LocalDensity.current) {
            dimensionResource(R.dimen.zb_dimen_16dp).roundToPx()
        }
        // inputValue is the raw text of the field, and selectedOption is the amount type shown
        // beside it, either "%" or the currency symbol.
        val currencyFormatted = state.inputValue
        val currencySymbol = state.selectedOption

        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        val scope = rememberCoroutineScope()
        // Menu entries in display order: percentage first, then the currency symbol from the
        // user's preferences.
        val conversionSelection =
            listOf(
                "%",
                PreferenceUtil.getCurrencySymbol(mActivity)
            )

        // Keyed on the text and the type, so validation reruns only when either one changes.
        val isInvalidAmount = remember(currencyFormatted, currencySymbol) {
            isInvalidAmount(currencyFormatted, currencySymbol)
        }

        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Row(modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_15dp))) {
                basicEditText(
                    modifier = Modifier
                        .weight(1f)
                        .height(dimensionResource(R.dimen.dp_55))
                        .bringIntoViewRequester(
                            bringIntoViewRequester
                        )
                        .onFocusChanged {
                            // Reports both focus gain and focus loss to the list; the list scrolls
                            // only on gain.
                            setVisiblePositionUpdater?.invoke(it.isFocused)

                            if (it.isFocused) {
                                // Asks the scrollable parents to bring the field's own bounds on
                                // screen. This runs alongside the list scroll started through
                                // setVisiblePositionUpdater.
                                scope.launch {
                                    bringIntoViewRequester
                                        .bringIntoView()
                                }
                            }
                        },
                    hint = mActivity.getString(R.string.zb_enter_percentage),
                    placeHolderFontSize = dimensionResource(R.dimen.dimen_15sp).value.sp,
                    placeholderColor = colorResource(R.color.zb_grey_60),
                    singleLine = true,
                    maxLines = 1,
                    textColor = Color.Black,
                    colors = customEditTextDefaultColors().copy(
                        focusedIndicatorColor = Color.Black,
                        unfocusedIndicatorColor = Color.Black,
                        errorIndicatorColor = Color.Black
                    ),
                    trailingIcon = {
                        // amount type selector; its position anchors the popup menu
                        StyledText(
                            text = currencySymbol,
                            modifier = Modifier
                                .onGloballyPositioned {
                                    // Updated on every layout, so the popup anchor follows the
                                    // symbol if the layout moves.
                                    visiblePosition = it.boundsInWindow().roundToIntRect()
                                }
                                .clickable { checkFocused = true },
                            color = Color.Black,
                            fontSize = dimensionResource(R.dimen.dimen_15sp).value.sp,
                        )
                    },
                    isEditEnabled = true,
                    value = currencyFormatted,
                    keyboardType = KeyboardType.Decimal,
                    onValueChange = { onEvent(ProgressiveInvoiceEvent.InputValueChanged(it)) }
                )
                Spacer(
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.zf_size_8dp))
                )
                StyledText(
                    text = stringResource(R.string.zb_progressive_of),
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    color = Color.Black,
                    fontSize = dimensionResource(R.dimen.dimen_15sp).value.sp,
                )
                HorizontalSpacer(R.dimen.zf_size_8dp)

                // Read-only chip showing the formatted total from the arguments, or blank when
                // none was passed.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .height(dimensionResource(R.dimen.dp48))
                        .background(
                            color = colorResource(R.color.zb_grey_25),
                            shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_8dp))
                        )
                        .border(
                            BorderStroke(
                                dimensionResource(R.dimen.zb_size_1dp),
                                colorResource(R.color.zb_grey_30)
                            ),
                            RoundedCornerShape(dimensionResource(R.dimen.zf_size_8dp))
                        )
                        .padding(horizontal = dimensionResource(R.dimen.zb_dimen_10dp)),
                    contentAlignment = Alignment.Center
                ) {
                    StyledText(
                        text = totalFormatted ?: "",
                        color = Color.Black,
                        fontSize = dimensionResource(R.dimen.dimen_15sp).value.sp,
                    )

                }
            }
            // The menu appears only after a tap on the symbol and once the symbol's bounds are
            // known, so it is never placed at the window origin.
            if (checkFocused && visiblePosition != IntRect.Zero) {
                // The provider is rebuilt only when the anchor bounds or the margin change.
                val positionProvider = remember(visiblePosition, marginHeight) {
                    AmountMenuPositionProvider(visiblePosition, marginHeight)
                }
                // focusable = false keeps focus, and so the keyboard, on the text field while the
                // menu is open. onDismissRequest only resets the open flag.
                Popup(
                    popupPositionProvider = positionProvider,
                    onDismissRequest = { checkFocused = false },
                    properties = PopupProperties(focusable = false)
                ) {
                    // Passes the current type and the current text, so a switch can convert the
                    // text. The trailing lambda closes the menu after any choice.
                    amountTypeMenu(
                        conversionSelection,
                        currencySymbol,
                        currencyFormatted,
                        onEvent
                    ) {
                        checkFocused = false
                    }
                }
            }
        }
        VerticalSpacer(dimensionResource(R.dimen.dimen_2dp))

        // showing conversion calculation (% of total amount)
        if (currencySymbol == "%" && !isInvalidAmount) {
            // The text is still a percentage here, so converting it against the currency symbol
            // turns it into an amount. For example, 25 with a total of 2000 gives 25 / 100 × 2000
            // = 500.0.
            val amount =
                parseDoubleOrZero(
                    convertAmount(
                        PreferenceUtil.getCurrencySymbol(mActivity),
                        currencyFormatted
                    )
                )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.zb_dimen_15dp))
                    .background(
                        color = colorResource(R.color.zb_light_bluish_grey_bg),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_8dp))
                    )
                    .padding(dimensionResource(R.dimen.zb_dimen_15dp))
            ) {
                summaryRow(
                    label = stringResource(R.string.zb_progressive_to_be_invoiced),
                    amount = amount
                )
                Spacer(
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.zf_size_5dp))
                )
                // Compute the remaining invoiceable balance after this invoice
                val balanceAfterInvoice = (balanceUnformatted ?: 0.0) - amount
                // Not clamped: with a balance of 1500, 500 gives 1000, and any percentage worth
                // more than the balance shows a negative figure.
                summaryRow(
                    label = stringResource(R.string.zb_progressive_balance_will_be),
                    amount = balanceAfterInvoice
                )
            }
        }

        VerticalSpacer(dimensionResource(R.dimen.zf_size_8dp))
        Row(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.zb_dimen_15dp)),
            verticalAlignment = Alignment.Top
        ) {
            // info icon at the start of the note
            DrawableIcon(
                resId = R.drawable.info_grey,
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.zb_size_1dp))
                    .size(dimensionResource(R.dimen.zb_dimen_16dp))
            )
            // Show different notes depending on whether % or other currency is used
            val note =
                if (currencySymbol == "%") {
                    // The note under the field changes with the amount type; the percentage note
                    // is shown only when the type string equals "%".
                    stringResource(R.string.zb_progressive_note)
                } else {
                    stringResource(R.string.zb_progressive_custom_amt)
                }
            // Takes the remaining row width after the icon and is cut off after two lines.
            StyledText(
                text = note,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = dimensionResource(R.dimen.zf_size_8dp)),
                textAlign = TextAlign.Start,
                color = colorResource(R.color.zb_grey_70),
                fontSize = dimensionResource(R.dimen.zf_size_13sp).value.sp,
                lineHeight = dimensionResource(R.dimen.zb_dimen_17sp).value.sp,
                letterSpacing = 0.sp,
                maxLines = 2
            )

        }
        VerticalSpacer(dimensionResource(R.dimen.zb_dimen_10dp))
    }

    /**
     * Draws one bordered option card. Both a tap on the card and a tap on its checkbox call
     * isSelected(true). The amount editor is nested inside the card only for the editable option,
     * and only while that option is selected.
     */
    @Composable
    private fun progressiveRadioButton(
        selectOption: Boolean,
        text: String,
        showAmountEdit: Boolean,
        state: ProgressiveInvoiceState,
        onEvent: (ProgressiveInvoiceEvent) -> Unit,
        setVisiblePositionUpdater: ((Boolean) -> Unit)?,
        isSelected: (Boolean) -> Unit
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.zb_dimen_10dp),
                    top = dimensionResource(R.dimen.zb_dimen_5dp),
                    end = dimensionResource(R.dimen.zb_dimen_10dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.zb_dimen_15dp))
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_10dp)))
                    .border(
                        BorderStroke(
                            dimensionResource(R.dimen.zb_size_1dp),
                            colorResource(R.color.zb_grey_30)
                        ),
                        RoundedCornerShape(dimensionResource(R.dimen.zf_size_10dp))
                    )
                    .clickable { isSelected(true) }
            ) {
                LabeledCheckbox(
                    modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_15dp)),
                    checked = selectOption,
                    label = text,
                    fontSize = dimensionResource(R.dimen.dimen_15sp).value.sp,
                    color = Color.Black,
                    lineHeight = dimensionResource(R.dimen.zb_dimen_21sp).value.sp,
                    letterSpacing = dimensionResource(R.dimen.zb_size_negative_0_32sp).value.sp,
                    onClick = { isSelected(true) }
                )
                // Both conditions are needed: the other two options never show the editor, and the
                // second option hides it again when another option is chosen.
                if (showAmountEdit && selectOption) {
                    Column {
                        DividerLine(color = colorResource(R.color.zb_light_grey_border))
                        enterAmountOrPercent(state, onEvent, setVisiblePositionUpdater)
                    }
                }
            }
        }
    }

    /**
     * Draws one summary line: the label takes the free width, and the amount is formatted with the
     * user's preferred currency symbol and format.
     */
    @Composable
    private fun summaryRow(label: String, amount: Double) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            StyledText(
                text = label,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                textAlign = TextAlign.Start,
                color = colorResource(R.color.zb_grey_65),
                fontSize = dimensionResource(R.dimen.zf_size_14sp).value.sp,
                lineHeight = dimensionResource(R.dimen.zb_dimen_20_8sp).value.sp
            )
            // BigDecimal.valueOf goes through Double.toString, so a value like 500.0 reaches the
            // formatter as 500.0 rather than a long binary expansion.
            val formattedBalance = InvoiceUtil.formatCurrency(
                PreferenceUtil.getCurrencySymbol(mActivity),
                PreferenceUtil.getCurrencyFormat(mActivity),
                BigDecimal.valueOf(amount)
            )
            StyledText(
                text = formattedBalance,
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                color = Color.Black,
                fontSize = dimensionResource(R.dimen.dimen_15sp).value.sp,
            )
        }
    }

    /**
     * Lists the amount types as plain text rows in a shadowed rounded box. The caller passes the
     * current amount type as resourceId and the entered text as selectedMenuItem.
     */
    @Composable
    private fun amountTypeMenu(
        listItems: List<String>,
        resourceId: String,
        selectedMenuItem: String,
        onEvent: (ProgressiveInvoiceEvent) -> Unit,
        onChangeCurrencies: () -> Unit
    ) {

        Column(
            modifier = Modifier
                .wrapContentWidth()
                .shadow(
                    elevation = dimensionResource(R.dimen.zf_size_8dp),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_8dp))
                )
                .background(Color.White, shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_8dp)))
                .border(
                    BorderStroke(
                        dimensionResource(R.dimen.zb_size_1dp),
                        colorResource(R.color.zb_grey_30)
                    ),
                    RoundedCornerShape(dimensionResource(R.dimen.zf_size_8dp))
                ),
        ) {

            // One clickable row per entry in listItems, in list order.
            listItems.forEach { item ->
                StyledText(
                    text = item,
                    modifier = Modifier
                        .clickable {
                            // switching between % and amount converts the entered value
                            if (item != resourceId) {
                                // The type change is sent first, and then the text converted to
                                // the new type. For example, switching to "%" with 500 entered and
                                // a total of 2000 sends 25.0; switching back sends 500.0.
                                onEvent(ProgressiveInvoiceEvent.SelectedOptionChanged(item))
                                onEvent(ProgressiveInvoiceEvent.InputValueChanged(convertAmount(item, selectedMenuItem)))
                            }
                            // Runs for every tap, including on the current type, so picking the
                            // same type just closes the menu without changing the text.
                            onChangeCurrencies()
                        }
                        .padding(
                            horizontal = dimensionResource(R.dimen.zb_dimen_10dp),
                            vertical = dimensionResource(R.dimen.zb_dimen_10dp)
                        ),
                    color = Color.Black,
                    fontSize = dimensionResource(R.dimen.dimen_15sp).value.sp,
                    textAlign = TextAlign.Start
                )
            }
        }
    }

    /**
     * Draws the Next bar. It pads itself for the bottom navigation bar and for the keyboard, so
     * the button stays visible while the amount is being typed.
     */
    @Composable
    fun bottomLayout(
        state: ProgressiveInvoiceState,
    ) {
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
                .imePadding()
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.zf_core_16dp))
                    .padding(vertical = dimensionResource(R.dimen.zf_size_13dp))
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Sends the state captured at the last composition of this bar, which carries the
                // selected option, text and type.
                CustomButton(
                    text = stringResource(R.string.zohoinvoice_android_common_next),
                    modifier = Modifier
                        .fillMaxWidth(),
                    onClick = {
                        viewModel.handleEvent(ProgressiveInvoiceEvent.Next(state))
                    }
                )
            }
        }
    }

    /**
     * Converts the text into the unit named by currencySymbol. Choosing the percentage symbol
     * divides by the total; choosing anything else treats the text as a percentage of the total.
     * Both branches return Double.toString output, such as "25.0".
     */
    internal fun convertAmount(
        currencySymbol: String,
        currencyFormatted: String
    ): String {
        return try {
            // Empty text parses to 0, giving "0.0". Without a total, the division uses 1.0, so the
            // entered value comes back unchanged as a percentage.
            if (currencySymbol == mActivity.getString(R.string.percentage_symbol)) { // change currency to Percentage
                val amount =
                    parseDoubleOrZero(currencyFormatted) / (totalUnformatted ?: 1.0) * 100
                amount.toString()
            } else {
                // Empty text returns the constant_zero string instead of computing. Without a
                // total, the multiplier is 0.0, so every percentage becomes 0.0.
                if (StringUtils.isNotEmpty(currencyFormatted)) { //change currency to others
                    val amount = parseDoubleOrZero(currencyFormatted) / 100 * (totalUnformatted
                        ?: 0.0)
                    amount.toString()
                } else {
                    mActivity.getString(R.string.constant_zero)
                }
            }
        } catch (e: NumberFormatException) {
            // Fallback if parsing throws; parseDoubleOrZero already maps bad text to 0.0 itself.
            mActivity.getString(R.string.constant_zero)
        }

    }

    // for validation
    private fun isInvalidAmount(currencyFormatted: String, currencySymbol: String): Boolean {
        // Invalid when non-empty text does not parse, when a percentage is above 100, or when an
        // amount is above the balance. For example, "120" as a percentage fails, and 1600 against
        // a balance of 1500 fails. Empty text counts as 0.0, so it is valid whenever the balance
        // is not negative.
        return (StringUtils.isNotEmpty(currencyFormatted) && currencyFormatted.toDoubleOrNull() == null) ||
                (
                        ((currencySymbol == mActivity.getString(R.string.percentage_symbol)) && (
                                (
                                        currencyFormatted.toDoubleOrNull()
                                            ?: 0.0
                                        ) > 100)) || (currencySymbol != mActivity.getString(R.string.percentage_symbol) && (
                                (
                                        currencyFormatted.toDoubleOrNull() ?: 0.0
                                        ) > (balanceUnformatted ?: 0.0))
                                )
                        )
    }

    /**
     * Argument keys shared with callers, which must use these exact strings when building the
     * fragment's Bundle.
     */
    companion object {
        /** Key for retrieving the formatted total amount string from arguments */
        const val TOTAL_FORMATTED: String = "total_formatted"

        /** Key for retrieving the total amount as an unformatted Double from arguments */
        const val TOTAL_UNFORMATTED: String = "total_unformatted"

        /** Key for retrieving the formatted balance amount string from arguments */
        const val BALANCE_FORMATTED: String = "balance_formatted"

        /** Key for retrieving the balance amount as an unformatted Double from arguments */
        const val BALANCE_UNFORMATTED: String = "balance_unformatted"

        /**
         * Parse a string to Double, returning 0 if the string is blank or unparseable.
         */
        private fun parseDoubleOrZero(value: String): Double {
            return try {
                // Any non-empty text that Double parsing accepts gives its value; empty text gives
                // 0.0 without trying to parse.
                if (StringUtils.isNotEmpty(value)) value.toDouble() else 0.0
            } catch (e: NumberFormatException) {
                // Text such as "12a" or a lone "." ends here as 0.0, so the summary rows never see
                // a parse failure.
                0.0
            }
        }
    }
}

/*
 * Hosts the two-step e-way bill form. A Compose tree inside an inflated view binding draws a
 * header with the Part A / Part B stepper, the page content, and a footer whose buttons depend on
 * the current step. All state lives in the activity-scoped EWayBillViewModel. The tree collects
 * its uiState, reruns InitializeViewsStateCollector on each change, and lets the step value drive
 * navigation between the part_a_screen and part_b_screen routes. Picker results arrive through
 * fragment result listeners keyed by string, and each becomes a view model event.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.CustomTopBar
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.compose.components.backButton
import com.zoho.invoice.compose.components.iconImage
import com.zoho.invoice.compose.components.styledLabel
import com.zoho.invoice.compose.components.styledText
import com.zoho.invoice.modules.newEWayBills.kotlin.model.EWayBillCommonSpinnerObj
import com.zoho.invoice.modules.newEWayBills.kotlin.screens.moveBackToPartAIfRequested
import com.zoho.invoice.modules.newEWayBills.kotlin.screens.navigateToPartBIfReady
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillDetailState
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillEvent.AutoCompletePlaceSelected
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillEvent.StateSpinnerItemSelected
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillEvent.TransporterSelected
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillEvent.LocationDetailsSelected
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillEvent.CancelConfirmation
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillEvent.GenerateAndClose
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillEvent.Import
import com.zoho.invoice.util.StringUtils
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ContactAddressBinding
import transaction.event.TransactionEvent
import transaction.event.TransporterEvent
import app.ewaybill.SubTypeHelper
import kotlinx.coroutines.flow.update
import textsizes.textSizeResource

@AndroidEntryPoint
class CreateEWayBillActivity : Hilt_CreateEWayBillActivity() {

    /**
     * Scoped to this activity, so it outlives configuration changes. InitializeViewsStateCollector
     * reaches it through this public property, and validateFields writes its uiState directly.
     */
    val viewModel: EWayBillViewModel by viewModels()
    /**
     * Assigned inside setContent on every composition. rememberNavController returns the same
     * controller across recompositions, so the step effect always navigates the live graph.
     * Reading it before the first composition throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavHostController
    /**
     * onCreate overwrites this with the "source" extra, so it is null when that extra is absent.
     * Only exact strings matter: "edit_e_Way_bill_details" and "create_e_way_bill" pick the title,
     * and "edit_e_Way_bill" picks the edit tracking event and the date handling in
     * InitializeViewsStateCollector.
     */
    var source: String? = ""
    private var binding: ContactAddressBinding? = null

    /**
     * Registered under "transaction_type_result". Missing keys become empty strings, so a result
     * is never skipped.
     */
    private val transactionTypeListener = FragmentResultListener { _, args ->
        viewModel.onEvent(
            TransactionEvent.DocumentType(
                args.getString("document_type", ""),
                args.getString("document_sub_type", "")
            ), true
        )
    }
    /**
     * Registered under "address_result". Unlike the listener above, absent keys reach
     * ViewAddressBundleData as null.
     */
    private val addressListener = FragmentResultListener { _, args ->
        viewModel.onEvent(
            AddressEvent.ViewAddress(
                ViewAddressBundleData(
                    transactionId = args.getString("transaction_id"),
                    type = args.getString("type"),
                    formatType = args.getString("format_type"),
                )
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and setContentView so that the inflated views
        // pick it up.
        val sharedPreferences = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)

        // Only the exact value "bankbiz_theme" selects the Bankbiz theme. A missing key, which
        // defaults to "grey_theme", or any other value gives the grey theme.
        val currentTheme = sharedPreferences.getString("app_theme", "grey_theme")
        if (currentTheme == "bankbiz_theme") setTheme(R.style.Bankbiz_Theme_Without_Action_Bar)
        else setTheme(R.style.Grey_Theme_Without_Action_Bar)
        super.onCreate(savedInstanceState)
        binding = ContactAddressBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        source = intent?.extras?.getString("source")

        binding?.composeView?.setContent {
            // The State holder itself, not its value, goes to the collector and to the navigation
            // and back helpers. That way they read the value current when they run, not the one
            // captured at composition.
            val uiStateHolder = viewModel.uiState.collectAsState()
            val uiState by uiStateHolder
            navController = rememberNavController()

            // Reacts to state changes: step refresh, save result, edit prefill and error dialog
            LaunchedEffect(uiState) {
                // The effect restarts whenever uiState differs from the previous value. Each run
                // builds a fresh collector that reads the holder once.
                InitializeViewsStateCollector(this@CreateEWayBillActivity, uiStateHolder).collect()
            }
            // Next on Part A moves the form to step 2: the Part B page is opened. The stepper's Part A
            // moves it back to step 1: the pages above Part A are popped.
            LaunchedEffect(uiState.step) {
                navigateToPartBIfReady({ navController.navigate("part_b_screen") }, uiStateHolder)
                moveBackToPartAIfRequested({ navController.popBackStack("part_a_screen", false) }, uiStateHolder)
            }

            Column(modifier = Modifier.fillMaxSize().background(colorResource(R.color.zb_background))) {
                // True only when the footer exists and its confirmation layer is raised, which
                // validateFields does. It hides the stepper and the footer bar and changes what
                // the back button does.
                val isFullScreenEnabled = uiState.footer?.showConfirmationLayer == true
                headerLayout(uiState, isFullScreenEnabled)
                // weight(1f) gives the content the height left between header and footer, so the
                // footer stays at the bottom.
                Box(Modifier.weight(1f)) { ScaffoldContent(uiState.saveState.isLoading, this@CreateEWayBillActivity, PaddingValues()) }
                footerLayout(uiState, isFullScreenEnabled)
            }
            // Back: from Part B to Part A, on Part A the exit confirmation (the form keeps no draft state).
            BackHandler(onBack = createExitClickHandler(this@CreateEWayBillActivity, false, uiStateHolder))
        }

        // When entity_id is present, the document type and its first sub type are sent before the
        // existing details are requested, in that order.
        val docType = intent?.extras?.getString("entity_type")
        val docId = intent?.extras?.getString("entity_id")
        val ewaybillId = intent?.extras?.getString("ewaybillID")

        if (StringUtils.isNotEmpty(docId)) {
            // Index 0 must exist and be an EWayBillCommonSpinnerObj. Otherwise this throws
            // IndexOutOfBoundsException or ClassCastException.
            val subTypes = SubTypeHelper.buildSpinnerItems(
                this, with(SubTypeHelper) { resolveSubType(docType) }
            )
            val firstSubTypeId = (subTypes[0] as EWayBillCommonSpinnerObj).id
            // A missing entity_type is sent as an empty document type. Here the second argument is
            // false, whereas the picker listeners pass true.
            viewModel.onEvent(
                TransactionEvent.DocumentType(docType ?: "", firstSubTypeId), false
            )
            viewModel.loadEWayBillDetails(docId, docType, ewaybillId)
        }

        // One bottom sheet key serves two pickers. A map containing "sub_type" is a sub type
        // choice. Anything else, including a null map, is read as a transport mode, with a missing
        // "mode" giving "". A result without the "input" parcelable is dropped.
        supportFragmentManager.setFragmentResultListener("common_spinner_bottomsheet", this) { _, args ->
            val event = args.getParcelable<BottomSheetData>("input") ?: return@setFragmentResultListener
            if (event.itemValuesHashmap?.containsKey("sub_type") == true) {
                viewModel.onEvent(
                    TransactionEvent.TransactionSubType(event.itemValuesHashmap?.get("sub_type").orEmpty()),
                    true
                )
            } else {
                viewModel.onEvent(
                    TransporterEvent.TransporterMode(event.itemValuesHashmap?.get("mode").orEmpty())
                )
            }
        }
        // Each listener is tied to this activity's lifecycle. FragmentManager delivers a result
        // once the activity is at least started and keeps the last result per key until then.
        // Registering the same key again replaces the earlier listener.
        supportFragmentManager.setFragmentResultListener(
            "transaction_type_result", this, transactionTypeListener
        )
        supportFragmentManager.setFragmentResultListener(
            "address_result", this, addressListener
        )
        supportFragmentManager.setFragmentResultListener("auto_complete_results", this) { _, result ->
            viewModel.onEvent(AutoCompletePlaceSelected(result))
        }
        supportFragmentManager.setFragmentResultListener("state_result", this) { _, result ->
            viewModel.onEvent(StateSpinnerItemSelected(result))
        }
        supportFragmentManager.setFragmentResultListener("transporter_results", this) { _, result ->
            viewModel.onEvent(TransporterSelected(result))
        }
        supportFragmentManager.setFragmentResultListener("location_details", this) { _, result ->
            viewModel.onEvent(LocationDetailsSelected(result))
        }
        // Only source "edit_e_Way_bill" is tracked as an edit. Every other source, including null
        // and "edit_e_Way_bill_details", is tracked as a create.
        TrackingUtils.trackEvent(
            if (source == "edit_e_Way_bill") "edit_e_way_bill" else "create_e_way_bill", "ewaybill"
        )
    }

    /** Footer's Next on Part A: the fields are checked before moving on. */
    fun onNextClicked() = validateFields()

    /** Footer's Save: the bill is saved without generating it. */
    fun saveEWayBill() = viewModel.saveEWayBill("save")

    /** Footer's Save & Generate: saved, generated, then the screen closes. */
    fun generateEWayBill() = viewModel.onEvent(GenerateAndClose())

    /**
     * Checks run in order and the first match wins. A blank number with footer type "others" shows
     * the field errors. A customer name with no entity number raises the confirmation layer. A
     * blank customer name queues a message that InitializeViewsStateCollector toasts. Only then is
     * performAction(2) called. Example: type "others", blank number and blank name shows the field
     * errors only.
     */
    fun validateFields() {
        val customerName: String? = viewModel.uiState.value.detail?.ewaybill?.customerName
        // update applies each change atomically to the view model's flow, and the new value
        // restarts the Compose effects. With a null footer, footer?.copy yields null, so nothing
        // visible changes.
        val storeState = viewModel.uiState
        val ewayBillNumber: String = storeState.value.footer?.ewayBillNumber.orEmpty()
        if (ewayBillNumber.isBlank() && storeState.value.footer?.type == "others") {
            storeState.update { value -> value.copy(footer = value.footer?.copy(isShowErrorMessages = true)) }
        } else if (!customerName.isNullOrBlank() && (storeState.value.detail?.ewaybill?.entityNumber.isNullOrBlank())) {
            storeState.update { value -> value.copy(footer = value.footer?.copy(showConfirmationLayer = true)) }
        } else if (customerName.isNullOrBlank()) {
            storeState.update { value -> value.copy(footer = value.footer?.copy(missingFields = R.string.ewaybill_customer_name_empty)) }
        } else viewModel.performAction(2)
    }

    /**
     * Draws the top bar and, unless the confirmation layer is up, the stepper and a divider. The
     * title is the details title for "edit_e_Way_bill_details". Otherwise it is the e-way bill
     * title filled with Add for "create_e_way_bill" and with Edit for any other source, null
     * included.
     */
    @Composable
    private fun headerLayout(uiState: EWayBillDetailState, isFullScreenEnabled: Boolean) {
        Column(
            modifier = Modifier, horizontalAlignment = Alignment.Start,
        ) {
            CustomTopBar(
                modifier = Modifier, containerColor = colorResource(R.color.zb_e_way_bill_title_bar_color),
                title = LocalContext.current.run {
                    if (source == "edit_e_Way_bill_details") getString(R.string.zb_edit_e_way_bill_details_title)
                    else {
                        val addString = getString(if (source == "create_e_way_bill") R.string.zb_add_action else R.string.edit_action)
                        getString(R.string.zb_e_way_bill_title, addString)
                    }
                },
                navigationIcon = {
                    initBackButton(
                        isFullScreenEnabled = isFullScreenEnabled,
                        uiState = uiState,
                        modifier = Modifier
                    )
                },
            )
            if (!isFullScreenEnabled) {
                // The horizontal insets of the navigation bar and display cutout keep the stepper
                // clear of side bars and notches in landscape.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .windowInsetsPadding(
                            WindowInsets.navigationBars.union(
                                WindowInsets.displayCutout
                            ).only(WindowInsetsSides.Horizontal)
                        )
                        .padding(
                            dimensionResource(R.dimen.zf_size_30dp),
                            dimensionResource(R.dimen.zb_dimen_20dp)
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Part A reacts only on step 2 and calls performAction(1). Part B reacts only
                    // on step 1 and calls performAction(2). On step 1 the icons show Part A
                    // current and Part B pending; on any other step they show Part A completed and
                    // Part B current.
                    StepRow(
                        text = stringResource(R.string.part_a_label),
                        enabledOnStep = 2,
                        currentStep = uiState.step,
                        isClickEnabled = isFullScreenEnabled,
                        alignment = Alignment.Start,
                        onClick = { viewModel.performAction(1) },
                        icon = if (uiState.step == 1) R.drawable.ic_zb_step_one
                        else R.drawable.ic_zb_step_one_completed,
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    )
                    iconImage(
                        icon = R.drawable.ic_zb_stepper_divider,
                        modifier = Modifier.size(
                            width = dimensionResource(R.dimen.zf_size_100dp),
                            height = dimensionResource(R.dimen.zb_dimen_10dp)
                        )
                    )
                    StepRow(
                        text = stringResource(R.string.part_b_label),
                        enabledOnStep = 1,
                        currentStep = uiState.step,
                        isClickEnabled = isFullScreenEnabled,
                        alignment = Alignment.End,
                        onClick = { viewModel.performAction(2) },
                        icon = if (uiState.step == 1) R.drawable.ic_zb_stepper_two_uncompleted
                        else R.drawable.ic_zb_step_two,
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.End
                    )
                }
                Divider(
                    modifier = Modifier,
                    thickness = dimensionResource(R.dimen.zf_size_2dp),
                    color = colorResource(R.color.zb_card_spot_shadow)
                )
            }
        }
    }

    // The row only reacts to clicks while the current step equals enabledOnStep
    @Composable
    fun StepRow(
        enabledOnStep: Int, currentStep: Int, isClickEnabled: Boolean, onClick: () -> Unit,
        @DrawableRes icon: Int, text: String, alignment: Alignment.Horizontal,
        horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical
    ) {
        // The source is remembered so it survives recompositions. indication = null removes the
        // ripple, so the row shows no touch feedback.
        val interactionSource = remember { MutableInteractionSource() }
        // A click also needs isClickEnabled to be false. The caller passes isFullScreenEnabled,
        // which is false whenever the stepper is drawn.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource, indication = null
                ) { if (!isClickEnabled && currentStep == enabledOnStep) onClick.invoke() }
                .wrapContentWidth(alignment),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment
        ) {
            iconImage(
                icon = icon, modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_28dp))
            )
            styledLabel(
                text = text,
                modifier = Modifier.padding(
                    dimensionResource(R.dimen.zb_dimen_10dp), 0.dp, 0.dp, 0.dp
                )
            )
        }
    }

    /**
     * Branches are tried in order. On step 1 the close icon finishes the activity, even with the
     * confirmation layer up. Otherwise a raised layer is cancelled first. After that,
     * isFullScreenEnabled selects performAction(2), and the plain case calls performAction(1), the
     * call the Part A stepper also makes.
     */
    @Composable
    fun initBackButton(
        isFullScreenEnabled: Boolean, uiState: EWayBillDetailState, modifier: Modifier
    ) {
        backButton(
            navigationIcon = if (uiState.step == 1) R.drawable.ic_zb_red_close_icon
            else R.drawable.ic_zb_back_btn,
            modifier = modifier,
            padding = PaddingValues(dimensionResource(R.dimen.zf_size_5dp)),
            onBackClicked = {
                when {
                    uiState.step == 1 -> finish()
                    uiState.footer?.showConfirmationLayer == true -> viewModel.onEvent(CancelConfirmation())
                    isFullScreenEnabled -> viewModel.performAction(2)
                    else -> viewModel.performAction(1)
                }
            },
        )
    }

    /**
     * imePadding lifts the footer above the soft keyboard, and the whole bar is hidden while the
     * confirmation layer is up. Step 1 shows Import and Next. Other steps show Preview, which
     * calls performAction(7), and Save & Generate & Close.
     */
    @Composable
    fun footerLayout(uiState: EWayBillDetailState, isFullScreenEnabled: Boolean) {
        Column(
            modifier = Modifier.imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (!isFullScreenEnabled) {
                Divider(
                    modifier = Modifier,
                    thickness = dimensionResource(R.dimen.zf_size_3dp),
                    color = colorResource(R.color.zb_card_spot_shadow)
                )
                BottomAppBar(
                    modifier = Modifier, containerColor = Color.White,
                    contentPadding = PaddingValues(dimensionResource(R.dimen.zb_dimen_20dp), 0.dp)
                ) {
                    val keyboardController = LocalSoftwareKeyboardController.current
                    Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The fade is keyed on the import flag only. A step change while the flag
                        // is unchanged swaps the link without animating.
                        Crossfade(targetState = uiState.isImportLoading, label = "") { isLoading ->
                            when {
                                isLoading -> {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(20.dp), color = tertiaryButtonColor,
                                        strokeWidth = dimensionResource(R.dimen.zf_size_3dp)
                                    )
                                }
                                uiState.step == 1 -> {
                                    styledText(
                                        text = stringResource(R.string.zb_import),
                                        textColor = tertiaryButtonColor,
                                        fontSize = textSizeResource(R.dimen.zf_size_16sp),
                                        modifier = Modifier.clickable { viewModel.onEvent(Import()) }
                                    )
                                }
                                else -> {
                                    styledText(
                                        text = stringResource(R.string.app_common_preview),
                                        textColor = tertiaryButtonColor,
                                        fontSize = textSizeResource(R.dimen.zf_size_16sp),
                                        modifier = Modifier.clickable { viewModel.performAction(7) }
                                    )
                                }
                            }
                        }
                    }
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val zf24dp = dimensionResource(R.dimen.zf_size_24dp)
                        if (uiState.step == 1) {
                            // Both buttons ignore taps while an import is loading. The flag is
                            // read from the uiState captured at the latest composition. Next
                            // validates first, then hides the keyboard.
                            actionButton(
                                modifier = Modifier.widthIn(min = zf24dp),
                                text = stringResource(R.string.zb_next),
                                backgroundColor = tertiaryButtonColor,
                                textColor = Color.White,
                                onClick = {
                                    if (uiState.isImportLoading) return@actionButton
                                    validateFields()
                                    keyboardController?.hide()
                                }
                            )
                        } else {
                            actionButton(
                                modifier = Modifier.widthIn(min = zf24dp),
                                text = stringResource(R.string.zb_saved_generate_close_action),
                                backgroundColor = highlightColor,
                                textColor = Color.White,
                                onClick = {
                                    if (uiState.isImportLoading) return@actionButton
                                    viewModel.onEvent(GenerateAndClose())
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * clip comes before background and clickable, so both the fill and the ripple take the rounded
     * shape. The caller's modifier comes first, so its width constraint sizes the box.
     */
    @Composable
    fun actionButton(
        modifier: Modifier, backgroundColor: Color, text: String,
        textColor: Color, onClick: () -> Unit
    ) {
        Box(
            modifier = modifier.clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)))
                .background(backgroundColor)
                .clickable { onClick.invoke() },
            contentAlignment = Alignment.Center
        ) {
            styledText(
                text = text,
                textColor = textColor,
                modifier = Modifier.padding(
                    vertical = dimensionResource(R.dimen.zf_size_15dp)
                ),
                fontSize = textSizeResource(R.dimen.zf_size_16sp)
            )
        }
    }
}

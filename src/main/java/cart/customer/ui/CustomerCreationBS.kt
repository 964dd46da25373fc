/*
 * Shows a bottom-sheet form for creating a customer, drawn in Compose inside a view-based dialog
 * fragment, and keeps every field's value in the state of RetailCustomerViewModel. Typed fields
 * either send CustomFormEvent values to handleEvent or rewrite the state directly through
 * mutableUiState.update. Custom fields are the exception: a view-based CustomFieldHelper holds
 * their values, and syncCustomFieldsToState copies them back into the state. Attachment custom
 * fields go through an AttachmentHandler, which is given the launchers this fragment registers at
 * construction. When the state reports a successful save, the sheet publishes the customer as a
 * fragment result and dismisses itself.
 */
package cart.customer.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import attachment.AttachmentHandler
import cart.customer.viewModel.CustomerFormEvent
import cart.customer.viewModel.RetailCustomerViewModel
import com.zoho.apptics.analytics.AppticsScreenTracker
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.CustomFieldHelper
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.base.BottomSheetMode
import com.zoho.invoice.compose.components.CustomCheckBoxWithText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.handler.common.ApiErrorHandler
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import compose.components.RIRadioOptionGroup
import compose.components.actionButton
import compose.components.inputEditLayout
import compose.components.labelTextView
import app.constants.AppConstants
import app.databinding.BottomSheetBinding
import app.databinding.BottomSheetHeaderBinding
import java.util.Locale
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import spinner.animation.LoadingIndicator

/**
 * Acts as the listener for both the custom-field helper and the attachment handler, so their
 * callbacks for progress, typeface, locale, network errors and attachment results arrive here.
 */
class CustomerCreationBS : AbstractHiltDialogFragment(), CustomFieldHelper.CustomFieldsListener,
    AttachmentHandler.AttachmentListener {

    /**
     * Keeps the sheet expanded and sized to its content, not draggable to other heights.
     */
    override val bottomSheetMode: BottomSheetMode = BottomSheetMode.LOCK_EXPANDED_FIT_CONTENT
    private var binding: BottomSheetBinding? = null
    /**
     * Scoped to this fragment through viewModels(), so the form state survives a configuration
     * change while the view is rebuilt.
     */
    val viewModel: RetailCustomerViewModel by viewModels()
    /**
     * Assigned inside the AndroidView factory in CustomerCreationContent, and stays null until a
     * customer with custom fields has been composed.
     */
    var customFieldsManager: CustomFieldHelper? = null
    /**
     * Created on the first attachment-field click and reused after that.
     */
    @JvmField var attachmentHandler: AttachmentHandler? = null

    /**
     * Every launcher is registered as a field so that registration happens during construction, as
     * the Activity Result API requires before the fragment is created; onAttachmentFieldClicked
     * later hands them to the attachment handler by string key.
     */
    private val cameraPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        @Suppress("UNCHECKED_CAST") (MultiTargetResultCallback(this, 0) as ActivityResultCallback<Map<String, Boolean>>)
    )

    private val storagePermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        @Suppress("UNCHECKED_CAST") (CustomerFragmentResultCallback(0, this) as ActivityResultCallback<Map<String, Boolean>>)
    )

    private val cameraSettingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        @Suppress("UNCHECKED_CAST") (CashTransactionResultCallback(0, this) as ActivityResultCallback<ActivityResult>)
    )

    private val storageSettingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        @Suppress("UNCHECKED_CAST") (RetailCartResultCallback(0, this) as ActivityResultCallback<ActivityResult>)
    )

    private val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        @Suppress("UNCHECKED_CAST") (RetailItemResultCallback(0, this) as ActivityResultCallback<ActivityResult>)
    )

    private val filePickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        @Suppress("UNCHECKED_CAST") (CustomerCreationResultCallback(this) as ActivityResultCallback<ActivityResult>)
    )

    /**
     * Only this launcher passes its result straight to the handler; a null handler drops the
     * result.
     */
    private val cropImageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        attachmentHandler?.onCropImageResult(result)
    }

    /**
     * Synchronizes the custom fields data from the composed UI back to the
     * [RetailCustomerViewModel].
     *
     * This function collects the latest field values from the [CustomFieldHelper]
     * manager and persists them into the view model's UI state.
     */
    fun syncCustomFieldsToState() {
        // If no helper exists yet, fields is null, and the update below replaces customFields with
        // null.
        val fields = customFieldsManager?.collectFieldValues()
        // Wraps the collected list in a new ArrayList<CustomField?> so the state holds the list
        // type the customer model expects.
        viewModel.mutableUiState.update {
            it.copy(
                customerObj = it.customerObj.copy(
                    customFields = fields?.let { list -> ArrayList<CustomField?>(list) }
                )
            )
        }
    }

    /**
     * Renders the customer creation form: customer type, name, mobile number,
     * email, GST details, custom fields and the save action.
     */
    @Composable
    fun CustomerCreationContent() {
        // The value is read here for each recomposition, so every use of uiState below sees the
        // latest emitted state.
        val uiState = viewModel.uiState.collectAsState().value
        val customer = uiState.customerObj
        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()

        // When true, this flag shows the error on the email field; only the save button's email
        // check sets it to true.
        var isMobileNoValid by remember { mutableStateOf(false) }
        // When true, this flag shows the "GSTIN required" error; the save check sets it, and
        // editing or toggling the GST checkbox clears it.
        var isGstinValid by remember { mutableStateOf(false) }
        val gstinFocusRequester = remember { FocusRequester() }
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        val emailBringIntoViewRequester = remember { BringIntoViewRequester() }

        // Keyed on the toast text and the error state together, so the effect restarts when either
        // one changes.
        LaunchedEffect(
            listOf(
                uiState.apiState.toastMessage,
                uiState.apiState.errorState,
            )
        ) {
            if (StringUtils.isNotEmpty(uiState.apiState.toastMessage)) {
                InvoiceUtil.showToast(
                    mActivity,
                    uiState.apiState.toastMessage!!,
                )

                // Reset message after showing
                viewModel.mutableUiState.update {
                    // Clearing the toast also changes the key and restarts the effect, but the
                    // cleared message cannot show a second time.
                    it.copy(apiState = it.apiState.copy(toastMessage = null))
                }

                /**
                 * If the details saved or deleted, set
                 * result and close the bottom sheet.
                 */
                if (uiState.apiState.isDetailsSavedOrDeleted) {
                    // Reads viewModel.uiState.value rather than the captured uiState, so the
                    // customer placed in the result is the newest one in the state.
                    val bundle = Bundle().apply {
                        putSerializable(
                            AppConstants.contactDetailsKey,
                            viewModel.uiState.value.customerObj
                        )
                    }
                    // The parent fragment receives the saved customer under the
                    // "customer_creation_result" key; the sheet then closes.
                    parentFragmentManager.setFragmentResult(
                        "customer_creation_result",
                        bundle
                    )
                    dismiss()
                }
            }
            uiState.apiState.errorState?.let {
                if (StringUtils.isNotEmpty(it.message)) {
                    // A missing error code is sent as 0, and closing the error dialog also closes
                    // the sheet.
                    ApiErrorHandler.showErrorMessage(
                        context = mActivity,
                        errorCode = it.errorCode ?: 0,
                        errorResponse = it.message,
                        dismissListener = { dismiss() },
                    )
                }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(R.color.white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f, fill = false) lets the scrolling form shrink to its content yet give up
            // space when it is tall, so the divider and save button stay on screen.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = 1f, fill = false),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = dimensionResource(R.dimen.dp16)
                        )
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    VerticalSpacer(R.dimen.zb_dimen_10dp, 0)
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                vertical = dimensionResource(R.dimen.dp12)
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        labelTextView(
                            label = stringResource(id = R.string.customer_type),
                        )
                        val customerTypes = listOf(
                            "individual" to stringResource(id = R.string.customer_type_individual),
                            "business" to stringResource(id = R.string.customer_type_business)
                        )
                        // A null customer_sub_type shows as "individual", but the state keeps the
                        // null until the user picks an option.
                        RIRadioOptionGroup(
                            options = customerTypes,
                            selected = customer.customer_sub_type ?: "individual",
                            onOptionSelected = { value ->
                                viewModel.mutableUiState.update {
                                    it.copy(
                                        customerObj = it.customerObj.copy(customer_sub_type = value)
                                    )
                                }
                            },
                        )
                    }
                    inputEditLayout(
                        labelName = stringResource(id = R.string.name),
                        fieldValue = customer.contact_name ?: "",
                        isRequired = true,
                        fieldHint = stringResource(id = R.string.zb_enter_customer_name),
                        onFieldChange = { name ->
                            viewModel.handleEvent(CustomerFormEvent.NameChanged(name))
                        },
                        capitalization = KeyboardCapitalization.Words,
                    )
                    // The country code appears as a prefix, and only the typed digits go through
                    // MobileNumberChanged.
                    inputEditLayout(
                        labelName = stringResource(id = R.string.whatsapp_mobile_number),
                        fieldValue = customer.mobile ?: "",
                        fieldHint = stringResource(id = R.string.zb_enter_mobile_number),
                        onFieldChange = { value ->
                            viewModel.handleEvent(CustomerFormEvent.MobileNumberChanged(value))
                        },
                        keyboardType = KeyboardType.Number,
                        prefixText = customer.mobileCountryCode,
                    )
                    inputEditLayout(
                        modifier = Modifier.bringIntoViewRequester(emailBringIntoViewRequester),
                        labelName = stringResource(id = R.string.online_paymentgateway_field_emailaddress),
                        fieldValue = customer.email ?: "",
                        isError = isMobileNoValid,
                        errorMessage = stringResource(id = R.string.zb_enter_valid_email_address),
                        onFieldChange = { value ->
                            viewModel.handleEvent(CustomerFormEvent.EmailChanged(value))
                        },
                        imeAction = when {
                            // Next moves the keyboard on to the GSTIN field when it is shown;
                            // otherwise the email is the last field.
                            customer.isGstRegistered -> ImeAction.Next
                            else -> ImeAction.Done
                        },
                        keyboardType = KeyboardType.Email,
                    )

                    if (viewModel.isIndia) {
                        // Unchecking clears gst_no to null, and checking again starts from an
                        // empty field; checking while a number is already held keeps that number.
                        CustomCheckBoxWithText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .offset(x = -dimensionResource(R.dimen.dp8)),
                            checked = customer.isGstRegistered,
                            text = stringResource(id = R.string.bankbiz_customer_tax_registered),
                            color = colorResource(R.color.zb_mild_grey),
                            onCheckChanged = {
                                isGstinValid = false
                                viewModel.mutableUiState.update { uiState ->
                                    uiState.copy(
                                        customerObj = uiState.customerObj.copy(
                                            isGstRegistered = it,
                                            gst_no = if (it) uiState.customerObj.gst_no else null,
                                        )
                                    )
                                }
                            },
                        )
                        if (customer.isGstRegistered) {
                            // Keyed on Unit, so it runs each time the GSTIN field enters
                            // composition, which moves focus to it right after the checkbox is
                            // ticked.
                            LaunchedEffect(Unit) {
                                gstinFocusRequester.requestFocus()
                            }
                            inputEditLayout(
                                modifier = Modifier
                                    .bringIntoViewRequester(bringIntoViewRequester)
                                    .focusRequester(gstinFocusRequester),
                                labelName = stringResource(id = R.string.zohobilling_gstin_label),
                                fieldValue = customer.gst_no ?: "",
                                isRequired = true,
                                fieldHint = stringResource(id = R.string.zb_gstin_hint),
                                isError = isGstinValid,
                                errorMessage = stringResource(id = R.string.gstin_mandatory_message),
                                onFieldChange = { value ->
                                    isGstinValid = false
                                    viewModel.mutableUiState.update { uiState ->
                                        uiState.copy(
                                            customerObj = uiState.customerObj.copy(
                                                gst_no = value,
                                            )
                                        )
                                    }
                                },
                                imeAction = ImeAction.Done,
                                capitalization = KeyboardCapitalization.Characters,
                            )
                        }
                    }
                    if (StringUtils.hasItems(customer.customFields)) {
                        // The factory runs once per composition of this view, and there is no
                        // update block, so the helper owns the field values from then on and later
                        // state changes do not redraw them.
                        AndroidView(
                            factory = { context ->
                                val container = LinearLayout(context).apply {
                                    orientation = LinearLayout.VERTICAL
                                }
                                customFieldsManager = CustomFieldHelper(
                                    mActivity,
                                    container,
                                    this@CustomerCreationBS
                                ).also {
                                    // Draws the fields from the current state, which holds any
                                    // values synced before a configuration change.
                                    it.showCustomFields(viewModel.uiState.value.customerObj.customFields)
                                }
                                container
                            }
                        )
                    }
                }
                // The overlay covers only the scrolling area through matchParentSize, so the
                // divider and save button stay visible below it.
                if (uiState.apiState.isLoading) {
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(color = colorResource(R.color.white))
                            // Keeps touches from reaching the form while loading
                            .pointerInput(Unit) {},
                        contentAlignment = Alignment.Center,
                    ) {
                        LoadingIndicator(
                            color = colorResource(R.color.zb_primary_text),
                            showBackground = false,
                        )
                    }
                }
            }
            HorizontalDivider(
                thickness = dimensionResource(R.dimen.dp1),
                color = colorResource(R.color.zf_grey_stroke_color),
            )
            // Enabled only while contact_name is non-null.
            actionButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.dp16),
                        vertical = dimensionResource(R.dimen.zb_dimen_16dp),
                    ),
                text = stringResource(id = R.string.zohoinvoice_android_common_save),
                enabled = customer.contact_name != null,
            ) {
                val email = uiState.customerObj.email.orEmpty()
                // An empty email is allowed, so only a non-empty value that fails
                // Patterns.EMAIL_ADDRESS counts as invalid.
                val isEmailInvalid = email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()
                val isGstinMissing = uiState.customerObj.isGstRegistered && uiState.customerObj.gst_no.isNullOrBlank()
                // Both error flags are set before the branch, so if both checks fail, both fields
                // show errors.
                isMobileNoValid = isEmailInvalid
                isGstinValid = isGstinMissing
                // The GSTIN check takes priority: with a ticked checkbox, a blank gst_no and a bad
                // email such as "a@", the sheet scrolls only to the GSTIN field, and SaveCustomer
                // is sent only when both checks pass.
                when {
                    isGstinMissing -> coroutineScope.launch {
                        // Focus is requested first, then the field is brought into view, because a
                        // scrolled-off field may not be visible even after it gains focus.
                        gstinFocusRequester.requestFocus()
                        bringIntoViewRequester.bringIntoView()
                    }
                    isEmailInvalid -> coroutineScope.launch {
                        emailBringIntoViewRequester.bringIntoView()
                    }
                    else -> viewModel.handleEvent(CustomerFormEvent.SaveCustomer)
                }
            }
        }
    }

    override fun handleNetworkError(errorCode: Int, message: String?) {
        // Sends helper network errors on to the hosting activity.
        mActivity.handleNetworkError(errorCode, message)
    }

    /**
     * Opens the attachment options for the custom field at [index].
     */
    override fun onAttachmentFieldClicked(index: Int, customFieldId: String) {
        // Takes the data type from the helper's current values; an out-of-range index or a missing
        // helper gives a null type.
        val dataType = customFieldsManager?.collectFieldValues()?.getOrNull(index)?.data_type
        val bundle = Bundle()
        bundle.putInt("attachment_custom_field_index", index)
        bundle.putString("attachment_custom_field_id", customFieldId)
        bundle.putString("attachment_custom_field_data_type", dataType)
        // The handler is built once with this fragment as its listener, but initialize runs on
        // every click so each click passes its own field index, id and type.
        if (attachmentHandler == null) {
            attachmentHandler = AttachmentHandler(this).also { it.listener = this }
        }
        // The handler looks up these launchers by their string keys, so the keys must stay in step
        // with the handler's lookups.
        val permissionLaunchers = hashMapOf(
            "camera_permission_result" to cameraPermissionLauncher,
            "storage_permission_result" to storagePermissionLauncher,
        )
        val activityLaunchers = hashMapOf(
            "camera_settings_activity_result" to cameraSettingsLauncher,
            "storage_settings_activity_result" to storageSettingsLauncher,
            "camera_activity_result" to cameraLauncher,
            "pick_file_activity_result" to filePickerLauncher,
            "crop_image_activity_result" to cropImageLauncher,
        )
        attachmentHandler?.initialize(bundle, permissionLaunchers, activityLaunchers)
        attachmentHandler?.openAttachmentPicker()
    }

    override fun updateCustomFieldValue(index: Int, fieldId: String, fileName: String, filePath: String) {
        // Writes the picked file into the helper's field at index; nothing happens if no helper
        // exists.
        customFieldsManager?.updateAttachment(index, fieldId, fileName, filePath)
    }

    override fun showProgressBar(show: Boolean) {
        // Sets the isLoading flag in the shared state, which turns on the loading overlay and
        // blocks touches on the form.
        viewModel.mutableUiState.update {
            it.copy(
                apiState = it.apiState.copy(
                    isLoading = show
                )
            )
        }
    }

    /**
     * Both getters read from the activity on each access, so the helper always gets the app's
     * current typeface and locale.
     */
    override val typeface: Typeface
        get() = DensityUtils.getTypeface(mActivity)

    override val locale: Locale
        get() = InvoiceUtil.getAppLocale(mActivity)

    /**
     * Inflates the bottom sheet layout and binds its compose view and header.
     *
     * @param inflater The LayoutInflater object that can be used to inflate the view.
     * @param container The ViewGroup that this fragment's UI should be attached to.
     * @param savedInstanceState If non-null, this fragment is being re-created from a previous saved state.
     * @return The View for the fragment's UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.compose_view_bs_with_header, container, false)
        // missingId tracks which lookup is pending, so the exception below names the view that
        // could not be found.
        var missingId = R.id.bs_compose_view
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.bs_compose_view)
        if (composeView != null) {
            missingId = R.id.bs_header
            val header = ViewBindings.findChildViewById<View>(view, R.id.bs_header)
            if (header != null) {
                val headerBinding = BottomSheetHeaderBinding.bind(header)
                // The layout root is cast to LinearLayout, which BottomSheetBinding takes as its
                // root.
                val root = view as LinearLayout
                binding = BottomSheetBinding(root, composeView, headerBinding)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Synchronizes the custom fields data from the UI to the ViewModel if the
     * fragment is being destroyed due to a configuration change (rotation).
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Runs only when the activity is being recreated: the view model survives that, but the
        // AndroidView and its helper do not, so the custom-field values would be lost without
        // this. On a normal dismissal nothing is synced.
        if (mActivity.isChangingConfigurations) {
            syncCustomFieldsToState()
        }
    }

    /**
     * Initializes the title, applies the search text to the name or mobile number,
     * sets the content of the bottom sheet body to [CustomerCreationContent] and
     * applies the place of supply passed in the arguments.
     *
     * @param view The view returned by onCreateView.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.header?.title?.text = this.getString(R.string.zohoinvoice_android_customer_new)
        // Prefills from search text: a digits-only value such as "9876" becomes the mobile number,
        // and a value such as "abc" becomes the name.
        val searchString = arguments?.getString("search_text")
        if (searchString != null) {
            if (TextUtils.isDigitsOnly(searchString)) {
                viewModel.handleEvent(CustomerFormEvent.MobileNumberChanged(searchString))
            } else {
                viewModel.handleEvent(CustomerFormEvent.NameChanged(searchString))
            }
        }

        binding?.header?.closeButton?.setOnClickListener { dismiss() }

        // The content collects the state itself, so updates made after this call, such as the
        // place of supply below, still reach the form.
        binding?.composeView?.setContent {
            CustomerCreationContent()
        }

        // Only a non-null "place_of_supply" argument overwrites the customer's place of supply.
        arguments?.getString("place_of_supply")?.let { initialStateCode ->
            viewModel.mutableUiState.update {
                it.copy(
                    customerObj = it.customerObj.copy(placeOfSupply = initialStateCode)
                )
            }
        }
        // A missing app delegate or disabled Apptics skips screen tracking.
        if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
            AppticsScreenTracker.screenAttached("retail_customer_selection")
        }
    }
}

/*
 * Keeps one tax registration screen's state in a single MutableStateFlow that user actions replace
 * with copies, while ZIApiController sends requests and answers through notifySuccessResponse and
 * notifyErrorResponse, where the request code decides which parts change. One-shot navigation
 * events go out on SharedFlows. loadTaxRegistration should run first: it, or a later successful
 * answer through show, sets the snapshot that hasUnsavedChanges compares against. Any successful
 * answer that carries a "tax_registration" object replaces the form and that snapshot.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel

import android.app.Application
import android.content.Context
import com.zoho.erp.retail.R
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationField
import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationMode
import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration
import com.zoho.invoice.modules.taxRegistration.kotlin.screen.DatePickerTarget
import com.zoho.invoice.modules.taxRegistration.kotlin.screen.SelectionTarget
import com.zoho.invoice.handler.common.ApiErrorHandler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * One tax registration of the organization (settings/taxregistrations): shown, created or edited,
 * deregistered on a date, or its deregistration undone. The registration to show comes in the
 * saved state as "tax_registration_id"; "is_read_only" opens it for viewing.
 */
class TaxRegistrationViewModel @Inject constructor(
    application: Application,
    private val savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application), ApiResponseListener {

    /**
     * Passing this as the listener routes every answer back to the two notify overrides below;
     * onCleared detaches it.
     */
    private val apiController = ZIApiController(application, this)

    /**
     * Every change goes through update, which reapplies the copy if another update won the race,
     * so concurrent callbacks don't overwrite each other's fields.
     */
    val uiState = MutableStateFlow(TaxRegistrationUiState())

    /** The form as loaded, to tell whether leaving loses edits. */
    var initialFormState: TaxRegistrationFormState? = null
        /**
         * Set for a new registration by loadTaxRegistration and for a loaded or saved one by show;
         * stays null while a fetch is pending or has failed.
         */
        private set

    /**
     * With no replay, an event emitted while nothing collects is dropped; the one-slot buffer
     * holds one event for a slow collector, and a second tryEmit then fails.
     */
    private val _navigateToEdit = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val navigateToEdit: SharedFlow<Unit> = _navigateToEdit
    private val _navigateToDeregister = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val navigateToDeregister: SharedFlow<Unit> = _navigateToDeregister
    private val _navigateToUndo = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val navigateToUndo: SharedFlow<Unit> = _navigateToUndo

    /** Fetches the registration of the saved state, once; a new one starts empty and editable. */
    fun loadTaxRegistration(state: TaxRegistrationUiState) {
        // A missing id becomes "", which counts as creating a new registration.
        val id = savedStateHandle.get<String>("tax_registration_id").orEmpty()
        val readOnly = savedStateHandle.get<Boolean>("is_read_only") ?: false
        // New registration: the given form becomes the snapshot, no fetch runs, and showFetchState
        // stays false, so the body shows the form at once.
        if (id.isEmpty()) {
            initialFormState = state.formState
            return
        }
        // After show has set a snapshot, later calls do nothing; after a failed fetch it is still
        // null, so calling again fetches again.
        if (initialFormState != null) return
        // showFetchState with a loading fetchState makes the scaffold body show its progress
        // indicator instead of the form.
        uiState.update {
            it.copy(
                isReadOnly = readOnly,
                form = it.form.copy(isLoading = true),
                showFetchState = true,
                fetchState = TaxRegistrationFetchState(isLoading = true),
            )
        }
        apiController.sendRequest(REQUEST_DETAILS, id, module = PATH)
    }

    /** Fetches the registration of the saved state again, after its fetch failed. */
    fun retryFetch() {
        val id = savedStateHandle.get<String>("tax_registration_id").orEmpty()
        // Nothing to retry for a new registration.
        if (id.isEmpty()) return
        // Replacing fetchState drops the old error, so the body switches from the error view back
        // to progress.
        uiState.update { it.copy(fetchState = TaxRegistrationFetchState(isLoading = true)) }
        apiController.sendRequest(REQUEST_DETAILS, id, module = PATH)
    }

    fun hasUnsavedChanges(): Boolean {
        // Before any snapshot exists there is nothing to lose.
        val initial = initialFormState ?: return false
        // Read-only never counts as unsaved. Data class equality compares all seven fields, so
        // editing taxRegNo and typing the old value back reports no changes.
        return !uiState.value.isReadOnly && initial != uiState.value.formState
    }

    fun updateField(field: TaxRegistrationField, value: String?) {
        uiState.update { state ->
            val form = state.formState
            // With no else branch, this when must cover every field, so a new field needs a branch
            // here; selectedReverseChargeMechanismId cannot be set this way.
            val updated = when (field) {
                TaxRegistrationField.Type -> form.copy(type = value)
                TaxRegistrationField.TaxRegNo -> form.copy(taxRegNo = value)
                TaxRegistrationField.TaxRegLabel -> form.copy(taxRegLabel = value)
                TaxRegistrationField.TaxRegisteredDate -> form.copy(taxRegisteredDate = value)
                TaxRegistrationField.DeregisteredDate -> form.copy(taxDeregisteredDate = value)
            }
            // Only the edited field's error is dropped, so its message clears as the user types
            // while the others stay.
            state.copy(formState = updated, fieldErrors = state.fieldErrors - field)
        }
    }

    fun onOptionSelected(target: SelectionTarget, value: String) {
        when (target) {
            SelectionTarget.TaxRegLabel -> updateField(TaxRegistrationField.TaxRegLabel, value)
            SelectionTarget.TaxRegType -> updateField(TaxRegistrationField.Type, value)
        }
    }

    /** A picked date (epoch millis, UTC) for the form field or the deregister sheet. */
    fun onDateSelected(target: DatePickerTarget, date: Long?) {
        // A null date clears the field. Formatting in UTC keeps the picker's day in any device
        // zone: 0 gives "1970-01-01".
        val text = date?.let { DATE_FORMAT.format(Date(it)) }
        when (target) {
            is DatePickerTarget.FormField -> updateField(target.field, text)
            // Creates the sheet state if the sheet was not opened through onDeregister.
            DatePickerTarget.DeregistrationDate -> uiState.update {
                it.copy(deregisterDialog = (it.deregisterDialog ?: TaxRegistrationViewState()).copy(deregistrationDate = text))
            }
        }
    }

    /** Saves the form: a new registration, or the edits of the loaded one. */
    fun onRegister() {
        val state = uiState.value
        // In read-only mode the save action unlocks editing and asks for navigation instead of
        // saving.
        if (state.isReadOnly) {
            uiState.update { it.copy(isReadOnly = false) }
            _navigateToEdit.tryEmit(Unit)
            return
        }
        val form = state.formState
        // Both required fields are checked together, and the map replaces fieldErrors entirely, so
        // errors for fields now filled disappear.
        val errors = buildMap {
            if (form.type.isNullOrBlank()) put(TaxRegistrationField.Type, R.string.zb_field_required)
            if (form.taxRegNo.isNullOrBlank()) put(TaxRegistrationField.TaxRegNo, R.string.zb_field_required)
        }
        if (errors.isNotEmpty()) {
            uiState.update { it.copy(fieldErrors = errors) }
            return
        }
        // Type and number are non-blank here; a missing label or date is sent as an empty string.
        val json = JSONObject()
            .put("tax_reg_type", form.type)
            .put("tax_reg_no", form.taxRegNo)
            .put("tax_reg_label", form.taxRegLabel.orEmpty())
            .put("tax_registered_date", form.taxRegisteredDate.orEmpty())
        val body = hashMapOf("json" to json.toString())
        // Both notify overrides clear this flag.
        uiState.update { it.copy(form = it.form.copy(isLoading = true)) }
        // Without an id the form creates a registration with POST; otherwise PUT updates that id.
        // Both use REQUEST_SAVE.
        if (form.taxRegistrationId.isNullOrEmpty()) {
            apiController.sendPOSTRequest(REQUEST_SAVE, dataHash = body, module = PATH)
        } else {
            apiController.sendPUTRequest(REQUEST_SAVE, form.taxRegistrationId, dataHash = body, module = PATH)
        }
    }

    /** Saving without deregistering: the same save as [onRegister] once editable. */
    fun onRegisterOnly() {
        // Clearing read-only first makes onRegister validate and send instead of only unlocking.
        uiState.update { it.copy(isReadOnly = false) }
        onRegister()
    }

    /** Opens the deregister sheet for the loaded registration. */
    fun onDeregister() {
        uiState.update {
            // The sheet starts with no date; onDeregisterConfirmed does nothing until one is
            // picked.
            it.copy(deregisterDialog = TaxRegistrationViewState(selectedRegistration = it.formState.taxRegNo))
        }
        _navigateToDeregister.tryEmit(Unit)
    }

    fun onDeregisterDialogDismissed() {
        uiState.update { it.copy(deregisterDialog = null) }
    }

    /** Ends the registration on the sheet's date. */
    fun onDeregisterConfirmed() {
        val state = uiState.value
        // Without a saved id or a picked date, the request is not sent and no loading shows.
        val id = state.formState.taxRegistrationId ?: return
        val date = state.deregisterDialog?.deregistrationDate ?: return
        uiState.update { it.copy(form = it.form.copy(isLoading = true)) }
        apiController.sendPOSTRequest(
            REQUEST_DEREGISTER, id, urlPath = "deregister", module = PATH,
            dataHash = hashMapOf("json" to JSONObject().put("tax_deregistered_date", date).toString()),
        )
    }

    fun onUndoDeregister() {
        uiState.update { it.copy(confirmation = TaxRegistrationConfirmation.UndoDeregistration) }
        _navigateToUndo.tryEmit(Unit)
    }

    fun onUndoDeregistrationConfirmed() {
        // The id is read before the confirmation clears; the confirmation clears even when no
        // request follows.
        val id = uiState.value.formState.taxRegistrationId
        uiState.update { it.copy(confirmation = null) }
        if (id.isNullOrEmpty()) return
        uiState.update { it.copy(form = it.form.copy(isLoading = true)) }
        apiController.sendPOSTRequest(REQUEST_UNDO, id, urlPath = "undoderegister", module = PATH)
    }

    fun onUndoDeregistrationCancelled() {
        uiState.update { it.copy(confirmation = null) }
    }

    fun onUndoDeregistrationDismissed() {
        uiState.update { it.copy(confirmation = null) }
    }

    fun clearToastMessage() {
        uiState.update { it.copy(form = it.form.copy(toastMessage = null, toastMessageRes = null)) }
    }

    /** Shows the failed request's message and clears the error. */
    fun handleError(context: Context, error: TaxRegistrationError) {
        // A missing error code is passed as 0.
        ApiErrorHandler.showErrorMessage(context, error.error.errorCode ?: 0, error.error.message)
        uiState.update { it.copy(form = it.form.copy(errorState = null)) }
    }

    /**
     * Also replaces the snapshot, so right after a successful save hasUnsavedChanges is false. The
     * reverse-charge field is not copied and stays null.
     */
    private fun show(registration: TaxRegistration) {
        val form = TaxRegistrationFormState(
            taxRegistrationId = registration.taxRegistrationId,
            type = registration.type,
            taxRegNo = registration.taxRegNo,
            taxRegLabel = registration.taxRegLabel,
            taxRegisteredDate = registration.taxRegisteredDate,
            taxDeregisteredDate = registration.taxDeregisteredDate,
        )
        initialFormState = form
        uiState.update {
            it.copy(
                mode = TaxRegistrationMode.Deregistered,
                formState = form,
                form = it.form.copy(isLoading = false),
                deregisterDialog = null,
            )
        }
    }

    /**
     * A missing or foreign response parses as "{}", so no registration is shown and only loading
     * stops.
     */
    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val json = JSONObject((response as? ResponseHolder)?.getJsonString() ?: "{}")
        val registration = json.optJSONObject("tax_registration")?.let {
            BaseAppDelegate.gson.fromJson(it.toString(), TaxRegistration::class.java)
        }
        registration?.let { show(it) } ?: uiState.update { it.copy(form = it.form.copy(isLoading = false)) }
        // Clearing fetchState after a details answer lets the body show the form.
        if (requestCode == REQUEST_DETAILS) {
            uiState.update { it.copy(fetchState = TaxRegistrationFetchState()) }
        }
        // A save, deregister or undo answer returns the screen to read-only and shows the server's
        // message; an empty message gives no toast.
        if (requestCode != REQUEST_DETAILS) {
            val message = json.optString("message").takeIf { it.isNotEmpty() }
            uiState.update { it.copy(isReadOnly = true, form = it.form.copy(toastMessage = message)) }
        }
    }

    /**
     * Every failure stores a timestamped error, so the screen shows it again even when it equals
     * the previous one. A failed details fetch also sets fetchState's error, which makes the body
     * show the error view with retry.
     */
    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        val holder = response as? ResponseHolder
        uiState.update {
            it.copy(form = it.form.copy(isLoading = false, errorState = TaxRegistrationError(ErrorState(holder?.getErrorCode(), holder?.getMessage()))))
        }
        if (requestCode == REQUEST_DETAILS) {
            uiState.update {
                it.copy(fetchState = TaxRegistrationFetchState(errorState = ErrorState(holder?.getErrorCode(), holder?.getMessage())))
            }
        }
    }

    override fun onCleared() {
        apiController.setNetworkCallback(null)
        super.onCleared()
    }

    /**
     * The request codes tell the answers apart in the shared callbacks above.
     */
    private companion object {
        const val PATH = "settings/taxregistrations"
        const val REQUEST_DETAILS = 671
        const val REQUEST_SAVE = 672
        const val REQUEST_DEREGISTER = 673
        const val REQUEST_UNDO = 674
        /**
         * The US locale keeps the digits ASCII whatever the device language.
         */
        val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
}

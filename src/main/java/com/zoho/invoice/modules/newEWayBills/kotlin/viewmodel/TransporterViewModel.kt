/*
 * Holds one state flow for the transporter form. A load fills it from the repo's flow, each form
 * action copies the current details with one field changed, and a save validates both fields,
 * posts a JSON body and folds the reply's id and message back into the state. Failures from either
 * the load or the save flow reach onFailure, which resets loadState and sets an error.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.TransportersDetails
import com.zoho.invoice.modules.newEWayBills.kotlin.repo.TransporterRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException
import transaction.event.EditAction

/**
 * The transporter add/edit form: loads the stored transporter being edited, takes the typed name
 * and registration ID through [dispatch], checks both are filled and saves through the
 * transporter API. The form's state is [transporterLocations].
 */
@HiltViewModel
class TransporterViewModel @Inject constructor(
    private val repo: TransporterRepo,
) : ViewModel() {

    private val _state = MutableStateFlow(TransporterViewState())
    val transporterLocations: StateFlow<TransporterViewState> = _state.asStateFlow()

    /**
     * When no details are held, a blank TransportersDetails is used, so an edit always has a base
     * to copy from.
     */
    private val current: TransportersDetails
        get() = _state.value.transporterDetails?.transporters ?: TransportersDetails()

    /** Loads the transporter [transporterId] for editing; nothing to load when adding. */
    fun loadTransporter(transporterId: String?) {
        // Adding a transporter leaves loadState at IDLE.
        if (transporterId.isNullOrEmpty()) return
        _state.update { it.copy(loadState = TransporterLoadState.LOADING) }
        viewModelScope.launch {
            repo.getTransporterDetails(transporterId)
                ?.catch { e -> onFailure(e) }
                ?.collect { details ->
                    _state.update {
                        // A reply that is not a TransportersDetails still gives the form a blank
                        // transporter carrying the requested id.
                        it.copy(
                            loadState = TransporterLoadState.IDLE,
                            transporterDetails = TransporterDetailsState(details as? TransportersDetails ?: TransportersDetails(transporterID = transporterId)),
                        )
                    }
                }
        }
    }

    /** The form's one entry point. */
    fun dispatch(action: EditAction) {
        when (action) {
            is EditAction.NameChanged -> edit(current.copy(transporterName = action.name))
            is EditAction.IdChanged -> edit(current.copy(transporterRegistrationID = action.id))
            // A picked value fills the registration ID (what the transporter is looked up by).
            is EditAction.InputChanged -> edit(current.copy(transporterRegistrationID = action.input))
            // Save is matched by identity, with no "is" check.
            EditAction.Save -> save()
        }
    }

    private fun edit(details: TransportersDetails) {
        // Re-entering an unchanged value leaves hasChanges and validation untouched.
        if (details == current) return
        _state.update {
            // An edit can only clear an error flag, never raise one: a flag stays on while it was
            // already on and its field is still blank. For example, typing "A" after a save
            // rejected an empty name clears isNameInvalid, while isIdInvalid stays on if the id is
            // still blank.
            it.copy(
                transporterDetails = TransporterDetailsState(details),
                hasChanges = true,
                validation = TransporterValidation(
                    isNameInvalid = it.validation.isNameInvalid && details.transporterName.isNullOrBlank(),
                    isIdInvalid = it.validation.isIdInvalid && details.transporterRegistrationID.isNullOrBlank(),
                ),
            )
        }
    }

    /** Back pressed: leaving unsaved changes must be confirmed, otherwise the screen just closes. */
    fun onBackClicked() {
        // The flag is set whatever hasChanges is. The whole screenState is replaced, which drops
        // any pending error or toast.
        _state.update { it.copy(screenState = TransporterScreenState(exitRequested = true)) }
    }

    private fun save() {
        // The snapshot taken here is what gets sent and what the result is built from, even if the
        // form is edited while saving.
        val details = current
        val validation = TransporterValidation(
            isNameInvalid = details.transporterName.isNullOrBlank(),
            isIdInvalid = details.transporterRegistrationID.isNullOrBlank(),
        )
        // Both flags are computed first, so both missing fields are flagged at once.
        if (validation.isNameInvalid || validation.isIdInvalid) {
            _state.update { it.copy(validation = validation) }
            return
        }
        // The body is, for example, {"transporter_name":"A","transporter_registration_id":"B"}.
        // The check above ensures both values are present.
        val body = JSONObject()
            .put("transporter_name", details.transporterName)
            .put("transporter_registration_id", details.transporterRegistrationID)
            .toString()
        // Storing the passing validation also clears any earlier error flags.
        _state.update { it.copy(loadState = TransporterLoadState.SAVING, validation = validation) }
        viewModelScope.launch {
            repo.addOrEditTransporter(details.transporterID, body)
                ?.catch { e -> onFailure(e) }
                ?.collect { reply ->
                    val json = JSONObject(reply as String)
                    val saved = json.optJSONObject("transporter")
                    // The id in the reply's "transporter" object wins when non-empty. For a new
                    // transporter with a null id and a reply of
                    // {"transporter":{"transporter_id":"42"}}, the result's id is "42". Otherwise
                    // the local id is kept.
                    val result = details.copy(
                        transporterID = saved?.optString("transporter_id")?.takeIf { it.isNotEmpty() } ?: details.transporterID,
                        organizationID = details.organizationID,
                    )
                    _state.update {
                        // A successful save clears hasChanges and hands the saved transporter to
                        // the screen. A toast appears only if the reply carries a non-empty
                        // "message".
                        it.copy(
                            loadState = TransporterLoadState.IDLE,
                            hasChanges = false,
                            transporterDetails = TransporterDetailsState(result),
                            screenState = TransporterScreenState(
                                toastMessage = json.optString("message").takeIf { m -> m.isNotEmpty() },
                                savedTransporter = result,
                            ),
                        )
                    }
                }
        }
    }

    private fun onFailure(e: Throwable) {
        // Only an HttpException supplies a status code; any other error gives a null code with the
        // throwable's message. loadState returns to IDLE from LOADING or SAVING, and the whole
        // screenState is replaced.
        val code = (e as? HttpException)?.code()
        _state.update {
            it.copy(loadState = TransporterLoadState.IDLE, screenState = TransporterScreenState(errorState = ErrorState(code, e.message)))
        }
    }
}

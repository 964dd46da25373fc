package com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.erp.retail.R
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.modules.newEWayBills.kotlin.dataclass.EWayBillDetail
import com.zoho.invoice.modules.newEWayBills.kotlin.dataclass.EWayBillDetailObj
import com.zoho.invoice.modules.newEWayBills.kotlin.repo.EWayBillRepo
import com.zoho.invoice.util.ApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.AddressEvent
import transaction.event.TransactionEvent
import transaction.event.TransporterEvent

/**
 * The e-way bill form (Part A: transaction and parties, Part B: transport). Every field change
 * from the screens comes in through [onEvent]; [uiState] is mutable so the activity can flag the
 * footer directly.
 */
@HiltViewModel
class EWayBillViewModel @Inject constructor(
    private val repo: EWayBillRepo,
) : ViewModel() {

    val uiState = MutableStateFlow(EWayBillDetailState())

    /** The last edit page request, so a change that needs fresh details can ask again. */
    private var entityId: String? = null
    private var entityType: String? = null
    private var ewaybillId: String? = null

    /**
     * Applies one field change to the bill. With [shouldReload] the edit page is fetched again
     * afterwards (a new document type, sub type or dispatch location changes what the server
     * prefills).
     */
    @JvmOverloads
    fun onEvent(event: Any, shouldReload: Boolean = false) {
        when (event) {
            is TransactionEvent -> onTransactionEvent(event)
            is TransporterEvent -> onTransporterEvent(event)
            is EWayBillEvent -> onScreenEvent(event)
            // A changed address of the transaction: its edit page is read again so the form shows it.
            is AddressEvent.ViewAddress -> if (!shouldReload) {
                loadEWayBillDetails(event.data.transactionId ?: entityId, entityType, ewaybillId)
            }
        }
        if (shouldReload && entityId != null) loadEWayBillDetails(entityId, entityType, ewaybillId)
    }

    /** Sheet results are turned into the field change they stand for and applied the same way. */
    private fun onScreenEvent(event: EWayBillEvent) {
        when (event) {
            is EWayBillEvent.Import -> importDetails()
            is EWayBillEvent.GenerateAndClose -> generateAndClose()
            is EWayBillEvent.AutoCompletePlaceSelected -> {
                val result = event.result
                if (result.getString("entity") == "customer_name_field") {
                    onEvent(TransactionEvent.CxName(result.getString("contact_name").orEmpty(), result.getString("contact_id").orEmpty()))
                } else {
                    // A transaction was picked: the form is filled from that transaction's edit page.
                    loadEWayBillDetails(result.getString("transaction_id"), entityType, null)
                }
            }
            is EWayBillEvent.StateSpinnerItemSelected -> onEvent(
                TransactionEvent.PlaceOfDelivery(
                    event.result.getString("selected_state_id").orEmpty(),
                    event.result.getString("selected_state_value").orEmpty(),
                )
            )
            is EWayBillEvent.TransporterSelected -> onEvent(
                TransporterEvent.TransportedIdValueChanged(
                    event.result.getString("selected_transporter_id"),
                    event.result.getString("selected_transporter_name"),
                )
            )
            is EWayBillEvent.LocationDetailsSelected -> onEvent(
                TransactionEvent.Location(
                    event.result.getString("location_id").orEmpty(),
                    event.result.getString("location_name").orEmpty(),
                ),
                true,
            )
            is EWayBillEvent.CancelConfirmation -> uiState.update {
                it.copy(footer = it.footer?.copy(showConfirmationLayer = false))
            }
        }
    }

    private fun onTransactionEvent(event: TransactionEvent) {
        when (event) {
            is TransactionEvent.TransactionType -> updateBill { it.copy(transactionType = event.transactionType) }
            is TransactionEvent.TransactionSubType -> updateBill { it.copy(transactionSubType = event.transactionSubType) }
            is TransactionEvent.DocumentType -> {
                entityType = event.docType
                updateBill { it.copy(entityType = event.docType, transactionSubType = event.transactionSubType) }
            }
            is TransactionEvent.PlaceOfDelivery -> updateBill {
                it.copy(placeOfDeliveryID = event.placeOfDeliveryID, placeOfDelivery = event.placeOfDeliveryValue)
            }
            is TransactionEvent.CxName -> updateBill { it.copy(customerName = event.cxName, contactID = event.cxId) }
            is TransactionEvent.Location -> updateBill { it.copy(locationId = event.locationID, locationName = event.locationName) }
            is TransactionEvent.Description -> updateBill { it.copy(description = event.description) }
            is TransactionEvent.ShippingGSTNumber ->
                uiState.update { it.copy(shippingPartyInformation = event.shippingPartyInformationUI) }
            is TransactionEvent.UpdateAddress -> Unit
            is TransactionEvent.Reset -> uiState.update { EWayBillDetailState() }
        }
    }

    private fun onTransporterEvent(event: TransporterEvent) {
        when (event) {
            is TransporterEvent.TransportedIdValueChanged -> updateBill {
                it.copy(transporterID = event.transporterId, transporterName = event.transporterName)
            }
            is TransporterEvent.TransporterDistanceIsEnabled -> updateBill { it.copy(isDistanceAutoCalc = event.isDistanceAutoCalc) }
            is TransporterEvent.TransporterDocumentDate -> updateBill {
                it.copy(
                    transporterDocumentDate = event.transporterDocumentDate,
                    transporterDocumentDateFormatted = event.transporterDocumentDateFormatted,
                )
            }
            is TransporterEvent.TransporterMode -> updateBill { it.copy(transportationMode = event.transportationMode) }
            is TransporterEvent.VehicleNumber -> updateBill { it.copy(vehicleNumber = event.vehicleNumber) }
            is TransporterEvent.VehicleType -> updateBill { it.copy(vehicleType = event.vehicleType) }
            is TransporterEvent.TransporterDistance -> updateBill { it.copy(distance = event.distance) }
            is TransporterEvent.TransporterDocumentNumber -> updateBill {
                it.copy(transporterDocumentNumber = event.transporterDocumentNumber)
            }
        }
    }

    private fun updateBill(change: (EWayBillDetail) -> EWayBillDetail) {
        uiState.update { state ->
            val detail = state.detail ?: EWayBillDetailObj()
            state.copy(detail = detail.copy(ewaybill = change(detail.ewaybill ?: EWayBillDetail())))
        }
    }

    /** Empties one form field, named by its field id, before a change that invalidates it. */
    fun clearField(fieldId: String) {
        when (fieldId) {
            "entity_number_field" -> updateBill { it.copy(entityNumber = null) }
        }
    }

    /** Fills the form again from the transaction's edit page; the footer shows a loader meanwhile. */
    private fun importDetails() {
        uiState.update { it.copy(isImportLoading = true) }
        viewModelScope.launch {
            repo.getEWayBillEditPage(entityId, ewaybillId, entityType, uiState.value.detail?.ewaybill?.locationId)?.collect { result ->
                when (result) {
                    is ApiResult.Success<*> -> uiState.update {
                        it.copy(detail = result.value as? EWayBillDetailObj ?: it.detail, isImportLoading = false)
                    }
                    is ApiResult.Failure -> uiState.update {
                        it.copy(isImportLoading = false, saveState = it.saveState.copy(errorState = ErrorState(result.code, result.errorMessage)))
                    }
                }
            }
        }
    }

    /**
     * Saves and generates the bill, unless Part B misses a mandatory field (then the footer names it).
     * Success marks the details saved with the server's message, which the screen shows before it
     * closes; an error goes to the save state's dialog.
     */
    private fun generateAndClose() {
        val missing = missingPartBField()
        if (missing != null) uiState.update { it.copy(footer = it.footer?.copy(missingFields = missing)) }
        else saveEWayBill("save_and_generate")
    }

    /** Part B's mandatory field left empty: a vehicle number when the goods go by road; null when none is. */
    private fun missingPartBField(): Int? {
        val bill = uiState.value.detail?.ewaybill
        return if (bill?.transportationMode == "road" && bill.vehicleNumber.isNullOrBlank()) R.string.ewaybill_vehicle_number_empty else null
    }

    /** The footer's missing-field message, cleared as it is taken (the screen shows it once). */
    fun takeMissingField(): Int? {
        val missing = uiState.value.footer?.missingFields ?: return null
        uiState.update { it.copy(footer = it.footer?.copy(missingFields = null)) }
        return missing
    }

    /** Saves the bill with the server action [event] ("save", or "save_and_generate" to generate it too). */
    fun saveEWayBill(event: String) {
        uiState.update { it.copy(saveState = it.saveState.copy(isLoading = true)) }
        viewModelScope.launch {
            repo.saveEWayBillDetails(event, uiState.value.detail?.ewaybill?.entityNumber, uiState.value.detail?.ewaybill)?.collect { result ->
                when (result) {
                    is ApiResult.Success<*> -> uiState.update {
                        it.copy(
                            saveState = it.saveState.copy(
                                isLoading = false, isDetailsSavedOrDeleted = true, toastMessage = (result.value as? String).orEmpty()
                            )
                        )
                    }
                    is ApiResult.Failure -> uiState.update {
                        it.copy(saveState = it.saveState.copy(isLoading = false, errorState = ErrorState(result.code, result.errorMessage)))
                    }
                }
            }
        }
    }

    /**
     * Whether the bill can be saved and generated: a bill number when the footer type is "others",
     * a customer with an entity number (the same checks the screen's Next runs), and Part B's
     * mandatory fields.
     */
    fun isValid(): Boolean {
        val state = uiState.value
        if (state.footer?.type == "others" && state.footer.ewayBillNumber.isNullOrBlank()) return false
        val bill = state.detail?.ewaybill
        return !bill?.customerName.isNullOrBlank() && !bill?.entityNumber.isNullOrBlank() && missingPartBField() == null
    }

    /** Moves the form to [step] (1 = Part A, 2 = Part B); the stepper and footer buttons call this. */
    fun performAction(step: Int) {
        uiState.update { it.copy(step = step) }
    }

    /** Part A is showing again: the confirmation layer and missing-field flags of Part B's move are cleared. */
    fun onPartAStepShown() {
        uiState.update { state ->
            state.copy(
                footer = state.footer?.copy(showConfirmationLayer = false, isShowErrorMessages = false, missingFields = null)
            )
        }
    }

    /**
     * An address of the transaction was added, edited, picked or deleted ([addressId] of
     * [addressType], "billing" or "shipping"): the edit page is read again so the form shows the
     * transaction's current addresses.
     */
    fun updateAddress(addressId: String, addressType: String?) {
        if (entityId != null) loadEWayBillDetails(entityId, entityType, ewaybillId)
    }

    /**
     * Loads the edit page of the transaction [entityId] of type [entityType]; [ewaybillId] is the
     * bill being edited, null for a new one. The page is read for the form's chosen dispatch
     * location, if any. Errors go to the save state, where the screen shows them in a dialog.
     */
    fun loadEWayBillDetails(entityId: String?, entityType: String?, ewaybillId: String?) {
        this.entityId = entityId
        this.entityType = entityType
        this.ewaybillId = ewaybillId
        uiState.update { it.copy(saveState = it.saveState.copy(isLoading = true)) }
        viewModelScope.launch {
            repo.getEWayBillEditPage(entityId, ewaybillId, entityType, uiState.value.detail?.ewaybill?.locationId)?.collect { result ->
                when (result) {
                    is ApiResult.Success<*> -> uiState.update {
                        it.copy(
                            detail = result.value as? EWayBillDetailObj ?: it.detail,
                            saveState = it.saveState.copy(isLoading = false, isLoaded = true),
                        )
                    }
                    is ApiResult.Failure -> uiState.update {
                        it.copy(saveState = it.saveState.copy(isLoading = false, errorState = ErrorState(result.code, result.errorMessage)))
                    }
                }
            }
        }
    }
}

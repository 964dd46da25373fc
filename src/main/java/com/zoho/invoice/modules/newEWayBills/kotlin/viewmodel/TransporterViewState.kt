package com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel

import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.TransportersDetails

/** Whether the transporter form is loading its transporter, saving, or idle. */
enum class TransporterLoadState {
    LOADING, SAVING, IDLE;

    fun isLoading(): Boolean = this != IDLE
}

/** The transporter being added or edited (null fields until loaded or typed). */
data class TransporterDetailsState(val transporters: TransportersDetails? = null)

/** Which required fields were left empty when saving. */
data class TransporterValidation(val isNameInvalid: Boolean = false, val isIdInvalid: Boolean = false)

/**
 * One-off things the screen shows: the API error dialog (cleared by the dialog's button), a toast
 * message, whether leaving must be confirmed, and the saved transporter to hand back.
 */
class TransporterScreenState(
    var errorState: ErrorState? = null,
    var toastMessage: String? = null,
    var exitRequested: Boolean = false,
    var savedTransporter: TransportersDetails? = null,
)

/** What the transporter add/edit form draws. */
data class TransporterViewState(
    val loadState: TransporterLoadState = TransporterLoadState.IDLE,
    val transporterDetails: TransporterDetailsState? = TransporterDetailsState(TransportersDetails()),
    val validation: TransporterValidation = TransporterValidation(),
    val screenState: TransporterScreenState = TransporterScreenState(),
    val hasChanges: Boolean = false,
)

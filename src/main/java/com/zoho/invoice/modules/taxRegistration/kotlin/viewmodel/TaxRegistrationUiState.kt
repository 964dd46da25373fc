package com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel

import androidx.annotation.StringRes
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.model.organization.metaparams.SupportedTaxRegistrationMeta
import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationField
import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationMode

/** The values of the tax registration form. Dates are yyyy-MM-dd. */
data class TaxRegistrationFormState(
    val taxRegistrationId: String? = null,
    val type: String? = null,
    val taxRegNo: String? = null,
    val taxRegLabel: String? = null,
    val taxRegisteredDate: String? = null,
    val taxDeregisteredDate: String? = null,
    val selectedReverseChargeMechanismId: String? = null,
)

/** How the form is set up for the organization: its labels and whether deregistering is offered. */
data class TaxRegistrationFormConfig(
    val isDeregistrationEnabled: Boolean = false,
    val taxRegTypeLabel: String? = null,
    val taxRegLabel: String? = null,
    val hasTaxRegLabelMeta: Boolean = false,
    val taxRegLabels: List<String> = emptyList(),
)

/** A failed request, stamped so the same error raised twice is shown twice. */
data class TaxRegistrationError(val error: ErrorState, val timestamp: Long = System.currentTimeMillis())

/** Request status of the form: loading, a message to show, or an error. */
data class TaxRegistrationFormStatus(
    val isLoading: Boolean = false,
    @StringRes val toastMessageRes: Int? = null,
    val toastMessage: String? = null,
    val errorState: TaxRegistrationError? = null,
)

/** The fetch of the shown registration: running, or the error it failed with. */
data class TaxRegistrationFetchState(
    val isLoading: Boolean = false,
    val errorState: ErrorState? = null,
)

/** The deregister sheet: the registration being ended and the date it ends. */
data class TaxRegistrationViewState(
    val selectedRegistration: String? = null,
    val deregistrationDate: String? = null,
    val isDeregistered: Boolean = false,
)

/** A confirmation the screen asks for. */
enum class TaxRegistrationConfirmation {
    UndoDeregistration,
}

/** Everything the tax registration screen shows. */
data class TaxRegistrationUiState(
    val mode: TaxRegistrationMode = TaxRegistrationMode.Empty,
    val isReadOnly: Boolean = false,
    val hidden: Boolean = false,
    val form: TaxRegistrationFormStatus = TaxRegistrationFormStatus(),
    val formState: TaxRegistrationFormState = TaxRegistrationFormState(),
    val config: TaxRegistrationFormConfig = TaxRegistrationFormConfig(),
    val supportedMeta: List<SupportedTaxRegistrationMeta> = emptyList(),
    val fieldErrors: Map<TaxRegistrationField, Int> = emptyMap(),
    val deregisterDialog: TaxRegistrationViewState? = null,
    val confirmation: TaxRegistrationConfirmation? = null,
    /** True once a saved registration is fetched: the body then shows the fetch's progress or failure. */
    val showFetchState: Boolean = false,
    val fetchState: TaxRegistrationFetchState = TaxRegistrationFetchState(),
    /** The registration's status as the deregistration left it (its reverse-charge mechanism id). */
    val regStatus: String? = null,
)

package com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel

import android.os.Bundle

/**
 * Results the e-way bill screen's bottom sheets send back (each carries the sheet's result bundle
 * as given) and footer actions. [EWayBillViewModel.onEvent] reads them.
 */
sealed interface EWayBillEvent {
    /** Autocomplete pick: a customer ("contact_id", "contact_name") or a transaction ("transaction_id"). */
    class AutoCompletePlaceSelected(val result: Bundle) : EWayBillEvent

    /** Place of delivery picked: "selected_state_id", "selected_state_value". */
    class StateSpinnerItemSelected(val result: Bundle) : EWayBillEvent

    /** Transporter picked: "selected_transporter_id", "selected_transporter_name". */
    class TransporterSelected(val result: Bundle) : EWayBillEvent

    /** Dispatch location picked: "location_id", "location_name". */
    class LocationDetailsSelected(val result: Bundle) : EWayBillEvent

    /** The footer's confirmation layer was dismissed. */
    class CancelConfirmation : EWayBillEvent

    /** Footer of Part A: the transaction's details are imported into the form again. */
    class Import : EWayBillEvent

    /** Footer of Part B: the bill is saved and generated, then the screen closes. */
    class GenerateAndClose : EWayBillEvent
}

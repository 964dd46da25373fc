/*
 * Sealed status of installment selection: disabled, pending with the plans on offer, or completed
 * with the selection result.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.installments.InstallmentPlan
import com.stripe.paymentcollection.installments.InstallmentPlanSelectionResult

internal sealed class InstallmentSelectionStatus {
    data object NotEnabled : InstallmentSelectionStatus()

    data class Pending(
        val availablePlans: List<InstallmentPlan>
    ) : InstallmentSelectionStatus()

    data class Completed(
        val result: InstallmentPlanSelectionResult
    ) : InstallmentSelectionStatus()
}

package app.constants;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class DocumentTypeConstants {
    /**
     * delivery_challan is spelled with an underscore, unlike AppConstants.raltaTraType, so
     * the two do not compare equal.
     */
    @NotNull
    public static final String[] documentModuleNames = {"bill_of_supply", "estimates", "salesorder", "delivery_challan", "sales_receipt", "purchase_order", "projects", "retainer_invoices", "recurring_invoices", "credit_notes", "payment_links", "subscription"};
}

package com.zoho.invoice.clientapi.expenses;

/**
 * How a mileage expense's distance is recorded, as the codes the expense screen reads from its
 * "mileageType" / "mileageTrackingMethod" extras and the API's mileage_type.
 */
public final class MileageType {
    public static final String manual = "manual";
    public static final String odometer = "odometer";

    private MileageType() {
    }
}

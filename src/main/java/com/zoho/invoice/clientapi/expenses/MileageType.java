package com.zoho.invoice.clientapi.expenses;

/**
 * How a mileage expense's distance is recorded. The name is the code the expense form reads back
 * (it is passed as a serializable extra and turned into its string): "manual" for a distance typed
 * in, "odometer" for start and end readings.
 */
public enum MileageType {
    manual,
    odometer
}

/*
 * Round-trips an API date through a month-name display pattern under a French default locale, so
 * the month name must parse back in that locale.
 */
package com.zoho.finance.util

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class DensityUtilsTest {
    @Test
    fun shownDateWithMonthNameGoesBackToTheApiDateInTheDeviceLocale() {
        val device = Locale.getDefault()
        Locale.setDefault(Locale.FRANCE)
        try {
            val shown = DensityUtils.formatDate("2024-03-01", "dd MMM yyyy")
            assertEquals("2024-03-01", DensityUtils.formatDateForApi(shown, "dd MMM yyyy"))
        } finally {
            // Runs even when an assertion fails, so later tests keep the original locale.
            Locale.setDefault(device)
        }
    }
}

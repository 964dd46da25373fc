package com.zoho.erp.retail.start

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.zoho.finance.database.ZFinanceDB
import com.zoho.finance.gps.service.ZFLocationForegroundService
import com.zoho.invoice.model.expense.MileageRate
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.ui.AddMileageRate
import com.zoho.invoice.ui.MapActivity
import com.zoho.invoice.ui.MileageOptionsActivity
import com.zoho.invoice.ui.TripIntentKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Mileage, after signing in. The mileage options (as the expense list's add starts them:
 * isMileage) load the organization's mileage settings from the stand-in server: its unit and its two rates are
 * kept, and with rates set up no set-up prompt shows. A trip entered by hand (the options' "manually"): a distance
 * of 0 refused with the form's message, 12.5 kept. A trip tracked by GPS (the trip screen as the options' GPS
 * button opens it): the location settings met (location on) mark the trip departed, so the button waits for a
 * fix; the platform's GPS fixes (Robolectric's location shadow) give the start, the tracking
 * service records each fix and adds up the distance the screen shows; stopping asks first and ends the service's
 * updates. The rates: a new rate without an amount refused, one saved; a rate deleted on the server and here.
 */
@RunWith(RobolectricTestRunner::class)
class MileageJobTest {
    @Test
    fun tripsAreRecordedAndRatesKept() = withSeed({ seed ->
        seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonObject("settings").add("mileage_settings", JsonParser.parseString(MILEAGE))
    }) { app ->
        app.start()
        app.run("click:login")
        assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Sales\"") } })
        val context = ApplicationProvider.getApplicationContext<Application>()

        // The options load the settings: the unit and both rates kept, no set-up prompt.
        app.current.startActivity(Intent(app.current, MileageOptionsActivity::class.java).putExtra("isMileage", true))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(8_000) { context.getSharedPreferences("ServicePrefs", 0).getBoolean("isMileageConfigured", false) })
        assertTrue(app.screen().none { it.contains("Mileage rate setup confirmation") })
        assertEquals("km", context.getSharedPreferences("ServicePrefs", 0).getString("mileage_unit", null))
        assertEquals(listOf("0.50", "0.60"), rates(context))

        // By hand: 0 refused, 12.5 kept as the trip's distance.
        app.run("click:manually_button")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.current is MapActivity && app.screen().any { it.contains("hint \"Distance\"") } })
        // Activity recognition not granted yet: the trip screen shows its prompt.
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("\"Physical activity recognition\"") })
        app.run("type:Distance=0")
        app.run("click:Save")
        app.settle(500)
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("\"Enter a valid distance\"") })
        app.run("type:Distance=12.5")
        app.run("click:Save")
        assertTrue(app.settleUntil(3_000) { app.current !is MapActivity })
        assertEquals("12.5", context.getSharedPreferences("UserPrefs", 0).getString("trip_distance", null))

        // By GPS: the location permissions given, the GPS provider on.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION)
        val locations = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setLocationEnabled(true)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        app.current.startActivity(Intent(app.current, MapActivity::class.java).putExtra(MileageOptionsActivity.EDIT_TRIP, false)
            .putExtra(TripIntentKeys.FRAGMENT_KEY, TripIntentKeys.MAP_ACTIVITY_FRAGMENT_KEY))
        assertTrue(app.settleUntil(5_000) { app.current is MapActivity })
        // The location settings met (location on) mark the trip departed: before any fix the button waits for one.
        app.run("click:stop_tracking_edit_text")
        app.settle(500)
        assertEquals("Mileage tracking waiting location message", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        shadowOf(locations).simulateLocation(fix(0))
        app.settle(1000)
        app.run("click:stop_tracking_edit_text")
        app.settle(1000)
        assertTrue(context.getSharedPreferences("UserPrefs", 0).getBoolean("is_gps_enabled", false))
        val service = runService(context)
        for (i in 1..3) {
            // The service asks for a fix every few seconds.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
            shadowOf(locations).simulateLocation(fix(i))
            app.settle(300)
        }
        val db = ZFinanceDB.getInstance(context)
        assertTrue("fixes stored: " + db.locationDao().getAllLocations()?.size + ", distance " + context.getSharedPreferences("UserPrefs", 0).all,
            app.settleUntil(5_000) { (db.locationDao().getAllLocations()?.size ?: 0) >= 3 })
        val metres = context.getSharedPreferences("UserPrefs", 0).getFloat("total_distance", 0f)
        assertTrue("two kilometres between the first and last fix: $metres", metres in 1950f..2050f)
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("#distance_text_view: \"" + java.text.DecimalFormat("#.##", java.text.DecimalFormatSymbols(java.util.Locale.US)).format(metres / 1000) + " km\"") })

        // The system restarts the sticky service without an intent (its process killed while tracking): tracking resumes in the foreground.
        val restarted = Robolectric.buildService(ZFLocationForegroundService::class.java).create()
        restarted.get().onStartCommand(null, 0, 2)
        assertTrue(shadowOf(restarted.get()).lastForegroundNotification != null)
        restarted.destroy()

        // Stopping asks first; yes ends the service's updates.
        app.run("click:stop_tracking_edit_text")
        app.settle(500)
        app.run("click:Yes")
        app.settle(500)
        assertTrue(!context.getSharedPreferences("UserPrefs", 0).getBoolean("is_gps_enabled", true))
        runService(context, service)
        shadowOf(locations).simulateLocation(fix(5))
        app.settle(1000)
        assertEquals(metres, context.getSharedPreferences("UserPrefs", 0).getFloat("total_distance", 0f))
        app.run("back")
        app.settle(500)

        // The rates: an empty amount refused, a new one saved.
        app.current.startActivity(Intent(app.current, AddMileageRate::class.java))
        assertTrue(app.settleUntil(3_000) { app.current is AddMileageRate })
        app.run("click:Save")
        assertTrue(app.screen().joinToString("\n"), app.current.findViewById<android.widget.EditText>(app.id("rate")).error == "Enter mileage rate")
        app.run("type:rate=0.75")
        app.run("click:Save")
        assertTrue(app.settleUntil(3_000) { app.current !is AddMileageRate })
        assertEquals(listOf("0.50", "0.60", "0.75"), rates(context))

        // A rate deleted: on the server, then here.
        val rate = MileageRate().apply { mileage_rate_id = "4600000000009002"; mileage_rate = "0.60"; effective_date = "2026-06-01"; effective_date_formatted = "2026-06-01" }
        app.current.startActivity(Intent(app.current, AddMileageRate::class.java).putExtra("mileagerate", rate))
        assertTrue(app.settleUntil(3_000) { app.current is AddMileageRate })
        shadowOf(app.current).clickMenuItem(1)
        app.settle(500)
        app.run("click:OK")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.current !is AddMileageRate })
        assertEquals(listOf("0.50", "0.75"), rates(context))
        assertEquals(listOf("4600000000009001"), JsonParser.parseString(stubGet("settings/mileage")).asJsonObject
            .getAsJsonObject("mileage_settings").getAsJsonArray("mileage_rates").map { it.asJsonObject.get("mileage_rate_id").asString })
    }

    /** A GPS fix [i] steps of about a kilometre north of the first. */
    private fun fix(i: Int) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 12.9716 + i * 0.009
        longitude = 77.5946
        accuracy = 5f
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
    }

    /** Runs the tracking service with the intents the screen sent it (as Android would), the same service each time. */
    private fun runService(context: Application, running: org.robolectric.android.controller.ServiceController<ZFLocationForegroundService>? = null):
        org.robolectric.android.controller.ServiceController<ZFLocationForegroundService> {
        var controller = running
        while (true) {
            val intent = shadowOf(context).nextStartedService ?: break
            if (intent.component?.className != ZFLocationForegroundService::class.java.name) continue
            if (controller == null) controller = Robolectric.buildService(ZFLocationForegroundService::class.java, intent).create()
            controller!!.withIntent(intent).startCommand(0, 1)
        }
        return controller!!
    }

    /** The rates kept for the rate screens, in the order stored. */
    private fun rates(context: Context): List<String> =
        context.contentResolver.query(RetailContract.MileageRates.contentUri, arrayOf("rate"), null, null, null)!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    companion object {
        /** The organization's mileage settings: kilometres, two rates. */
        val MILEAGE = """{"mileage_unit": "km", "mileage_rates": [
 {"mileage_rate_id": "4600000000009001", "mileage_rate": "0.50", "effective_date": "2026-01-01"},
 {"mileage_rate_id": "4600000000009002", "mileage_rate": "0.60", "effective_date": "2026-06-01"}]}"""
    }
}

package com.zoho.erp.retail.start

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.invoice.prefs.InvoiceSettingsFragment
import app.invoice.prefs.InvoiceSettingsFragment2
import com.google.gson.JsonParser
import com.zoho.invoice.modules.paymentgateways.ui.list.PaymentGatewayEditActivity
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.ui.preferences.EstimatePreferencesActivity
import com.zoho.invoice.ui.preferences.InvoicePreferencesActivity
import stripe.setup.StripeSetupFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The screens behind the settings rows that this build hides, opened by their rows' own click listeners (as the
 * host runs them when the row shows): the users and currencies lists load from the stand-in server (their
 * request codes have paths) and show its records; the organization profile refuses an empty name with its message
 * and saves an edited one there; the Stripe set-up shows the connected account the server holds
 * and its tap to pay switch asks for a card-reader location first; the invoice and
 * estimate settings show what the server holds and save an edited prefix there (the templates list: TemplateViewerJobTest).
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensJobTest {
    @Test
    fun usersList() {
        val app = AppDriver()
        app.start()
        try {
            settingsSignIn(app)
            settingsFragment(app).binding!!.users.performClick()
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { app.screen().any { it.contains("\"Asha Menon\"") } })
        } finally {
            app.close()
        }
    }

    @Test
    fun currenciesList() {
        val app = AppDriver()
        app.start()
        try {
            settingsSignIn(app)
            settingsFragment(app).binding!!.currencies.performClick()
            val code = JsonParser.parseString(stubGet("settings/currencies")).asJsonObject
                .getAsJsonArray("currencies")[0].asJsonObject.get("currency_code").asString
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { app.screen().any { it.contains(code) } })
        } finally {
            app.close()
        }
    }

    @Test
    fun organizationProfileSaved() {
        val app = AppDriver()
        app.start()
        try {
            settingsSignIn(app)
            settingsFragment(app).binding!!.organizationProfile.performClick()
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { app.screen().any { it.contains("#organization_name") && it.contains("Corner Store") } })
            // An empty name is refused with the form's message, nothing sent.
            app.run("type:organization_name=")
            app.run("click:save_button")
            app.settle(1000)
            val field = app.current.findViewById<android.widget.EditText>(com.zoho.erp.retail.R.id.organization_name)
            assertEquals(app.current.getString(com.zoho.erp.retail.R.string.zohoinvoice_android_customer_errormsg_name), field.error?.toString())
            assertEquals("Corner Store", organizationName())
            app.run("type:organization_name=Corner Store Annex")
            app.run("click:save_button")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { organizationName() == "Corner Store Annex" })
        } finally {
            app.close()
        }
    }

    @Test
    fun stripeSetUpShowsTheAccount() = withSeed({ seed ->
        seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonObject("settings").getAsJsonArray("payment_gateways")
            .map { it.asJsonObject }.first { it.get("gateway_name").asString == "stripe" }
            .apply { addProperty("account_name", "Corner Store Payments"); addProperty("payment_modes", "bank,credit_card") }
    }) { app ->
        app.start()
        settingsSignIn(app)
        // Tap to pay is available on this device and turned on for the organization: the set-up shows its card.
        app.current.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
            .putBoolean("is_tap_to_pay_supported", true).putBoolean("is_tap_to_pay_enabled", true).commit()
        // As the payment gateway list opens a gateway's set-up.
        app.current.startActivity(Intent(app.current, PaymentGatewayEditActivity::class.java).putExtra("paymentGatewayName", "stripe"))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) {
            app.screen().any { it.contains("\"Corner Store Payments\"") } && app.screen().any { it.contains("\"ACH | Credit Card\"") }
        })
        // With no card-reader location set up yet, the card's switch opens the location list to add one.
        val setUp = (app.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<StripeSetupFragment>().first()
        val switch = app.views(app.current.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { app.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { SemanticsProperties.ToggleableState in it.config }
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(app.settleUntil(5_000) { setUp.childFragmentManager.findFragmentByTag("StripeLocationBottomSheetFragment") != null })
    }

    @Test
    fun invoiceSettingsSaved() = withSeed({ seed ->
        seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonObject("settings").add("invoice_settings",
            JsonParser.parseString("{\"prefix_string\":\"INV-\",\"next_number\":\"000042\",\"notes\":\"Thank you\",\"auto_generate\":true}"))
        seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonObject("settings").add("estimate_settings",
            JsonParser.parseString("{\"prefix_string\":\"EST-\",\"next_number\":\"000007\",\"auto_generate\":true}"))
    }) { app ->
        app.start()
        settingsSignIn(app)
        // As the general preferences' Invoice row opens it.
        app.current.startActivity(Intent(app.current, InvoicePreferencesActivity::class.java))
        app.settle(1000)
        settingsRunService()
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { app.screen().any { it.contains("\"000042\"") } })
        val fragment = (app.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<InvoiceSettingsFragment2>().first()
        // As the prefix's edit dialog hands its text on.
        val prefix = fragment.prefixPref!!
        if (prefix.callChangeListener("SHOP-")) prefix.text = "SHOP-"
        app.current.findViewById<Toolbar>(com.zoho.erp.retail.R.id.preference_toolbar).menu.performIdentifierAction(0, 0)
        settingsRunService()
        assertTrue(app.settleUntil(15_000) { invoiceSettings().get("prefix_string")?.asString == "SHOP-" })
        assertEquals("000042", invoiceSettings().get("next_number").asString)
        // The save's answer closes the screen.
        assertTrue(app.settleUntil(5_000) { app.current !is InvoicePreferencesActivity })
        // The estimates' settings (the general preferences' Estimate row) load and save theirs the same way.
        app.current.startActivity(Intent(app.current, EstimatePreferencesActivity::class.java))
        app.settle(1000)
        settingsRunService()
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { app.screen().any { it.contains("\"000007\"") } })
        val estimates = (app.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<InvoiceSettingsFragment>().first()
        if (estimates.prefixPreference!!.callChangeListener("QUOTE-")) estimates.prefixPreference!!.text = "QUOTE-"
        app.current.findViewById<Toolbar>(com.zoho.erp.retail.R.id.preference_toolbar).menu.performIdentifierAction(0, 0)
        settingsRunService()
        assertTrue(app.settleUntil(15_000) { moduleSettings("estimates").get("prefix_string")?.asString == "QUOTE-" })
        assertEquals("000007", moduleSettings("estimates").get("next_number").asString)
        assertTrue(app.settleUntil(5_000) { app.current !is EstimatePreferencesActivity })
    }
}

/**
 * The request the screen last started on its request service, worked as Android would (on the main thread here:
 * Robolectric's ResultReceiver answers on the sender's thread, where Android posts the answer to the screen's handler).
 */
private fun settingsRunService() {
    val request = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedService
    val service = Robolectric.buildService(ZInvoiceService::class.java, request).create().get()
    ZInvoiceService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java).apply { isAccessible = true }.invoke(service, request)
}

/** The invoice settings the stand-in server holds. */
private fun invoiceSettings() = moduleSettings("invoices")

/** A document module's settings ("invoices", "estimates", ...) as the stand-in server holds them. */
private fun moduleSettings(module: String) =
    JsonParser.parseString(stubGet("settings/$module")).asJsonObject.getAsJsonObject(module.removeSuffix("s") + "_settings")

/** The seed organization's name as the stand-in server holds it. */
private fun organizationName(): String =
    JsonParser.parseString(stubGet("organizations/60000000001")).asJsonObject.getAsJsonObject("organization").get("name").asString

/** The settings screen shown in the current activity. */
internal fun settingsFragment(app: AppDriver): SettingsFragment {
    fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
    return all((app.current as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<SettingsFragment>().first()
}

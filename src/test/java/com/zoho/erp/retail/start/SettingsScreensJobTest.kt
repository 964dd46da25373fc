package com.zoho.erp.retail.start

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import com.zoho.invoice.modules.paymentgateways.ui.list.PaymentGatewayEditActivity
import com.zoho.invoice.modules.settings.common.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The screens behind the settings rows that this build hides, opened by their rows' own click listeners (as the
 * host runs them when the row shows): the users and currencies lists load from the stand-in server (their
 * request codes have paths) and show its records; the organization profile refuses an empty name with its message
 * and saves an edited one there; the Stripe set-up shows the connected account the server holds (the templates list:
 * TemplateViewerJobTest).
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
        // As the payment gateway list opens a gateway's set-up.
        app.current.startActivity(Intent(app.current, PaymentGatewayEditActivity::class.java).putExtra("paymentGatewayName", "stripe"))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) {
            app.screen().any { it.contains("\"Corner Store Payments\"") } && app.screen().any { it.contains("\"ACH | Credit Card\"") }
        })
    }
}

/** The seed organization's name as the stand-in server holds it. */
private fun organizationName(): String =
    JsonParser.parseString(stubGet("organizations/60000000001")).asJsonObject.getAsJsonObject("organization").get("name").asString

/** The settings screen shown in the current activity. */
internal fun settingsFragment(app: AppDriver): SettingsFragment {
    fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
    return all((app.current as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<SettingsFragment>().first()
}

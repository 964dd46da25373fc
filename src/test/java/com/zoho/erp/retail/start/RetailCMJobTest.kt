package com.zoho.erp.retail.start

import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import com.zoho.erp.retail.stubserver.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The custom module screen (RetailCMFragment) through the program's start: on the home's module selection the
 * module "Tokens" is picked as the retail screen by the selection's own pick handler (MultiActionClickListener
 * kind 1: it stores the preference and reports retail_module_result; no view of the selection screen is wired to
 * it in the code, so the test calls it as the click would). The home then fetches the module's default custom
 * template from the stand-in server and opens the token screen with the module's button, which asks for a
 * printer before it issues a token.
 */
@RunWith(RobolectricTestRunner::class)
class RetailCMJobTest {
    @Test
    fun pickedModuleOpensTheTokenScreen() {
        val app = AppDriver()
        app.start()
        try {
            app.run("click:login")
            assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Tokens\"") } })
            val selection = (app.current as FragmentActivity).supportFragmentManager
                .findFragmentByTag("register_module_selection_fragment")!!
            Class.forName("com.zoho.invoice.modules.transactions.common.create.MultiActionClickListener")
                .getConstructor(Int::class.java, Any::class.java, Any::class.java)
                .newInstance(1, selection, "cm_tokens").let { (it as View.OnClickListener).onClick(null) }
            val shown = app.settleUntil(15_000) { app.screen().any { it.contains("#custom_button: \"Issue token\"") } }
            assertTrue("the token screen:\n" + app.screen().joinToString("\n"), shown)

            // With no printer set up (a Bluetooth or USB connection type stored), the button refuses and asks to
            // connect one: no token is made on the server.
            app.run("click:Issue token")
            app.settle(3000)
            assertTrue(app.screen().joinToString("\n"), app.screen().contains("toast: \"Connect print\""))
            val server = StubServer.start()
            val records = java.net.URL("https://erp.${server.domain()}/api/v3/cm_tokens?organization_id=60000000001")
                .readText()
            assertTrue(records, records.contains("\"cf_token_number\":\"1\"") && !records.contains("\"cf_token_number\":\"2\""))

            // The token's slip is the module's template the home fetched and stored ("Token slip"), filled with
            // a stored record's values (what the screen prints once a printer is connected).
            val record = org.json.JSONObject(records).getJSONArray("module_records").getJSONObject(0)
            val html = customModule.TemplateRenderer.renderTemplate(app.current as com.zoho.invoice.base.BaseActivity, record)
            assertTrue(html, html.contains("<h2>Corner Store</h2><h1>Token 1</h1><p>14 Dec 2026</p>") && html.contains(".token h1"))

            // The settings button's token arriving after the screen's view is gone opens nothing and doesn't crash.
            val fm = (app.current as FragmentActivity).supportFragmentManager
            val tokens = fm.fragments.filterIsInstance<customModule.RetailCMFragment>().single()
            fm.beginTransaction().detach(tokens).commitNow()
            customModule.OpenSettingsCallback(tokens).onTokenFetchComplete(null)
        } finally {
            app.close()
        }
    }
}

package com.zoho.erp.retail.start

import android.content.Intent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.JsonParser
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view.CreateAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Chart of accounts: the create-account form (CreateAccountActivity, as ModuleNavigator's "account"
 * starts it: no extras) after signing in. A type is picked from the account-type sheet (the stand-in server's
 * autocomplete/coatypes); saving with no name is refused by the form's own check and nothing reaches the server; with
 * a name, the account is created in the organization's chart of accounts and the form closes.
 */
@RunWith(RobolectricTestRunner::class)
class AccountsJobTest {
    @Test
    fun accountIsCreatedAndAnEmptyNameRefused() = withSeed({ seed -> mapFirstRegister(seed) }) { app ->
        app.start()
        app.signInAndPrefetch()
        val before = accounts().size()
        app.current.startActivity(Intent(app.current, CreateAccountActivity::class.java))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(8_000) { app.screen().any { it.contains("Select account type") } })
        accountsTap(app, "Select account type")
        assertTrue("the account types; screen:\n" + app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("\"Cash\"") } })
        app.run("click:Cash")
        app.settle(1000)
        app.run("click:Save")
        assertTrue("the empty name refused; screen:\n" + app.screen().joinToString("\n"),
            app.settleUntil(3_000) { app.screen().any { it.contains("Enter the account name") } })
        assertEquals(before, accounts().size())
        // The name: the form's first text field (under "Account name").
        composeNodes(app).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Travel Float"))
        app.settle(500)
        app.run("click:Save")
        assertTrue("the form closes once saved; screen:\n" + app.screen().joinToString("\n"),
            app.settleUntil(8_000) { app.current !is CreateAccountActivity })
        val created = accounts().map { it.asJsonObject }.first { it.get("account_name").asString == "Travel Float" }
        assertEquals(created.toString(), "cash", created.get("account_type").asString)
        assertEquals(before + 1, accounts().size())
    }

    /**
     * A tap on the form's read-only picker field that shows [text]: the field is drawn disabled (not typed in) and takes
     * the tap through its own click, which the driver's click leaves alone on a disabled node.
     */
    private fun accountsTap(app: AppDriver, text: String) {
        val node = composeNodes(app).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
                app.nodes(n).any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun composeNodes(app: AppDriver) = app.views(app.current.window.decorView).filterIsInstance<ViewRootForTest>()
        .flatMap { app.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun accounts() = JsonParser.parseString(stubGet("chartofaccounts/editpage")).asJsonObject.getAsJsonArray("chartofaccounts")
}

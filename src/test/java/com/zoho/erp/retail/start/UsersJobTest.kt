package com.zoho.erp.retail.start

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.widget.Spinner
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import analytics.ModuleNavigator
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Users, started as the host starts the invite form after signing in (CreateTransactionActivity,
 * entity "users", as ListFragment's new-record button opens it): the form lists the organization's roles; Send
 * without an e-mail address is refused with the server's message; a user invited with a name, an e-mail address
 * and the role picked is stored on the stand-in server with that role, beside the signed-in user. The users list
 * (ListFragment, entity "users", opened from the settings as their users row opens it) then lists both.
 */
@RunWith(RobolectricTestRunner::class)
class UsersJobTest {
    @Test
    fun inviteAUserWithARole() = withSeed({ seed ->
        seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonObject("settings").getAsJsonArray("roles")
            .add(JsonParser.parseString("{\"role_id\": \"4600000000000012\", \"role_name\": \"Staff\", \"description\": \"Sales and customers only.\"}"))
    }) { app ->
        app.contactsSignIn()
        val before = users().size
        app.current.startActivity(Intent(app.current, CreateTransactionActivity::class.java).putExtra("entity", "users"))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("ActionMenuItemView: \"Send\"") } })

        // No e-mail address: the invitation is refused with the server's message, nothing is stored.
        app.run("type:name_value=Meena Iyer")
        app.run("click:Send")
        app.settle(2000)
        val refused = (ShadowDialog.getLatestDialog()?.let { app.screen() } ?: app.screen()).joinToString("\n")
        assertTrue(refused, refused.contains("Enter the user's email address."))
        assertEquals(before, users().size)
        ShadowDialog.getLatestDialog()?.dismiss()
        app.settle(500)

        app.run("type:email_value=meena@cornerstore.example")
        // "Staff" is the last role (the seed's Admin and Cashier come first).
        app.current.findViewById<Spinner>(app.id("role_spinner")).run { setSelection(adapter.count - 1) }
        app.settle(500)
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("\"Staff\"") })
        app.run("click:Send")
        val stored = app.settleUntil(10_000) { users().any { it.get("email")?.asString == "meena@cornerstore.example" } }
        assertTrue("stored: ${users()}\n" + app.screen().joinToString("\n"), stored)
        val meena = users().first { it.get("email")?.asString == "meena@cornerstore.example" }
        assertEquals("Meena Iyer", meena.get("name").asString)
        assertEquals("Staff", meena.get("user_role").asString)
        assertEquals("invited", meena.get("status").asString)
        assertEquals(before + 1, users().size)

        // The users list, opened from the settings as its users row does (a_2 kind 8), lists both users (request 151).
        app.run("back")
        app.settleUntil(5_000) { app.current !is CreateTransactionActivity }
        app.run("click:settings")
        app.settle(1500)
        fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }
        val settings = all((app.current as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<SettingsFragment>().firstOrNull()
        assertTrue(app.current.toString() + app.screen().joinToString("\n"), settings != null)
        ModuleNavigator.navigateToModule(Bundle().apply { putString("entity", "users"); putString("parent_module", "settings") }, "users", settings!!)
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(8_000) { app.screen().any { it.contains("Meena Iyer") } && app.screen().any { it.contains("Asha Menon") } })

        // The list's toolbar back arrow (ListFragmentClickListener kind 0) does what Back does (handleBackPress); it opens
        // no transaction form (the inventory count) and starts no other screen.
        val host = app.current
        val list = all((host as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<ListFragment>().first()
        val toolbar = list.binding!!.toolbarLayout.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        app.settle(1500)
        assertTrue(app.current.toString(), app.current === host && app.current !is CreateTransactionActivity)
    }

    private fun users(): List<JsonObject> =
        JsonParser.parseString(stubGet("users")).asJsonObject.getAsJsonArray("users").map { it.asJsonObject }
}

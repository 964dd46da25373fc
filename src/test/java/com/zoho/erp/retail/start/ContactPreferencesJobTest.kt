package com.zoho.erp.retail.start

import android.content.Intent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.ui.preferences.ContactPreferencesActivity
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceLoadedData
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferencestate.ContactPreferenceState

/**
 * The contact preferences (started as the settings start them, after signing in with the prefetch, which keeps the
 * customers' custom fields): a field picked on the preferences tab, then opened on the custom fields tab, shows its
 * switches (PreferenceSwitchItem, restarted through StripeTapToPayLambda kind 1); a flip changes the field, and a flip
 * the field doesn't allow (it can't be marked mandatory) leaves it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ContactPreferencesJobTest {
    @Test
    fun aCustomFieldsSwitchFlipsThePickedField() = withSeed({ seed ->
        mapFirstRegister(seed)
        val org = seed.getAsJsonArray("organizations")[0].asJsonObject
        // The plan's customer feature and the user's customer permission: the prefetch then keeps the customers' custom
        // fields (the contacts' edit page).
        org.getAsJsonObject("organization").getAsJsonArray("features").add("customer")
        org.getAsJsonObject("permission").add("customer", JsonParser.parseString("{\"can_view\": true, \"can_create\": true, \"can_edit\": true}"))
        org.getAsJsonObject("settings").add("contacts_custom_fields", JsonParser.parseString(
            """[{"customfield_id": "4600000000001901", "label": "Loyalty card", "data_type": "string", "is_mandatory": true,
                "is_active": true, "show_in_all_pdf": false, "can_show_in_pdf": true, "can_disable": true, "can_mark_mandatory": false}]"""
        ) as JsonArray)
    }) { app ->
        app.start()
        app.signInAndPrefetch()
        app.current.startActivity(Intent(app.current, ContactPreferencesActivity::class.java))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.current is ContactPreferencesActivity && app.screen().any { it.contains("\"Loyalty card\"") } })
        val viewModel = ViewModelProvider(app.current as ContactPreferencesActivity)[ContactsPreferenceViewModel::class.java]
        fun field(): CustomField = ((viewModel.viewState.value as ContactPreferenceState.ContactPreferenceStateLoaded).data as ContactsPreferenceLoadedData).customFields.value.single()
        // Picked on the preferences tab, then opened on the custom fields tab.
        app.run("click:Loyalty card")
        app.settle(300)
        app.run("click:Custom Fields")
        app.settle(300)
        app.run("click:Loyalty card")
        app.settle(300)
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("\"Show in all PDFs\"") } && app.screen().any { it.contains("\"Mandatory\"") })
        app.tapdropSwitchClick("Show in all PDFs")
        app.settle(300)
        assertEquals(true, field().show_in_all_pdf)
        // The changed list is drawn anew with no row open; opened again, the field can't be marked mandatory: its flip does
        // nothing.
        app.run("click:Loyalty card")
        app.settle(300)
        app.tapdropSwitchClick("Mandatory")
        app.settle(300)
        assertEquals(true, field().is_mandatory)
    }
}

/** Taps the switch of the row labelled [label] (the label itself isn't clickable). */
private fun AppDriver.tapdropSwitchClick(label: String) {
    fun tree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { tree(it) }
    val text = views(current.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { tree(it.semanticsOwner.unmergedRootSemanticsNode) }
        .last { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
    // The row draws no node of its own: the switch is the first clickable node after its label.
    val row = text.parent!!.children
    val switch = row.drop(row.indexOfFirst { it.id == text.id } + 1).first { SemanticsActions.OnClick in it.config }
    switch.config[SemanticsActions.OnClick].action!!.invoke()
}

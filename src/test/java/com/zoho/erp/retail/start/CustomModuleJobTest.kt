package com.zoho.erp.retail.start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The custom module job (issue 8 job 9) through the program's start: after sign-in the home lists the seed's
 * custom module "Tokens" (stubs/server/seed.json); picking it opens the module's record list (the custom module
 * navigation, whose typed routes need the serialization plugin's serializers) on the module, with the filter bar
 * built from the custom views the stand-in server stores for it and the stored record (token 1, made by the user);
 * the record's details show its fields, the new-record form labels them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class CustomModuleJobTest {
    @Test
    fun tokensOpensTheCustomModuleRecordList() {
        val app = AppDriver()
        app.start()
        try {
            app.run("click:login")
            val home = app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Tokens\"") } }
            assertTrue("the home lists the custom module:\n" + app.screen().joinToString("\n"), home)

            app.run("click:Tokens")
            val list = app.settleUntil(10_000) {
                app.screen().any { it == "(compose): \"cm_tokens\"" } && app.screen().any { it == "(compose): \": All\"" } &&
                    app.screen().joinToString("\n").contains("(compose): \"1\"\n(compose): \"Asha Menon\"")
            }
            assertTrue("the record list of cm_tokens with its custom views and its record:\n" + app.screen().joinToString("\n"), list)

            // The record's details: the module's field labels with the record's stored values.
            app.run("click:Asha Menon")
            val details = app.settleUntil(10_000) {
                app.screen().joinToString("\n").let { s ->
                    s.contains("(compose): \"Customer Name\"\n(compose): \"Ravi Kumar\"") && s.contains("(compose): \"Party Size\"\n(compose): \"2\"")
                }
            }
            assertTrue("the record's fields:\n" + app.screen().joinToString("\n"), details)
            assertTrue(app.screen().joinToString("\n").contains("(compose): \"Token Number\"\n(compose): \"1\""))

            // The new-record form labels its fields (the module's labels the server sends as display_label).
            app.run("back")
            app.settleUntil(5_000) { app.screen().any { it == "(compose): \"Custom module new record\"" } }
            app.run("click:Custom module new record")
            val form = app.settleUntil(10_000) { app.screen().any { it.contains("\"Customer Name\"") } }
            assertTrue("the form's labels:\n" + app.screen().joinToString("\n"), form)
            assertTrue(app.screen().joinToString("\n"), listOf("Token Number", "Date", "Party Size").all { l -> app.screen().any { it == "(compose): \"$l\"" } })
        } finally {
            app.close()
        }
    }
}

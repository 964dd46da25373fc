package com.zoho.erp.retail.start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The custom module job (issue 8 job 9) through the program's start: after sign-in the home lists the seed's
 * custom module "Tokens" (stubs/server/seed.json); picking it opens the module's record list (the custom module
 * navigation, whose typed routes need the serialization plugin's serializers) on the module, with the filter bar
 * built from the custom views the stand-in server stores for it and the stored record (token 1, made by the user).
 */
@RunWith(RobolectricTestRunner::class)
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
        } finally {
            app.close()
        }
    }
}

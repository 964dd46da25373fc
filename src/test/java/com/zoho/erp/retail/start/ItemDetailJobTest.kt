package com.zoho.erp.retail.start

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zoho.erp.retail.stubserver.StubServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * Item catalogue on the sale screen, through the start: sign in, the offline prefetch fills the
 * local item store (as PrefetchJobTest runs it), "Sales" lists the seed's items by name; a long press shows an
 * item's details from the server; Add puts it in the sale and the row's stepper edits the line's quantity, down to
 * 0, which takes the line out. (The device is made tall enough for the list's five rows.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ItemDetailJobTest {
    @Test
    fun itemListShowsDetailsAndEditsTheLine() = withSeed({ mapFirstRegister(it) }) { app ->
        app.start()
        app.openTheSale()
        val listed = app.settleUntil(8_000) { app.screen().any { it.contains("\"Ceramic Mug\"") } }
        assertTrue("the item list; screen:\n" + app.screen().joinToString("\n"), listed)
        val names = app.screen().filter { it.startsWith("RobotoMediumTextView: ") }
        assertTrue("by name: $names", names.indexOfFirst { it.contains("Burr Coffee Grinder") } < names.indexOfFirst { it.contains("Ceramic Mug") })

        // A long press on the row opens the item's details (fetched from the server).
        app.row("Ceramic Mug").performLongClick()
        val detail = app.settleUntil(5_000) { app.screen().any { it.contains("#item_name: \"Ceramic Mug\"") } }
        assertTrue("the item's details; screen:\n" + app.screen().joinToString("\n"), detail)
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("#item_price: \"$9.00\"") })
        app.run("click:close")
        app.settle(500)

        // Add puts the item in the sale; the row's stepper edits the line's quantity (shown on the row).
        app.clickUp(app.row("Ceramic Mug").findViewById(app.id("add_btn")))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(3_000) { app.screen().any { it.contains("#cart_item_quantity: \"1\"") } })
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("#quantity_input: [1]") })
        app.row("Ceramic Mug").findViewById<View>(app.id("increase_button")).performClick()
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(3_000) { app.screen().any { it.contains("#quantity_input: [2]") } })

        // Down to a quantity of 0, the line leaves the sale.
        repeat(2) { app.row("Ceramic Mug").findViewById<View>(app.id("decrease_button")).performClick(); app.settle(500) }
        assertTrue(app.settleUntil(3_000) { app.current.findViewById<View>(app.id("cart_layout")).visibility == View.GONE })
        assertTrue(app.screen().joinToString("\n"), app.screen().none { it.contains("#quantity_input") })
    }
}

/** The item list's row (the list's child) that shows [name]. */
internal fun AppDriver.row(name: String): View {
    val list = current.findViewById<ViewGroup>(id("item_list"))
    return (0 until list.childCount).map { list.getChildAt(it) }.first { row ->
        generateSequence(listOf(row)) { level -> level.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.takeIf { it.isNotEmpty() } }
            .flatten().any { it is TextView && it.text.toString() == name }
    }
}

/** Clicks [v], or its nearest clickable parent (as a tap on it does). */
internal fun AppDriver.clickUp(v: View) {
    var target: View? = v
    while (target != null && !target.isClickable) target = target.parent as? View
    (target ?: v).performClick()
}

internal fun AppDriver.id(name: String): Int = current.resources.getIdentifier(name, "id", current.packageName)

/**
 * Signs in and picks "Sales" on the module selection: the home finds this device's register (mapped in the seed:
 * [mapFirstRegister]), runs the offline prefetch (common.worker.RetailPrefetchWorker) that fills the local item store,
 * and asks once for the scanning mode ("Manual" is saved); the home then shows its Sales.
 */
internal fun AppDriver.signInAndPrefetch() {
    run("click:login")
    assertTrue(settleUntil(20_000) { screen().any { it.contains("#module_name: \"Sales\"") } })
    run("click:Sales")
    val wm = WorkManager.getInstance(ApplicationProvider.getApplicationContext<android.app.Application>())
    fun work() = wm.getWorkInfosForUniqueWork("retail_prefetch_unique_work").get()
    assertTrue("the prefetch ran: ${work()}", settleUntil(30_000) { work().any { it.state.isFinished } })
    assertTrue(screen().joinToString("\n"), settleUntil(20_000) { screen().any { it.contains("\"Scan using\"") } })
    run("click:Manual")
    run("click:Save")
    assertTrue(screen().joinToString("\n"), settleUntil(20_000) { screen().none { it.contains("\"Scan using\"") } })
}

/** Signs in and runs the prefetch (signInAndPrefetch), then opens the home's Sales and the register's session there: the item list. */
internal fun AppDriver.openTheSale() {
    signInAndPrefetch()
    run("click:Sales")
    settle(2000)
    run("click:open_register_button")
    settle(2000)
}

/** Types [code] in the item list's search field and submits it with the keyboard's search key. */
internal fun AppDriver.enterCode(code: String) {
    run("type:search_text=$code")
    current.findViewById<EditText>(id("search_text")).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    settle(1500)
}

/** The device id AppDriver gives the device (ANDROID_ID), which the app looks its register up by. */
internal const val DEVICE = "5a1e0c0ffee0d00d"

/** The stand-in server's answer to a GET of [path] for the seed's organization. */
internal fun stubGet(path: String): String {
    val url = java.net.URL("https://erp.${StubServer.start().domain()}/api/v3/$path" + (if ('?' in path) "&" else "?") + "organization_id=60000000001")
    val conn = url.openConnection() as java.net.HttpURLConnection
    return (if (conn.responseCode < 400) conn.inputStream else conn.errorStream).bufferedReader().readText()
}

/** The stand-in server's answer to a POST of [json] to [path] for the seed's organization. */
internal fun stubPost(path: String, json: String): String {
    val url = java.net.URL("https://erp.${StubServer.start().domain()}/api/v3/$path" + (if ('?' in path) "&" else "?") + "organization_id=60000000001")
    val conn = url.openConnection() as java.net.HttpURLConnection
    conn.requestMethod = "POST"
    conn.doOutput = true
    conn.setRequestProperty("Content-Type", "application/json")
    conn.outputStream.use { it.write(json.toByteArray()) }
    return (if (conn.responseCode < 400) conn.inputStream else conn.errorStream).bufferedReader().readText()
}

/**
 * Runs [body] with an AppDriver (not started yet) against the stand-in server restarted on the start's seed
 * (stubs/server/seed.json) as [edit] changes it; after, the app is closed and the server restarted on the start's seed.
 */
internal fun withSeed(edit: (JsonObject) -> Unit, body: (AppDriver) -> Unit) {
    val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject.also(edit)
    val file = File.createTempFile("seed-variant", ".json").apply { writeText(seed.toString()); deleteOnExit() }
    val base = System.getProperty("stub.seed", "stubs/server/seed.json")
    StubServer.stop()
    System.setProperty("stub.seed", file.path)
    val app = AppDriver()
    try {
        body(app)
    } finally {
        app.close()
        StubServer.stop()
        System.setProperty("stub.seed", base)
    }
}

/** The seed's first register, mapped to this device (edits the [seed] given to withSeed). */
internal fun mapFirstRegister(seed: JsonObject): JsonObject =
    seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonArray("registers")[0].asJsonObject
        .apply { addProperty("offline_device_id", DEVICE); addProperty("is_mapped", true) }

package com.zoho.erp.retail.start

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * Attachments on a custom module record from the start: Tokens → the record's details → the attachments
 * section's add tile → the add options' camera → the camera screen (ZFCameraViewManagerActivity): a file picked from the
 * device and a photo captured, Done → both uploaded to the record on the stand-in server and listed in the section; the
 * file viewed in the preview (its name) and deleted there, which leaves the record with the photo. Then a photo taken
 * in on a new record's image field (the form's "Upload attachments" → the same add options → the camera screen) shows
 * on the form, is uploaded to the field and saved with the record, which shows it when opened from the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class CustomModuleAttachmentsJobTest {
    @Test
    fun aFileAndAPhotoAreAttachedViewedAndDeletedOnARecord() = withSeed({ seed ->
        // The module has an image field (the form's photo leg).
        seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonArray("custom_modules")[0].asJsonObject.getAsJsonArray("fields").add(
            JsonParser.parseString("""{"api_name": "cf_photo", "field_id": "4600000000001015", "customfield_id": "4600000000001015", "label": "Photo", "data_type": "image"}""")
        )
        // Its date not mandatory here, so the new record is saved with its photo alone.
        seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonArray("custom_modules")[0].asJsonObject.getAsJsonArray("fields")
            .map { it.asJsonObject }.first { it.get("api_name").asString == "cf_date" }.addProperty("is_mandatory", false)
    }) { app ->
        // Animations off, as a device set so: the photo's thumbnail spinner then doesn't ask for a frame on every frame.
        android.provider.Settings.Global.putFloat(
            androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver,
            android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f
        )
        app.start()
        run {
            shadowOf(app.current.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
            app.run("click:login")
            assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Tokens\"") } })
            app.run("click:Tokens")
            assertTrue(app.settleUntil(10_000) { app.screen().any { it == "(compose): \"Asha Menon\"" } })
            app.run("click:Asha Menon")
            assertTrue(app.settleUntil(10_000) { app.screen().any { it == "(compose): \"Attachment\"" } })
            val recordId = JsonParser.parseString(stubGet("cm_tokens")).asJsonObject.getAsJsonArray("module_records")[0]
                .asJsonObject.get("module_record_id").asString

            // The add tile, then the camera among the add options.
            app.platformTapBefore("Add")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("Expense receipt new") } })
            app.run("click:Expense receipt new")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("#capture_button") } })

            // A file from the device (the chooser's answer to the screen's request 1, as the system hands it back).
            val file = File(app.current.cacheDir, "menu.pdf").apply { writeText("%PDF-1.4 dinner menu") }
            app.run("click:gallery_button")
            Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
                .apply { isAccessible = true }.invoke(app.current, 1, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            app.settle(500)
            assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("1 attached") })

            // A photo: the capture (the scanner stand-in's plain image) written through the app's FileProvider.
            app.run("click:capture_button")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("2 attached") } })

            app.run("click:done_button")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { documents(recordId).size == 2 })
            assertEquals("menu.pdf" to "pdf", documents(recordId)[0])
            assertEquals("jpg", documents(recordId)[1].second)
            app.settle(1_000)

            // The file viewed (the section's attachment opens the preview with its name), then deleted there.
            app.platformTapAfter("Add")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it == "(compose): \"menu.pdf\"" } })
            app.run("click:Delete")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { documents(recordId).size == 1 })
            assertEquals("jpg", documents(recordId)[0].second)

            // Two files of one name, from two folders, picked in one go: each is uploaded with its own content.
            app.platformTapBefore("Add")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("Expense receipt new") } })
            app.run("click:Expense receipt new")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("#gallery_button") } })
            val lunch = File(app.current.cacheDir, "lunch/menu.pdf").apply { parentFile!!.mkdirs(); writeText("%PDF-1.4 lunch") }
            app.run("click:gallery_button")
            val batch = Intent().apply { clipData = ClipData.newRawUri("", Uri.fromFile(lunch)).apply { addItem(ClipData.Item(Uri.fromFile(file))) } }
            Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
                .apply { isAccessible = true }.invoke(app.current, 1, Activity.RESULT_OK, batch)
            app.settle(500)
            app.run("click:done_button")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { documents(recordId).size == 3 })
            val sizes = JsonParser.parseString(stubGet("cm_tokens/$recordId/attachment")).asJsonObject.getAsJsonObject("data").getAsJsonArray("documents")
                .map { it.asJsonObject.get("file_size").asInt }
            assertEquals(listOf(lunch.length().toInt(), file.length().toInt()), sizes.drop(1))

            // A photo on a new record's image field: the field's upload offers the same add options and camera screen.
            app.run("click:Tokens")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.screen().any { it == "(compose): \"Custom module new record\"" } })
            app.run("click:Custom module new record")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(20_000) { app.screen().any { it.contains("\"Upload attachments\"") } })
            app.run("click:Upload attachments")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("Expense receipt new") } })
            app.run("click:Expense receipt new")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("#capture_button") } })
            app.run("click:capture_button")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("1 attached") } })
            app.run("click:done_button")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(8_000) { app.screen().any { it.contains(".jpg\"") } })

            // Saved, the record names the photo uploaded to the field (customfields/{id}/adddocument); reopened, it shows it.
            val photo = app.screen().first { it.contains(".jpg\"") }.substringAfter("\"").substringBefore("\"")
            app.settle(1_000)
            app.run("click:Save")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { records().size() == 2 })
            val made = records().map { it.asJsonObject }.first { it.get("module_record_id").asString != recordId }
            assertTrue(made.toString(), made.get("cf_photo")?.asString.orEmpty().isNotEmpty())
            // The form gives way to the list; the new record (token 2) opened from it.
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { app.screen().any { it == "(compose): \"2\"" } })
            app.run("click:2")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.screen().joinToString("\n").contains("(compose): \"Photo\"\n(compose): \"$photo\"") })
        }
    }

    /** The module's records on the stand-in server. */
    private fun records() = JsonParser.parseString(stubGet("cm_tokens")).asJsonObject.getAsJsonArray("module_records")

    /** The record's documents on the stand-in server: file name and type. */
    private fun documents(recordId: String): List<Pair<String, String>> =
        JsonParser.parseString(stubGet("cm_tokens/$recordId/attachment")).asJsonObject.getAsJsonObject("data").getAsJsonArray("documents")
            .map { it.asJsonObject.let { d -> d.get("file_name").asString to d.get("file_type").asString } }
}

/** Taps the tappable Compose node laid out just before the text [label] (a tile whose label stands under it). */
private fun AppDriver.platformTapBefore(label: String) = platformTap(label, before = true)

/** Taps the first tappable Compose node laid out after the text [label]. */
private fun AppDriver.platformTapAfter(label: String) = platformTap(label, before = false)

private fun AppDriver.platformTap(label: String, before: Boolean) {
    fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    fun tree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { tree(it) }
    val nodes = views(current.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { tree(it.semanticsOwner.unmergedRootSemanticsNode) }
    val at = nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
    val node = if (before) nodes.take(at).last { SemanticsActions.OnClick in it.config } else nodes.drop(at + 1).first { SemanticsActions.OnClick in it.config }
    node.config[SemanticsActions.OnClick].action!!.invoke()
    settle(500)
}

package com.zoho.erp.retail.start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Comments on a custom module record from the start: Tokens → the record's details → its comments and
 * history sheet (the more menu's entry, CustomModuleDetailEvent.ShowContent); two comments sent from the sheet's field
 * are stored on the stand-in server under the record and listed; one deleted through its row's more button and the
 * delete alert leaves the server and the list; the other edited through its row's more button (Edit puts its text into the
 * field, sending runs the edit) stands changed on the server and in the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class CustomModuleCommentsJobTest {
    @Test
    fun commentsAreAddedListedEditedAndDeletedOnARecord() {
        val app = AppDriver()
        app.start()
        try {
            app.run("click:login")
            assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Tokens\"") } })
            app.run("click:Tokens")
            assertTrue(app.settleUntil(10_000) { app.screen().any { it == "(compose): \"Asha Menon\"" } })
            app.run("click:Asha Menon")
            assertTrue(app.settleUntil(10_000) { app.screen().any { it == "(compose): \"Custom module more\"" } })
            val recordId = records()[0].asJsonObject.get("module_record_id").asString

            // The details' more menu (a popup window of its own), then its comments and history entry.
            app.run("click:Custom module more")
            app.platformClick("Comments and history")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it == "(compose) field: \"\"" } })
            app.platformSend("Window table, please")
            app.platformSend("Birthday cake at 8")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) {
                app.screen().any { it.contains("Window table, please") } && app.screen().any { it.contains("Birthday cake at 8") }
            })
            assertEquals(listOf("Birthday cake at 8", "Window table, please"), comments(recordId))

            // The first row's more button (the newest comment), then the alert's delete.
            app.platformMoreOf("Birthday cake at 8")
            app.settle(500)
            app.run("click:Comment delete")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("Comment delete message") } })
            app.run("click:Delete")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { comments(recordId) == listOf("Window table, please") })
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().none { it.contains("Birthday cake at 8") } })

            // The other comment edited: its more button, Edit puts its text into the field, the new text sent.
            app.platformMoreOf("Window table, please")
            app.settle(500)
            app.run("click:Edit")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it == "(compose) field: \"Window table, please\"" } })
            app.platformSend("Window table for four")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { comments(recordId) == listOf("Window table for four") })
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) {
                app.screen().any { it.contains("Window table for four") } && app.screen().none { it.contains("Window table, please") }
            })

            // A mention whose name holds a bare '%' (no hex digits after it) is listed with the name as written.
            app.platformSend("@[user#7#Sale 50%]")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.screen().any { it.contains("@Sale 50%") } })
        } finally {
            app.close()
        }
    }

    private fun records() = JsonParser.parseString(stubGet("cm_tokens")).asJsonObject.getAsJsonArray("module_records")

    /** The record's comments on the stand-in server, newest first. */
    private fun comments(recordId: String): List<String> =
        JsonParser.parseString(stubGet("cm_tokens/$recordId/comments")).asJsonObject.getAsJsonObject("data").getAsJsonArray("comments")
            .map { it.asJsonObject.get("description").asString }
}

/** The Compose nodes of the screen, in the order they are laid out. */
private fun AppDriver.platformNodes(): List<SemanticsNode> {
    fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    fun tree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { tree(it) }
    // Every window the app shows (the screen, its dialogs and popups such as the more menu), as the window manager holds them.
    val global = Class.forName("android.view.WindowManagerGlobal")
    val windows = global.getMethod("getInstance").invoke(null).let { g ->
        (global.getDeclaredField("mViews").apply { isAccessible = true }.get(g) as List<*>).filterIsInstance<View>()
    }
    return windows.flatMap { views(it) }.filterIsInstance<ViewRootForTest>().flatMap { tree(it.semanticsOwner.unmergedRootSemanticsNode) }
}

/** Types [text] into the comments sheet's field and taps the send button beside it. */
private fun AppDriver.platformSend(text: String) {
    val nodes = platformNodes()
    val field = nodes.last { SemanticsActions.SetText in it.config }
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    settle(300)
    val after = platformNodes()
    after.drop(after.indexOfFirst { SemanticsActions.SetText in it.config } + 1).first { SemanticsActions.OnClick in it.config }
        .config[SemanticsActions.OnClick].action!!.invoke()
    settle(1500)
}

/** Taps the more button of the comment row that shows [text] (the row's first tappable node after it). */
private fun AppDriver.platformMoreOf(text: String) {
    val nodes = platformNodes()
    val at = nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } == true }
    nodes.drop(at + 1).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
}

/**
 * Taps the Compose node showing [text] in any of the app's windows (or its nearest tappable parent), once it shows.
 * While a popup (the more menu) is open, Compose polls its place on every frame, so the main looper is never idle:
 * [AppDriver.settle] would not return. The looper's tasks are run one at a time until the node shows.
 */
private fun AppDriver.platformClick(text: String) {
    fun shown() = platformNodes().lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
    val looper = shadowOf(Looper.getMainLooper())
    var tasks = 0
    while (shown() == null && tasks++ < 5_000) looper.runOneTask()
    var node: SemanticsNode? = shown()
    while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}

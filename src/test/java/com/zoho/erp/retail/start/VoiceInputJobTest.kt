package com.zoho.erp.retail.start

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.ListView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.ui.voiceInput.view.VoiceInputActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

/**
 * Voice input (settings' voice-to-invoice), started as SettingsFragment.launchVoiceInput starts it, with a speech
 * recognizer on the phone (Robolectric's recognizer stands for the engine) and the microphone allowed: what is heard is
 * shown after Stop as the customer and the item lines, a line typed beside the send arrow (after Speak again) is added
 * to them, Select existing takes the item picked in the line item editor (a line) or the customer picked in the customer
 * sheet, and Proceed opens the invoice form
 * with them.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceInputJobTest {
    @Test
    fun voiceInputMakesAnInvoice() = withSeed({ seed -> mapFirstRegister(seed) }) { app ->
        app.start()
        run {
            // Signed in (this device's register mapped) with the offline prefetch run: it fills the local customers the
            // customer sheet lists.
            app.signInAndPrefetch()
            // The phone's speech recognizer (a recognition service) and the microphone granted.
            val recognizer = ComponentName("com.example.speech", "com.example.speech.RecognitionService")
            shadowOf(app.current.packageManager).apply {
                addServiceIfNotPresent(recognizer)
                addIntentFilterForService(recognizer, IntentFilter(RecognitionService.SERVICE_INTERFACE))
            }
            shadowOf(app.current.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
            app.current.startActivity(Intent(app.current, VoiceInputActivity::class.java)
                .putExtra("voice_input_launch_mode", "create_invoice").putExtra("voice_input_fresh_session", false))
            assertTrue(app.settleUntil(10_000) { app.current.javaClass.simpleName == "VoiceInputActivity" })
            // Listening starts as the screen opens, or with Speak.
            if (!app.settleUntil(3_000) { app.screen().any { it.contains("\"Stop\"") } }) app.run("click:Speak")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.screen().any { it.contains("\"Stop\"") } })
            shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
                putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("two notebooks and a pen for Asha Menon"))
            })
            app.settle(500)
            app.run("click:Stop")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) {
                app.screen().any { it.contains("\"Asha Menon\"") } && app.screen().any { it.contains("\"two notebooks\"") } && app.screen().any { it.contains("\"a pen\"") }
            })
            // A line's change menu (ItemList, a popup of its own): Create opens the item form for the second line's spoken
            // name, and back returns to what was heard.
            val voice = app.current as VoiceInputActivity
            app.run("click:" + app.current.getString(com.zoho.erp.retail.R.string.zf_voice_change))
            app.voicetapPopupClick(app.current.getString(com.zoho.erp.retail.R.string.zf_voice_create))
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.current.javaClass.simpleName == "CreateTransactionActivity" })
            assertEquals("items", app.current.intent.getStringExtra("entity"))
            assertEquals("a pen", app.current.intent.getStringExtra("name"))
            assertEquals(1, voice.selectedItemIndex)
            app.current.finish()
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.current === voice && app.screen().any { it.contains("\"a pen\"") } })
            // Select existing opens the transaction form's line item editor; the item picked there (a seeded one) and
            // saved takes the line.
            app.run("click:" + app.current.getString(com.zoho.erp.retail.R.string.zf_voice_change))
            app.voicetapPopupClick(app.current.getString(com.zoho.erp.retail.R.string.zf_voice_select_existing))
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.current.javaClass.simpleName == "LineItemActivity" })
            val editor = (app.current as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<AddLineItemFragment>().single()
            val item = editor.itemSearchHandler!!.mAutoComplete
            item.requestFocus()
            item.setText("Espresso")
            assertTrue(app.settleUntil(5_000) { (item.adapter?.count ?: 0) > 0 })
            item.onItemClickListener.onItemClick(ListView(app.current).apply { adapter = item.adapter }, null, 0, 0)
            assertTrue(app.settleUntil(5_000) { editor.binding!!.rateEdittext.text.isNotEmpty() })
            editor.binding!!.quantityEdittext.setText("1")
            editor.binding!!.saveLineItem.performClick()
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) {
                app.current === voice && app.screen().any { it.contains("\"Espresso Beans 1kg\"") } && app.screen().none { it.contains("\"a pen\"") }
            })
            // The customer's Select existing opens the customer sheet; the customer picked there takes the heard one.
            app.voicetapPopupClick(app.current.getString(com.zoho.erp.retail.R.string.zf_voice_change), first = true)
            app.voicetapPopupClick(app.current.getString(com.zoho.erp.retail.R.string.zf_voice_select_existing))
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.screen().any { it.contains("#customer_name: \"Ravi Kumar\"") } })
            app.run("click:Ravi Kumar")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) {
                app.screen().none { it.contains("#customer_name") } && app.screen().any { it.contains("\"Ravi Kumar\"") } && app.screen().none { it.contains("\"Asha Menon\"") }
            })
            // Typed in place of speech: Speak again, and what is sent from the field beside the send arrow adds a line.
            app.run("click:Speak")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.screen().any { it.contains("\"Stop\"") } })
            val send = app.current.getString(com.zoho.erp.retail.R.string.zf_voice_cd_send)
            app.run("type:$send=a bag")
            app.settle(300)
            app.run("click:$send")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.screen().any { it.contains("\"a bag\"") && !it.contains("field") } })
            app.run("click:" + app.current.getString(com.zoho.erp.retail.R.string.zf_voice_proceed))
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { app.current.javaClass.simpleName == "CreateTransactionActivity" })
            assertEquals("Ravi Kumar", app.current.intent.getStringExtra("contact_name"))
            assertEquals(listOf("two notebooks", "Espresso Beans 1kg", "a bag"), app.current.intent.getStringArrayListExtra("voice_line_items"))
        }
    }
}

/**
 * Taps the (last, or [first]) Compose node showing [text] in any of the app's windows (a popup's too), once it shows. While a popup is
 * open, Compose polls its place on every frame, so [AppDriver.settle] would not return: the main looper's tasks are
 * run one at a time until the node shows.
 */
internal fun AppDriver.voicetapPopupClick(text: String, first: Boolean = false) {
    fun tree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { tree(it) }
    fun shown(): SemanticsNode? {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val windows = global.getMethod("getInstance").invoke(null).let { g ->
            (global.getDeclaredField("mViews").apply { isAccessible = true }.get(g) as List<*>).filterIsInstance<View>()
        }
        val matches = windows.flatMap { views(it).toList() }.filterIsInstance<ViewRootForTest>().flatMap { tree(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        return if (first) matches.firstOrNull() else matches.lastOrNull()
    }
    val looper = shadowOf(Looper.getMainLooper())
    var tasks = 0
    while (shown() == null && tasks++ < 5_000) looper.runOneTask()
    var node: SemanticsNode? = shown()
    while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}

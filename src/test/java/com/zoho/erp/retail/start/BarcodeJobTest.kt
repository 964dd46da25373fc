package com.zoho.erp.retail.start

import android.content.pm.PackageManager
import android.provider.Settings
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.zoho.invoice.common.barcodeScan.CameraPermissionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Barcode scanning through the start: on the sale screen a hardware (keyboard wedge) scanner types the
 * code into the focused search field as key presses ending with Enter; the item whose UPC it is goes into the
 * sale. A code no item carries adds nothing and the list says nothing matched it. With the camera denied for good,
 * the camera permission sheet sends the user to the app's settings.
 */
@RunWith(RobolectricTestRunner::class)
class BarcodeJobTest {
    @Test
    fun scannedCodeAddsTheItem() = withSeed({ mapFirstRegister(it) }) { app ->
        app.start()
        app.openTheSale()
        assertTrue(app.settleUntil(8_000) { app.screen().any { it.contains("\"Ceramic Mug\"") } })

        app.scan("000000000000")
        assertTrue(app.screen().joinToString("\n"),
            app.settleUntil(5_000) { app.screen().any { it.contains("#empty_text: \"No search result: 000000000000\"") } })
        assertFalse(app.screen().any { it.contains("#cart_item_quantity") })

        app.scan("012345678912")
        val added = app.settleUntil(5_000) { app.screen().any { it.contains("#cart_item_quantity: \"1\"") } }
        assertTrue("the scanned item is in the sale; screen:\n" + app.screen().joinToString("\n"), added)
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("#search_text: []") })

        // The camera permission sheet, with the camera denied for good: the system refuses the request at once,
        // so the next tap on allow opens the app's settings page instead of asking again.
        CameraPermissionFragment().show((app.current as FragmentActivity).supportFragmentManager, "barcode_permission_fragment")
        app.settle(500)
        app.run("click:allow_camera_permission")
        val started = shadowOf(app.current.application)
        val request = started.nextStartedActivity
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request?.action)
        app.answerAsked(request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!, PackageManager.PERMISSION_DENIED)
        app.settle(300)
        app.run("click:allow_camera_permission")
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.peekNextStartedActivity()?.action)
    }

    /** A keyboard-wedge scanner: each character of [code] as a key press into the focused search field, then Enter. */
    private fun AppDriver.scan(code: String) {
        val field = current.findViewById<EditText>(current.resources.getIdentifier("search_text", "id", current.packageName))
        field.setText("")
        val keys = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(code.toCharArray()).toList() +
            listOf(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER), KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        keys.forEach { field.dispatchKeyEvent(it) }
        settle(500)
    }
}

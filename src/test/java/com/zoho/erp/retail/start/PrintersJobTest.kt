package com.zoho.erp.retail.start

import android.content.Context
import android.graphics.Bitmap
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import androidx.test.core.app.ApplicationProvider
import com.zoho.erp.retail.stubserver.StubServer
import com.zoho.erp.retail.stubserver.ThermalPrinter
import domain.usecases.PrintImage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import repo.usb.UsbConnectionService
import unnamed.PrinterManger
import java.io.File
import kotlin.concurrent.thread

/**
 * Printers through the program's start: from the home's settings icon, settings, Printer; the configuration
 * sheet picks Bluetooth and a paper size, and Fetch devices opens the printer setup, which asks for the Bluetooth
 * permissions (the user allows them) and lists the paired printer (paired by the driver, as in the phone's own
 * settings); picking it connects and saves it. A test print (the app's print use case, as the receipt and token
 * screens call it, on a small image) then reaches the printer at the far end of the Bluetooth socket as a raster
 * image.
 */
@RunWith(RobolectricTestRunner::class)
class PrintersJobTest {
    @Test
    fun aBluetoothPrinterSetUpInSettingsPrints() {
        val app = AppDriver()
        app.start()
        try {
            val printer = app.pairBluetoothPrinter("Counter Receipt Printer", "00:11:22:AA:BB:CC")
            app.run("click:login")
            assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Tokens\"") } })
            // No printer set up yet: the configuration sheet's close returns to settings.
            for (action in listOf("click:settings", "click:printer", "click:close_button")) {
                app.run(action)
                app.settle(1000)
            }
            assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("#printer: \"Printers\"") } &&
                app.screen().none { it.contains("#close_button") || it.contains("Select the register") })
            for (action in listOf("click:printer", "click:bluetooth_layout", "click:three_inch_layout", "click:fetch_devices",
                    "click:bt_permission_allow_btn", "click:location_permission_allow_btn")) {
                app.run(action)
                app.settle(1000)
                // The configuration sheet: each connection type a row with its name and its radio inside it, the paper
                // sizes in their card, which shows once Bluetooth is picked.
                if (action == "click:printer" || action == "click:bluetooth_layout") {
                    val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
                    val card = sheet.findViewById<android.view.View>(app.id("paper_size_card"))
                    assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("\"Bluetooth\"") } &&
                        sheet.findViewById<android.view.View>(app.id("bluetooth_layout")).findViewById<android.view.View>(app.id("bluetooth_radio_btn")) != null &&
                        card.findViewById<android.view.View>(app.id("three_inch_layout")) != null && card.isShown == (action == "click:bluetooth_layout"))
                }
            }
            assertTrue("the paired printer listed:\n" + app.screen().joinToString("\n"),
                app.settleUntil(10_000) { app.screen().any { it.contains("\"Counter Receipt Printer\"") } })
            app.run("click:Counter Receipt Printer")
            assertTrue("connected:\n" + app.screen().joinToString("\n"),
                app.settleUntil(10_000) { app.screen().any { it.startsWith("toast:") && it.contains("success", true) } })
            val prefs = app.current.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            assertEquals("bluetooth", prefs.getString("connection_type", null))
            assertEquals("00:11:22:AA:BB:CC", prefs.getString("printer_device_mac_address", null))
            assertEquals(3, prefs.getInt("printer_paper_size", 0))

            var printed: Result<Unit>? = null
            PrintImage(PrinterManger.connectedPrinter!!.printManager)(Bitmap.createBitmap(48, 8, Bitmap.Config.ARGB_8888)) { printed = it }
            assertTrue(app.settleUntil(10_000) { printed != null })
            assertTrue("printed: $printed", printed!!.isSuccess)
            app.settleUntil(3000) { printer.received().size >= 8 + 6 * 8 + 3 }
            val bytes = printer.received()
            // One raster strip (GS v 0, 6 bytes a row for 48 dots, 8 rows) and the feed after it.
            assertTrue("the image at the printer: ${bytes.size} bytes",
                bytes.take(5) == listOf<Byte>(0x1D, 0x76, 0x30, 0x00, 6) && bytes.size == 8 + 6 * 8 + 3)

            // Set up, the printer opens in its details sheet over settings; reconfigure opens the configuration sheet again.
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.screen().any { it.contains("#printer: \"Printers\"") } })
            app.run("click:printer")
            app.settle(1000)
            app.run("click:reconfigure_printer_button")
            app.settle(1000)
            assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("#printer: \"Printers\"") } &&
                app.screen().any { it.contains("\"Wi-Fi\"") } && app.screen().none { it.contains("#reconfigure_printer_button") })
        } finally {
            app.close()
        }
    }

    /**
     * Wi-Fi takes its own path: the setup discovers IPP printers on the network (the driver's network answers with
     * the IPP printer stand-in on this machine), picking it asks the printer its capabilities and saves its address,
     * and a print is a PDF sent as an IPP Print-Job, which the printer keeps.
     */
    @Test
    fun aWifiPrinterFoundInSettingsPrints() {
        val app = AppDriver()
        app.start()
        try {
            app.run("click:login")
            assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Tokens\"") } })
            for (action in listOf("click:settings", "click:printer", "click:wifi_layout", "click:fetch_devices")) {
                app.run(action)
                app.settle(1000)
            }
            assertTrue("the printer found:\n" + app.screen().joinToString("\n"),
                app.settleUntil(10_000) { app.screen().any { it.contains("\"Counter Printer\"") } })
            app.run("click:Counter Printer")
            assertTrue("connected:\n" + app.screen().joinToString("\n"),
                app.settleUntil(10_000) { app.screen().any { it.startsWith("toast:") && it.contains("success", true) } })
            val printer = StubServer.start().printer()
            val prefs = app.current.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            assertEquals("wifi", prefs.getString("connection_type", null))
            assertEquals(printer.uri().replace("localhost", "127.0.0.1"), prefs.getString("wifi_printer_uri", null))

            val pdf = File.createTempFile("test-print", ".pdf").apply { writeText("%PDF-1.4\n%%EOF\n"); deleteOnExit() }
            var printed: Result<Unit>? = null
            thread { printed = runBlocking { PrinterManger.printPdfOnDorneLio(pdf, "Test print") } }
            assertTrue(app.settleUntil(10_000) { printed != null })
            assertTrue("printed: $printed", printed!!.isSuccess)
            val job = printer.jobs.last()
            assertEquals("Test print", job.name())
            assertTrue(job.document().contentEquals(pdf.readBytes()))
        } finally {
            app.close()
        }
    }

    /**
     * USB: a receipt printer plugged into the device is listed by the setup; picking it asks the user for access
     * to the device (the system's dialog: the user allows it), and the printer is saved as the USB printer. A test
     * print reaches the printer at the far end of the device's OUT endpoint.
     */
    @Test
    fun aUsbPrinterSetUpInSettingsPrints() {
        val app = AppDriver()
        app.start()
        try {
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            val usb = context.getSystemService(UsbManager::class.java)
            val device = usbPrinter("Counter USB Printer")
            shadowOf(usb).addOrUpdateUsbDevice(device, false)
            app.run("click:login")
            assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Tokens\"") } })
            for (action in listOf("click:settings", "click:printer", "click:usb_layout", "click:two_inch_layout", "click:fetch_devices")) {
                app.run(action)
                app.settle(1000)
            }
            assertTrue("the plugged-in printer listed:\n" + app.screen().joinToString("\n"),
                app.settleUntil(10_000) { app.screen().any { it.contains("\"Counter USB Printer\"") } })
            app.run("click:Counter USB Printer")
            // The system asks the user for access to the device; the user allows it.
            assertTrue("access asked", app.settleUntil(5_000) {
                shadowOf(context).registeredReceivers.any { it.intentFilter.hasAction("USB_PERMISSION_CONNECT") } })
            shadowOf(usb).addOrUpdateUsbDevice(device, true)
            context.sendBroadcast(android.content.Intent("USB_PERMISSION_CONNECT").setPackage(context.packageName)
                .putExtra(UsbManager.EXTRA_DEVICE, device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))
            val prefs = app.current.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            assertTrue("saved as the USB printer", app.settleUntil(10_000) { prefs.getString("connection_type", null) == "usb" })
            assertEquals("${device.vendorId}:${device.productId}", prefs.getString("usb_device_id", null))
            assertEquals("Counter USB Printer", prefs.getString("printer_device_name", null))

            var printed: Result<Unit>? = null
            PrintImage(PrinterManger.connectedPrinter!!.printManager)(Bitmap.createBitmap(48, 8, Bitmap.Config.ARGB_8888)) { printed = it }
            assertTrue(app.settleUntil(10_000) { printed != null })
            assertTrue("printed: $printed", printed!!.isSuccess)
            // The printer at the far end of the connection the app opened.
            val link = (PrinterManger.connectedPrinter!!.deviceLazy.value as UsbConnectionService).getConnection().getOrThrow()
            val printer = ThermalPrinter(device.productName, shadowOf(link).outgoingDataStream)
            app.settleUntil(3000) { printer.received().size >= 8 + 6 * 8 + 4 }
            val bytes = printer.received()
            // One raster strip (GS v 0, 6 bytes a row for 48 dots, 8 rows), then the paper cut (GS V 0).
            assertTrue("the image at the printer: ${bytes.size} bytes ${bytes.toList()}",
                bytes.take(5) == listOf<Byte>(0x1D, 0x76, 0x30, 0x00, 6) && bytes.takeLast(4) == listOf<Byte>(0x1D, 0x56, 0x30, 0x00))

            // The printer stops taking data (its end of the link closes): the print is reported failed, not done.
            ReflectionHelpers.getField<java.io.OutputStream>(shadowOf(link), "outgoingDataPipedOutputStream").close()
            printed = null
            PrintImage(PrinterManger.connectedPrinter!!.printManager)(Bitmap.createBitmap(48, 8, Bitmap.Config.ARGB_8888)) { printed = it }
            assertTrue(app.settleUntil(10_000) { printed != null })
            assertTrue("printed: $printed", printed!!.isFailure)
        } finally {
            app.close()
        }
    }

    /** A USB receipt printer as the device sees it plugged in: printer class, one interface with a bulk OUT endpoint. */
    private fun usbPrinter(name: String): UsbDevice {
        val out = UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)
        val iface = UsbInterface(0, 0, name, UsbConstants.USB_CLASS_PRINTER, 1, 2).apply { setEndpoints(arrayOf(out)) }
        val config = UsbConfiguration(1, name, 0, 50).apply { setInterfaces(arrayOf(iface)) }
        return UsbDevice.Builder("/dev/bus/usb/001/002", 0x0519, 0x0001, UsbConstants.USB_CLASS_PRINTER, 0, 0, "Star", name, "1.0",
            arrayOf(config), "SN0001", false, false, false, false, false).build(object : android.hardware.usb.IUsbSerialReader.Stub() {
                override fun getSerial(packageName: String?) = "SN0001"
            })
    }
}

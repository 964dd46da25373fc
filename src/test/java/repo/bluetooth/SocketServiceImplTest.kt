/*
 * Drives SocketServiceImpl through Robolectric's Bluetooth shadows. The remote device is given a
 * service UUID so that a connection can be made, and the shadow socket's output sink shows what
 * reached the printer. The second test uses reflection to push the service's private lastActivity
 * counter back two minutes, and then expects a fresh connection to stay open.
 */
package repo.bluetooth

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.ParcelUuid
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import model.DeviceEntity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

/** A receipt printed to a Bluetooth printer: the bytes written reach the printer's socket. */
@RunWith(RobolectricTestRunner::class)
class SocketServiceImplTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val adapter = context.getSystemService(BluetoothManager::class.java).adapter

    @Test
    fun receiptBytesReachAPairedPrinterAndAPrinterWithoutServicesIsRefused() = runBlocking {
        val printer = "00:11:22:33:44:55"
        // This device gets one service UUID; the device below gets none and must be refused.
        shadowOf(adapter.getRemoteDevice(printer)).setUuids(arrayOf(ParcelUuid(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))))
        val service = SocketServiceImpl(WeakReference(context), adapter)

        assertTrue(service.connectDevice(DeviceEntity("Printer", printer, true)).isSuccess)
        val receipt = "TOTAL 12.50\n".toByteArray()
        service.getOutputStream().getOrThrow().apply { write(receipt); flush() }
        // The shadow socket's sink receives what was written to the service's stream, so reading
        // receipt.size bytes back must give the receipt.
        val sink = shadowOf(service.getSocket().getOrThrow()!!).outputStreamSink
        assertArrayEquals(receipt, ByteArray(receipt.size).also { sink.read(it) })

        // A failed connect also leaves getSocket failing, so the socket from the earlier connect
        // is not kept.
        assertFalse(service.connectDevice(DeviceEntity("Unknown", "66:77:88:99:AA:BB", false)).isSuccess)
        assertTrue(service.getSocket().isFailure)
    }

    /** A printer connected two minutes after the service was made, nothing printed since: the idle monitor leaves it open. */
    @Test
    fun aPrinterConnectedLongAfterTheServiceWasMadeStaysConnected() = runBlocking {
        val printer = "00:11:22:33:44:55"
        shadowOf(adapter.getRemoteDevice(printer)).setUuids(arrayOf(ParcelUuid(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))))
        val service = SocketServiceImpl(WeakReference(context), adapter)
        (SocketServiceImpl::class.java.getDeclaredField("lastActivity").apply { isAccessible = true }.get(service) as AtomicLong).addAndGet(-120_000L)

        // Before this connect, lastActivity was moved back 120 000 ms, so the service looks two
        // minutes idle; the new connection must still be open after the 1.5 s wait.
        assertTrue(service.connectDevice(DeviceEntity("Printer", printer, true)).isSuccess)
        delay(1_500L)
        assertTrue(service.getSocket().isSuccess)
    }
}

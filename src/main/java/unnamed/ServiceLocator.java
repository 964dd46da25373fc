package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zoho.invoice.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

import android.bluetooth.BluetoothAdapter;

import dorneLio.handler.PdfPageRenderer;
import dorneLio.repo.DorneLioDiscovery;
import dorneLio.repo.DorneLioRepository;
import dorneLio.repo.WifiPrintServiceImpl;

import java.lang.ref.WeakReference;

import repo.bluetooth.BluetoothPrintService;
import repo.bluetooth.BluetoothPrintServiceImpl;
import repo.bluetooth.BluetoothRepositoryImpl;
import repo.bluetooth.BluetoothSocketOps;
import repo.bluetooth.SocketService;
import repo.bluetooth.SocketServiceImpl;
import repo.print.PrintServiceImpl;
import repo.usb.BitmapPrinter;
import repo.usb.USBRepositoryImpl;
import repo.usb.UsbConnectionManager;
import repo.usb.UsbConnectionService;
import repo.usb.UsbPrintServiceImpl;
import repo.usb.UsbRepository;

/**
 * Holds the Bluetooth, USB, Wi-Fi printing and related services for one activity. Only prefs and
 * printManager are built in the constructor; everything else is created on first getValue().
 */
@StabilityInferred(parameters = 0)
public final class ServiceLocator {
    @NotNull
    public final Lazy activityLazy;

    @NotNull
    public final Lazy adapterLazy;

    @NotNull
    public final Lazy bluetoothManagerLazy;

    @NotNull
    public final Lazy cacheLazy;

    @NotNull
    public final Lazy contextLazy;

    @NotNull
    public final Lazy deviceLazy;

    @NotNull
    public final SharedPreferences prefs;

    @NotNull
    public final PrintServiceImpl printManager;

    @NotNull
    public final Lazy receiptLazy;

    @NotNull
    public final Lazy scannerLazy;

    @NotNull
    public final Lazy sessionLazy;

    @NotNull
    public final Lazy stateLazy;

    public ServiceLocator(@NotNull BaseActivity activity) {
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = activity.getSharedPreferences("ServicePrefs", 0);
        // Null on devices without Bluetooth.
        sessionLazy = LazyKt.lazy(BluetoothAdapter::getDefaultAdapter);
        // One socket service per locator, shared by the Bluetooth repository and the print service.
        activityLazy = LazyKt.lazy(() -> new SocketServiceImpl(new WeakReference<>(activity), (BluetoothAdapter) sessionLazy.getValue()));
        // The activity is held only through a WeakReference, so the repositories do not keep it
        // alive.
        bluetoothManagerLazy = LazyKt.lazy(() -> new BluetoothRepositoryImpl(new WeakReference<>(activity),
                (SocketService) activityLazy.getValue(), prefs, (BluetoothAdapter) sessionLazy.getValue()));
        scannerLazy = LazyKt.lazy(() -> new BluetoothPrintServiceImpl((SocketService) activityLazy.getValue()));
        // One USB connection per locator, shared by the USB repository and the USB print service.
        deviceLazy = LazyKt.lazy(() -> new UsbConnectionManager(activity, prefs));
        adapterLazy = LazyKt.lazy(() -> new USBRepositoryImpl(new WeakReference<>(activity), prefs, (UsbConnectionService) deviceLazy.getValue()));
        stateLazy = LazyKt.lazy(() -> new UsbPrintServiceImpl((UsbConnectionService) deviceLazy.getValue()));
        // The renderer is given the application's cache directory.
        contextLazy = LazyKt.lazy(() -> new PdfPageRenderer(activity.getApplicationContext().getCacheDir()));
        // Print jobs carry the app name as the requesting user.
        receiptLazy = LazyKt.lazy(() -> new DorneLioRepository(prefs,
                new WifiPrintServiceImpl((PdfPageRenderer) contextLazy.getValue(), activity.getString(com.zoho.erp.retail.R.string.app_name))));
        cacheLazy = LazyKt.lazy(() -> new DorneLioDiscovery(activity));
        // printManager is built last because its providers read fields of this. Every lazy is
        // already assigned before this escapes.
        printManager = new PrintServiceImpl(prefs, () -> (BitmapPrinter) stateLazy.getValue(), () -> (UsbRepository) adapterLazy.getValue(),
                () -> this, () -> (BluetoothPrintService) scannerLazy.getValue(), () -> (DorneLioRepository) receiptLazy.getValue());
    }

    @NotNull
    public final UsbRepository getUsbRepository() {
        return (UsbRepository) adapterLazy.getValue();
    }

    @NotNull
    public final DorneLioRepository getDorneLioRepository() {
        return (DorneLioRepository) receiptLazy.getValue();
    }

    @NotNull
    public final DorneLioDiscovery getDorneLioDiscovery() {
        return (DorneLioDiscovery) cacheLazy.getValue();
    }

    @NotNull
    public final BluetoothSocketOps getBluetoothManager() {
        // The value from TaggedAction2 case 0 must be a BluetoothSocketOps, or this cast throws
        // ClassCastException.
        return (BluetoothSocketOps) bluetoothManagerLazy.getValue();
    }
}

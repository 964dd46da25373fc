package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zoho.invoice.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

import repo.bluetooth.BluetoothSocketOps;
import repo.print.PrintServiceImpl;

/**
 * Holds the Bluetooth, printing and related services for one activity. Only prefs and printManager
 * are built in the constructor; everything else is created on first getValue().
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
        sessionLazy = LazyKt.lazy(new ProvidedValueFunction(0));
        activityLazy = LazyKt.lazy(new ActionRunnerFunction(0, activity, this));
        bluetoothManagerLazy = LazyKt.lazy(new TaggedAction2(0, activity, this));
        scannerLazy = LazyKt.lazy(new TaggedAction3(this, 0));
        deviceLazy = LazyKt.lazy(new CleanupFunction(0, activity, this));
        adapterLazy = LazyKt.lazy(new ActionFunction(0, activity, this));
        stateLazy = LazyKt.lazy(new SortFunction(this, 0));
        contextLazy = LazyKt.lazy(new SwitchAction(activity, 0));
        receiptLazy = LazyKt.lazy(new ConfigFunction(0, this, activity));
        cacheLazy = LazyKt.lazy(new TaskDispatcher(activity, 0));
        // printManager is built last because its actions read fields of this. Every lazy is
        // already assigned before this escapes.
        printManager = new PrintServiceImpl(prefs, new CallbackDispatcher(this, 0), new ServiceProviderFunction(this, 0), new TaggedAction0(this, 0), new TaggedAction1(this, 0), new UiStateFunction(this, 0));
    }

    @NotNull
    public final BluetoothSocketOps getBluetoothManager() {
        // The value from TaggedAction2 case 0 must be a BluetoothSocketOps, or this cast throws
        // ClassCastException.
        return (BluetoothSocketOps) bluetoothManagerLazy.getValue();
    }
}

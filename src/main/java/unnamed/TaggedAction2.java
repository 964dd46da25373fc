package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.zoho.invoice.base.BaseActivity;
import com.zoho.invoice.ui.voiceInput.components.VoiceEntity;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import repo.bluetooth.BluetoothRepositoryImpl;
import repo.bluetooth.SocketService;

/**
 * Two-payload variant: first and second are cast per case, so their types must match the id given
 * at construction. Cases 1-3 were lambdas of the libraries themselves (Compose text selection and
 * dropdown menu, Wire) merged into this class; the libraries keep their own, and nothing in the
 * app builds this class with those cases.
 */
public final class TaggedAction2 implements Function0 {
    // Selects which action invoke() runs
    public final int id;
    public final Object first;
    public final Object second;

    public TaggedAction2(int i, Object obj, Object obj2) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                BaseActivity baseActivity = (BaseActivity) this.first;
                ServiceLocator serviceLocator = (ServiceLocator) this.second;
                // The activity is held only through a WeakReference, so the repository does not
                // keep it alive.
                WeakReference weakReference = new WeakReference(baseActivity);
                Lazy lazy = serviceLocator.activityLazy;
                // activityLazy must yield a SocketService and sessionLazy a BluetoothAdapter, or
                // the casts below throw. Reading them here creates both on first use.
                Object value = lazy.getValue();
                Lazy lazy2 = serviceLocator.sessionLazy;
                return new BluetoothRepositoryImpl(weakReference, (SocketService) value, serviceLocator.prefs, (BluetoothAdapter) lazy2.getValue());
            case 4:
                VoiceEntity voiceEntity = (VoiceEntity) this.first;
                ((MutableState) this.second).setValue(Boolean.FALSE);
                voiceEntity.onDismiss.invoke();
                return Unit.INSTANCE;
            default:
                BluetoothRepositoryImpl bluetoothRepositoryImpl = (BluetoothRepositoryImpl) this.first;
                BroadcastReceiver bluetoothDevicesScanner = (BroadcastReceiver) this.second;
                Context context = bluetoothRepositoryImpl.contextRef.get();
                // If the context is gone, unregistering is skipped, but discovery is still
                // cancelled and knownDevices still cleared.
                if (context != null) {
                    context.unregisterReceiver(bluetoothDevicesScanner);
                }
                bluetoothRepositoryImpl.adapter.cancelDiscovery();
                bluetoothRepositoryImpl.knownDevices.clear();
                return Unit.INSTANCE;
        }
    }
}

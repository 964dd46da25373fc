package unnamed;

import android.bluetooth.BluetoothAdapter;

import androidx.compose.runtime.ComputedProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import com.stripe.stripeterminal.external.models.GiftCardBrand;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Several small value-providing lambdas dispatched by id
public final class ProvidedValueFunction implements Function0 {
    public final int id;

    public ProvidedValueFunction(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Id 4 and any id outside 0–5 return Unit.INSTANCE.
        switch (id) {
            case 0:
                // Null on devices without Bluetooth.
                return BluetoothAdapter.getDefaultAdapter();
            case 1:
                return ComputedProvidableCompositionLocal.a();
            case 2:
                return GiftCardBrand.b();
            case 3:
                // Each call creates a new int state starting at 0.
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 4:
                return Unit.INSTANCE;
            case 5:
                return LocalSavedStateRegistryOwnerKt.a();
            default:
                return Unit.INSTANCE;
        }
    }
}

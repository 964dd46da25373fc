package unnamed;

import android.bluetooth.BluetoothAdapter;

import androidx.compose.runtime.SnapshotIntStateKt;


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
        // Id 4 and any id other than 0 and 3 return Unit.INSTANCE.
        switch (id) {
            case 0:
                // Null on devices without Bluetooth.
                return BluetoothAdapter.getDefaultAdapter();
            case 3:
                // Each call creates a new int state starting at 0.
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 4:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}

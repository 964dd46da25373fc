package scanevents;

import java.util.ArrayList;

import scancallback.ScanCallback;

/**
 * The scanner's one registry of ScanCallback listeners; the camera's tick (CameraTask) notifies
 * each of them in turn.
 */
public final class ScanListeners {
    private static final ScanListeners INSTANCE = new ScanListeners();

    public final ArrayList<ScanCallback> listeners = new ArrayList<>();

    private ScanListeners() {
    }

    public static ScanListeners getInstance() {
        return INSTANCE;
    }
}

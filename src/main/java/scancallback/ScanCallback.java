package scancallback;

/**
 * A listener of the scanner camera: told on every tick (each 200 ms while the camera's background
 * handler runs CameraTask mode 0).
 */
public interface ScanCallback {
    void onTick();
}

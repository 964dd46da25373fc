/*
 * Runnable that turns the window's light status bar and light navigation bar flags on or off.
 * Every other system UI visibility bit is kept as it was read from the decor view.
 */
package app.insets;

import android.view.Window;

public final class SystemUiVisibilityRunnable implements Runnable {
    public final Window window;
    /**
     * True sets both light-bar flags; false clears both.
     */
    public final boolean light;

    public SystemUiVisibilityRunnable(Window window, boolean light) {
        this.window = window;
        this.light = light;
    }

    @Override
    public final void run() {
        Window window = this.window;
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        // 0x2010 = light status bar (0x2000) | light navigation bar (0x10)
        int flags = light ? systemUiVisibility | 0x2010 : systemUiVisibility & ~0x2010;
        window.getDecorView().setSystemUiVisibility(flags);
    }
}

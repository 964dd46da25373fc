/*
 * Runs one of two static calls, passing the stored target and argument after casting them to the
 * types that call expects.
 */
package androidx.window.embedding;

import com.stripe.bbpos.bbdevice.BBDeviceController;

import java.util.ArrayList;
import java.util.Hashtable;

/** Shared runnable body; {@code selector} picks which call runs. */
public final class SplitListenerRunnable implements Runnable {
    public final int selector;
    public final Object target;
    public final Object argument;

    public SplitListenerRunnable(int selector, Object target, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The casts happen only when run executes. A target or argument of the wrong type
        // therefore throws ClassCastException on the thread running this, not at construction.
        switch (this.selector) {
            case 0:
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) this.target, (ArrayList) this.argument);
                return;
            default:
                BBDeviceController.A0((BBDeviceController) this.target, (Hashtable) this.argument);
                return;
        }
    }
}

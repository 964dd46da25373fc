package androidx.camera.core.impl.utils.futures;

import com.s.ht.TaskExecutor;

/**
 * Runs the action chosen by the int given at construction. b must have the type that case casts
 * to, or run throws ClassCastException. Only kind 3 (the task executor's low-priority threads)
 * is kept: the others were the libraries' own lambdas (CameraX's Futures, a stream closer,
 * material's SearchView, Stripe's 3DS2 information zone, the BBPOS device controller), left to
 * them; nothing in the app builds those kinds, and they do nothing here.
 */
public final class g_2 implements Runnable {
    public final int a;
    public final Object b;

    public g_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 3:
                TaskExecutor.runTask((Runnable) this.b);
                return;
        }
    }
}

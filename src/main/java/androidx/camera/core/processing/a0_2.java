/*
 * Deferred call chosen by the kind code: kind 0 runs SurfaceProcessorNode.a on a node, an edge and
 * a map entry, and every other kind runs ActivityLifecycleIntegration.p with two spans.
 */
package androidx.camera.core.processing;

import com.stripe.stripeterminal.io.sentry.ISpan;
import com.stripe.stripeterminal.io.sentry.android.core.ActivityLifecycleIntegration;

import java.util.Map;

public final class a0_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The kind is the third argument, between the payloads; b, c and d must match the types that
     * kind casts to, or run throws ClassCastException.
     */
    public a0_2(Object obj, Object obj2, int i, Object obj3) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                SurfaceProcessorNode.a((SurfaceProcessorNode) this.b, (SurfaceEdge) this.c, (Map.Entry) this.d);
                return;
            default:
                ActivityLifecycleIntegration.p((ActivityLifecycleIntegration) this.b, (ISpan) this.c, (ISpan) this.d);
                return;
        }
    }
}

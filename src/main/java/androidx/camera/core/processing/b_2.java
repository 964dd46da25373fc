/*
 * The kind code picks one of three deferred calls on two captured objects: a
 * DefaultSurfaceProcessor with a SurfaceRequest, a FeedbackShakeIntegration with an Activity, or
 * an onFailure callback given a Throwable.
 */
package androidx.camera.core.processing;

import android.app.Activity;

import androidx.camera.core.SurfaceRequest;

import com.stripe.stripeterminal.io.sentry.android.core.FeedbackShakeIntegration;

import retrofit2.d;
import retrofit2.h$a_2$a;

public final class b_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public b_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    /**
     * Fixes the kind at 2, so run takes the default branch and passes th to onFailure on dVar.
     */
    public b_2(h$a_2$a source, d dVar, Throwable th) {
        this.a = 2;
        this.b = dVar;
        this.c = th;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                DefaultSurfaceProcessor.l((DefaultSurfaceProcessor) this.b, (SurfaceRequest) this.c);
                return;
            case 1:
                FeedbackShakeIntegration.e((FeedbackShakeIntegration) this.b, (Activity) this.c);
                return;
            // Every kind other than 0 or 1 lands here, so a wrong kind code casts b to d and fails
            // at run time.
            default:
                ((d) this.b).onFailure((Throwable) this.c);
                return;
        }
    }
}

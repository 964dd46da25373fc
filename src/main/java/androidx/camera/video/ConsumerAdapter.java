/*
 * A Consumer that ties the accepted value to target, chosen by kind. Kind 0 treats the input as a
 * VideoSpec.Builder and gives it target as its QualitySelector. Any other kind completes the
 * target Completer with the input as a SurfaceRequest.Result.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

public final class ConsumerAdapter implements Consumer {
    public final int kind;

    public final Object target;

    public ConsumerAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                ((VideoSpec.Builder) obj).setQualitySelector((QualitySelector) obj2);
                return;
            default:
                ((CallbackToFutureAdapter.Completer) obj2).set((SurfaceRequest.Result) obj);
                return;
        }
    }
}

/*
 * Builder for PointListBuilder messages. Its one operation, addPoint, finishes a RegionBuilder
 * with zzj() and appends the resulting PointList, after first calling zzm() on its own wrapped
 * message.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class PointsBuilder extends zzeb implements zzfn {
    // Not meant to be used; always fails.
    public PointsBuilder() {
        super(null);
        throw null;
    }

    public PointsBuilder(zzeh message) {
        super(message);
    }

    public final void addPoint(RegionBuilder regionBuilder) {
        zzm();
        PointListBuilder.addPoints((PointListBuilder) this.zza, (PointList) regionBuilder.zzj());
    }
}

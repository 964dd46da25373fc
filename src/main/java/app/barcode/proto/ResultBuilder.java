/*
 * Builder for IppResponse messages. addBarcode finishes a PointsBuilder with zzj() and hands the
 * resulting PointListBuilder message to IppResponse.addPointList. setFrame forwards bytes to
 * IppResponse.setFrame. Both call zzm() first.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ResultBuilder extends zzeb implements zzfn {
    // Not meant to be used; always fails.
    public ResultBuilder() {
        super(null);
        throw null;
    }

    public ResultBuilder(zzeh message) {
        super(message);
    }

    public final void addBarcode(PointsBuilder pointsBuilder) {
        zzm();
        IppResponse.addPointList((IppResponse) this.zza, (PointListBuilder) pointsBuilder.zzj());
    }

    public final void setFrame(zzdf bytes) {
        zzm();
        IppResponse.setFrame((IppResponse) this.zza, bytes);
    }
}

/*
 * Builder for BarcodeRegion messages that wraps the message passed to its constructor and forwards
 * byte values into it. Each setter calls zzm() before casting zza to BarcodeRegion and writing, so
 * that call must come first.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeFeaturesBuilder extends zzeb implements zzfn {
    // Not meant to be used; always fails.
    public BarcodeFeaturesBuilder() {
        super(null);
        throw null;
    }

    public BarcodeFeaturesBuilder(zzeh message) {
        super(message);
    }

    public final void setSize(zzdf bytes) {
        zzm();
        BarcodeRegion.setSize((BarcodeRegion) this.zza, bytes);
    }

    /**
     * Despite its name, this stores the bytes through BarcodeRegion.setOrigin, which sets flag bit
     * 2 in zzd and writes zzf.
     */
    public final void setRegion(zzdf bytes) {
        zzm();
        BarcodeRegion.setOrigin((BarcodeRegion) this.zza, bytes);
    }
}

/*
 * Top-level builder for BarcodeScanOptions. addResult finishes a ResultBuilder into an IppResponse
 * stored in zze, and setDetail finishes a BarcodeFeaturesBuilder into a BarcodeRegion stored in
 * zzf.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ScanResultBuilder extends zzeb<BarcodeScanOptions, ScanResultBuilder> implements zzfn {
    // Not meant to be used; always fails.
    public ScanResultBuilder() {
        super(null);
        throw null;
    }

    public ScanResultBuilder(zzeh message) {
        super(message);
    }

    /**
     * Despite its name, this replaces rather than appends: setDetector assigns the single zze
     * field, so a second call overwrites the first response.
     */
    public final void addResult(ResultBuilder resultBuilder) {
        zzm();
        BarcodeScanOptions.setDetector((BarcodeScanOptions) this.zza, (IppResponse) resultBuilder.zzj());
    }

    public final void setDetail(BarcodeFeaturesBuilder barcodeFeaturesBuilder) {
        zzm();
        BarcodeScanOptions.setFeatures((BarcodeScanOptions) this.zza, (BarcodeRegion) barcodeFeaturesBuilder.zzj());
    }
}

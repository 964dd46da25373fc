/*
 * Message that joins an IppResponse in zze and a BarcodeRegion in zzf, plus an ErrorRetryListener
 * field zzg. zzd gains bit 1 when zze is set and bit 2 when zzf is set. ScanResultBuilder fills it
 * through setDetector and setFeatures after finishing the nested ResultBuilder and
 * BarcodeFeaturesBuilder. Like the other messages here, it keeps one registered default instance
 * that newBuilder() and zzg work from.
 */
package app.barcode.proto;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeScanOptions extends zzeh<BarcodeScanOptions, ScanResultBuilder> implements zzfn {
    private static final BarcodeScanOptions DEFAULT_INSTANCE;
    private int zzd;
    private IppResponse zze;
    private BarcodeRegion zzf;
    private ErrorRetryListener zzg;

    static {
        BarcodeScanOptions barcodeScanOptions = new BarcodeScanOptions();
        DEFAULT_INSTANCE = barcodeScanOptions;
        zzeh.zzV(BarcodeScanOptions.class, barcodeScanOptions);
    }

    public static ScanResultBuilder newBuilder() {
        return (ScanResultBuilder) DEFAULT_INSTANCE.zzG();
    }

    /**
     * The null check through getClass() runs first, so a null response throws and leaves both the
     * field and the flags untouched. A second call overwrites zze.
     */
    public static void setDetector(BarcodeScanOptions barcodeScanOptions, IppResponse ippResponse) {
        ippResponse.getClass();
        barcodeScanOptions.zze = ippResponse;
        barcodeScanOptions.zzd |= 1;
    }

    /**
     * The same order applies here: a null region throws before zzf or bit 2 changes.
     */
    public static void setFeatures(BarcodeScanOptions barcodeScanOptions, BarcodeRegion barcodeRegion) {
        barcodeRegion.getClass();
        barcodeScanOptions.zzf = barcodeRegion;
        barcodeScanOptions.zzd |= 2;
    }

    /**
     * Same dispatch as the other messages. i = 1 yields byte 1, i = 3 zzS with a four-entry array,
     * i = 4 a new instance, i = 5 a ScanResultBuilder around the default, i = 6 the default, and
     * others null.
     */
    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh
    @NonNull
    public final Object zzg(int i, @NonNull Object obj, @NonNull Object obj2) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            }
            if (i2 == 3) {
                return new BarcodeScanOptions();
            }
            if (i2 == 4) {
                return new ScanResultBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return (byte) 1;
    }
}

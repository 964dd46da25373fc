/*
 * Message class holding two byte fields (zzf, zzh), two strings, four floats and an int, with zzd
 * recording flag bits for the byte fields that were set. The static block creates and registers
 * one default instance, and newBuilder() and zzg hand out builders, fresh instances or that
 * instance. BarcodeFeaturesBuilder calls the static setters after running zzm() on its wrapped
 * message.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeRegion extends zzeh implements zzfn {
    private static final BarcodeRegion DEFAULT_INSTANCE;
    private int zzd;
    private String zze = "";
    private zzdf zzf;
    private String zzg;
    private zzdf zzh;
    private float zzi;
    private float zzj;
    private float zzk;
    private float zzl;
    private int zzm;

    static {
        BarcodeRegion barcodeRegion = new BarcodeRegion();
        DEFAULT_INSTANCE = barcodeRegion;
        zzeh.zzV(BarcodeRegion.class, barcodeRegion);
    }

    /**
     * These are the starting values the default instance carries: both byte fields start at
     * zzdf.zzb, zzg is empty, the floats are 0.25, 0.25, 0.5 and 0.85, and zzm is 1.
     */
    public BarcodeRegion() {
        zzdf initial = zzdf.zzb;
        this.zzf = initial;
        this.zzg = "";
        this.zzh = initial;
        this.zzi = 0.25f;
        this.zzj = 0.25f;
        this.zzk = 0.5f;
        this.zzl = 0.85f;
        this.zzm = 1;
    }

    /**
     * The cast matches the builder type that zzg creates when i - 1 is 4.
     */
    public static BarcodeFeaturesBuilder newBuilder() {
        return (BarcodeFeaturesBuilder) DEFAULT_INSTANCE.zzG();
    }

    public static void setOrigin(BarcodeRegion barcodeRegion, zzdf bytes) {
        // getClass() throws a NullPointerException for null bytes before any flag or field
        // changes, so a failed call leaves the message as it was.
        bytes.getClass();
        barcodeRegion.zzd |= 2;
        barcodeRegion.zzf = bytes;
    }

    public static void setSize(BarcodeRegion barcodeRegion, zzdf bytes) {
        bytes.getClass();
        barcodeRegion.zzd |= 8;
        barcodeRegion.zzh = bytes;
    }

    /**
     * Dispatches on i - 1. A value of 0 returns byte 1, 2 returns zzS for the default instance, 3
     * a new BarcodeRegion, 4 a BarcodeFeaturesBuilder around the default instance, 5 the default
     * instance, and anything else null. For example, i = 5 gives i2 = 4 and a builder.
     */
    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh
    public final Object zzg(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", ""});
            }
            if (i2 == 3) {
                return new BarcodeRegion();
            }
            if (i2 == 4) {
                return new BarcodeFeaturesBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return (byte) 1;
    }
}

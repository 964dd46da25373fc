/*
 * Message holding two float lists: addX appends to zze and addY appends to zzf. It also holds the
 * int fields zzg and zzh, set by setWidth and setHeight with flag bits 1 and 2 in zzd.
 * RegionBuilder drives these static writers, and PointListBuilder then collects the finished
 * PointList messages. Each list starts as zzeh.zzM() and is swapped for zzeh.zzN(list) whenever
 * zzc() reports false before an add.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzem;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class PointList extends zzeh implements zzfn {
    private static final PointList DEFAULT_INSTANCE;
    private int zzd;
    private int zzg;
    private int zzh;
    private int zzi;
    private int zzj;

    private zzem zze = zzeh.zzM();

    private zzem zzf = zzeh.zzM();

    static {
        PointList pointList = new PointList();
        DEFAULT_INSTANCE = pointList;
        zzeh.zzV(PointList.class, pointList);
    }

    public static RegionBuilder newBuilder() {
        return (RegionBuilder) DEFAULT_INSTANCE.zzG();
    }

    /**
     * The flags don't follow field order: height goes to zzh with bit 2, width goes to zzg with
     * bit 1. Repeated calls overwrite the field.
     */
    public static void setHeight(PointList pointList, int i) {
        pointList.zzd |= 2;
        pointList.zzh = i;
    }

    public static void setWidth(PointList pointList, int i) {
        pointList.zzd |= 1;
        pointList.zzg = i;
    }

    /**
     * After the possible replacement, the field is read again rather than the local variable, so
     * the value lands in the current list. Calls append in order: addX(p, 1f) then addX(p, 2f)
     * leaves zze holding 1 then 2.
     */
    public static void addX(PointList pointList, float f) {
        zzem list = pointList.zze;
        if (!list.zzc()) {
            pointList.zze = zzeh.zzN(list);
        }
        pointList.zze.zzh(f);
    }

    public static void addY(PointList pointList, float f) {
        zzem list = pointList.zzf;
        if (!list.zzc()) {
            pointList.zzf = zzeh.zzN(list);
        }
        pointList.zzf.zzh(f);
    }

    /**
     * Dispatch on i - 1 as in the other messages. Case 4 returns a RegionBuilder around the
     * default instance, which is the type newBuilder() casts to.
     */
    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh
    public final Object zzg(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            }
            if (i2 == 3) {
                return new PointList();
            }
            if (i2 == 4) {
                return new RegionBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return (byte) 1;
    }
}

/*
 * Despite its name, this is a message class: it holds a list of PointList messages in zzd, and its
 * builder type is PointsBuilder. PointsBuilder.addPoint finishes a PointList from a RegionBuilder
 * and appends it here through addPoints. ResultBuilder later nests this message into an
 * IppResponse. The static block creates and registers the default instance that newBuilder() and
 * zzg return or wrap.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class PointListBuilder extends zzeh implements zzfn {
    private static final PointListBuilder DEFAULT_INSTANCE;
    private zzeo zzd = zzeh.zzP();

    static {
        PointListBuilder pointListBuilder = new PointListBuilder();
        DEFAULT_INSTANCE = pointListBuilder;
        zzeh.zzV(PointListBuilder.class, pointListBuilder);
    }

    public static PointsBuilder newBuilder() {
        return (PointsBuilder) DEFAULT_INSTANCE.zzG();
    }

    /**
     * Rejects a null PointList before touching the list. If zzc() reports false, zzd is replaced
     * with zzeh.zzQ(list), and the add then goes through the field so it reaches the replacement.
     */
    public static void addPoints(PointListBuilder pointListBuilder, PointList pointList) {
        pointList.getClass();
        zzeo list = pointListBuilder.zzd;
        if (!list.zzc()) {
            pointListBuilder.zzd = zzeh.zzQ(list);
        }
        pointListBuilder.zzd.add(pointList);
    }

    /**
     * Case i - 1 == 2 passes an array that includes PointList.class, tying the list entries to
     * that message type. Case 4 returns a PointsBuilder.
     */
    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh
    public final Object zzg(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[]{"", PointList.class});
            }
            if (i2 == 3) {
                return new PointListBuilder();
            }
            if (i2 == 4) {
                return new PointsBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return (byte) 1;
    }
}

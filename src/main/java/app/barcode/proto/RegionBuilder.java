/*
 * Builder for PointList messages: each method calls zzm() and then forwards one value into the
 * wrapped PointList.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class RegionBuilder extends zzeb implements zzfn {
    // Not meant to be used; always fails.
    public RegionBuilder() {
        super(null);
        throw null;
    }

    public RegionBuilder(zzeh message) {
        super(message);
    }

    /**
     * The names don't match the effects: setLeft appends to the X list and setTop to the Y list,
     * so repeated calls add entries rather than overwrite.
     */
    public final void setLeft(float f) {
        zzm();
        PointList.addX((PointList) this.zza, f);
    }

    public final void setTop(float f) {
        zzm();
        PointList.addY((PointList) this.zza, f);
    }

    /**
     * setRotation writes zzg through PointList.setWidth, and setFormat writes zzh through
     * setHeight. Unlike the list setters, both overwrite on repeat calls.
     */
    public final void setRotation(int i) {
        zzm();
        PointList.setWidth((PointList) this.zza, i);
    }

    public final void setFormat(int i) {
        zzm();
        PointList.setHeight((PointList) this.zza, i);
    }
}

/*
 * Read-only view of a detected barcode: its display text, its value type and format codes, and its
 * position as a bounding box and corner points. The text and both positions may be null.
 */
package vision.barcode;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface BarcodeResult {
    @Nullable
    @KeepForSdk
    String getDisplayValue();

    @KeepForSdk
    int getValueType();

    @Nullable
    @KeepForSdk
    Rect getBoundingBox();

    @Nullable
    @KeepForSdk
    Point[] getCornerPoints();

    @KeepForSdk
    int getFormat();
}

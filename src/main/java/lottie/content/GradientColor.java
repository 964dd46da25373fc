/*
 * Gradient stops kept as parallel arrays of positions and colors, with in-place copying and
 * resampling at new positions. Equality and hashing compare the contents of both arrays, not their
 * identity.
 */
package lottie.content;

import java.util.Arrays;

public final class GradientColor {
    public final float[] positions;
    public final int[] colors;

    public GradientColor(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    /**
     * Copies endValue's stops into this object's existing arrays in place. Both of this object's
     * arrays need at least endValue.colors.length entries, or an ArrayIndexOutOfBoundsException is
     * thrown.
     */
    public final void copyFrom(GradientColor endValue) {
        int i = 0;
        while (true) {
            int[] iArr = endValue.colors;
            if (i < iArr.length) {
                this.positions[i] = endValue.positions[i];
                this.colors[i] = iArr[i];
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Resamples the gradient at each split position, and positions must be sorted ascending for
     * the binary search. An exact match takes that stop's color, a point before the first stop or
     * past the last clamps to the end color, and anything else blends its two neighbours. Example:
     * with positions {0, 1} and split 0.25, the search gives insertion point 1, and evaluate gets
     * fraction (0.25 - 0) / (1 - 0) = 0.25 with colors[0] and colors[1].
     */
    public final GradientColor interpolate(float[] splitPositions) {
        int[] colors = new int[splitPositions.length];
        for (int i = 0; i < splitPositions.length; i++) {
            float f = splitPositions[i];
            int iBinarySearch = Arrays.binarySearch(this.positions, f);
            if (iBinarySearch >= 0) {
                colors[i] = this.colors[iBinarySearch];
            } else {
                // A miss returns -(insertion point) - 1; this recovers the insertion point.
                int i2 = -(iBinarySearch + 1);
                if (i2 == 0) {
                    colors[i] = this.colors[0];
                } else {
                    int[] iArr = this.colors;
                    if (i2 == this.positions.length) {
                        colors[i] = iArr[iArr.length - 1];
                    } else {
                        int i3 = i2 - 1;
                        float[] fArr = this.positions;
                        float f2 = fArr[i3];
                        float f3 = fArr[i2];
                        colors[i] = com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.ColorInterpolator.evaluate((f - f2) / (f3 - f2), iArr[i3], iArr[i2]);
                    }
                }
            }
        }
        // The result keeps a reference to the given splitPositions array rather than a copy.
        return new GradientColor(splitPositions, colors);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GradientColor.class != o.getClass()) {
            return false;
        }
        GradientColor gradientColor = (GradientColor) o;
        return Arrays.equals(this.positions, gradientColor.positions) && Arrays.equals(this.colors, gradientColor.colors);
    }

    @Override
    public final int hashCode() {
        return (Arrays.hashCode(this.positions) * 31) + Arrays.hashCode(this.colors);
    }
}

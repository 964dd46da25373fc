/*
 * Computes, without looping, the last value reached when stepping from start toward end by a fixed
 * step.
 */
package checkout.viewmodel;

public final class ProgressionUtilsKt {

    public static final int NONE = 0;
    public static final int DEFAULT = 0;
    public static final int INITIAL = 0;
    public static final int EMPTY = 0;
    public static final int BASE = 0;

    /**
     * Both directions move end back by the gap between the residues of start and end: for start 0,
     * end 10, step 3 the residues are 0 and 1, giving 9, the last of 0, 3, 6, 9.
     */
    public static final int getProgressionLastElement(int start, int end, int step) {
        if (step > 0) {
            // When start is not below end the range is empty, and end is returned unchanged; the
            // same holds for a negative step when start is not above end.
            if (start < end) {
                int endMod = end % step;
                // Java % keeps the sign of the dividend, so a negative residue is shifted into 0
                // to step-1; for example -7 % 3 is -1, which becomes 2.
                if (endMod < 0) {
                    endMod += step;
                }
                int startMod = start % step;
                if (startMod < 0) {
                    startMod += step;
                }
                int difference = (endMod - startMod) % step;
                if (difference < 0) {
                    difference += step;
                }
                return end - difference;
            }
        } else {
            if (step < 0) {
                if (start > end) {
                    int absStep = -step;
                    int startMod = start % absStep;
                    if (startMod < 0) {
                        startMod += absStep;
                    }
                    int endMod = end % absStep;
                    if (endMod < 0) {
                        endMod += absStep;
                    }
                    int difference = (startMod - endMod) % absStep;
                    if (difference < 0) {
                        difference += absStep;
                    }
                    // For start 10, end 0, step -3 the gap is 1, giving 1, the last of 10, 7, 4,
                    // 1.
                    return end + difference;
                }
                return end;
            }
            throw new IllegalArgumentException("Step is zero.");
        }
        return end;
    }
}

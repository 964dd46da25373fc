/*
 * Empty final class whose only content is Compose's StabilityInferred annotation.
 */
package app.defaults;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class StabilityMarker {

    public StabilityMarker() {
    }
}

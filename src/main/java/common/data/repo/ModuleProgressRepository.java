/*
 * Single shared holder of a map from string keys to ModulePageProgress that starts empty. Code
 * holding the instance replaces the map through progressState, and readers observe it through
 * progress.
 */
package common.data.repo;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

@Singleton
@StabilityInferred(parameters = 0)
public final class ModuleProgressRepository {

    @NotNull
    public final MutableStateFlow<Map<String, ModulePageProgress>> progressState = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());

    @NotNull
    public final StateFlow<Map<String, ModulePageProgress>> progress;

    @Inject
    public ModuleProgressRepository() {
        // asStateFlow wraps the same flow as read-only, so every value set on progressState shows
        // up on progress.
        this.progress = FlowKt.asStateFlow(this.progressState);
    }
}

/*
 * Export contract: prepare and generate return nullable objects, while observeState streams
 * ExportState values as a Flow.
 */
package app.export;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ExportGenerator {

    @Nullable
    Object generate();

    @Nullable
    Object prepare();

    @NotNull
    Flow<ExportState> observeState();
}

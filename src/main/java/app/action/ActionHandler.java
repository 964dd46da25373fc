/*
 * Contract for running one named action of a named module, given an Android context.
 */
package app.action;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface ActionHandler {
    void handle(@NotNull Context context, @NotNull String moduleName, @NotNull String actionName);
}

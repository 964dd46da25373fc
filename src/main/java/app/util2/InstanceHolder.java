/*
 * Holds one shared INSTANCE and declares no other members.
 */
package app.util2;

import org.jetbrains.annotations.NotNull;

public final class InstanceHolder {
    @NotNull
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}

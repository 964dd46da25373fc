/*
 * SourceInfo that also exposes a non-null name.
 */
package rv;

import descriptors.SourceInfo;

import org.jetbrains.annotations.NotNull;

public interface NamedDescriptor extends SourceInfo {
    @NotNull
    String getName();
}

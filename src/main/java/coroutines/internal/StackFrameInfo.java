/*
 * Links a frame to its caller frame and to an optional stack trace element.
 */
package coroutines.internal;

import org.jetbrains.annotations.Nullable;

public interface StackFrameInfo {
    @Nullable
    StackFrameInfo getCallerFrame();

    @Nullable
    StackTraceElement getStackTraceElement();
}

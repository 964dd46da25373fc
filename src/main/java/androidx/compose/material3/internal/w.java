/*
 * Semantics callback that marks the receiving node as a dialog through
 * SemanticsPropertiesKt.dialog and returns Unit; it keeps no state and takes no constructor
 * arguments.
 */
package androidx.compose.material3.internal;

import kotlin.Unit;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class w implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SemanticsPropertiesKt.dialog((SemanticsPropertyReceiver) obj);
        return Unit.INSTANCE;
    }
}

/*
 * Holds no state. invoke() casts its five arguments to a menu session, a data provider, a
 * Function0, a Composer and an Integer. It passes them to
 * ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.c and returns that result.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import lambdas.ComposableFunction5;

public final class o implements ComposableFunction5 {
    @Override // lambdas.ComposableFunction5
    public final Object invoke(Object session, Object dataProvider, Object function, Object composer, Object changed) {
        return ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.c((TextContextMenuSession) session, (TextContextMenuDataProvider) dataProvider, (Function0) function, (Composer) composer, (Integer) changed);
    }
}

/*
 * Adapts PlatformSelectionBehaviors_androidKt.b to a four-argument lambda interface. It casts the
 * arguments in order to a coroutine context, a context, a selected text type and a locale list,
 * and a wrong type throws.
 */
package androidx.compose.foundation.text.selection;

import android.content.Context;

import androidx.compose.ui.text.intl.LocaleList;

import kotlin.coroutines.CoroutineContext;

import lambdas.AnimatedContentLambda;

public final class z implements AnimatedContentLambda {
    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        return PlatformSelectionBehaviors_androidKt.b((CoroutineContext) p0, (Context) p1, (SelectedTextType) p2, (LocaleList) p3);
    }
}

/*
 * Navigation destination body: when invoked with an AnimatedContentScope, a back stack entry, a
 * Composer and a changed int, it calls TemplateFieldsKt.show with the PopBackStackAction and
 * Function2 captured at construction. Compose trace events bracket the call when tracing is
 * active.
 */
package templates.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import com.zoho.finance.module.custommodule.navigation.PopBackStackAction;
import com.zoho.invoice.modules.settings.templates.screens.TemplateFieldsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.AnimatedContentLambda;

public final class TemplateGalleryScreenContent implements AnimatedContentLambda {
    public final PopBackStackAction actions;
    public final Function2 state;

    public TemplateGalleryScreenContent(final PopBackStackAction actions, final Function2 state) {
        this.actions = actions;
        this.state = state;
    }

    @Override  // lambdas.AnimatedContentLambda
    public final Object invoke(final Object obj, final Object obj2, final Object obj3, final Object obj4) {
        final AnimatedContentScope composable = (AnimatedContentScope) obj;
        final NavBackStackEntry it = (NavBackStackEntry) obj2;
        final Composer composer = (Composer) obj3;
        final int intValue = ((Integer) obj4).intValue();
        // traceEventStart and traceEventEnd are guarded by the same check, so each start has a
        // matching end; the incoming int goes only to the trace, and show receives null and a
        // literal 0.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(47513062, intValue, -1, "com.zoho.invoice.modules.settings.templates.navigation.templateGalleryScreen.<anonymous> (TEMPLATE_GALLERY_ROUTE.kt:29)");
        }
        TemplateFieldsKt.show(this.actions, this.state, null, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}

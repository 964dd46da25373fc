/*
 * Navigation destination body: when invoked with an AnimatedContentScope, back stack entry,
 * Composer and changed int, it calls DialogHelper.show with the seven values captured at
 * construction. These are the navigator, the TemplateNavigator, the selection callback, the edit
 * flag, two strings and the NavController. Compose tracing wraps the call only while a trace is in
 * progress.
 */
package templates.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.zoho.finance.module.custommodule.navigation.CustomModuleNavigator;
import com.zoho.invoice.modules.settings.templates.screens.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lambdas.AnimatedContentLambda;

public final class TemplatesListScreenContent implements AnimatedContentLambda {
    public final CustomModuleNavigator actions;
    public final TemplateNavigator state;
    public final Function1 onTemplateSelected;
    public final boolean isEditable;
    public final String firstParam;
    public final String secondParam;
    public final NavController navController;

    /**
     * Arguments are stored as given, and invoke forwards them to DialogHelper.show in this same
     * order; because firstParam and secondParam are both String, swapping them in either place
     * would compile and silently pass each to the other's parameter.
     */
    public TemplatesListScreenContent(final CustomModuleNavigator actions, final TemplateNavigator state, final Function1 onTemplateSelected, final boolean isEditable, final String firstParam, final String secondParam, final NavController navController) {
        this.actions = actions;
        this.state = state;
        this.onTemplateSelected = onTemplateSelected;
        this.isEditable = isEditable;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
        this.navController = navController;
    }

    @Override  // lambdas.AnimatedContentLambda
    public final Object invoke(final Object obj, final Object obj2, final Object obj3, final Object obj4) {
        final AnimatedContentScope composable = (AnimatedContentScope) obj;
        final NavBackStackEntry it = (NavBackStackEntry) obj2;
        final Composer composer = (Composer) obj3;
        final int intValue = ((Integer) obj4).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1057487345, intValue, -1, "com.zoho.invoice.modules.settings.templates.navigation.templatesListScreen.<anonymous> (TEMPLATES_LIST_ROUTE.kt:30)");
        }
        // show receives null and a literal 0 after the captured values; the int read from obj4 is
        // used only for tracing.
        DialogHelper.show(this.actions, this.state, this.onTemplateSelected, this.isEditable, this.firstParam, this.secondParam, this.navController, null, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}

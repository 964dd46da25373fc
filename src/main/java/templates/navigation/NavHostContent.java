/*
 * Function2 that, when invoked with a Composer, calls TemplatesNavHost again with the three
 * strings, edit flag, NavHostController, navigation callback and changed flags captured at
 * construction, so the same composable call can be replayed with identical arguments.
 */
package templates.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavHostContent implements Function2 {
    public final String firstParam;
    public final String secondParam;
    public final String thirdParam;
    public final boolean isEditable;
    public final NavHostController navController;
    public final Function1 onNavigate;
    /**
     * Changed-flag bits from the original call; each invoke reuses them instead of reading the
     * second argument.
     */
    public final int changedFlags;

    public NavHostContent(final String firstParam, final String secondParam, final String thirdParam, final boolean isEditable, final NavHostController navController, final Function1 onNavigate, final int changedFlags) {
        this.firstParam = firstParam;
        this.secondParam = secondParam;
        this.thirdParam = thirdParam;
        this.isEditable = isEditable;
        this.navController = navController;
        this.onNavigate = onNavigate;
        this.changedFlags = changedFlags;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(final Object obj, final Object obj2) {
        final Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORs in the lowest bit, which Compose reads as a forced recomposition, then passes the
        // result through updateChangedFlags before handing it on.
        TemplatesNavHostKt.TemplatesNavHost(this.firstParam, this.secondParam, this.thirdParam, this.isEditable, this.navController, this.onNavigate, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambda for FilterChip: it holds the column scope, expanded state, click callback and
 * changed mask captured from the original call, and each invoke re-runs FilterChip with them on
 * the supplied Composer, returning Unit.
 */
package register.selectRegister.screen;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectRegisterColumnLambda implements Function2 {
    public final ColumnScope columnScope;
    
    public final MutableState expandedState;
    
    public final Function0 onClick;
    public final int changedFlags;
    
    public SelectRegisterColumnLambda(ColumnScope columnScope, MutableState expandedState, Function0 onClick, int changedFlags) {
        this.columnScope = columnScope;
        this.expandedState = expandedState;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        
        ColumnScope scope = this.columnScope;
        MutableState expanded = this.expandedState;
        Function0 click = this.onClick;
        // The int argument is ignored; bit 0 is OR-ed into the stored mask before
        // updateChangedFlags so the restarted FilterChip is treated as forced rather than skipped.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        
        SelectRegisterScreenKt.FilterChip(scope, expanded, click, composer, flags);
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambda for TransactionDetailsScreen: when its recompose scope reruns, it calls the
 * screen again with the captured details, click callback, items and listener.
 */
package app.details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.model.transaction.Details;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DetailsContentWrapper implements Function2 {
    public final Details details;
    public final Function0 onClick;
    public final ArrayList items;
    public final DetailsListener listener;
    public final int flags;

    public DetailsContentWrapper(Details details2, Function0 function0, ArrayList items, DetailsListener detailsListener, int i) {
        this.details = details2;
        this.onClick = function0;
        this.items = items;
        this.listener = detailsListener;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Or-ing 1 sets the lowest changed bit, which DetailsContent-style groups read as a force
        // flag, so the rerun composes the screen instead of skipping it.
        TransactionDetailsKt.TransactionDetailsScreen(this.details, this.onClick, this.items, this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}

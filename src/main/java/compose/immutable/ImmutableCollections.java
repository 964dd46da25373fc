package compose.immutable;

import androidx.compose.material.ue_2;
import androidx.compose.ui.text.j_2;

import app.dispatch.TransformCallback;

import jw.b2_2;
import jw.m;
import jw.p1;
import jw.q;
import jw.r;
import jw.v;
import jw.w;

import org.jetbrains.annotations.NotNull;

/**
 * Shared factories and providers, created once when the class loads.
 */
public final class ImmutableCollections {
    @NotNull
    public static final b2_2<? extends Object> anyMapFactory;
    @NotNull
    public static final b2_2<Object> anyListFactory;
    @NotNull
    public static final p1<? extends Object> anyMapProvider;
    @NotNull
    public static final p1<Object> anyListProvider;

    static {
        ue_2 mapFactory = new ue_2(10);
        // m.a is read only once, so all four fields use the same variant: q and r when it is true,
        // v and w when it is false. Changing it later does not affect these fields.
        boolean flag = m.a;
        anyMapFactory = flag ? new q<>(mapFactory) : new v<>(mapFactory);
        TransformCallback listFactory = new TransformCallback(13);
        anyListFactory = flag ? new q<>(listFactory) : new v<>(listFactory);
        com.stripe.android.paymentsheet.forms.a_2 formLambda = new com.stripe.android.paymentsheet.forms.a_2(5);
        anyMapProvider = flag ? new r<>(formLambda) : new w<>(formLambda);
        j_2 listProvider = new j_2(4);
        anyListProvider = flag ? new r<>(listProvider) : new w<>(listProvider);
    }

}

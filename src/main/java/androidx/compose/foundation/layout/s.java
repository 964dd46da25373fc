/*
 * Wraps one single-argument function so it can act as a layout alignment-line provider or as a
 * Play services task failure listener. Each callback passes the stored function and its own
 * argument to a static helper.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Measured;

import com.google.android.gms.tasks.OnFailureListener;
import com.stripe.android.ui.core.cardscan.DefaultPaymentCardRecognitionClient;

import kotlin.jvm.functions.Function1;

public final class s implements AlignmentLineProviderBlock, OnFailureListener {
    public final Function1 a;

    public s(Function1 block) {
        this.a = block;
    }

    @Override // androidx.compose.foundation.layout.AlignmentLineProviderBlock
    public int calculateAlignmentLinePosition(Measured measured) {
        // The returned int is used as the alignment line's position.
        return ColumnScopeInstance.a(this.a, measured);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        DefaultPaymentCardRecognitionClient.a(this.a, exc);
    }
}

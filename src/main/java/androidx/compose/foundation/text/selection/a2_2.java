/*
 * A Function1 that uses the kind stored in a to pick its branch. It casts the three captured
 * objects to the types that branch needs, and the invoke argument fills the last parameter. Kind 0
 * passes a selection manager, coroutine scope and context to TextFieldSelectionManager_androidKt.i
 * along with a TextContextMenuBuilderScope. Every other kind passes a list, repository and record
 * type to DefaultLogRepository.a along with a BatchDispatcherDb.
 */
package androidx.compose.foundation.text.selection;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;

import com.stripe.batchdispatcher.data.BatchDispatcherDb;
import com.stripe.batchdispatcher.repository.DefaultLogRepository;
import com.stripe.batchdispatcher.repository.LogRecordType;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class a2_2 implements Function1 {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The constructor takes the type third, yet the type is stored in a, and the other three
     * arguments go to b, c and d in order.
     */
    public a2_2(Object first, Object second, int type, Object third) {
        this.a = type;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.a) {
            case 0:
                return TextFieldSelectionManager_androidKt.i((TextFieldSelectionManager) this.b, (CoroutineScope) this.c, (Context) this.d, (TextContextMenuBuilderScope) p1);
            default:
                return DefaultLogRepository.a((List) this.b, (DefaultLogRepository) this.c, (LogRecordType) this.d, (BatchDispatcherDb) p1);
        }
    }
}

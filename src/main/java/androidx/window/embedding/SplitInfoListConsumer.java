package androidx.window.embedding;

import androidx.core.util.Consumer;

import java.util.List;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * This hands each list it receives to the stored ProducerScope through
 * SplitController$splitInfoList$1.
 */
public final class SplitInfoListConsumer implements Consumer {
    public final ProducerScope producerScope;

    public SplitInfoListConsumer(ProducerScope producerScope) {
        this.producerScope = producerScope;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // A non-null value that is not a List makes this cast throw ClassCastException.
        this.producerScope.offer((List) obj); // trySend is name-mangled for Java; offer sends the same way unless the channel failed
    }
}

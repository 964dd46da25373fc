package androidx.compose.runtime;

import androidx.compose.ui.text.intl.Locale;

import kotlin.jvm.functions.Function2;

/**
 * Same pattern as c_2: the int fixed at construction picks which static target receives both
 * arguments.
 */
public final class d implements Function2 {

    public final int a;

    public d(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Any selector other than 0, 1 or 2 reaches the last branch. A wrong selector is therefore
        // not rejected and only fails later on the casts.
        switch (this.a) {
            // Kinds 0, 2 and the default (library internals under obfuscated names:
            // ComposableSingletons$RecomposerKt, DefaultCardNumberController,
            // DefaultPaymentCollectionHealthLogger) only the libraries' own code could run; they
            // were dropped.
            case 1:
                return ((Locale) second).toLanguageTag();
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.a);
        }
    }
}

package androidx.compose.foundation.layout;

import com.google.gson.JsonIOException;

import com.google.gson.internal.ObjectConstructor;

/**
 * Holds one value in a: the message of the JSON error construct() throws. (The Compose horizontal
 * alignment, WorkManager open-helper and scheduler, Stripe offline reader store and Play services
 * intent-task lambdas merged into this class were those libraries' own internals; nothing in the
 * app builds this class with them, so they are dropped.)
 */
public final class g_2 implements ObjectConstructor {
    public final Object a;

    @Override
    public final Object construct() {
        throw new JsonIOException((String) this.a);
    }

    public g_2(Object value) {
        this.a = value;
    }
}

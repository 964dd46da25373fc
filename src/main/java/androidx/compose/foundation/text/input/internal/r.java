package androidx.compose.foundation.text.input.internal;

import android.content.Intent;

public final class r {
    public static Object c(Intent intent, Class clazz) {
        return intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_RESPONSE", clazz);
    }
}

/*
 * Builds a platform BeginCreateCredentialRequest from a credential type, its data Bundle and the
 * CallingAppInfo of the requesting app.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.Bundle;
import android.service.credentials.BeginCreateCredentialRequest;
import android.service.credentials.CallingAppInfo;

public final class i1_2 {
    public static BeginCreateCredentialRequest b(String type, Bundle data, CallingAppInfo callingAppInfo) {
        return new BeginCreateCredentialRequest(type, data, callingAppInfo);
    }
}

package androidx.credentials.playservices;

import android.os.Bundle;
import android.util.Log;

import androidx.compose.foundation.layout.z1_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.zoho.finance.gps.activity.ZFMileageGPS;

import supplier.TaskSupplier;

import callback.CallbackRegistry;

import registration.RegistrationClient;

import java.io.IOException;

/**
 * The field a holds a different type for each implemented callback. Each method casts it, so a
 * wrong type fails only when that method is called.
 */
public final class h implements OnFailureListener, CallbackRegistry.Callback, RegistrationClient.RegistrationCallback, OnSuccessListener, Continuation {
    public final Object a;

    public h(Object obj) {
        this.a = obj;
    }

    @Override // callback.CallbackRegistry.Callback
    public final Object execute() {
        return ((TaskSupplier) this.a).get();
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        HiddenActivity.c((HiddenActivity) this.a, exc);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        z1_2 function = (z1_2) this.a;
        int i = ZFMileageGPS.defaultState;
        function.invoke(obj);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws Exception {
        // A task that failed with an IOException rethrows it here as that type.
        Bundle bundle = (Bundle) task.getResult(IOException.class);
        // A null result is treated as the service being unavailable.
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Priority is registration_id first, then unregistered, then error.
        String string = bundle.getString("registration_id");
        if (string == null) {
            String string2 = bundle.getString("unregistered");
            if (string2 != null) {
                return string2;
            }
            String string3 = bundle.getString("error");
            // The server code RST becomes INSTANCE_ID_RESET.
            if ("RST".equals(string3)) {
                throw new IOException("INSTANCE_ID_RESET");
            }
            // A bundle with none of the three keys is logged, then reported as service
            // unavailable.
            if (string3 == null) {
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            // Any other error string is thrown unchanged as the message.
            throw new IOException(string3);
        }
        return string;
    }
}

package androidx.credentials.playservices;

import androidx.compose.foundation.layout.z1_2;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The field function holds the function a task's result is handed to (the mileage screen's location-settings
 * check: z1_2 kind 6). Its other roles (Firebase Messaging's registration continuation, the credentials
 * HiddenActivity's failure callback, and callbacks of relocated library packages: callback.CallbackRegistry,
 * registration.RegistrationClient, supplier.TaskSupplier) only the libraries' own code could run; they
 * were dropped.
 */
public final class SuccessForwardingListener implements OnSuccessListener {
    public final Object function;

    public SuccessForwardingListener(Object function) {
        this.function = function;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        z1_2 function = (z1_2) this.function;
        // It read a ZFMileageGPS static (defaultState), which the activity doesn't have, into an
        // unused local; only the call is left.
        function.invoke(result);
    }
}

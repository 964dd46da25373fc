package androidx.dynamicanimation.animation;

import android.content.Intent;

import androidx.annotation.RequiresApi;

import com.zoho.invoice.model.contact.ContactPerson;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Typed serializable extras on API 33 and above; each gives null when the extra is absent or of
 * another class.
 */
public final class a_2 {
    private a_2() {
    }

    /** The attachment list sent under "multiple_attachments". */
    @RequiresApi(33)
    public static Serializable a(Intent intent) {
        return intent.getSerializableExtra("multiple_attachments", ArrayList.class);
    }

    /** The contact person sent under key. */
    @RequiresApi(33)
    public static Serializable b(Intent intent, String key) {
        return intent.getSerializableExtra(key, ContactPerson.class);
    }
}

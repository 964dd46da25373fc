/*
 * Reads the document_list extra as an ArrayList through the type-checked getSerializableExtra
 * overload.
 */
package ui.intent;

import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;

public final class IntentExtras {

    public static Serializable getDocumentList(Intent intent) {
        return intent.getSerializableExtra("document_list", ArrayList.class);
    }
}

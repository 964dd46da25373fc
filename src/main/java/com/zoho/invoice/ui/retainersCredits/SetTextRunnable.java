/*
 * Runnable that copies a captured string into an EditText when run, so a text update can be posted
 * to run later.
 */
package com.zoho.invoice.ui.retainersCredits;

import android.text.TextUtils;
import android.widget.EditText;

public final class SetTextRunnable implements Runnable {

    public final String text;
    public final EditText editText;

    public SetTextRunnable(String text, EditText editText) {
        this.text = text;
        this.editText = editText;
    }

    @Override
    public final void run() {
        // Null or empty text leaves the field's current content untouched.
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
        }
    }
}

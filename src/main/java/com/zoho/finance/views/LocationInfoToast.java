package com.zoho.finance.views;

import android.content.Context;
import android.widget.Toast;

/**
 * Tells the user where a file was saved: a long toast with the message and, on the next line,
 * the file's path.
 */
public final class LocationInfoToast {

    private LocationInfoToast() {
    }

    public static void show(Context context, String message, String filePath) {
        if (context == null) {
            return;
        }
        StringBuilder text = new StringBuilder(message == null ? "" : message.trim());
        if (filePath != null && !filePath.isEmpty()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(filePath);
        }
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}

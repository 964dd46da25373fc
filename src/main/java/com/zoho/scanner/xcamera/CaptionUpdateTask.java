/*
 * A Runnable that writes a caption into a CameraxPreview's text view: null text restores the
 * preview's stored captionText, and text equal to what is already shown leaves the view untouched.
 */
package com.zoho.scanner.xcamera;

import android.widget.TextView;

public final class CaptionUpdateTask implements Runnable {
    public final CameraxPreview preview;
    public final String text;

    @Override // java.lang.Runnable
    public final void run() {
        TextView textView = this.preview.captionView;
        String str = this.text;
        if (str == null) {
            textView.setText(this.preview.captionText);
        } else if (!textView.getText().equals(str)) {
            textView.setText(str);
        }
    }

    public CaptionUpdateTask(CameraxPreview preview, String text) {
        this.preview = preview;
        this.text = text;
    }
}

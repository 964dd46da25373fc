package androidx.camera.video.internal;

import android.widget.TextView;

/**
 * Label text from a string resource followed by a separator.
 */
public final class a_2 {
    private a_2() {
    }

    /** Sets target's text to the string resource (read through view) followed by separator, built in sb. */
    public static void c(TextView view, int stringRes, StringBuilder sb, String separator, TextView target) {
        sb.append(view.getResources().getString(stringRes));
        sb.append(separator);
        target.setText(sb.toString());
    }
}

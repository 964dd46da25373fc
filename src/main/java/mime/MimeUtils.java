package mime;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import java.util.Locale;

/** Small checks on file types and display text used by attachments and templates. */
public final class MimeUtils {

    private MimeUtils() {
    }

    /** True for a string with some non-blank text in it. */
    public static boolean isValid(String value) {
        return value != null && !TextUtils.isEmpty(value.trim());
    }

    /** True when the system knows a MIME type for the extension (without the dot). */
    public static boolean isSupported(String extension) {
        if (!isValid(extension)) {
            return false;
        }
        return MimeTypeMap.getSingleton().hasExtension(extension.toLowerCase(Locale.ROOT));
    }

    /** The first letters of the first two words of a name, upper-cased: "jane doe" gives "JD". */
    public static String initials(String name) {
        StringBuilder out = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (!word.isEmpty()) {
                out.appendCodePoint(word.codePointAt(0));
                if (out.length() >= 2) {
                    break;
                }
            }
        }
        return out.toString().toUpperCase(Locale.getDefault());
    }
}

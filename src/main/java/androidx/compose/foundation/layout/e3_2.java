package androidx.compose.foundation.layout;

public final class e3_2 {
    /**
     * Sets visibility for the inset types in the mask types. The builder method exists only from API 30.
     */
    public static void a(android.view.WindowInsets.Builder builder, int types, boolean visible) {
        builder.setVisible(types, visible);
    }
}

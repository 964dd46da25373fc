package androidx.compose.foundation.layout;

public final class e3_2 {
    /**
     * Sets visibility for the inset types in mask i. The builder method exists only from API 30.
     */
    public static void a(android.view.WindowInsets.Builder builder, int i, boolean z) {
        builder.setVisible(i, z);
    }
}

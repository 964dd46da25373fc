package androidx.compose.foundation.text.selection;

import android.view.textclassifier.TextSelection;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class w {
    public static TextSelection.Request.Builder b(CharSequence charSequence, int start, int end) {
        // The selection runs from index start to index end within the text.
        return new TextSelection.Request.Builder(charSequence, start, end);
    }

    public static void d(BottomAppBar bottomAppBar) {
        // Colour 0 is fully transparent, so the spot shadow gets no tint.
        bottomAppBar.setOutlineSpotShadowColor(0);
    }
}

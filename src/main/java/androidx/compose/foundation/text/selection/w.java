package androidx.compose.foundation.text.selection;

import android.view.textclassifier.TextSelection;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class w {
    public static TextSelection.Request.Builder b(CharSequence charSequence, int i, int i2) {
        // i and i2 are the start and end indices of the selection within the text.
        return new TextSelection.Request.Builder(charSequence, i, i2);
    }

    public static void d(BottomAppBar bottomAppBar) {
        // Colour 0 is fully transparent, so the spot shadow gets no tint.
        bottomAppBar.setOutlineSpotShadowColor(0);
    }
}

/*
 * Wraps a call to AppTheme.ComposeTheme as a Function2 that takes a Composer and flags, so the
 * theme call can be run again later with the dark setting and content captured at construction.
 */
package app.theme3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2 {
    public final boolean dark;
    public final Function2 content;
    public final int changedFlags;

    public ThemedContentLambda(boolean dark, Function2 content, int changedFlags) {
        this.dark = dark;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        // The lowest bit is ORed into the stored flags before updateChangedFlags adjusts them; the
        // flags passed to invoke are only cast and never used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        boolean darkTheme = this.dark;
        Function2 themedContent = this.content;
        AppTheme.INSTANCE.ComposeTheme(darkTheme, themedContent, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}

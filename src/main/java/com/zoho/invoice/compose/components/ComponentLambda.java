/*
 * Lets one class carry either of two calls: a floating action button drawn with a Color, or a
 * styled text field bound to a TextFieldValue. The constructor used fixes kind. Kind alone chooses
 * which composable invoke calls, and the shared fields are cast back to the types that constructor
 * stored. Both branches set bit 0 on the saved changed word, pass it through updateChangedFlags
 * and return Unit.INSTANCE.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComponentLambda implements Function2 {
    // 0: floating action button, otherwise: styled text field
    public final int kind;
    /**
     * Holds a Color when kind is 0 and a TextFieldValue when kind is 1, and invoke casts it back
     * according to kind.
     */
    public final Object payload;
    public final int number;
    public final Modifier modifier;
    public final long longValue;
    /**
     * Stores a Function0 for the button and a Function1 for the text field, cast back the same way
     * as payload.
     */
    public final Function callback;
    public final int changed;

    public ComponentLambda(int number, Modifier modifier, Color color, long longValue, Function0 callback, int changed) {
        this.kind = 0;
        this.number = number;
        this.modifier = modifier;
        this.payload = color;
        this.longValue = longValue;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Sets kind to 1, which invoke handles in its default branch together with any other non-zero
     * value.
     */
    public ComponentLambda(TextFieldValue textFieldValue, Modifier modifier, int number, long longValue, Function1 callback, int changed) {
        this.kind = 1;
        this.payload = textFieldValue;
        this.number = number;
        this.modifier = modifier;
        this.longValue = longValue;
        this.callback = callback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        int currentKind = this.kind;
        Object callbackObject = this.callback;
        Object payloadObject = this.payload;
        switch (currentKind) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                // Example: a saved changed of 6 becomes 7 before updateChangedFlags adjusts it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CustomFloatingActionButtonKt.CustomFloatingActionButton(this.number, this.modifier, (Color) payloadObject, this.longValue, (Function0) callbackObject, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            default:
                Composer fieldComposer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                int fieldChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here number is the third argument, after modifier, whereas the button branch
                // passes it first.
                StyledText.StyledTextField((TextFieldValue) payloadObject, this.modifier, this.number, this.longValue, (Function1) callbackObject, fieldComposer, fieldChangedFlags);
                return Unit.INSTANCE;
        }
    }
}

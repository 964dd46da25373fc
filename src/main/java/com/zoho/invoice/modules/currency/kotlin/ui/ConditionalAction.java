/*
 * Runs one of two click handlers chosen by the type code, each steered by a captured flag. Type 0
 * calls a callback or pops the back stack; any other type removes a feedback reason from, or adds
 * it to, a set in mutable state.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.zoho.invoice.ui.voiceInput.screens.VoiceFeedbackReason;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {

    public final int type;
    public final boolean condition;
    public final Object first;
    public final Object second;

    public ConditionalAction(int type, Object first, boolean condition, Object second) {
        this.type = type;
        this.first = first;
        this.condition = condition;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Function0 function0 = (Function0) this.first;
                NavController navController = (NavHostController) this.second;
                // With condition true the callback runs instead of going back; popBackStack runs
                // only when it is false.
                if (this.condition) {
                    function0.invoke();
                } else {
                    navController.popBackStack();
                }
                return Unit.INSTANCE;
            default:
                VoiceFeedbackReason voiceFeedbackReason = (VoiceFeedbackReason) this.first;
                MutableState mutableState = (MutableState) this.second;
                // Stores a new set rather than changing the old one. For example, {A, B} with
                // reason A and condition true becomes {B}, while condition false with reason A
                // leaves {A, B}.
                mutableState.setValue(this.condition ? SetsKt.minus((Set) mutableState.getValue(), voiceFeedbackReason) : SetsKt.plus((Set) mutableState.getValue(), voiceFeedbackReason));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Reruns one of two composables with arguments captured at construction, so Compose can call it
 * again when its scope recomposes. The constructor that was used fixes kind. invoke switches on
 * kind and casts the shared fields back to the types that constructor stored.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModel;

import com.zoho.modules.settings.senderEmailPreference.viewModel.AuthenticateDomainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import register.unmapRegister.screen.UnmapRegisterBottomSheetKt;
import register.unmapRegister.viewModel.UnmapRegisterViewModel;

public final class AuthenticateOrUnmapContent implements Function2 {

    public final ViewModel viewModel;
    public final Object argument;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final int flags;
    /**
     * 0 for the AuthenticateDomainViewModel constructor, 1 for the UnmapRegisterViewModel one; the
     * casts in invoke hold only while kind matches the constructor that filled the fields.
     */
    public final int kind;

    public AuthenticateOrUnmapContent(AuthenticateDomainViewModel authenticateDomainViewModel, String str, Function0 function0, Function0 function02, int i) {
        this.kind = 0;
        this.viewModel = authenticateDomainViewModel;
        this.argument = str;
        this.onDismiss = function0;
        this.onRetry = function02;
        this.flags = i;
    }

    public AuthenticateOrUnmapContent(UnmapRegisterViewModel unmapRegisterViewModel, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.kind = 1;
        this.viewModel = unmapRegisterViewModel;
        this.onDismiss = function0;
        this.onRetry = function02;
        // Here argument holds a third callback rather than a String, and invoke passes it last,
        // after the other two callbacks.
        this.argument = function03;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is set on the stored flags before updateChangedFlags, which marks the
                // rerun as forced; the second invoke argument must be an Integer, but its value is
                // ignored.
                AuthenticateDomainScreens.INSTANCE.AuthenticateDomain((AuthenticateDomainViewModel) this.viewModel, (String) this.argument, this.onDismiss, this.onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                UnmapRegisterBottomSheetKt.UnmapRegisterBottomSheet((UnmapRegisterViewModel) this.viewModel, this.onDismiss, this.onRetry, (Function0) this.argument, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}

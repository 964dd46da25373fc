package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.finance.module.custommodule.creation.ui.CustomModuleCreationScreens;
import com.zoho.invoice.modules.settings.common.SettingsCommonComponents;
import com.zoho.invoice.settings.subscription2.screens.PlanFeaturesScreenKt;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes a composable with its captured argument.
 */
public final class q implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int a;
    public final Object c;
    public final int b;

    public q(Object content, int changedFlags, int kind) {
        this.a = kind;
        this.c = content;
        this.b = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind above 4 falls to the default branch and expects a Pair.
        switch (this.a) {
            // Kinds 0, 2 (library internals under obfuscated names:
            // DefaultTextContextMenuDropdownProvider_androidKt, UpdatePaymentMethodInteractor,
            // UpdatePaymentMethodUIKt) and 1 (Stripe Link's OAuth consent scopes section) only the
            // libraries' own code could run; they were dropped.
            case 3: {
                List list = (List) this.c;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CustomModuleCreationScreens.itemList(list, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                String str = (String) this.c;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SettingsCommonComponents.titleText(str, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
            default: {
                Pair pair = (Pair) this.c;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PlanFeaturesScreenKt.featureRow(pair, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
        }
    }
}

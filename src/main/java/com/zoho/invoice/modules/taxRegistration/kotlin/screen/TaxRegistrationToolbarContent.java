package com.zoho.invoice.modules.taxRegistration.kotlin.screen;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextAlign;

import com.zoho.erp.retail.R;
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.FullscreenToolbarNavigation;
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.TextActionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import textsizes.DimensionResources;

/**
 * Toolbar slot content that renders the title as a button with back navigation.
 */
public final class TaxRegistrationToolbarContent implements Function2 {
    public final Function0 $onBackClick;
    public final String $title;

    public TaxRegistrationToolbarContent(String title, Function0 onBackClick) {
        this.$title = title;
        this.$onBackClick = onBackClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // When the low two changed bits equal 2, nothing changed and the body may be skipped. Bit
        // 1 forces it to run anyway.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-626267360, intValue, -1, "com.zoho.invoice.modules.taxRegistration.kotlin.screen.TaxRegistrationScreen.<anonymous> (TaxRegistrationScreen.kt:180)");
            }
            // The title size comes from a dimension resource and the style from the theme's
            // titleMedium. The trailing 48 is the changed mask handed to Render.
            TextActionButton.Render(this.$title, FullscreenToolbarNavigation.Back, this.$onBackClick, null, false, false, TextAlign.Companion.getStart_e0LSkKk(), DimensionResources.resolveSp(composer, R.dimen.zb_dimen_18sp), MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleMedium(), composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the content from the previous composition in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

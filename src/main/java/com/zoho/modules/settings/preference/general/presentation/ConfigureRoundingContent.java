/*
 * Renders the body of the rounding increment screen. It draws a header row of before and after
 * labels, a divider, and then one example row for each sample amount, showing that amount rounded
 * to the currently selected increment. The example pairs come from the view model's rounding
 * samples and its decimal-places setting. They are cached in the composition and rebuilt only when
 * the selected increment changes. Compose calls it as a two-argument lambda with the Composer and
 * the changed-flags int.
 */
package com.zoho.modules.settings.preference.general.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.invoice.util.AlignedRowComponent;
import com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ConfigureRoundingContent implements Function2 {
    /**
     * The increment chosen on the screen. Its current value keys the cached example rows, so
     * writing a new value here makes the next composition rebuild them.
     */
    public final MutableState<Double> selectedIncrement;
    public final GeneralPreferenceViewModel viewModel;

    public ConfigureRoundingContent(MutableState<Double> selectedIncrement, GeneralPreferenceViewModel viewModel) {
        this.selectedIncrement = selectedIncrement;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int changed = (Integer) o2;
        // When the low two bits of changed equal 2, the inputs are unchanged and the composer may
        // skip this body. The else branch then jumps to the group end and draws nothing new.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-817602942, changed, -1, "com.zoho.modules.settings.preference.general.presentation.ConfigureRoundingIncrementScreen.<anonymous>.<anonymous>.<anonymous> (GeneralPreferenceViewHandler.kt:1084)");
            }
            String stringResource = StringResources_androidKt.stringResource(com.zoho.erp.retail.R.string.zb_android_before_rounding, composer, 0);
            String stringResource2 = StringResources_androidKt.stringResource(com.zoho.erp.retail.R.string.zb_android_after_rounding, composer, 0);
            GeneralPreferenceViewModel generalPreferenceViewModel = this.viewModel;
            // Header row made from the two label strings. The sample rows below call the same
            // function with false in this position.
            GeneralPreferenceViewHandlerKt.RoundingExampleRow(stringResource, stringResource2, true, composer, 384);
            GeneralPreferenceBarsKt.generalPreferenceDivider(ColorResources_androidKt.colorResource(com.zoho.erp.retail.R.color.zb_grey_50, composer, 0), composer, 0);
            MutableState<Double> incrementState = this.selectedIncrement;
            double increment = incrementState.getValue().doubleValue();
            // changed compares the increment with the value recorded at this slot last time.
            // Together with the Empty check, the list is built on the first composition and again
            // whenever the increment differs.
            boolean invalid = composer.changed(increment);
            Object value = composer.rememberedValue();
            if (invalid || value == Composer.Companion.getEmpty()) {
                double doubleValue = incrementState.getValue().doubleValue();
                // A zero or negative increment gives an empty list, so only the header and the
                // divider appear.
                if (doubleValue <= 0.0d) {
                    value = CollectionsKt.emptyList();
                } else {
                    int decimalPlaces = generalPreferenceViewModel.settings.getDecimalPlaces();
                    // Going through String.valueOf keeps the short decimal text of the double. For
                    // example, 0.05 becomes exactly 0.05 instead of the long binary expansion that
                    // new BigDecimal(0.05) would hold.
                    BigDecimal increment2 = new BigDecimal(String.valueOf(doubleValue));
                    Iterable<String> samples = (Iterable<String>) generalPreferenceViewModel.roundingSamples;
                    ArrayList<Pair<String, String>> rows = new ArrayList<>();
                    for (String sampleText : samples) {
                        // Samples that do not parse as numbers give null and are dropped, so they
                        // never show as rows.
                        BigDecimal amount = StringsKt.toBigDecimalOrNull(sampleText);
                        Pair<String, String> row;
                        if (amount == null) {
                            row = null;
                        } else {
                            // HALF_UP is used both for the increment rounding and for the fallback
                            // below, so a tie rounds away from zero. For example, 2.5 at zero
                            // decimal places becomes 3.
                            RoundingMode mode = RoundingMode.HALF_UP;
                            BigDecimal rounded = AlignedRowComponent.roundToIncrement(amount, increment2, decimalPlaces, mode);
                            // Fall back to plain scaling when no increment-based rounding is produced
                            if (rounded == null) {
                                // For example, sample 12.345 with 2 decimal places becomes 12.35.
                                rounded = amount.setScale(decimalPlaces, mode);
                            }
                            // toPlainString avoids exponent notation, so a value such as 1E+3 is
                            // shown as 1000.
                            row = TuplesKt.to(sampleText, rounded.toPlainString());
                        }
                        if (row != null) {
                            rows.add(row);
                        }
                    }
                    value = rows;
                }
                // The list is stored whether it is empty or filled, so later compositions with the
                // same increment reuse it without parsing the samples again.
                composer.updateRememberedValue(value);
            }
            List<Pair> list = (List<Pair>) value;
            // Each pair is drawn as the original sample text followed by its rounded text, in the
            // order the samples were given.
            for (Pair row : list) {
                GeneralPreferenceViewHandlerKt.RoundingExampleRow((String) row.component1(), (String) row.component2(), false, composer, 384);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

package com.zoho.finance.core.ui.components;

import androidx.annotation.DimenRes;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ReadOnlyComposable;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import org.jetbrains.annotations.Nullable;

public final class ResourceAccessorUtil {
    @Composable
    @ReadOnlyComposable
    public static final long fontDimensionResource(@Nullable Composer $composer, @DimenRes int id) {
        // The trace calls run only while a composition trace is being recorded.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1307978952, 0, -1, "com.zoho.finance.core.ui.components.fontDimensionResource (ResourceAccessorUtil.kt:10)");
        }
        long sp = TextUnitKt.getSp(PrimitiveResources_androidKt.dimensionResource(id, $composer, 0));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return sp;
    }
}

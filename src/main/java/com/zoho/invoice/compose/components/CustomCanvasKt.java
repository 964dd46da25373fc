/*
 * Draws a dashed line on a Compose Canvas. DashedLine compares its modifier, color and stroke
 * width with the previous composition and skips its body when shouldExecute says nothing needs
 * redrawing. Otherwise it builds a dash path effect and a remembered draw lambda for Canvas. It
 * then registers DashedLineLambda so Compose can rerun it with the same arguments when this scope
 * needs recomposing.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.FunctionKeyMeta;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.PathEffect;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class CustomCanvasKt {

	@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
	@Composable
	@FunctionKeyMeta(endOffset = 972, key = 102293162, startOffset = 382)
	public static final void DashedLine(float strokeWidth, int changed, long color, @Nullable Composer composer, @Nullable Modifier modifier) {
		// Opens a restart group. Both the drawing path and the skip path reach endRestartGroup
		// below, which closes it.
		Composer restartComposer = composer.startRestartGroup(102293162);
		int dirty;
		// When the caller has not already supplied a state for the modifier, it is compared with
		// the last composition here and the result is merged into the dirty flags.
		if ((changed & 6) == 0) {
			dirty = ((restartComposer.changed(modifier) ? 4 : 2) | changed);
		} else {
			dirty = changed;
		}
		int dirty1 = ((changed & 48) == 0 ? dirty | (restartComposer.changed(color) ? 32 : 16) : dirty) | 0xd80;
		if ((changed & 0x6000) == 0) {
			dirty1 |= (restartComposer.changed(strokeWidth) ? 16384 : 8192);
		}
		if (restartComposer.shouldExecute((dirty1 & 0x2493) != 9362, dirty1 & 1)) {
			restartComposer.startDefaults();
			if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
				restartComposer.skipToGroupEnd();
			}
			restartComposer.endDefaults();
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(102293162, dirty1, -1, "com.zoho.invoice.compose.components.DashedLine (CustomCanvas.kt:19)");
			}
			// Intervals of 20 on and 15 off, in pixels, with phase 0, so each dash starts at the
			// line's start and the pattern repeats every 35 pixels.
			PathEffect dashPathEffect = PathEffect.Companion.dashPathEffect(new float[]{20.0f, 15.0f}, 0.0f);
			boolean invalid = ((dirty1 & 0x380) == 256) | ((dirty1 & 0x1c00) == 2048)
					| (((((dirty1 & 0x70) ^ 0x30) > 32) && restartComposer.changed(color)) || ((dirty1 & 0x30) == 32))
					| ((dirty1 & 0xe000) == 16384) | restartComposer.changedInstance(dashPathEffect);
			Object remembered = restartComposer.rememberedValue();
			// The draw lambda is rebuilt only when an input it captures has changed or nothing was
			// remembered yet. Otherwise the cached instance is passed to Canvas again.
			if (invalid || remembered == Composer.Companion.getEmpty()) {
				remembered = new DashedLineDrawLambda(color, strokeWidth, dashPathEffect);
				restartComposer.updateRememberedValue(remembered);
			}
			CanvasKt.Canvas(modifier, (Function1) remembered, restartComposer, dirty1 & 0xe);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			restartComposer.skipToGroupEnd();
		}
		ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
		if (endRestartGroup != null) {
			// Skipped when endRestartGroup returns null. Otherwise the scope can later rerun
			// DashedLine through this callback, using the original arguments and changed value.
			endRestartGroup.updateScope(new DashedLineLambda(strokeWidth, changed, color, modifier));
		}
	}
}

/*
 * Fills a card binding in one pass: wires the header click, toggles the badge, sets title, meta
 * and caption text resolved against the root view's Context, styles both action buttons with their
 * icons and labels, attaches their click listeners and then styles the container. The public
 * handle* methods forward to private helpers that invoke the lead callback or pass
 * CardAction.Primary or CardAction.Secondary to the action callback, and resetIconTint clears a
 * button's icon tint.
 */
package com.s.kv;

import com.zoho.invoice.modules.contact.details.ActionClickListener;
import app.listeners.ResultClickListener;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.camera.core.processing.l;
import androidx.core.content.ContextCompat;

import app.ui.dialogs.ChoiceClickListener;

import com.google.android.material.button.MaterialButton;
import com.s.ko.CardStyler;
import com.s.kt.ActionButtonView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class CardViewBinder {
    public static final void bind(@NotNull com.s.kx.CardBinding binding, @NotNull CardContent.ButtonText lead, @NotNull CardContent.ButtonText action, @DrawableRes int leadIconRes, @DrawableRes int actionIconRes, @NotNull CardContent.MetaText meta, @NotNull CardContent.TitleText title, @NotNull CardContent.CaptionText caption, boolean showBadge, @NotNull Function0<Unit> onLeadClick, @NotNull Function1<? super CardAction, Unit> onActionClick) {
        binding.header.clickArea.setOnClickListener(new ActionClickListener(onLeadClick, 4));

        View badge = binding.header.getBadge();
        // INVISIBLE rather than GONE keeps the badge's space in the layout, so hiding it does not
        // shift the header.
        badge.setVisibility(showBadge ? View.VISIBLE : View.INVISIBLE);

        binding.title.setText(title.resolve(binding.getRoot().getContext()));
        binding.meta.setText(meta.resolve(binding.getRoot().getContext()));

        binding.caption.setText(caption.resolve(binding.getRoot().getContext()));

        ActionButtonView leadActionView = binding.leadAction;
        bindButton(leadActionView, leadIconRes, lead.resolve(binding.getRoot().getContext()));

        // Both buttons share onActionClick, each wrapped in a different listener class, with codes
        // 3 and 1.
        leadActionView.setOnClickListener(new ResultClickListener(onActionClick, 3));

        ActionButtonView secondaryActionView = binding.secondaryAction;
        bindButton(secondaryActionView, actionIconRes, action.resolve(binding.getRoot().getContext()));

        secondaryActionView.setOnClickListener(new ChoiceClickListener(onActionClick, 1));

        // Container styling runs last, after all child views are filled.
        CardStyler.apply(binding.container);
    }

    private static final void bindButton(ActionButtonView target, @DrawableRes int iconRes, String label) {
        // Labels are trimmed of surrounding whitespace before display.
        target.setText(StringsKt.trim(label).toString());
        float density = target.getContext().getResources().getDisplayMetrics().density;
        // Converts 32dp to pixels: at density 2.0 the icon is 64 px, and the int cast truncates,
        // so 1.33 × 32 = 42.56 gives 42.
        int iconSizePx = (int) (32 * density);
        MaterialButton materialButton = target.getButton();
        // Extra end padding is the icon size plus 12dp; at density 2.0 that is 64 + 24 = 88 px,
        // added to the current end padding, so binding the same button again adds it once more.
        int iconPaddingEndPx = iconSizePx + ((int) (12 * density));
        materialButton.setIconSize(iconSizePx);
        // Gravity 1 is MaterialButton.ICON_GRAVITY_START.
        materialButton.setIconGravity(1);
        materialButton.setPaddingRelative(materialButton.getPaddingStart(), materialButton.getPaddingTop(), materialButton.getPaddingEnd() + iconPaddingEndPx, materialButton.getPaddingBottom());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the button fills its parent's width and
        // wraps its height.
        materialButton.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        materialButton.setIcon(ContextCompat.getDrawable(materialButton.getContext(), iconRes));
        // Posting defers this step to the button's message queue, after the current layout work.
        materialButton.post(new l(materialButton, 2));
    }

    private static final void clearIconTint(MaterialButton leadButton) {
        // Passing null removes any tint, so the drawable shows its own colours.
        leadButton.setIconTint(null);
    }

    private static final void onLeadClick$lambda$3(Function0 function0, View view) {
        function0.invoke();
    }

    private static final void onMultiActionClick$lambda$0(Function1 function1, View view) {
        function1.invoke(CardAction.Primary.INSTANCE);
    }

    private static final void onActionClick$lambda$1(Function1 function1, View view) {
        function1.invoke(CardAction.Secondary.INSTANCE);
    }

    public static void handleLeadClick(Function0 function0, View view) {
        onLeadClick$lambda$3(function0, view);
    }

    public static void handleMultiActionClick(Function1 function1, View view) {
        onMultiActionClick$lambda$0(function1, view);
    }

    public static void handleActionClick(Function1 function1, View view) {
        onActionClick$lambda$1(function1, view);
    }

    public static void resetIconTint(MaterialButton button) {
        clearIconTint(button);
    }

}

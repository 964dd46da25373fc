package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Shared palette of seven colour pairs, built once when the class loads.
 */
public final class SenderEmailColorPairs {

    /**
     * Each value is a packed ARGB long turned into a Compose Color and boxed so it can sit in a
     * Pair. The list is read-only, and its order fixes which pair each position yields.
     */
    @NotNull
    public static final List<Pair<Color, Color>> colorPairs = CollectionsKt.listOf(
            new Pair<>(Color.box_impl(ColorKt.Color(4293718780L)), Color.box_impl(ColorKt.Color(4278278612L))),
            new Pair<>(Color.box_impl(ColorKt.Color(4293588466L)), Color.box_impl(ColorKt.Color(4278219624L))),
            new Pair<>(Color.box_impl(ColorKt.Color(4294701034L)), Color.box_impl(ColorKt.Color(4289414656L))),
            new Pair<>(Color.box_impl(ColorKt.Color(4294962419L)), Color.box_impl(ColorKt.Color(4289855595L))),
            new Pair<>(Color.box_impl(ColorKt.Color(4293914879L)), Color.box_impl(ColorKt.Color(4284106448L))),
            new Pair<>(Color.box_impl(ColorKt.Color(4294701037L)), Color.box_impl(ColorKt.Color(4289930017L))),
            new Pair<>(Color.box_impl(ColorKt.Color(4294701280L)), Color.box_impl(ColorKt.Color(4286798337L)))
    );
}

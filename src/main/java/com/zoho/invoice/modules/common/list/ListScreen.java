/*
 * Contract between a list presenter and its screen. It covers clearing, refreshing and populating
 * the list from a cursor plus a list of strings. It also covers showing empty, loading,
 * confirmation and network-error states, and reporting filter and paging state.
 */
package com.zoho.invoice.modules.common.list;

import android.database.Cursor;

import java.util.ArrayList;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ListScreen {
    void clearList();

    @Nullable
    Pair<String, String> getFilterPair();

    boolean hasMoreItems();

    void hideProgress();

    /** The list's banner was closed by the user. */
    void onBannerDismissed();

    /**
     * Default no-op, so implementers override it only when they need the hook.
     */
    default void onListReady() {}

    void refreshList();

    @NotNull
    String formatTitle(@NotNull String str);

    void showConfirmation(@Nullable String str, @NotNull String str2, @NotNull String str3);

    void showEmptyState();

    void setEmptyVisible(boolean z);

    void setLoading(boolean z);

    void setSwipeEnabled(boolean z);

    void handleNetworkError(int i, @Nullable String str);

    void populateList(@Nullable Cursor cursor, @NotNull ArrayList<String> arrayList);
}

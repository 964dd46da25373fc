/*
 * One restart lambda class serves two unrelated composables. The constructor overload that is
 * chosen fixes kind, and the eight shared fields take different meanings per kind. invoke switches
 * on kind and casts the fields back to the types that constructor stored, so reading a field under
 * the wrong kind would throw ClassCastException. Both branches set bit 0 on the captured flags
 * before passing them through updateChangedFlags.
 */
package com.finance.commentsandhistory.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel;
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType;
import com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailPreferenceViewHandlerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import state.CommentsAndHistoryState;

// ─────────────────────────────────────────────────────────────────────────────
// CommentsListComposable — recompose lambda for two composables:
//     kind=0 → CommentsComposableKt.CommentsList(Modifier, LazyListState, form,
//              paddingValues, viewModel, onEdit, onDelete, composer, changed)
//     kind=1 → SenderEmailPreferenceViewHandlerKt.DomainTypeListView(
//              domainType, list, five callbacks, composer, changed)
// ─────────────────────────────────────────────────────────────────────────────

public final class CommentsListComposable implements Function2 {
    public final int kind;
    public final Object modifier;
    public final Object listState;
    public final Object form;
    public final Object padding;
    public final Object viewModel;
    public final Function1 onEdit;
    public final Function1 onDelete;
    /**
     * Change bits recorded at the first call, reused unchanged by every re-run.
     */
    public final int changedFlags;

    public CommentsListComposable(
            Modifier modifier,
            LazyListState listState,
            CommentsAndHistoryState form,
            PaddingValues padding,
            CommentsAndHistoryViewModel viewModel,
            Function1 onEdit,
            Function1 onDelete,
            int changedFlags) {
        // This constructor always yields kind 0, so invoke re-runs CommentsAndHistoryList for it.
        this.kind = 0;
        this.modifier = modifier; this.listState = listState; this.form = form; this.padding = padding;
        this.viewModel = viewModel; this.onEdit = onEdit; this.onDelete = onDelete;
        this.changedFlags = changedFlags;
    }

    public CommentsListComposable(
            SenderEmailPreferenceDomainType domainType,
            List domains,
            Function1 onSelect,
            Function1 onChange,
            Function1 onConfirm,
            Function1 onEditClick,
            Function1 onRemove,
            int changedFlags) {
        this.kind = 1;
        // Kind 1 reuses the kind-0 slots. domainType goes into modifier and the list into
        // listState. onSelect and onChange go into onEdit and onDelete. The last three callbacks
        // go into form, padding and viewModel, in that order.
        this.modifier = domainType;
        this.listState = domains;
        this.onEdit = onSelect;
        this.onDelete = onChange;
        this.form = onConfirm;
        this.padding = onEditClick;
        this.viewModel = onRemove;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 1:SenderEmailPreferenceDomainType senderEmailPreferenceDomainType = (SenderEmailPreferenceDomainType)modifier;
                // Fields are read back in the order they were stored, so DomainTypeListView
                // receives onSelect, onChange, onConfirm, onEditClick and onRemove as its five
                // callbacks. This branch does not unbox the changed argument.
                SenderEmailPreferenceViewHandlerKt.DomainTypeListView(senderEmailPreferenceDomainType, (List) listState, onEdit, onDelete, (Function1) form, (Function1) padding, (Function1) viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));return Unit.INSTANCE;
            // Any kind other than 1 lands here. The constructors only ever set 0 or 1, so in
            // practice this is the kind-0 path.
            default: Composer composer0 = (Composer) composer;
                ((Number) changed).intValue();
                // For example, if the object was built with changedFlags 8, the re-run passes
                // updateChangedFlags(9).
                CommentsComposableKt.CommentsAndHistoryList(
                        (Modifier) modifier,
                        (LazyListState) listState,
                        (CommentsAndHistoryState) form,
                        (PaddingValues) padding,
                        (CommentsAndHistoryViewModel) viewModel,
                        onEdit,
                        onDelete,
                        composer0,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}

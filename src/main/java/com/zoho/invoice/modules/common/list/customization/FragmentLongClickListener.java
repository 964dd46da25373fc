package com.zoho.invoice.modules.common.list.customization;

import android.view.View;

/**
 * Long-press handler for the list customization fragment.
 */
public final class FragmentLongClickListener implements View.OnLongClickListener {
    public final ListCustomizationFragment fragment;

    public FragmentLongClickListener(ListCustomizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        ListCustomizationFragment.setSecondaryDataGravity(view, true);
        // The drag starts after the gravity change is laid out; the view travels as the drag's
        // local state, which ColumnDragListener reads on drop.
        view.post(() -> view.startDragAndDrop(null, new View.DragShadowBuilder(view), view, 0));
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}

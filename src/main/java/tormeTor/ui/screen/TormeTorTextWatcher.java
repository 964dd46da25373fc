/*
 * Reacts to edits of one text field on behalf of one fragment. Type 0 acts in onTextChanged and
 * toggles saving on every keystroke; any other type acts in afterTextChanged, comparing the
 * finished text with the HSN/SAC code list. The fragment is stored as BaseFragment and cast on
 * each callback, so it must match type, or the callback throws ClassCastException.
 */
package tormeTor.ui.screen;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.databinding.ItemOptionsBinding;

import com.zoho.invoice.base.BaseFragment;
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment;
import com.zoho.invoice.util.HsnSacCodes;
import com.zoho.invoice.util.StringUtils;

import kotlin.collections.CollectionsKt;

/**
 * type picks the behaviour and the cast of fragment: 0 expects a TormeTorFragment and drives the
 * save state, any other value expects an ItemCreateFragment and drives the HSN/SAC checkbox.
 */
public final class TormeTorTextWatcher implements TextWatcher {
    public final BaseFragment fragment;
    public final int type;

    public TormeTorTextWatcher(BaseFragment baseFragment, int type) {
        this.type = type;
        this.fragment = baseFragment;
    }

    private final void onEditableUpdated(Editable editable) {
    }

    private final void onTextReplaced(int start, int before, int count, CharSequence s) {
    }

    private final void onTextInserted(int start, int before, int count, CharSequence s) {
    }

    private final void onTextRemoved(int start, int count, int after, CharSequence s) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
                break;
            default:
                ItemCreateFragment itemFragment = (ItemCreateFragment) this.fragment;
                // Matching compares the whole text exactly, so a code prefix or surrounding spaces
                // do not match; a null editable gives null, which matches only if the list holds
                // null.
                Iterable codes = (Iterable) HsnSacCodes.getCodes();
                String valueOf = editable != null ? editable.toString() : null;
                if (CollectionsKt.contains(codes, valueOf)) {
                    ItemOptionsBinding itemOptionsBinding = itemFragment.getOptionsBinding();
                    if (itemOptionsBinding != null) {
                        // A known code only reveals the layout; the box's checked state is left as
                        // it is.
                        itemOptionsBinding.checkBoxLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                } else {
                    ItemOptionsBinding itemOptionsBinding2 = itemFragment.getOptionsBinding();
                    if (itemOptionsBinding2 != null) {
                        // The box is unchecked before it is hidden, so a tick given for an earlier
                        // code is not kept once the text stops matching.
                        itemOptionsBinding2.checkBox.setChecked(false);
                    }
                    // Each step rereads getOptionsBinding and skips when it is null.
                    ItemOptionsBinding itemOptionsBinding3 = itemFragment.getOptionsBinding();
                    if (itemOptionsBinding3 != null) {
                        itemOptionsBinding3.checkBoxLayout.setVisibility(View.GONE);
                        break;
                    }
                }
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int i = this.type;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.type) {
            case 0:
                TormeTorFragment tormeTorFragment = (TormeTorFragment) this.fragment;
                // Save is enabled only while the text passes StringUtils.isNotEmpty(s, true);
                // clearing the field disables it again.
                if (StringUtils.isNotEmpty(s, true)) {
                    tormeTorFragment.setSaveEnabled(true);
                    break;
                } else {
                    tormeTorFragment.setSaveEnabled(false);
                    break;
                }
            default:
                break;
        }
    }
}

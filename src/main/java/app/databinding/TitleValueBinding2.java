/*
 * Binds a title string and a value string into two text views. Each setter stores its string, sets
 * a dirty bit, reports the property change and requests a rebind. executeBindings then updates
 * only the views whose bits are set; bit 4, set by invalidateAll, stands for a full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.compose.material.q1_2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoRegularTextView;

public final class TitleValueBinding2 extends TitleValueBinding {
    public long dirtyFlags;

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setValue(@Nullable String value) {
        this.value = value;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0L;
        }
        String str = this.title;
        String str2 = this.value;
        // Mask 5 covers title bit 1 and full-rebind bit 4. The title text is built by passing the
        // title and a fixed separator to q1_2.e only when this mask matches.
        long j2 = 5 & j;
        String concat = j2 != 0 ? q1_2.e(str, ":   ") : null;
        // Mask 6 covers value bit 2 and bit 4, so after setValue alone only the value view is
        // updated.
        long j3 = j & 6L;
        if (j2 != 0) {
            TextViewBindingAdapter.setText(titleView, concat);
        }
        if (j3 != 0) {
            TextViewBindingAdapter.setText(valueView, str2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Always returns false, so field change callbacks never mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // The two known ids go through the setters, so the flag handling stays in one place; other
        // ids return false.
        if (36 == i) {
            setTitle((String) obj);
            return true;
        } else if (63 == i) {
            setValue((String) obj);
            return true;
        } else {
            return false;
        }
    }

    public TitleValueBinding2(DataBindingComponent dataBindingComponent, View view, RobotoRegularTextView robotoRegularTextView, RobotoRegularTextView robotoRegularTextView2) {
        super(dataBindingComponent, view, robotoRegularTextView, robotoRegularTextView2);
    }
}

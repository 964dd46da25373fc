/*
 * Gives direct access to three NumberPicker widgets, hourPicker, minutePicker and secondPicker,
 * inside a LinearLayout root. It only stores them: this class sets no range, value or listener on
 * any picker, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PickerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final NumberPicker hourPicker;

    @NonNull
    public final NumberPicker minutePicker;

    @NonNull
    public final NumberPicker secondPicker;

    public PickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker hourPicker,
                          @NonNull NumberPicker minutePicker, @NonNull NumberPicker secondPicker) {
        this.rootView = rootView;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.secondPicker = secondPicker;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

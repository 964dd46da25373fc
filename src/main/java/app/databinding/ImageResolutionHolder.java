package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The image resolution choice of the image settings dialog: one radio group whose buttons
 * (resol_30, resol_50, resol_70, resol_100) give the saved resolution.
 */
public final class ImageResolutionHolder implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final RadioGroup radioGroup;

    public ImageResolutionHolder(@NonNull View rootView, @NonNull RadioGroup radioGroup) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

/*
 * Holds a root LinearLayout, an inner content layout and the included loading binding; the
 * constructor only stores them, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutContainerBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final LinearLayout contentLayout;

	@NonNull
	public final ToolbarBinding loadingBinding;

	public LayoutContainerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull ToolbarBinding loadingBinding) {
		this.rootLayout = rootView;
		this.contentLayout = contentLayout;
		this.loadingBinding = loadingBinding;
	}

	@NonNull
	@Override
	public View getRoot() {
		return rootLayout;
	}
}

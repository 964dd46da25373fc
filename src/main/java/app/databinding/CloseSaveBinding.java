/*
 * Finds a close image and a save text view inside a RelativeLayout root and keeps them with that
 * root, which getRoot returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

public final class CloseSaveBinding implements ViewBinding {

	@NonNull
	public final ImageView closeImage;
	@NonNull
	public final RobotoRegularTextView saveText;

	@NonNull
	public final RelativeLayout rootLayout;

	public CloseSaveBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView closeImage, @NonNull RobotoRegularTextView saveText) {
		this.rootLayout = rootLayout;
		this.closeImage = closeImage;
		this.saveText = saveText;
	}

	@NonNull
	public static CloseSaveBinding bind(@NonNull View view) {
		int id;
		// Each failed lookup breaks out with id still naming the missing view, so the
		// NullPointerException below reports that resource; a root that is not a RelativeLayout
		// fails the cast instead.
		missingId:
		{
			id = R.id.close;
			// Close Image
			ImageView closeImage = ViewBindings.findChildViewById(view, id);
			if (closeImage == null) {
				break missingId;
			}
			id = R.id.save;
			// Right text
			RobotoRegularTextView rightText = ViewBindings.findChildViewById(view, id);
			if (rightText == null) {
				break missingId;
			}
			return new CloseSaveBinding((RelativeLayout) view, closeImage, rightText);
		}
		String missingId1 = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
	}

	@Override
	public @NonNull
	View getRoot() {
		return rootLayout;
	}
}

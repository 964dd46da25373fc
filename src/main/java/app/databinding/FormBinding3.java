/*
 * Holds a form's views for direct access: four edit texts, a title, an icon, a web view, a scroll
 * view, two inner layouts and three nested bindings for included layouts. It has no bind method,
 * so whoever creates it must find the views and pass them in. getRoot returns the root
 * LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

public final class FormBinding3 implements ViewBinding {

	@NonNull
	public final RobotoRegularEditText amountEdit;
	@NonNull
	public final LinearLayout attachmentsLayout;
	@NonNull
	public final RobotoRegularEditText emailEdit;
	@NonNull
	public final IfscFormBinding footerBinding;
	@NonNull
	public final ProgressBarBinding2 headerBinding;
	@NonNull
	public final ToolbarBinding loadingBinding;
	@NonNull
	public final RobotoRegularEditText nameEdit;
	@NonNull
	public final RobotoRegularEditText notesEdit;
	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final LinearLayout fieldsLayout;

	@NonNull
	public final ScrollView scrollView;

	@NonNull
	public final RobotoRegularTextView titleText;

	@NonNull
	public final WebView webView;

	@NonNull
	public final ImageView iconImage;

	/**
	 * Arguments are positional, and their order differs from the field order: for example,
	 * headerBinding comes third and footerBinding eighth. Swapping two arguments of the same type
	 * still compiles but stores the views under the wrong fields.
	 */
	public FormBinding3(@NonNull LinearLayout rootView, @NonNull RobotoRegularEditText amountEdit, @NonNull ProgressBarBinding2 headerBinding, @NonNull ScrollView scrollView, @NonNull RobotoRegularEditText nameEdit, @NonNull LinearLayout fieldsLayout, @NonNull RobotoRegularEditText notesEdit, @NonNull IfscFormBinding footerBinding, @NonNull RobotoRegularTextView titleText, @NonNull LinearLayout attachmentsLayout, @NonNull RobotoRegularEditText emailEdit, @NonNull ImageView iconImage, @NonNull ToolbarBinding loadingBinding, @NonNull WebView webView) {
		this.rootLayout = rootView;
		this.amountEdit = amountEdit;
		this.headerBinding = headerBinding;
		this.scrollView = scrollView;
		this.nameEdit = nameEdit;
		this.fieldsLayout = fieldsLayout;
		this.notesEdit = notesEdit;
		this.footerBinding = footerBinding;
		this.titleText = titleText;
		this.attachmentsLayout = attachmentsLayout;
		this.emailEdit = emailEdit;
		this.iconImage = iconImage;
		this.loadingBinding = loadingBinding;
		this.webView = webView;
	}


	@NonNull
	@Override
	public View getRoot() {
		return rootLayout;
	}
}

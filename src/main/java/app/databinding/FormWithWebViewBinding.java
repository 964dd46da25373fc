/*
 * Holds typed references to the views of a form screen: a header, a WebView, a footer, a tax
 * spinner, name and value inputs, a title, two inset-aware layouts, and the included loading
 * toolbar's own binding. It has no binding logic of its own. getRoot returns the RelativeLayout so
 * the screen can attach the inflated tree.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;

public final class FormWithWebViewBinding implements ViewBinding {
    @NonNull
    public final InsetAwareLinearLayout bottomInsetLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final InsetAwareLinearLayout insetLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RobotoRegularEditText nameInput;
    @NonNull
    public final Spinner taxSpinner;
    @NonNull
    public final LoadingSpinnerBinding toolbar;
    @NonNull
    public final RobotoMediumTextView titleText;
    @NonNull
    public final RobotoRegularEditText valueInput;
    @NonNull
    public final WebView webView;

    /**
     * Arguments are positional, and their order differs from the field order: it starts with the
     * WebView and ends with the two inset layouts. Swapping two arguments of the same type, such
     * as the two edit texts or the two LinearLayouts, still compiles but wires the wrong views.
     */
    public FormWithWebViewBinding(@NonNull WebView webView2, @NonNull LinearLayout footerLayout2, @NonNull LinearLayout headerLayout2, @NonNull RelativeLayout rootLayout2, @NonNull Spinner taxSpinner2, @NonNull LoadingSpinnerBinding toolbar2, @NonNull RobotoMediumTextView titleText2, @NonNull RobotoRegularEditText valueInput2, @NonNull RobotoRegularEditText nameInput2, @NonNull InsetAwareLinearLayout insetLayout2, @NonNull InsetAwareLinearLayout bottomInsetLayout2) {
        this.rootLayout = rootLayout2;
        this.insetLayout = insetLayout2;
        this.toolbar = toolbar2;
        this.taxSpinner = taxSpinner2;
        this.bottomInsetLayout = bottomInsetLayout2;
        this.headerLayout = headerLayout2;
        this.webView = webView2;
        this.footerLayout = footerLayout2;
        this.valueInput = valueInput2;
        this.nameInput = nameInput2;
        this.titleText = titleText2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}

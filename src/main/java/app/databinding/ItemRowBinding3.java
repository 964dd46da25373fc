/*
 * Holds typed references to one row's views: title, subtitle, amount and balance texts, a
 * thumbnail, and edit and delete icons. They are rooted at a LinearLayout, which getRoot returns.
 * There is no binding logic; callers set the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;

public final class ItemRowBinding3 implements ViewBinding {
    @NonNull
    public final RobotoRegularTextView amountText;
    @NonNull
    public final RobotoRegularTextView balanceText;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final ImageView editImage;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RobotoMediumTextView subtitleText;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final RobotoSlabRegularTextView titleText;

    /**
     * Arguments are positional and each is stored as given. The three ImageViews share a type, so
     * passing them in the wrong order still compiles but swaps the thumbnail, edit and delete
     * views.
     */
    public ItemRowBinding3(@NonNull LinearLayout rootLayout2, @NonNull RobotoSlabRegularTextView titleText2, @NonNull ImageView thumbnailImage2, @NonNull ImageView editImage2, @NonNull ImageView deleteImage2, @NonNull RobotoMediumTextView subtitleText2, @NonNull RobotoRegularTextView amountText2, @NonNull RobotoRegularTextView balanceText2) {
        this.rootLayout = rootLayout2;
        this.titleText = titleText2;
        this.thumbnailImage = thumbnailImage2;
        this.editImage = editImage2;
        this.deleteImage = deleteImage2;
        this.subtitleText = subtitleText2;
        this.amountText = amountText2;
        this.balanceText = balanceText2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}

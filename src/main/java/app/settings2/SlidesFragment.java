/*
 * Base fragment for a single slide page: subclasses supply parallel arrays of image, title and
 * description resource ids plus two typefaces, and the page number from the fragment arguments
 * picks one entry from each. onCreate caches the arrays and resources that onCreateView then
 * reads, so the fragment lifecycle order is relied on.
 */
package app.settings2;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zoho.erp.retail.R;

public abstract class SlidesFragment extends Fragment {
    /**
     * Index into all three arrays, so it must be below the length of each.
     */
    public int pageIndex;

    /**
     * These arrays stay null until onCreate fills them from the abstract getters.
     */
    public int[] imageIds = null;

    public int[] titleIds = null;

    public int[] descriptionIds = null;

    public Resources resources;

    public abstract Typeface getTitleTypeface();

    public abstract int[] getDescriptionIds();

    public abstract int[] getImageIds();

    public abstract Typeface getDescriptionTypeface();

    public abstract int[] getTitleIds();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null; a missing "page" key yields 0, the first slide.
        pageIndex = getArguments().getInt("page");
        resources = getResources();
        imageIds = getImageIds();
        titleIds = getTitleIds();
        descriptionIds = getDescriptionIds();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.getting_started_slides, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        TextView titleView = (TextView) view.findViewById(R.id.title);
        TextView descriptionView = (TextView) view.findViewById(R.id.description);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.getting_started_slides_layout_view);

        // The image and title arrays are indexed with no null check, so subclasses must return
        // non-null arrays with an entry for this page; pageIndex 2, for example, needs at least
        // three entries.
        imageView.setImageResource(imageIds[pageIndex]);
        titleView.setText(resources.getString(titleIds[pageIndex]));
        titleView.setTypeface(getTitleTypeface());
        descriptionView.setTypeface(getDescriptionTypeface());

        // Return values are not used
        TextUtils.isEmpty("com.zoho.erp.retail");
        TextUtils.isEmpty("com.zoho.erp.retail");
        TextUtils.isEmpty("com.zoho.erp.retail");

        // Only the description array may be null; the description view then keeps whatever text
        // the layout gives it.
        if (descriptionIds != null) {
            String description = resources.getString(descriptionIds[pageIndex]);
            descriptionView.setText(description);
        }

        return view;
    }
}

/*
 * Abstract data binding that holds the four views and three bindable variables a concrete
 * items-list binding works with. The constructor only stores the views; subclasses supply the
 * binding logic and the variable setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.invoice.model.list.ItemsList;
/**
 * Abstract data binding for the views and variables that ItemsListBinding2 binds.
 */
public abstract class ItemsListBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout titleLayout;

    /**
     * Nested binding for the included item summary layout.
     */
    @NonNull
    public final ItemSummaryBinding itemSummary;

    @NonNull
    public final FrameLayout progressBar;

    @NonNull
    public final LinearLayout emptyTextLayout;

    /**
     * The bindable fields start null; nothing in this class writes them.
     */
    @Bindable
    protected String currencyCode;

    @Bindable
    protected ItemsList itemsList;

    @Bindable
    protected String sharedPrefs;

    protected ItemsListBaseBinding(Object _bindingComponent, View _root, LinearLayout titleLayout, ItemSummaryBinding itemSummary, FrameLayout progressBar, LinearLayout emptyTextLayout) {
        // Zero local fields: this base tracks no observable objects.
        super(_bindingComponent, _root, 0);
        this.titleLayout = titleLayout;
        this.itemSummary = itemSummary;
        this.progressBar = progressBar;
        this.emptyTextLayout = emptyTextLayout;
    }

}

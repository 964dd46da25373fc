package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.invoice.model.list.ManualJournalList;
/**
 * Abstract data binding for the views and variables that ManualJournalBindingImpl binds.
 */
public abstract class ManualJournalBindingBase extends ViewDataBinding {
    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    @NonNull
    public final View view5;

    @Bindable
    protected ManualJournalList manualJournal;

    protected ManualJournalBindingBase(Object bindingComponent, View root, View view2, View view3, View view4, View view5) {
        super(bindingComponent, root, 0);
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }

}

package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Lets the app's DataBinderMapperImpl, which assembles some bindings itself instead of through a
 * binding constructor, reach the two ViewDataBinding steps a binding constructor runs: mapping the
 * tagged views of the layout, adopting the bindings of its includes and tagging the root with the binding.
 */
public final class MapperBindings {

    private MapperBindings() {
    }

    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
    }

    public static void setRootTag(ViewDataBinding binding, View root) {
        binding.setRootTag(root);
    }

    public static void setContainedBinding(ViewDataBinding binding, ViewDataBinding included) {
        binding.setContainedBinding(included);
    }
}

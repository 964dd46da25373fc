/*
 * Kind 0 tells a SurfaceRequest that no surface will be provided; any other kind scrolls the
 * ScrollView of an ExpenseFragmentBinding to the top of the first visible child inside its
 * LinearLayout content.
 */
package androidx.camera.core.processing;

import android.view.View;
import android.widget.LinearLayout;

import androidx.camera.core.SurfaceRequest;
import androidx.core.view.ViewGroupKt;

import databinding.ExpenseFragmentBinding;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class c_2 implements Runnable {
    public final int a;
    public final Object b;

    public c_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view;
        switch (this.a) {
            case 0:
                ((SurfaceRequest) this.b).willNotProvideSurface();
                return;
            default:
                ExpenseFragmentBinding expenseFragmentBinding = (ExpenseFragmentBinding) this.b;
                // Only a LinearLayout as the scroll view's first child is searched; any other
                // child type, or no child at all, leaves childAt null, and nothing scrolls.
                View childAt = expenseFragmentBinding.scrollView.getChildAt(0);
                LinearLayout linearLayout = null;
                if (!(childAt instanceof LinearLayout)) {
                    childAt = null;
                }
                if (childAt != null) {
                    linearLayout = (LinearLayout) childAt;
                }
                if (linearLayout != null) {
                    Sequence<View> sequenceChildren = ViewGroupKt.getChildren(linearLayout);
                    if (sequenceChildren != null) {
                        Iterator<View> it = sequenceChildren.iterator();
                        // Walks the children in order and stops at the first one that is VISIBLE;
                        // INVISIBLE and GONE children are skipped, and if none is visible, view
                        // ends up null.
                        while (true) {
                            if (!it.hasNext()) {
                                view = null;
                                break;
                            } else {
                                view = it.next();
                                if (view.getVisibility() == View.VISIBLE) {
                                    break;
                                }
                            }
                        }
                        // childAt is reused as the scroll target, so the LinearLayout is replaced
                        // by the child that was found.
                        childAt = view;
                    } else {
                        childAt = null;
                    }
                }
                if (childAt != null) {
                    // Scrolls vertically only, to the child's top within the LinearLayout; for
                    // example, hidden children above a visible child whose top is 480 px scroll
                    // the view to y 480.
                    expenseFragmentBinding.scrollView.smoothScrollTo(0, childAt.getTop());
                    return;
                }
                return;
        }
    }
}

package androidx.camera.core.processing;

import android.view.View;
import android.view.ViewGroup;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseItemsBottomSheetFragment;

import app.databinding.ExpenseItemsBinding;

/**
 * Runs the action chosen by a; any value above 3 treats b as an ExpenseItemsBottomSheetFragment.
 * Kinds 1-3 were the libraries' own lambdas (CameraX's Recorder, ProcessLifecycleOwner, the
 * profile installer) and are left to them; nothing in the app builds those kinds.
 */
public final class f implements Runnable {
    public final int a;
    public final Object b;

    public f(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View rootView;
        switch (this.a) {
            case 0:
                ((CallbackToFutureAdapter.Completer) this.b).setException(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
                return;
            default:
                ExpenseItemsBottomSheetFragment expenseItemsBottomSheetFragment = (ExpenseItemsBottomSheetFragment) this.b;
                // Screen height in pixels; for example, 2000 gives a maxHeight of 1500.
                int i = expenseItemsBottomSheetFragment.getResources().getDisplayMetrics().heightPixels;
                // Limit the sheet content to three quarters of the screen height
                int maxHeight = (int) (((float) i) * 0.75f);
                ExpenseItemsBinding expenseItemsBinding = expenseItemsBottomSheetFragment.binding;
                // Nothing is resized when the binding or its root view is null.
                if (!(expenseItemsBinding == null || (rootView = expenseItemsBinding.rootView) == null)) {
                    // Height spec 0 is UNSPECIFIED, so the measured height is the content's full
                    // natural height.
                    rootView.measure(View.MeasureSpec.makeMeasureSpec(expenseItemsBottomSheetFragment.getResources().getDisplayMetrics().widthPixels, Integer.MIN_VALUE), 0);
                    // Taller content is capped at maxHeight. Otherwise the height goes back to
                    // WRAP_CONTENT (-2), so a sheet that was capped earlier can shrink again.
                    if (rootView.getMeasuredHeight() > maxHeight) {
                        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                        layoutParams.height = maxHeight;
                        rootView.setLayoutParams(layoutParams);
                    } else {
                        ViewGroup.LayoutParams layoutParams2 = rootView.getLayoutParams();
                        layoutParams2.height = -2;
                        rootView.setLayoutParams(layoutParams2);
                    }
                }
                return;
        }
    }
}

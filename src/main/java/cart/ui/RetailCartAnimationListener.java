/*
 * Notifies the cart fragment when an animation it listens to finishes; start and repeat events
 * have empty handlers.
 */
package cart.ui;

import android.view.animation.Animation;

public final class RetailCartAnimationListener implements Animation.AnimationListener {
    public final RetailCartFragment fragment;

    public RetailCartAnimationListener(RetailCartFragment retailCartFragment) {
        this.fragment = retailCartFragment;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Only the end event reaches the fragment, so its handler runs once for each completed run
        // of the animation.
        this.fragment.onCartAnimationEnd();
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}

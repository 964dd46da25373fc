/*
 * Sets how far a cart row's content slides horizontally. At a pinned position, the content moves
 * left by the adapter's computed peek distance (a distance of 120 gives translationX -120). At an
 * unpinned position it returns to 0. Nothing happens when the holder has no binding or content
 * view.
 */
package cart.ui;

import android.view.View;

import app.databinding.RetailCartItemBinding;

public final class PeekRevealRunnable implements Runnable {
    public final RetailCartItemAdapter.CartItemViewHolder holder;
    public final RetailCartItemAdapter adapter;
    public final int position;

    public PeekRevealRunnable(RetailCartItemAdapter.CartItemViewHolder holder, RetailCartItemAdapter adapter, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void run() {
        RetailCartItemBinding binding = holder.binding;
        if (binding != null) {
            View content = binding.content;
            if (content != null) {
                float peekTx = adapter.isPinned(position) ? -adapter.computePeekReveal(holder) : 0f;
                content.setTranslationX(peekTx);
            }
        }
    }
}

package cart.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Action 0 expects a cart row holder and its swipe callback and updates the row's pin state; the
 * card reader controller action is not kept.
 */
public final class PinStateRunnable implements Runnable {

    public final int action;
    public final Object target;
    public final boolean flag;
    public final Object extra;

    public PinStateRunnable(int action, Object target, boolean flag, Object extra) {
        this.action = action;
        this.target = target;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) target;
                boolean updateTx = flag;
                CartItemSwipeCallback callback = (CartItemSwipeCallback) extra;
                int adapterPos = ((RetailCartItemAdapter.CartItemViewHolder) viewHolder).getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION: the row was removed or rebound before this ran,
                // so the pin state is left as it is.
                if (adapterPos != -1) {
                    // When flag is true, this row becomes the only pinned row. When false, it is
                    // just dropped from the pinned set.
                    if (updateTx) {
                        RetailCartItemAdapter adapter = callback.adapter;
                        if (adapter != null) {
                            adapter.pinOnly(adapterPos);
                        }
                    } else {
                        RetailCartItemAdapter adapter = callback.adapter;
                        if (adapter != null) {
                            java.util.Set<Integer> pinned = adapter.getPinned();
                            if (pinned != null) {
                                // adapterPos is autoboxed, so Set.remove drops the Integer value,
                                // not an element at an index.
                                pinned.remove(adapterPos);
                            }
                        }
                    }
                }
                break;
            }
            default:
                // The other action (a card reader SDK controller's own internal call) is not kept:
                // only that library's internals run it.
                break;
        }
    }
}

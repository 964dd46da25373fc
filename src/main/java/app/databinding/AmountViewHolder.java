package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.zoho.erp.retail.R;

/**
 * A list row whose amount text (amount_text, as in res/layout/retail_denomination_item.xml) shows a
 * running total; the total is written to it when a posted update runs.
 */
public final class AmountViewHolder extends RecyclerView.ViewHolder {
    @NonNull
    public final TextView amountText;

    public AmountViewHolder(@NonNull View itemView) {
        super(itemView);
        this.amountText = itemView.findViewById(R.id.amount_text);
    }
}

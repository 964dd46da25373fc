/*
 * Keeps a ThemedSpinnerAdapter's highlighted row in step with the spinner's current selection.
 */
package app.di2;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ThemedSpinnerAdapter adapter;

    public SpinnerSelectionListener(ThemedSpinnerAdapter themedSpinnerAdapter) {
        this.adapter = themedSpinnerAdapter;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ThemedSpinnerAdapter themedSpinnerAdapter = this.adapter;
        // Stores the selected position, then notifyDataSetChanged redraws the rows so the new
        // highlight shows; without the notify, the previous row stays drawn as highlighted.
        themedSpinnerAdapter.highlightPosition = position;
        themedSpinnerAdapter.notifyDataSetChanged();
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}

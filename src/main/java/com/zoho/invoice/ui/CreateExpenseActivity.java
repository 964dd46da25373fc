/*
 * Runs the expense form for both regular and mileage expenses. onCreate reads the launch intent
 * (an Expense to edit, or a mileage type that marks a mileage expense), binds the views and hands
 * most widget events to listener objects that write back into this activity's public fields. For
 * mileage expenses, prepareMileageRateUrl asks for a rate through the shared ZIApiController;
 * notifySuccessResponse stores it, and updateDistance turns distance times rate into the amount.
 * Receipts come from the camera or a file picker, and both answer under defaultRequestCode.
 */
package com.zoho.invoice.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.android.volley.Request;
import com.zoho.erp.retail.R;
import com.zoho.finance.util.AttachmentUtils;
import com.zoho.finance.views.ZFAutocompleteTextview;
import com.zoho.invoice.clientapi.core.ZIApiController;
import com.zoho.invoice.model.expense.Employee;
import com.zoho.invoice.clientapi.expenses.Expense;
import com.zoho.invoice.model.items.LineItem;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Pair;

/**
 * The older expense form (regular and mileage expenses). The form's listeners live in their own
 * classes beside this one and reach the activity's fields directly.
 */
public class CreateExpenseActivity extends DefaultActivity {

    /** Request code of the receipt picked or captured for the expense. */
    public static final int defaultRequestCode = 40;
    /**
     * Request code of the mileage rate lookup; notifySuccessResponse acts only on answers that
     * carry it.
     */
    private static final int MILEAGE_RATE_REQUEST = 41;

    public Resources resources;
    public Expense expense;
    /**
     * The expense's line item; clearLineItemTaxes empties its tax fields when reverse charge is
     * confirmed.
     */
    public LineItem lineItem = new LineItem();
    /** Vehicle ids by their row in the vehicle spinner (row n + 1 holds key n). */
    public LinkedHashMap<Integer, String> errorMessages = new LinkedHashMap<>();
    /**
     * Employees in spinner order after the two fixed rows, so updateEmployeeViews lists them from
     * row 2.
     */
    public ArrayList<Employee> employeeList = new ArrayList<>();

    public Spinner vehicleTypeSpinner;
    public Spinner employeeSpinner;
    public TextView mileageRateInfo;
    public CheckBox canReclaimVatCheck;
    public CompoundButton reverseChargeSwitch;
    public View taxLayout;
    public TextInputLayout projectInputLayout;
    public View projectLayout;
    public ZFAutocompleteTextview projectAutocomplete;

    /**
     * Read once in onCreate from ServicePrefs' is_tax_registered; false when the key is unset.
     */
    public boolean taxEnabled;
    /**
     * True unless the launch intent carried an Expense to edit.
     */
    public boolean isNewExpense = true;
    public boolean canShowAddEmployee;
    public boolean isProjectSelected;
    public boolean isAttachmentsEnabled;

    /**
     * The raw rate string from the server, which updateDistance parses with BigDecimal;
     * mileageRateText holds the form meant for display.
     */
    public String mileageRate;
    public String mileageRateText;
    public String mileageType;
    public String vendorId;
    public String propertyId;
    /**
     * Set by launchAttachmentCapture before the camera opens, so the photo's location is known
     * when the result comes back.
     */
    public Uri receiptUri;
    public String receiptPath;

    /**
     * Created in onCreate with this activity as its listener, so its answers reach
     * notifySuccessResponse.
     */
    public ZIApiController apiController;

    /** The leave button of the exit confirmation closes the form without saving. */
    public final DialogInterface.OnClickListener backDialogListener = (dialog, which) -> finish();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expense_form);
        resources = getResources();
        apiController = new ZIApiController(this, this);
        taxEnabled = getSharedPreferences("ServicePrefs", 0).getBoolean("is_tax_registered", false);

        Intent intent = getIntent();
        mileageType = intent.getStringExtra("mileageType");
        // The string extra is preferred; without it, the mileageTrackingMethod extra is turned
        // into its string form. Either one being non-empty makes isMileageExpense true.
        if (mileageType == null && intent.hasExtra("mileageTrackingMethod")) {
            mileageType = String.valueOf(intent.getSerializableExtra("mileageTrackingMethod"));
        }
        Expense passed = (Expense) intent.getSerializableExtra("expense");
        // Editing reuses the passed expense; otherwise the form fills a fresh Expense.
        isNewExpense = passed == null;
        expense = passed != null ? passed : new Expense();

        vehicleTypeSpinner = findViewById(R.id.vehicle_type_spinner);
        employeeSpinner = findViewById(R.id.employee_spinner);
        mileageRateInfo = findViewById(R.id.mileage_rate_text);
        canReclaimVatCheck = findViewById(R.id.reclaim_vat_check);
        reverseChargeSwitch = findViewById(R.id.reverse_charge_checkbox);
        taxLayout = findViewById(R.id.tax_layout);
        projectInputLayout = findViewById(R.id.project_input_layout);
        projectLayout = findViewById(R.id.projects_layout);
        projectAutocomplete = findViewById(R.id.project_autocomplete);

        // The vehicle, engine and fuel listeners are wired only for mileage expenses; a regular
        // expense leaves those spinners without listeners.
        if (isMileageExpense()) {
            Spinner vehicleSpinner = findViewById(R.id.vehicle_spinner);
            vehicleSpinner.setOnItemSelectedListener(new VehicleItemSelectedListener(this));
            vehicleTypeSpinner.setOnItemSelectedListener(new VehicleTypeItemSelectedListener(this));
            Spinner engineTypeSpinner = findViewById(R.id.engine_type_spinner);
            engineTypeSpinner.setOnItemSelectedListener(new EngineTypeItemSelectedListener(this));
            CheckBox fuelCheck = findViewById(R.id.fuel_engine_check);
            fuelCheck.setOnCheckedChangeListener(new FuelEngineCheckedChangeListener(this));
        }
        employeeSpinner.setOnItemSelectedListener(new ExpenseEmployeeItemSelectedListener(this));
        projectAutocomplete.setOnItemClickListener(new ProjectItemClickListener(this));
        ZFAutocompleteTextview vendorAutocomplete = findViewById(R.id.vendor_autocomplete);
        vendorAutocomplete.setOnItemClickListener(new CreateExpenseItemClickListener(this));
        ZFAutocompleteTextview propertyAutocomplete = findViewById(R.id.property_autocomplete);
        propertyAutocomplete.setOnItemClickListener(new AutocompleteItemClickListener(this, 0));
        // The mileage rate sheet posts its result under the key mileage_rate, and
        // FragmentResultHandler kind 0 receives it while this activity is at least started.
        getSupportFragmentManager().setFragmentResultListener("mileage_rate", this, new FragmentResultHandler(this, 0));
        getOnBackPressedDispatcher().addCallback(this, new CreateExpenseBackCallback(this));
        // Only switching on asks for confirmation; switching off clears nothing and restores no
        // tax.
        reverseChargeSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                showReverseChargeDialog();
            }
        });
        findViewById(R.id.transaction_attachment_layout).setOnClickListener(view -> showReceiptDialog());
        // The spinner starts with just the hint and add-employee rows, because employeeList is
        // still empty at this point.
        updateEmployeeViews(false);
    }

    /** The receipt: a photo taken now (TakeReceiptPhotoClickListener) or a file picked (ChooseReceiptFileClickListener). */
    public void showReceiptDialog() {
        // The buttons get null listeners here and are replaced after show(), because getButton
        // returns them only once the dialog is shown. The replacing listeners then decide when the
        // dialog closes.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.expense_receipt_pick_from)
                .setPositiveButton(R.string.zf_take_photo, null).setNegativeButton(R.string.zf_choose_file, null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new TakeReceiptPhotoClickListener(this, dialog));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ChooseReceiptFileClickListener(this, dialog));
    }

    /** Reverse charge switched on: confirmed, the line item's tax is cleared; declined, the switch goes back off. */
    public void showReverseChargeDialog() {
        // The dialog can't be cancelled, so back or an outside tap can't leave the switch on
        // without an answer.
        new AlertDialog.Builder(this).setTitle(R.string.zohoinvoice_android_reverse_charge)
                .setMessage(R.string.s20_linetags_reverse_charge_clears_tax)
                .setPositiveButton(R.string.zohoinvoice_android_common_ok, new ReverseChargeConfirmListener(this))
                .setNegativeButton(R.string.zohoinvoice_android_common_cancel, new CreateExpenseUncheckListener(this))
                .setCancelable(false).show();
    }

    /** A mileage type in the launch intent makes this a mileage expense. */
    public boolean isMileageExpense() {
        // A null or empty mileage type both count as a regular expense.
        return !TextUtils.isEmpty(mileageType);
    }

    /**
     * Asks for the mileage rate of the chosen vehicle (or vehicle type) on the expense date; the
     * answer arrives in notifySuccessResponse.
     */
    public static void prepareMileageRateUrl(CreateExpenseActivity activity) {
        Expense expense = activity.expense;
        StringBuilder params = new StringBuilder();
        // A vehicle id wins over a vehicle type, and with neither the request carries no vehicle
        // filter. For example, id V1 plus a date gives "&vehicle_id=V1&date=" followed by that
        // date.
        if (!TextUtils.isEmpty(expense.getVehicle_id())) {
            params.append("&vehicle_id=").append(expense.getVehicle_id());
        } else if (!TextUtils.isEmpty(expense.getVehicle_type())) {
            params.append("&vehicle_type=").append(expense.getVehicle_type());
        }
        if (!TextUtils.isEmpty(expense.getDate())) {
            params.append("&date=").append(expense.getDate());
        }
        // Shown before sending, so the form waits for the rate.
        activity.showLoadingIndicator(true);
        activity.apiController.sendGETRequest(MILEAGE_RATE_REQUEST, "", params.toString(),
                "FOREGROUND_REQUEST", Request.Priority.IMMEDIATE, "", null, "settings/mileagerates", 0);
    }

    /** Opens the camera for a receipt photo, saved to a new file in the receipts folder. */
    public static void launchAttachmentCapture(CreateExpenseActivity activity) throws IOException {
        // The file is named with an IMG prefix plus .jpg under Receipts. A null Uri means no file
        // could be made, and the IOException lets the caller report that instead of opening the
        // camera with nowhere to save.
        Pair<Uri, String> file = AttachmentUtils.INSTANCE.createFileUriAndPath("Receipts",
                AttachmentUtils.INSTANCE.getFileNamePrefix("IMG") + ".jpg", activity, null);
        if (file.getFirst() == null) {
            throw new IOException("Unable to create the receipt file");
        }
        activity.receiptUri = file.getFirst();
        activity.receiptPath = file.getSecond();
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, activity.receiptUri);
        // The camera app writes into this Uri, so it needs write permission granted on it.
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(capture, defaultRequestCode);
    }

    /** Removes the tax from the expense's line item (reverse charge leaves no tax of its own). */
    public static void clearLineItemTaxes(CreateExpenseActivity activity) {
        // An empty id and name plus a null percentage leave the item with no tax.
        activity.lineItem.setTax_id("");
        activity.lineItem.setTax_name("");
        activity.lineItem.setTax_percentage(null);
    }

    /** Lets the user pick a receipt file from the device. */
    public void pickReceiptFile() {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("*/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
        // Uses the same request code as the camera capture.
        startActivityForResult(pick, defaultRequestCode);
    }

    public void showAttachmentLayout(boolean show) {
        findViewById(R.id.transaction_attachment_layout).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showProgressBar(boolean show) {
        findViewById(R.id.loading_spinner).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showLoadingIndicator(boolean show) {
        showAndCloseProgressDialogBox(show);
    }

    /**
     * vendorId and the expense's vendor fields are kept in step, and the autocomplete text shows
     * the name.
     */
    public void selectVendor(String id, String name) {
        vendorId = id;
        expense.setVendor_id(id);
        expense.setVendor_name(name);
        ((ZFAutocompleteTextview) findViewById(R.id.vendor_autocomplete)).setText(name);
    }

    /**
     * Only the id is kept here; it isn't written to the expense.
     */
    public void selectProperty(String id, String name) {
        propertyId = id;
        ((ZFAutocompleteTextview) findViewById(R.id.property_autocomplete)).setText(name);
    }

    /**
     * Fills the employee spinner: a hint row, the add-employee row, then the employees. With
     * selectLast the newest employee is selected.
     */
    public void updateEmployeeViews(boolean selectLast) {
        // Rows 0 and 1 are fixed, so employee i sits at row i + 2. For example, with three
        // employees the newest is at row 4, which is rows.size() - 1.
        ArrayList<String> rows = new ArrayList<>();
        rows.add(getString(R.string.select));
        rows.add(getString(R.string.zb_add_new_employee));
        for (Employee employee : employeeList) {
            rows.add(employee.getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, rows);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        employeeSpinner.setAdapter(adapter);
        // Without employees, selectLast does nothing.
        if (selectLast && !employeeList.isEmpty()) {
            employeeSpinner.setSelection(rows.size() - 1);
        }
    }

    /** Selects the fuel row of the expense's fuel type; electric shows the charger choice. */
    public void selectFuelType() {
        String[] fuelTypes = resources.getStringArray(R.array.fuel_type_value);
        Spinner engineTypeSpinner = findViewById(R.id.engine_type_spinner);
        // The spinner rows follow the fuel_type_value array, so value i is row i. An unknown or
        // null fuel type matches nothing and leaves the selection unchanged.
        for (int i = 0; i < fuelTypes.length; i++) {
            if (fuelTypes[i].equals(expense.getFuel_type())) {
                engineTypeSpinner.setSelection(i);
                return;
            }
        }
    }

    /** Recomputes the amount as distance times the mileage rate. */
    public void updateDistance() {
        EditText distanceView = findViewById(R.id.distance_value);
        EditText amountView = findViewById(R.id.amount);
        String distance = distanceView.getText().toString().trim();
        // Nothing is computed until both a distance and a fetched rate exist, so the amount field
        // keeps what it had.
        if (TextUtils.isEmpty(distance) || TextUtils.isEmpty(mileageRate)) {
            return;
        }
        try {
            // For example, a distance of 12.5 at a rate of 0.585 gives 7.3125, which rounds half
            // up to 7.31; toPlainString keeps the result out of exponent form.
            BigDecimal amount = new BigDecimal(distance).multiply(new BigDecimal(mileageRate));
            amountView.setText(amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        } catch (NumberFormatException ignored) {
            // A distance still being typed ("1.") is left until it parses.
        }
    }

    @Override
    public void notifySuccessResponse(Integer requestCode, Object response) {
        super.notifySuccessResponse(requestCode, response);
        // Other request codes get only the parent's handling.
        if (requestCode == MILEAGE_RATE_REQUEST) {
            try {
                org.json.JSONObject json = new org.json.JSONObject(
                        ((com.zoho.finance.model.response.ResponseHolder) response).getJsonString());
                // A missing mileage_rate object leaves the previous rate and text unchanged.
                org.json.JSONObject rate = json.optJSONObject("mileage_rate");
                if (rate != null) {
                    mileageRate = rate.optString("mileage_rate");
                    // Falls back to the raw rate when there is no formatted text.
                    mileageRateText = rate.optString("mileage_rate_formatted", mileageRate);
                    // Shows the distance unit from ServicePrefs together with the formatted rate.
                    mileageRateInfo.setText(getString(R.string.mileage_rate_info,
                            getSharedPreferences("ServicePrefs", 0).getString("mileage_unit", null), mileageRateText));
                    // Recomputes the amount at once with the new rate, using whatever distance is
                    // already typed.
                    updateDistance();
                }
            } catch (org.json.JSONException ignored) {
                // An unreadable rate keeps the previous one.
            }
        }
    }
}

/*
 * Full-screen, non-cancelable dialog that collects the inputs for one weighment operation,
 * choosing which input rows to show by matching its title against the OptionsEnum titles. The
 * caller constructs it with a title and a background color, may call setTextOfFields to set the
 * ticket hint and replace the title, registers a DialogListener, then shows it. onCreate runs on
 * the first show and reads hint and title only then. Submit only forwards to the listener, which
 * reads the public input fields itself; the header back button is the only dismiss shown here.
 */
package com.galvezo.centreweighmentweb.Utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvezo.centreweighmentweb.Models.DialogListener;
import com.galvezo.centreweighmentweb.R;

public class ConfirmDialog extends Dialog {

    Context context;
    DialogListener clickListener;
    String color, hint;
    ConstraintLayout clmain, balanceQtyLL, driverNameLL, standingVehicleLL, villageCodeLL, dispatchLL, growerCodeLL;
    private String content;
    /**
     * Public so the listener can read the entered values; each stays null until onCreate has run
     * on the first show.
     */
    public TextView submitBtn, tvTicket, tvLPname, tvgnamedisplay, tvvnamedisplay, EDtruck_number;
    public EditText ticketNumber, driverName, balance_qty, standingVehicle, growerCode, villageCode, dispatch;
    private boolean isCall;
    private String title;
    public CardView getData, submitLayout;
    public CheckBox cbUGC;

    private View appBarLayout;
    private ImageView backBtn;
    private TextView headerText, onlineOrOfflineText;

    /**
     * The Context is kept for color, drawable, string and SharedPreferences lookups in onCreate;
     * color is only ever compared against "white".
     */
    public ConfirmDialog(@NonNull Context context, String title, String color) {
        super(context, R.style.AppBaseTheme);
        this.content = content;
        this.context = context;
        this.color = color;
        this.isCall = false;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancel disabled, the system back key and outside touches do not close the dialog.
        setCancelable(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setDimAmount(0.3f);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setContentView(R.layout.confirm_dialog);
        clmain = findViewById(R.id.clmain);

        // Case-insensitive, so "White" also gets the plain color; any other value falls through to
        // the drawable background.
        if (color.equalsIgnoreCase("white")) {
            clmain.setBackgroundColor(context.getColor(R.color.colorWhite));
        } else {
            clmain.setBackground(context.getDrawable(R.drawable.background_color));
        }

        EDtruck_number = findViewById(R.id.Edtrucknumber);
        tvgnamedisplay = findViewById(R.id.gnamedisplay);
        tvvnamedisplay = findViewById(R.id.vnamedisplay);

        driverNameLL = findViewById(R.id.driverNameLL);
        balanceQtyLL = findViewById(R.id.balanceQtyLL);
        villageCodeLL = findViewById(R.id.villageCodeLl);
        dispatchLL = findViewById(R.id.dispatchLL);
        growerCodeLL = findViewById(R.id.growerCodeLL);
        getData = findViewById(R.id.getData);
        cbUGC = findViewById(R.id.cbUGC);
        standingVehicleLL = findViewById(R.id.standingVehicleLL);

        appBarLayout = findViewById(R.id.appbarLayout);
        backBtn = appBarLayout.findViewById(R.id.btnBack);
        headerText = appBarLayout.findViewById(R.id.tvHeader);
        onlineOrOfflineText = appBarLayout.findViewById(R.id.tvOnlineOrOffline);

        // A stored "Offline" value of "yes", in any case, shows the offline text; every other
        // stored value shows the online text.
        String offline_status = GalveZoUtils.readDataInSharedPreferences("Offline", context);
        onlineOrOfflineText.setText(offline_status.equalsIgnoreCase("yes") ? context.getString(R.string.offline_mode) : context.getString(R.string.online_mode));

        backBtn.setOnClickListener(v -> {
            dismiss();
        });

        submitBtn = findViewById(R.id.submitBtnDialog);
        tvTicket = findViewById(R.id.tvTicket);
        tvLPname = findViewById(R.id.tvLPname);
        ticketNumber = findViewById(R.id.ticketNumber);
        driverName = findViewById(R.id.driverName);
        balance_qty = findViewById(R.id.balance_qty);
        growerCode = findViewById(R.id.growerCode);
        villageCode = findViewById(R.id.villageCode);
        dispatch = findViewById(R.id.dispatch);
        standingVehicle = findViewById(R.id.standingVehicle);

        // setFilters replaces any filters declared in the layout, so these three fields carry
        // exactly the shared EDIT_TEXT_FILTER.
        ticketNumber.setFilters(new InputFilter[]{EDIT_TEXT_FILTER.EDIT_TEXT_FILTER});
        growerCode.setFilters(new InputFilter[]{EDIT_TEXT_FILTER.EDIT_TEXT_FILTER});
        villageCode.setFilters(new InputFilter[]{EDIT_TEXT_FILTER.EDIT_TEXT_FILTER});

        // Each block below adjusts rows for one title only, and a title matching none of them
        // keeps the layout's default visibilities. Example: "truck departure" matches
        // TRUCK_DEPARTURE, showing the standing-vehicle, balance-quantity and truck-number views
        // and hiding the fetch button and dispatch row.
        if (title.equalsIgnoreCase(OptionsEnum.TRUCK_ARRIVAL.getTitle())) {
            driverNameLL.setVisibility(View.VISIBLE);
            getData.setVisibility(View.VISIBLE);
            dispatchLL.setVisibility(View.GONE);
        }

        if (title.equalsIgnoreCase(OptionsEnum.REPRINT_CHALLAN.getTitle()) || title.equalsIgnoreCase(OptionsEnum.CANCEL_ARRIVAL.getTitle())) {
            getData.setVisibility(View.GONE);
            dispatchLL.setVisibility(View.GONE);
        }

        if (title.equalsIgnoreCase(OptionsEnum.TRUCK_DEPARTURE.getTitle())) {
            standingVehicleLL.setVisibility(View.VISIBLE);
            balanceQtyLL.setVisibility(View.VISIBLE);
            getData.setVisibility(View.GONE);
            EDtruck_number.setVisibility(View.VISIBLE);
            dispatchLL.setVisibility(View.GONE);
        }

        if (title.equalsIgnoreCase(OptionsEnum.REPRINT_TARE.getTitle())) {
            growerCodeLL.setVisibility(View.VISIBLE);
            villageCodeLL.setVisibility(View.VISIBLE);
            dispatchLL.setVisibility(View.GONE);
            cbUGC.setVisibility(View.VISIBLE);
            getData.setVisibility(View.VISIBLE);
        }

        if (title.equalsIgnoreCase(OptionsEnum.CANCEL_GROSS.getTitle())) {
            growerCodeLL.setVisibility(View.VISIBLE);
            villageCodeLL.setVisibility(View.VISIBLE);
            dispatchLL.setVisibility(View.GONE);
            cbUGC.setVisibility(View.VISIBLE);
            getData.setVisibility(View.VISIBLE);
        }

        // Only the ticket input is hidden here; the tvTicket text view still receives the hint
        // below.
        if (title.equalsIgnoreCase(OptionsEnum.CENTRE_SUMMARY.getTitle())) {
            ticketNumber.setVisibility(View.GONE);
            balanceQtyLL.setVisibility(View.VISIBLE);
            dispatchLL.setVisibility(View.VISIBLE);
            getData.setVisibility(View.GONE);
        }

        // Submit neither validates nor dismisses; with no listener registered, a tap does nothing.
        submitBtn.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onConfirmClicked();
            }
        });

        // hint stays null unless setTextOfFields ran before the first show, leaving the label and
        // the hint empty.
        tvTicket.setText(hint);
        ticketNumber.setHint(hint);
        headerText.setText(title);

    }

    /**
     * May be called before or after show, since the listener field is read at click time.
     */
    public void setOnItemClickListener(DialogListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Takes effect only before the dialog is first shown, because onCreate copies both values into
     * views once.
     */
    public void setTextOfFields(String hint, String title) {
        this.hint = hint;
        this.title = title;
    }

}

/*
 * Gathers the static helpers the screens share: two preference stores, alert builders, a single
 * app-wide loader dialog, a text counter and plain-text slip builders for the printers. Each alert
 * builder guards against a closing Activity through canShow. The slip builders are layered:
 * printWidth bounds every line, wrap and center lay text out within it, value pulls trimmed fields
 * from the server JSON, and line drops empty fields. tareSlip and challanSlip assemble the shared
 * layouts, which the public Print methods call with their own extra fields. The loader field is
 * the one piece of state kept between calls.
 */
package com.galvezo.centreweighmentweb.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Toast;

import com.galvezo.centreweighmentweb.Admin.Admin;
import com.galvezo.centreweighmentweb.Constants;
import com.galvezo.centreweighmentweb.Model.ChallanListModel;
import com.galvezo.centreweighmentweb.Model.ReportModel;
import com.galvezo.centreweighmentweb.Model.TareListModel;
import com.galvezo.centreweighmentweb.Models.DialogDeparture;
import com.galvezo.centreweighmentweb.Models.DialogListener;
import com.galvezo.centreweighmentweb.Models.DialogListenerPrinter;
import com.galvezo.centreweighmentweb.Models.DialogTare;
import com.galvezo.centreweighmentweb.databinding.PasswordConfirmLayoutBinding;
import com.galvezo.centreweighmentweb.databinding.ProgressbarLoadingBinding;

import org.json.JSONObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared helpers: preferences, alerts, the global loader, the daily counters and the texts sent to
 * the printers. All members are static.
 */
public class GalveZoUtils {

    /**
     * Second store, written by savedata and read by ReadData.
     */
    private static final String SAVE_DATA_PREFS = "savedata";

    /**
     * Holds the loader currently showing, or null. Show_loader and cancel_loader are its only
     * writers.
     */
    private static Dialog loader;

    public static String readDataInSharedPreferences(String key, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Keys that were never stored read as an empty string.
        return sharedPreferences.getString(key, "");
    }

    public static void saveDataInSharedPreferences(String key, String value, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after sees the new value.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static void savedata(String key, String value, Context context) {
        // This is a separate named file from the default preferences, so a key saved here is not
        // seen by readDataInSharedPreferences, and the reverse.
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_DATA_PREFS, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static String ReadData(String key, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_DATA_PREFS, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "");
    }

    /**
     * Alerts are shown from network callbacks, when the screen may already be closing.
     */
    private static boolean canShow(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Contexts that are not Activities, such as the application context, are let through.
        return true;
    }

    /** An alert with an OK button, which closes it and then runs onOk when one is given. */
    private static void okAlert(Context context, String title, CharSequence message, Runnable onOk) {
        if (!canShow(context)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Back and outside taps do not close the alert, so closing it by hand always goes through
        // OK and onOk.
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (onOk != null) {
                    onOk.run();
                }
            }
        });
        builder.create().show();
    }

    public static void showAlert(Context context, String title, String message, DialogListener dialogListener) {
        // A null listener leaves OK as a plain close.
        okAlert(context, title, message, dialogListener == null ? null : dialogListener::onConfirmClicked);
    }

    public static void showAlertAPIRequest(Context context, String title, String message) {
        okAlert(context, title, message, null);
    }

    public static void showAlertBLPrint(Context context, String title, String message, DialogListenerPrinter dialogListenerPrinteryes, DialogListenerPrinter dialogListenerPrinterno) {
        if (!canShow(context)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (dialogListenerPrinteryes != null) {
                    dialogListenerPrinteryes.onConfirmClickedPrinteryes();
                }
            }
        });
        // Each answer closes the prompt first and then calls its own listener; either listener may
        // be null.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (dialogListenerPrinterno != null) {
                    dialogListenerPrinterno.onConfirmClickedPrinterno();
                }
            }
        });
        builder.create().show();
    }

    /**
     * One loader at a time: a new one replaces the one showing.
     */
    public static void Show_loader(Context context) {
        // The previous loader is dismissed first, even when the new context cannot show one, so a
        // call from a closing screen still clears a stale loader.
        cancel_loader();
        if (!canShow(context)) {
            return;
        }
        loader = new Dialog(context);
        loader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loader.setContentView(ProgressbarLoadingBinding.inflate(LayoutInflater.from(context)).getRoot());
        if (loader.getWindow() != null) {
            loader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        loader.setCancelable(false);
        loader.show();
    }

    public static void cancel_loader() {
        if (loader != null) {
            try {
                if (loader.isShowing()) {
                    loader.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // The window of a closed screen is already gone.
                e.printStackTrace();
            }
            // The field is cleared even when dismiss threw, so the next Show_loader starts fresh.
            loader = null;
        }
    }

    /**
     * Daily counter kept as text: "update" adds one, "cancel" takes one off, never below zero.
     * An empty or unreadable value counts as 0.
     */
    public static void updateNumber(Context context, String key, String type) {
        int number;
        try {
            // The value is trimmed before parsing, so surrounding spaces do not make the parse
            // fail.
            number = Integer.parseInt(readDataInSharedPreferences(key, context).trim());
        } catch (NumberFormatException e) {
            number = 0;
        }
        // A stored "5" with update saves "6". A stored "0" with cancel goes to -1 and is clamped
        // to "0". Any other type saves the value unchanged, which rewrites an empty entry as "0".
        if (type.equalsIgnoreCase("update")) {
            number++;
        } else if (type.equalsIgnoreCase("cancel")) {
            number--;
        }
        if (number < 0) {
            number = 0;
        }
        // The count is stored back as plain digits in the default preferences.
        saveDataInSharedPreferences(key, String.valueOf(number), context);
    }

    /**
     * values[0] is not shown; label i - 1 goes with value i.
     */
    private static String successMessage(String[] values, ArrayList<String> labels) {
        String msg = "";
        // The loop stops at whichever runs out first: 13 values and 12 labels print 12 lines,
        // while 13 values and 10 labels print 10.
        int count = Math.min(values.length - 1, labels.size());
        for (int i = 1; i <= count; i++) {
            // Each line is the label followed by the value in bold, ended by a line break, for
            // Html.fromHtml in the callers.
            msg = msg + labels.get(i - 1) + "<b>" + values[i] + "</b><br>";
        }
        return msg;
    }

    public static void showAlertSuccess(Context context, String title, String[] values, ArrayList<String> labels) {
        okAlert(context, title, Html.fromHtml(successMessage(values, labels)), null);
    }

    public static void showAlertSuccessDeparture(Context context, String title, String[] values, ArrayList<String> labels, DialogDeparture dialogDeparture) {
        // onDepartureSaved runs after the alert closes, and only when a listener is given.
        okAlert(context, title, Html.fromHtml(successMessage(values, labels)),
                dialogDeparture == null ? null : dialogDeparture::onDepartureSaved);
    }

    /**
     * The twelve values are taken from the tare print object in the order of the labels: date,
     * village code and name, grower code, name and father, gross, tare, joona, net, amount and mill
     * purchy number.
     */
    public static void showAlertSuccessOfTare(Context context, String title, JSONObject jsonObject, ArrayList<String> labels, DialogTare dialogTare) {
        if (!canShow(context)) {
            return;
        }
        String[] keys = {"tareDate", "villageCode", "villageName", "growerCode", "growerName", "growerFatherName",
                "grossWeight", "tareWeight", "joonaWeight", "netWeight", "amount", "tareSlipNumber"};
        // values is one longer than keys and has an empty slot 0, matching successMessage, which
        // skips values[0].
        String[] values = new String[keys.length + 1];
        values[0] = "";
        for (int i = 0; i < keys.length; i++) {
            // optString gives an empty string for a missing key, so an absent field shows as an
            // empty bold value instead of failing.
            values[i + 1] = jsonObject.optString(keys[i]).trim();
        }

        okAlert(context, title, Html.fromHtml(successMessage(values, labels)),
                dialogTare == null ? null : dialogTare::onTareSaved);
    }

    /**
     * Asks for the password of target. For "admin" it is the admin_pass stored at login, and a
     * match opens Admin.
     */
    public static void ShowVerificationAlert(Activity activity, LayoutInflater inflater, String target) {
        if (!canShow(activity)) {
            return;
        }
        PasswordConfirmLayoutBinding binding = PasswordConfirmLayoutBinding.inflate(inflater);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        AlertDialog alertDialog = builder.create();

        binding.submitBtn.setOnClickListener(view -> {
            // The stored password key is the target name with "_pass" appended, for example
            // admin_pass.
            String password = readDataInSharedPreferences(target + "_pass", activity);
            if (password.equals(binding.passwordEdt.getText().toString())) {
                alertDialog.dismiss();
                // For any other target, a match only closes the dialog.
                if (target.equalsIgnoreCase("admin")) {
                    activity.startActivity(new Intent(activity, Admin.class));
                }
            } else {
                // A wrong entry keeps the dialog open so the user can retry.
                Toast.makeText(activity, "Wrong Password", Toast.LENGTH_SHORT).show();
            }
        });

        alertDialog.show();
    }

    // ---------------------------------------------------------------------------------------
    // Printer texts. Every line fits the narrowest printer in Constants.

    private static int printWidth() {
        // Takes the smallest of the four printer widths, so one text fits every printer.
        return Math.min(Math.min(Constants.ALVEVEX_DEVICE_PRINTER_LINES, Constants.ALVEVEX_DEVICE_PRINTER_LINES_BISWAN),
                Math.min(Constants.AMIGOS_PRINTER_LINES, Constants.ALVEVEX_PRINTER_LINES));
    }

    /**
     * The trimmed value of the first key present, or null. Values are sent padded, so they are
     * trimmed; JSON null and the text "null" count as absent.
     */
    private static String value(JSONObject jsonObject, String... keys) {
        for (String key : keys) {
            // has excludes missing keys and isNull excludes JSON null. Together with the "null"
            // text check, value(o, "challanNo", "challanNumber") falls back to the second key when
            // the first is absent or null. For example, {"challanNumber":"  C12 "} gives "C12".
            if (jsonObject.has(key) && !jsonObject.isNull(key)) {
                String value = jsonObject.optString(key).trim();
                if (!value.equalsIgnoreCase("null")) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * Breaks text into lines of at most the printer width, at a space where there is one.
     */
    private static void wrap(StringBuilder sb, String text) {
        int width = printWidth();
        String rest = text.trim();
        while (rest.length() > width) {
            // Finds the last space at or before index width, so the piece before it fits. With a
            // width of 10, "ABC DEFGHIJKLMN" gives "ABC", then a hard cut "DEFGHIJKLM" since no
            // space is left, then "N".
            int cut = rest.lastIndexOf(' ', width);
            // When there is no space, or only one at index 0, the word is cut at exactly width
            // characters.
            if (cut <= 0) {
                cut = width;
            }
            sb.append(rest.substring(0, cut).trim()).append("\n");
            rest = rest.substring(cut).trim();
        }
        if (!rest.isEmpty()) {
            sb.append(rest).append("\n");
        }
    }

    private static void center(StringBuilder sb, String text) {
        if (text == null) {
            return;
        }
        int width = printWidth();
        // Each embedded line is wrapped on its own before centering, so a multi-line value keeps
        // its breaks.
        for (String part : text.split("\n")) {
            StringBuilder lines = new StringBuilder();
            wrap(lines, part);
            for (String line : lines.toString().split("\n")) {
                if (line.isEmpty()) {
                    continue;
                }
                // Integer division leans left: a width of 32 and an 11-character line give 10
                // spaces of padding.
                int pad = (width - line.length()) / 2;
                for (int i = 0; i < pad; i++) {
                    sb.append(' ');
                }
                sb.append(line).append("\n");
            }
        }
    }

    /**
     * "Label : value" on one line, or the label on its own line and the value below when both do
     * not fit. Empty values are left out.
     */
    private static void line(StringBuilder sb, String label, String value) {
        // Fields that are null, blank or the text "null" produce no line at all, so missing data
        // leaves no empty label.
        if (value == null || value.trim().isEmpty() || value.trim().equalsIgnoreCase("null")) {
            return;
        }
        String text = label + " : " + value.trim();
        // The check covers the whole "label : value" text. When that is too long, the value is
        // wrapped under the label instead.
        if (text.length() <= printWidth()) {
            sb.append(text).append("\n");
        } else {
            sb.append(label).append(" :\n");
            wrap(sb, value);
        }
    }

    private static void divider(StringBuilder sb) {
        for (int i = 0; i < printWidth(); i++) {
            sb.append('-');
        }
        sb.append("\n");
    }

    private static String factoryName(Context context) {
        if (context == null) {
            return null;
        }
        // When factory_name is unset the result is empty, and center then prints nothing for it.
        return readDataInSharedPreferences("factory_name", context);
    }

    /**
     * Mill purchy slip shared by the three layouts. weight is the gross minus tare computed by the
     * caller; extra holds label/key pairs of the layout's own fields.
     */
    private static String tareSlip(JSONObject jsonObject, String weight, String copyName, Context context, boolean isLast, String[][] extraTop, String[][] extraBottom) {
        StringBuilder sb = new StringBuilder();
        // With a null context, as from the SBSF layout, factoryName returns null and center skips
        // the line.
        center(sb, factoryName(context));
        center(sb, value(jsonObject, "centreName"));
        center(sb, "MILL PURCHY");
        center(sb, copyName);
        divider(sb);
        line(sb, "Purchy No", value(jsonObject, "tareSlipNumber"));
        line(sb, "Date", value(jsonObject, "tareDate"));
        line(sb, "Season", value(jsonObject, "seasonName"));
        line(sb, "Centre", value(jsonObject, "centreCode"));
        line(sb, "Ticket No", value(jsonObject, "supplyTicketNo"));
        for (String[] field : extraTop) {
            line(sb, field[0], value(jsonObject, field[1]));
        }
        line(sb, "Village", value(jsonObject, "villageCode"));
        line(sb, "Vill. Name", value(jsonObject, "villageName"));
        line(sb, "Grower", value(jsonObject, "growerCode"));
        line(sb, "Name", value(jsonObject, "growerName"));
        line(sb, "Father", value(jsonObject, "growerFatherName"));
        line(sb, "Unique Code", value(jsonObject, "uniqueCode"));
        line(sb, "Variety", value(jsonObject, "actualVarietyCode"));
        line(sb, "Var. Name", value(jsonObject, "actualVarietyName"));
        line(sb, "Var. Group", value(jsonObject, "varietyGroupName"));
        String modeCode = value(jsonObject, "modeCode");
        String modeName = value(jsonObject, "modeName");
        // Code and name are joined with a space. When both are absent the trimmed text is empty
        // and line drops it.
        line(sb, "Mode", ((modeCode == null ? "" : modeCode) + " " + (modeName == null ? "" : modeName)).trim());
        String isBad = value(jsonObject, "isBad");
        // The bad-cane line appears only for "1" or "true", in any case.
        if (isBad != null && (isBad.equals("1") || isBad.equalsIgnoreCase("true"))) {
            line(sb, "Bad Cane", "Yes");
        }
        divider(sb);
        line(sb, "Gross Wt", value(jsonObject, "grossWeight"));
        line(sb, "Tare Wt", value(jsonObject, "tareWeight"));
        // weight is the caller's own figure, printed as given after trimming and not recomputed
        // from the JSON.
        line(sb, "Gross-Tare", weight == null ? null : weight.trim());
        line(sb, "Joona Wt", value(jsonObject, "joonaWeight"));
        line(sb, "Net Wt", value(jsonObject, "netWeight"));

        // printAmount is the factory's switch for money lines on the slip.
        String printAmount = value(jsonObject, "printAmount");
        // Money lines print unless printAmount is "0" or "false", so an absent printAmount prints
        // them.
        if (printAmount == null || !(printAmount.equals("0") || printAmount.equalsIgnoreCase("false"))) {
            line(sb, "Rate", value(jsonObject, "purchyRate"));
            line(sb, "Amount", value(jsonObject, "amount"));
            line(sb, "1st Inst Rate", value(jsonObject, "firstInstallRate"));
            line(sb, "1st Inst Amt", value(jsonObject, "firstInstallAmount"));
            line(sb, "2nd Inst Rate", value(jsonObject, "secondInstallRate"));
            line(sb, "2nd Inst Amt", value(jsonObject, "secondInstallAmount"));
        }
        for (String[] field : extraBottom) {
            line(sb, field[0], value(jsonObject, field[1]));
        }
        line(sb, "Society", value(jsonObject, "societyLocation"));
        line(sb, "Operator", value(jsonObject, "operatorName"));
        divider(sb);
        // Up to five footer texts, fixedString1 to fixedString5, are each wrapped to the width,
        // and missing ones are skipped.
        for (int i = 1; i <= 5; i++) {
            String fixed = value(jsonObject, "fixedString" + i);
            if (fixed != null && !fixed.isEmpty()) {
                wrap(sb, fixed);
            }
        }
        // Paper feed: more after the last copy so it can be torn off.
        sb.append(isLast ? "\n\n\n\n" : "\n\n");
        return sb.toString();
    }

    public static String PrintDataOfTare(JSONObject jsonObject, String weight, String copyName, Context context, boolean isLast) {
        return tareSlip(jsonObject, weight, copyName, context, isLast, new String[0][], new String[0][]);
    }

    public static String PrintDataOfTareIndividual(JSONObject jsonObject, String weight, String copyName, Context context, boolean isLast) {
        // Each pair is a label and then a JSON key. These lines go right after Ticket No.
        String[][] extraTop = {{"Challan No", "chalanNumber"}, {"Truck No", "truckShortNumber"}, {"Reg. No", "registrationNumber"}};
        return tareSlip(jsonObject, weight, copyName, context, isLast, extraTop, new String[0][]);
    }

    public static String PrintDataOfTareSBSF(JSONObject jsonObject, String weight, String copyName) {
        // The bank lines go after the money lines. A null context drops the factory name, and the
        // final paper feed is always the short one.
        String[][] extraBottom = {{"Bank", "bankName"}, {"Account No", "accountNumber"}};
        return tareSlip(jsonObject, weight, copyName, null, false, new String[0][], extraBottom);
    }

    /**
     * Truck challan. The object is either the one built from a local challan or the server's
     * departure / reprint response, so the response spellings are accepted as well.
     */
    private static String challanSlip(JSONObject jsonObject, String header, Context context) {
        StringBuilder sb = new StringBuilder();
        center(sb, factoryName(context));
        center(sb, value(jsonObject, "centreName"));
        center(sb, header);
        divider(sb);
        line(sb, "Challan No", value(jsonObject, "challanNo", "challanNumber"));
        line(sb, "Truck No", value(jsonObject, "truckNumber"));
        line(sb, "Arrival", value(jsonObject, "truckArrivalDate", "arrivalDate"));
        line(sb, "Departure", value(jsonObject, "departureDate"));
        line(sb, "Trans. Code", value(jsonObject, "transportercode", "transporterCode"));
        line(sb, "Transporter", value(jsonObject, "transporterName"));
        // Balance Qty is hidden only when the preference is exactly "1". With no context, as in
        // the SBSF call, it is always printed.
        if (context == null || !readDataInSharedPreferences("flag_dont_print_qty_in_challan", context).equals("1")) {
            line(sb, "Balance Qty", value(jsonObject, "gnBal"));
        }
        line(sb, "Standing Veh", value(jsonObject, "standingVehicle"));
        line(sb, "Operator", value(jsonObject, "operatorName"));
        divider(sb);
        // Challans always end with the long paper feed.
        sb.append("\n\n\n\n");
        return sb.toString();
    }

    public static String PrintDataOfChallan(JSONObject jsonObject, String header, Context context) {
        return challanSlip(jsonObject, header, context);
    }

    public static String PrintDataOfChallanSBSF(JSONObject jsonObject, String header) {
        return challanSlip(jsonObject, header, null);
    }

    /**
     * header: centre code, centre name, report date, print time, title.
     */
    public static String printDataForSummary(String[] header, List<ReportModel> reportModels) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        StringBuilder sb = new StringBuilder();
        // Missing header entries are skipped: a three-entry header prints Centre, Name and Date,
        // but no title and no Printed line.
        center(sb, header.length > 4 ? header[4] : null);
        divider(sb);
        if (header.length > 0) {
            line(sb, "Centre", header[0]);
        }
        if (header.length > 1) {
            line(sb, "Name", header[1]);
        }
        if (header.length > 2) {
            line(sb, "Date", header[2]);
        }
        if (header.length > 3) {
            line(sb, "Printed", header[3]);
        }
        divider(sb);
        int totalPurchy = 0;
        double totalNetWeight = 0;
        for (ReportModel reportModel : reportModels) {
            line(sb, "Variety", reportModel.getVarietyCode());
            line(sb, "Name", reportModel.getVarietyName());
            line(sb, "Purchy", String.valueOf(reportModel.getPurchyFound()));
            // Net weights print with two decimals, so 1234.5 prints as 1234.50. The totals are
            // summed from the raw doubles, not from the printed text.
            line(sb, "Net Wt", decimalFormat.format(reportModel.getNetWeight()));
            divider(sb);
            totalPurchy += reportModel.getPurchyFound();
            totalNetWeight += reportModel.getNetWeight();
        }
        line(sb, "Total Purchy", String.valueOf(totalPurchy));
        line(sb, "Total Net Wt", decimalFormat.format(totalNetWeight));
        divider(sb);
        sb.append("\n\n\n\n");
        return sb.toString();
    }

    /**
     * The row with an empty serial number is the COUNT trailer.
     */
    public static String PrintDataChallanReport(List<ChallanListModel> challanList) {
        StringBuilder sb = new StringBuilder();
        center(sb, "CHALLAN REPORT");
        divider(sb);
        for (ChallanListModel challan : challanList) {
            // Both a null and a blank serial mark the trailer. Its truck column text becomes the
            // label and its challan column the value.
            if (challan.getSrno() == null || challan.getSrno().trim().isEmpty()) {
                line(sb, challan.getTruckNo().trim(), challan.getChallanno());
            } else {
                line(sb, "Sr No", challan.getSrno());
                line(sb, "Challan No", challan.getChallanno());
                line(sb, "Truck No", challan.getTruckNo());
                line(sb, "Arrival", challan.getArrivalTime());
                line(sb, "Departure", challan.getDepartureTime());
            }
            divider(sb);
        }
        sb.append("\n\n\n\n");
        return sb.toString();
    }

    /**
     * A row with id 1 is the totals trailer: "COUNT " with the count in the ticket column and
     * "NET WT. TOTAL " with the total in the net weight column.
     */
    public static String PrintDataPurchaseReport(List<TareListModel> tareList) {
        StringBuilder sb = new StringBuilder();
        center(sb, "PURCHASE REPORT");
        divider(sb);
        for (TareListModel tare : tareList) {
            // The trailer prints two label/value lines from its own columns: purchy number with
            // ticket number, then grower name with net weight.
            if (tare.getId() == 1) {
                line(sb, tare.getMillPurNo().trim(), tare.getSTNo());
                line(sb, tare.getGrowerName().trim(), tare.getNetWeight());
            } else {
                line(sb, "Sr No", tare.getSno());
                line(sb, "Purchy No", tare.getMillPurNo());
                line(sb, "Ticket No", tare.getSTNo());
                line(sb, "Village", tare.getVillageCode());
                line(sb, "Grower", tare.getGrowerCode());
                line(sb, "Name", tare.getGrowerName());
                line(sb, "Tare Wt", tare.getTareWeight());
                line(sb, "Net Wt", tare.getNetWeight());
            }
            divider(sb);
        }
        sb.append("\n\n\n\n");
        return sb.toString();
    }
}

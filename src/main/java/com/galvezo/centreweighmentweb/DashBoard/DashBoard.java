/*
 * Runs the main menu screen and the two ticket actions, cancel gross and reprint tare. Each cancel
 * or reprint click builds a new ConfirmDialog into the shared confirmDialog field, and
 * showConfirmDialog wires its lookup card before showing it. On confirm, fieldsValid runs first.
 * In offline mode the local database is checked through purchyOfDialog, grossDone and tareDone;
 * otherwise CancelGrossAPI or ReprintTareAPI post the fields that grossParams builds. Reprints go
 * through printTare, which picks the slip layout and the printer from device_type and ext_printer,
 * and onResume refreshes both. The activity is its own printer listener, so the printer prompt
 * either opens Bluetooth printer setup or saves the external printer flag as off.
 */
package com.galvezo.centreweighmentweb.DashBoard;

import android.app.Activity;
import android.content.Intent;
import android.icu.text.DecimalFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.galvezo.centreweighmentweb.Application;
import com.galvezo.centreweighmentweb.BaseActivity;
import com.galvezo.centreweighmentweb.Constants;
import com.galvezo.centreweighmentweb.DataBaseOpperations.DatabaseHandler.DatabaseOpenHelper;
import com.galvezo.centreweighmentweb.HostActivity;
import com.galvezo.centreweighmentweb.MiscMenu.MiscMenu;
import com.galvezo.centreweighmentweb.Model.ParameterModal;
import com.galvezo.centreweighmentweb.Model.PurchyModal;
import com.galvezo.centreweighmentweb.Models.DialogListener;
import com.galvezo.centreweighmentweb.Models.DialogListenerPrinter;
import com.galvezo.centreweighmentweb.OfflineHostActivity;
import com.galvezo.centreweighmentweb.Printer.BluetoothPrinterActivity;
import com.galvezo.centreweighmentweb.Printer.PrintSlip;
import com.galvezo.centreweighmentweb.R;
import com.galvezo.centreweighmentweb.ReceiptMenu.ReceiptMenue;
import com.galvezo.centreweighmentweb.Reports.ReportMenu;
import com.galvezo.centreweighmentweb.Services.ApiRequest;
import com.galvezo.centreweighmentweb.Services.Callback;
import com.galvezo.centreweighmentweb.Services.Variables;
import com.galvezo.centreweighmentweb.Utils.ConfirmDialog;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;
import com.galvezo.centreweighmentweb.Utils.OptionsEnum;
import com.galvezo.centreweighmentweb.databinding.ActivityDashBoardBinding;
import com.galvezo.centreweighmentweb.databinding.PasswordConfirmLayoutBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main menu after login: gross and tare weighment, cancel gross and tare reprint. Gross and tare
 * open the digitizer screen or the typed-weight screen as the weighment flags say. Cancel and
 * reprint work against the local database when "Offline" is "yes", and through the server
 * otherwise.
 */
public class DashBoard extends BaseActivity implements DialogListenerPrinter {

    ActivityDashBoardBinding binding;
    DatabaseOpenHelper db;
    /**
     * Shared by both ticket actions and replaced on every cancel or reprint click, so the
     * callbacks and API responses always act on the most recently built dialog.
     */
    ConfirmDialog confirmDialog;
    /**
     * Both are set to this activity in onCreate, so the two printer prompt buttons land in
     * onConfirmClickedPrinteryes and onConfirmClickedPrinterno below.
     */
    DialogListenerPrinter dialogListenerPrinteryes, dialogListenerPrinterno;
    /**
     * Stays empty until onResume reads it, and is read again at click time and in printTare.
     */
    String device_type = "";
    String ext_printer = "";
    /**
     * Two fixed decimals for weights and amounts, so 12.5 prints as "12.50" and 7 as "7.00".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before setContentView, because every listener below is
        // attached through it.
        binding = ActivityDashBoardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        db = new DatabaseOpenHelper(this);
        // The activity answers both printer prompt buttons itself.
        dialogListenerPrinteryes = this;
        dialogListenerPrinterno = this;
        // Read once here, then captured by the cancel and reprint lambdas for each dialog they
        // build.
        String backGroundColorOfApplication = ((Application) getApplication()).getBackGroundColorOfApplication();
        binding.apkVersionValue.setText(Constants.VERSION);

        // A weighment flag switched off (stored text contains "0") means the weight is typed.
        binding.grossbutton.setOnClickListener(v -> {
            Intent intent;
            if (GalveZoUtils.readDataInSharedPreferences("weighment_flag", this).contains("0")) {
                intent = new Intent(this, OfflineHostActivity.class);
                intent.putExtra(Constants.TYPE, "OFFLINE_GROSS");
            } else {
                intent = new Intent(this, HostActivity.class);
                intent.putExtra(Constants.TYPE, "GROSS");
            }
            startActivity(intent);
        });

        binding.tare.setOnClickListener(v -> {
            Intent intent;
            // The tare button uses its own flag key but the same rule as gross: any "0" in the
            // stored text picks the typed-weight screen.
            if (GalveZoUtils.readDataInSharedPreferences("Weighment_Flag_For_Tare", this).contains("0")) {
                intent = new Intent(this, OfflineHostActivity.class);
                intent.putExtra(Constants.TYPE, "OFFLINE_TARE");
            } else {
                intent = new Intent(this, HostActivity.class);
                intent.putExtra(Constants.TYPE, "TARE");
            }
            startActivity(intent);
        });

        binding.cancelgross.setOnClickListener(v -> {
            // A fresh dialog on every click, so the village, grower and UGC fields never carry
            // over from a previous action.
            confirmDialog = new ConfirmDialog(this, OptionsEnum.CANCEL_GROSS.getTitle(), backGroundColorOfApplication);
            confirmDialog.setTextOfFields("Supply Ticket Number", OptionsEnum.CANCEL_GROSS.getTitle());
            confirmDialog.setOnItemClickListener(new DialogListener() {
                @Override
                public void onConfirmClicked() {
                    if (fieldsValid()) {
                        // The Offline flag is read at confirm time, not when the dialog opened, so
                        // a change made in between takes effect.
                        if (GalveZoUtils.readDataInSharedPreferences("Offline", DashBoard.this).equalsIgnoreCase("yes")) {
                            // When this is null, purchyOfDialog has already shown the matching
                            // error alert, so the method just returns.
                            PurchyModal purchyModal = purchyOfDialog();
                            if (purchyModal == null) {
                                return;
                            }
                            // A gross can be canceled only when it exists and no tare has followed
                            // it. The order of checks decides which error the user sees first.
                            if (!grossDone(purchyModal)) {
                                GalveZoUtils.showAlert(DashBoard.this, getString(R.string.error), "Gross Not Done Yet", null);
                            } else if (tareDone(purchyModal)) {
                                GalveZoUtils.showAlert(DashBoard.this, getString(R.string.error), "Can Not Cancel Gross Tare Done Already", null);
                            } else {
                                // upload status "0" keeps the canceled gross out of the day end
                                purchyModal.setGr_no("0");
                                purchyModal.setGr_qty("0");
                                purchyModal.setGr_date("");
                                purchyModal.setGr_wb_online("0");
                                purchyModal.setUploadStatus("0");
                                db.updateAllPurchy(purchyModal);
                                // Passes "cancel" to the shared Total_Gross counter, so the
                                // dashboard totals follow the canceled gross.
                                GalveZoUtils.updateNumber(DashBoard.this, "Total_Gross", "cancel");
                                // Clearing only the ticket field keeps the dialog open for another
                                // cancellation, unlike reprint, which dismisses it.
                                confirmDialog.ticketNumber.setText("");
                                GalveZoUtils.showAlert(DashBoard.this, "Gross Canceled", "Gross Has Been Canceled", null);
                            }
                        } else {
                            // No local checks happen on this path; whether the cancel is allowed
                            // comes back in the server response.
                            CancelGrossAPI(confirmDialog.ticketNumber.getText().toString(), confirmDialog.villageCode.getText().toString(), confirmDialog.growerCode.getText().toString());
                        }
                    }
                }
            });
            // The lookup card is wired and the dialog shown only after the confirm listener is
            // set.
            showConfirmDialog();
        });

        binding.reprinttare.setOnClickListener(v -> {
            // A purchase_reprint_allowed value of "0" blocks reprint entirely.
            if (GalveZoUtils.readDataInSharedPreferences("purchase_reprint_allowed", this).equalsIgnoreCase("0")) {
                GalveZoUtils.showAlert(this, getString(R.string.error), getString(R.string.not_allowed), null);
                return;
            }
            // Only mobile and external-Bluetooth devices are checked here; every other device type
            // goes straight to the ticket dialog.
            if (device_type.equalsIgnoreCase(getResources().getString(R.string.mobile))
                    || device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT))) {
                if (ext_printer.equalsIgnoreCase("1")) {
                    // With the external printer flag "1", a null socket or a "Disconnected" state
                    // stops the reprint before any ticket is asked for.
                    if (Constants.mBluetoothSocket == null || Constants.BluetoothConnectivity.equalsIgnoreCase("Disconnected")) {
                        // The prompt's yes opens the Bluetooth printer screen; its no turns the
                        // external printer flag off (see onConfirmClickedPrinterno).
                        GalveZoUtils.showAlertBLPrint(this, getString(R.string.printer), getString(R.string.ext_print_txt), dialogListenerPrinteryes, dialogListenerPrinterno);
                        return;
                    }
                } else {
                    // A flag other than "1" means these devices have no printer to reprint on.
                    GalveZoUtils.showAlert(this, getString(R.string.error), getString(R.string.printer_error), null);
                    return;
                }
            }
            // Built only after the printer checks pass, so the user does not type a ticket that
            // cannot be printed.
            confirmDialog = new ConfirmDialog(this, OptionsEnum.REPRINT_TARE.getTitle(), backGroundColorOfApplication);
            confirmDialog.setTextOfFields("Supply Ticket Number", OptionsEnum.REPRINT_TARE.getTitle());
            confirmDialog.setOnItemClickListener(new DialogListener() {
                @Override
                public void onConfirmClicked() {
                    if (fieldsValid()) {
                        if (GalveZoUtils.readDataInSharedPreferences("Offline", DashBoard.this).equalsIgnoreCase("yes")) {
                            PurchyModal purchyModal = purchyOfDialog();
                            if (purchyModal == null) {
                                return;
                            }
                            // Reprint needs only the tare check. A purchy whose tare slip number
                            // is empty, null, "-" or "0" has nothing to print.
                            if (!tareDone(purchyModal)) {
                                GalveZoUtils.showAlert(DashBoard.this, getString(R.string.error), "Purchy can not be printed !! Tare Not Done Yet", null);
                            } else {
                                // The weight argument is gross minus tare: gr_qty "52.3" and
                                // m_tare "20.05" give 32.25, printed as "32.25".
                                printTare(printObjectOfPurchy(purchyModal), decimalFormat.format(Double.parseDouble(purchyModal.getGr_qty()) - Double.parseDouble(purchyModal.getM_tare())));
                                Toast.makeText(getApplicationContext(), "Mill Purchy Reprinted", Toast.LENGTH_LONG).show();
                                // The dialog closes after a successful reprint, so each reprint
                                // starts from a fresh dialog.
                                confirmDialog.dismiss();
                            }
                        } else {
                            ReprintTareAPI(confirmDialog.ticketNumber.getText().toString(), confirmDialog.villageCode.getText().toString(), confirmDialog.growerCode.getText().toString());
                        }
                    }
                }
            });

            // A purchase_reprint_password of "0" means no password is asked for. Any other value
            // is itself the password.
            if (!GalveZoUtils.readDataInSharedPreferences("purchase_reprint_password", this).equalsIgnoreCase("0")) {
                // The password prompt comes before the ticket dialog, which is shown only after a
                // correct entry.
                PasswordConfirmLayoutBinding passwordBinding = PasswordConfirmLayoutBinding.inflate(getLayoutInflater());
                AlertDialog alertDialog = new AlertDialog.Builder(this).setView(passwordBinding.getRoot()).create();
                passwordBinding.submitBtn.setOnClickListener(view -> {
                    // The stored value is read again at submit time and compared exactly, so case
                    // matters here, while the "0" check above ignores case.
                    if (GalveZoUtils.readDataInSharedPreferences("purchase_reprint_password", this).equals(passwordBinding.passwordEdt.getText().toString())) {
                        alertDialog.dismiss();
                        showConfirmDialog();
                    } else {
                        // On a wrong password the prompt stays open for another try.
                        Toast.makeText(this, "Wrong Password!!", Toast.LENGTH_SHORT).show();
                    }
                });
                alertDialog.show();
            } else {
                showConfirmDialog();
            }
        });

        binding.btnSignup.setOnClickListener(v -> {
            startActivity(new Intent(this, ReceiptMenue.class));
            // Finishing removes the dashboard from the back stack, so Back from the receipt menu
            // does not return here.
            finish();
        });
        binding.imageView1.setOnClickListener(v -> startActivity(new Intent(this, MiscMenu.class)));
        binding.imageView3.setOnClickListener(v -> GalveZoUtils.ShowVerificationAlert(this, getLayoutInflater(), "admin"));
        binding.imageView4.setOnClickListener(v -> startActivity(new Intent(this, ReportMenu.class)));
        // Closes this activity and those below it in the task.
        binding.imageView5.setOnClickListener(v -> finishAffinity());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both values are re-read on every resume, so a printer or device change saved on another
        // screen, such as the Bluetooth printer screen, applies on return.
        device_type = GalveZoUtils.readDataInSharedPreferences("device_type", this);
        ext_printer = GalveZoUtils.readDataInSharedPreferences("flag_for_ext_printer", this);
        // Refreshing on every resume keeps the date and connection status current when the user
        // comes back to the menu.
        showHeader(this, binding.date, binding.currentCenter, binding.currentUser, binding.tvDeviceType,
                binding.tvGateway, binding.tvNet, binding.tvBtExt, binding.tvUsbExt);
    }

    /**
     * The status lines of the menu screens, as the receipt menu shows them.
     */
    public static void showHeader(BaseActivity activity, TextView date, TextView currentCenter, TextView currentUser, TextView tvDeviceType,
                                  TextView tvDefaultGateway, TextView tvInternet, TextView tvBtExt, TextView tvUsbExt) {
        // Day, month and four-digit year, separated by slashes and followed by a trailing space.
        date.setText("Date: " + new SimpleDateFormat("dd/MM/yyyy").format(new Date()) + " ");
        // The code comes from readDataInSharedPreferences but the name from ReadData; the same
        // split is used for the user line below.
        currentCenter.setText("Center: " + GalveZoUtils.readDataInSharedPreferences("centercode", activity).trim() + " - " + GalveZoUtils.ReadData("center_name", activity).trim());
        currentUser.setText("User: " + GalveZoUtils.readDataInSharedPreferences("usercode", activity).trim() + " - " + GalveZoUtils.ReadData("clerk_name", activity).trim());
        activity.showStatus(tvDefaultGateway, tvInternet, tvDeviceType, tvBtExt, tvUsbExt);
    }

    //the views of the form exist once it is created, so the get data card is wired before it shows
    private void showConfirmDialog() {
        confirmDialog.create();
        confirmDialog.getData.setOnClickListener(view -> {
            // An empty ticket is only flagged; nothing is looked up locally or on the server.
            if (confirmDialog.ticketNumber.getText().toString().length() == 0) {
                confirmDialog.ticketNumber.setError("Enter Ticket Number");
            } else if (GalveZoUtils.readDataInSharedPreferences("Offline", this).equalsIgnoreCase("yes")) {
                PurchyModal purchyModal = db.getPurchyByCode(confirmDialog.ticketNumber.getText().toString());
                // A result whose ticket number is null or empty counts as an invalid ticket.
                if (purchyModal.getIs_no() == null || purchyModal.getIs_no().isEmpty()) {
                    GalveZoUtils.showAlert(this, getString(R.string.error), "Invalid Supply ticket.", null);
                } else {
                    showNames(purchyModal.getIs_g_vill(), purchyModal.getV_name(), purchyModal.getIs_g_code(), purchyModal.getG_name(), purchyModal.getG_father());
                }
            } else {
                GetCentreGrossDataAPI(confirmDialog.ticketNumber.getText().toString());
            }
        });
        confirmDialog.show();
    }

    // A village or grower code of "0" shows as "NA".
    private void showNames(String villageCode, String villageName, String growerCode, String growerName, String growerFather) {
        // The literal comes first, so a null code shows its name instead of throwing.
        if ("0".equalsIgnoreCase(villageCode)) {
            confirmDialog.tvvnamedisplay.setText("NA | NA");
        } else {
            confirmDialog.tvvnamedisplay.setText(villageCode + " | " + villageName);
        }
        // As for the village: a grower code of "0" or one matching it ignoring case shows "NA".
        if ("0".equalsIgnoreCase(growerCode)) {
            confirmDialog.tvgnamedisplay.setText("NA |  NA ");
        } else {
            confirmDialog.tvgnamedisplay.setText(growerCode + " | " + growerName + " S/O " + growerFather);
        }
    }

    // Village may be empty only when UGC is checked, and the grower field then holds the UGC code.
    private boolean fieldsValid() {
        // Only the first failing field gets an error. With the ticket and village both empty, only
        // the ticket is flagged.
        if (confirmDialog.ticketNumber.getText().toString().length() == 0) {
            confirmDialog.ticketNumber.setError("Enter Ticket Number");
        } else if (confirmDialog.villageCode.getText().toString().length() == 0 && !confirmDialog.cbUGC.isChecked()) {
            confirmDialog.villageCode.setError("Enter Village Code");
        } else if (confirmDialog.growerCode.getText().toString().length() == 0) {
            confirmDialog.growerCode.setError(confirmDialog.cbUGC.isChecked() ? "Enter UGC Code" : "Enter Grower Code");
        } else {
            // Passing here checks only that the fields are filled; matching them against a ticket
            // is left to purchyOfDialog or the server.
            return true;
        }
        return false;
    }

    // The local purchy of the typed ticket when village and grower (or UGC) match it, else null.
    private PurchyModal purchyOfDialog() {
        String villageCode = confirmDialog.villageCode.getText().toString();
        String growerCode = confirmDialog.growerCode.getText().toString();
        boolean isUGC = confirmDialog.cbUGC.isChecked();
        PurchyModal purchyModal = db.getPurchyByCode(confirmDialog.ticketNumber.getText().toString());

        if (purchyModal.getIs_no() == null || purchyModal.getIs_no().isEmpty()) {
            GalveZoUtils.showAlert(this, getString(R.string.error), "Invalid Supply ticket.", null);
        } else if (!(villageCode.equalsIgnoreCase(purchyModal.getIs_g_vill()) || (villageCode.isEmpty() && isUGC))) {
            GalveZoUtils.showAlert(this, getString(R.string.error), "Invalid Village Code", null);
        } else if (!(isUGC ? growerCode.equalsIgnoreCase(purchyModal.getG_unique_cd()) : growerCode.equalsIgnoreCase(purchyModal.getIs_g_code()))) {
            GalveZoUtils.showAlert(this, getString(R.string.error), isUGC ? "Invalid UGC Code" : "Invalid Grower Code", null);
        } else {
            return purchyModal;
        }
        return null;
    }

    private boolean grossDone(PurchyModal purchyModal) {
        // A canceled gross has gr_no "0", so after a cancel this returns false, and a second
        // cancel of the same ticket shows "Gross Not Done Yet".
        return purchyModal.getGr_no() != null && !purchyModal.getGr_no().isEmpty() && !purchyModal.getGr_no().equals("-") && !purchyModal.getGr_no().equals("0");
    }

    private boolean tareDone(PurchyModal purchyModal) {
        // Same rule as grossDone, applied to the tare slip number.
        return purchyModal.getM_number() != null && !purchyModal.getM_number().isEmpty() && !purchyModal.getM_number().equals("-") && !purchyModal.getM_number().equals("0");
    }

    // The slip keys of the tare response, filled from the local purchy and parameters.
    private JSONObject printObjectOfPurchy(PurchyModal purchyModal) {
        // The centre and season details, and the fixed slip strings, come from the one stored
        // parameter row.
        ParameterModal parameterModal = db.getAllParameter();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("centreCode", parameterModal.getC_code());
            jsonObject.put("centreName", parameterModal.getC_NAME());
            jsonObject.put("seasonName", parameterModal.getSeasonName());
            jsonObject.put("operatorName", GalveZoUtils.readDataInSharedPreferences("clerk_name", this));
            jsonObject.put("tareSlipNumber", purchyModal.getM_number());
            jsonObject.put("tareDate", purchyModal.getM_date());
            jsonObject.put("supplyTicketNo", purchyModal.getIs_no());
            jsonObject.put("chalanNumber", purchyModal.getGr_challan());
            jsonObject.put("villageCode", purchyModal.getIs_g_vill());
            jsonObject.put("villageName", purchyModal.getV_name());
            jsonObject.put("growerCode", purchyModal.getIs_g_code());
            jsonObject.put("growerName", purchyModal.getG_name());
            jsonObject.put("growerFatherName", purchyModal.getG_father());
            jsonObject.put("uniqueCode", purchyModal.getG_unique_cd());
            jsonObject.put("actualVarietyCode", purchyModal.getIs_ac_var());
            jsonObject.put("modeName", purchyModal.getMd_name());
            jsonObject.put("isBad", purchyModal.getM_bad());
            // Weights and amounts are stored as text and reformatted to two decimals, matching the
            // server's tare response.
            jsonObject.put("grossWeight", decimalFormat.format(Double.parseDouble(purchyModal.getGr_qty())));
            jsonObject.put("tareWeight", decimalFormat.format(Double.parseDouble(purchyModal.getM_tare())));
            jsonObject.put("joonaWeight", decimalFormat.format(Double.parseDouble(purchyModal.getM_joona())));
            jsonObject.put("netWeight", decimalFormat.format(Double.parseDouble(purchyModal.getM_net())));
            jsonObject.put("amount", decimalFormat.format(Double.parseDouble(purchyModal.getM_amount())));
            jsonObject.put("purchyRate", purchyModal.getPurchyRate());
            jsonObject.put("secondInstallAmount", purchyModal.getM_sec_install_amount());
            jsonObject.put("societyLocation", parameterModal.getSo_locn());
            jsonObject.put("printAmount", parameterModal.getP_print_amount());
            jsonObject.put("fixedString1", parameterModal.getP_fixed_string1());
            jsonObject.put("fixedString2", parameterModal.getP_fixed_string2());
            jsonObject.put("fixedString3", parameterModal.getP_fixed_string3());
            jsonObject.put("fixedString4", parameterModal.getP_fixed_string4());
            jsonObject.put("fixedString5", parameterModal.getP_fixed_string5());
            // SBSF slips also carry the grower's bank details, looked up by the purchy's unique
            // code.
            if (Constants.SBSF_PRINT.equalsIgnoreCase("1")) {
                jsonObject.put("accountNumber", db.getAllByUGC(purchyModal.getG_unique_cd()).getBankAccount());
                jsonObject.put("bankName", db.getAllByUGC(purchyModal.getG_unique_cd()).getBankName());
            }
        } catch (JSONException e) {
            // On a JSON error, the keys put so far are still returned and printed.
            e.printStackTrace();
        }
        return jsonObject;
    }

    // One slip, marked with the TopPrinting choice of the device configuration.
    private void printTare(JSONObject jsonObject, String weight) {
        // The slip is labelled with the WRITE_DUPLICATE constant when TopPrinting equals it
        // ignoring case, and "Reprint" otherwise.
        String copyName = GalveZoUtils.readDataInSharedPreferences(Constants.TOP_PRINTING, this).equalsIgnoreCase(Constants.WRITE_DUPLICATE) ? Constants.WRITE_DUPLICATE : "Reprint";
        String printData;
        // SBSF takes precedence over the individual layout, which takes precedence over the
        // default one; each gets a trailing newline.
        if (Constants.SBSF_PRINT.equalsIgnoreCase("1")) {
            printData = GalveZoUtils.PrintDataOfTareSBSF(jsonObject, weight, copyName) + "\n";
        } else if (Constants.IS_INDIVIDUAL) {
            printData = GalveZoUtils.PrintDataOfTareIndividual(jsonObject, weight, copyName, this, true) + "\n";
        } else {
            printData = GalveZoUtils.PrintDataOfTare(jsonObject, weight, copyName, this, true) + "\n";
        }

        // Alvevex devices print on the built-in printer with no connection check.
        if (device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex))) {
            PrintSlip.PrintAtPrinter(printData);
        } else if (device_type.equalsIgnoreCase(getResources().getString(R.string.mobile)) || device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT))) {
            if (ext_printer.equalsIgnoreCase("1")) {
                // The socket must exist and the state must read "Connected". Any other state gets
                // the Bluetooth prompt instead of a print.
                if (Constants.mBluetoothSocket != null && Constants.BluetoothConnectivity.equalsIgnoreCase("Connected")) {
                    PrintSlip.PrintAtBTPrinter(printData);
                } else {
                    GalveZoUtils.showAlertBLPrint(this, getString(R.string.printer), getString(R.string.ext_print_txt), dialogListenerPrinteryes, dialogListenerPrinterno);
                }
            } else {
                GalveZoUtils.showAlert(this, getString(R.string.error), getString(R.string.printer_error), null);
            }
        } else {
            // Any other device type gets only this toast, and nothing is printed.
            Toast.makeText(this, "No printer connected", Toast.LENGTH_SHORT).show();
        }
    }

    // Request fields of the gross: villageCode is left out only when it is empty and UGC is checked.
    private JSONObject grossParams(String supplyTicketNo, String villageCode, String growerCode) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("factoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", this));
        params.put("seasonID", GalveZoUtils.readDataInSharedPreferences("season_id", this));
        params.put("centreCode", GalveZoUtils.readDataInSharedPreferences("centercode", this));
        params.put("supplyTicketNo", supplyTicketNo);
        // With village "" and UGC checked, the key is left out. With village "" and UGC unchecked,
        // an empty villageCode is sent.
        if (villageCode.length() != 0 || !confirmDialog.cbUGC.isChecked()) {
            params.put("villageCode", villageCode);
        }
        params.put("growerCode", growerCode);
        // Sent as the integer 1 or 0, not as a boolean.
        params.put("UGCFlag", confirmDialog.cbUGC.isChecked() ? 1 : 0);
        return params;
    }

    public void CancelGrossAPI(String supplyTicketNo, String villageCode, String growerCode) {
        // Constants.Internet is checked before any request is built; without it, only the
        // no-internet alert appears.
        if (Constants.Internet) {
            // Called before each request, as in the other two API methods here.
            Baseauthentication();
            JSONObject params = new JSONObject();
            try {
                params = grossParams(supplyTicketNo, villageCode, growerCode);
                // Cancel also sends the device id and operator code; reprint sends only the
                // grossParams fields.
                params.put("androidID", ((Application) getApplication()).getAndroidId(this));
                params.put("operatorCode", GalveZoUtils.readDataInSharedPreferences("usercode", this));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d("params", String.valueOf(params));
            ApiRequest.Call_Api(this, Constants.BASEURL + "Api/PostCancelCentreGross", params, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);
                    // The loader is closed first, whatever the response holds.
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject responseObject = new JSONObject(resp);
                        // A missing success or message key throws here and ends in the catch, with
                        // no alert shown.
                        String success = responseObject.getString("success");
                        String message = responseObject.getString("message");
                        // Success is compared as the text "true", exactly.
                        if (success.equals("true")) {
                            confirmDialog.ticketNumber.setText("");
                            GalveZoUtils.updateNumber(DashBoard.this, "Total_Gross", "cancel");
                            centerSwitchThreadStart(DashBoard.this);

                            ArrayList<String> labels = new ArrayList<>();
                            labels.add("Supply Ticket Number: ");
                            // Only the supply ticket number is echoed back in the success alert.
                            GalveZoUtils.showAlertSuccess(DashBoard.this, "Gross Canceled", new String[]{"", supplyTicketNo}, labels);
                        } else {
                            GalveZoUtils.showAlert(DashBoard.this, getString(R.string.error), message, null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, Variables.methodPost);
        } else {
            GalveZoUtils.showAlert(this, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }

    public void ReprintTareAPI(String supplyTicketNo, String villageCode, String growerCode) {
        if (Constants.Internet) {
            Baseauthentication();
            JSONObject params = new JSONObject();
            try {
                params = grossParams(supplyTicketNo, villageCode, growerCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d("params", String.valueOf(params));
            ApiRequest.Call_Api(this, Constants.BASEURL + "Api/GetReprintCentreTare", params, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject responseObject = new JSONObject(resp);
                        String success = responseObject.getString("success");
                        String message = responseObject.getString("message");
                        if (success.equals("true")) {
                            // the weight line is gross minus tare, as on the first print
                            double grossAndTare = Double.parseDouble(responseObject.getString("grossWeight")) - Double.parseDouble(responseObject.getString("tareWeight"));
                            // A grossWeight of "48.00" and tareWeight of "18.5" give 29.5, printed
                            // as "29.50".
                            printTare(responseObject, decimalFormat.format(grossAndTare));
                            Toast.makeText(getApplicationContext(), "Mill Purchy Reprinted", Toast.LENGTH_LONG).show();
                            centerSwitchThreadStart(DashBoard.this);
                            // Dismissed only on success; on a server error the dialog stays open
                            // for correction.
                            confirmDialog.dismiss();
                        } else {
                            GalveZoUtils.showAlert(DashBoard.this, getString(R.string.error), message, null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, Variables.methodPost);
        } else {
            GalveZoUtils.showAlert(this, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }

    // Village and grower names of the ticket, with validateCheck 0 as on the tare screen.
    public void GetCentreGrossDataAPI(String supplyTicketNo) {
        if (Constants.Internet) {
            Baseauthentication();
            JSONObject params = new JSONObject();
            try {
                // This request uses the key FactoryID, while grossParams sends factoryID.
                params.put("FactoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", this));
                params.put("seasonID", GalveZoUtils.readDataInSharedPreferences("season_id", this));
                params.put("androidID", ((Application) getApplication()).getAndroidId(this));
                params.put("centreCode", GalveZoUtils.readDataInSharedPreferences("centercode", this));
                params.put("supplyTicketNo", supplyTicketNo);
                params.put("validateCheck", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d("params", String.valueOf(params));
            ApiRequest.Call_Api(this, Constants.BASEURL + "Api/GetCentreGrossData", params, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject result = new JSONObject(resp);
                        String success = result.getString("success");
                        String msg = result.getString("message");
                        if (success.equals("true")) {
                            showNames(result.getString("villageCode"), result.getString("villageName"), result.getString("growerCode"), result.getString("growerName"), result.getString("growerFather"));
                        } else {
                            // Clearing both name lines keeps names from a previously looked-up
                            // ticket from staying on screen.
                            confirmDialog.tvgnamedisplay.setText("");
                            confirmDialog.tvvnamedisplay.setText("");
                            GalveZoUtils.showAlert(DashBoard.this, getString(R.string.error), msg, null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, Variables.methodPost);
        } else {
            GalveZoUtils.showAlert(this, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }

    @Override
    public void onConfirmClickedPrinteryes() {
        // After the Bluetooth printer screen closes, onResume re-reads ext_printer and the device
        // type before the next reprint.
        startActivity(new Intent(this, BluetoothPrinterActivity.class));
    }

    @Override
    public void onConfirmClickedPrinterno() {
        // Saved as well as set here, so later reprint clicks on mobile or external-Bluetooth
        // devices show the printer error instead of this prompt, until the flag is set back to
        // "1".
        GalveZoUtils.saveDataInSharedPreferences("flag_for_ext_printer", "0", this);
        ext_printer = "0";
    }
}

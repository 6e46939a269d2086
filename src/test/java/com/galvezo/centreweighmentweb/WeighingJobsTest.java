/*
 * Drives the weighing screens end to end under Robolectric: a test logs in, loads the server
 * lists, registers a truck arrival and, for offline runs, begins the day, then does a gross or
 * tare and checks dialog texts, the local database and printed slips. The scale is fed by
 * rewriting ttySC1 under deviceDir, and the built-in printer's output is read back from ttyHS0
 * there. Helpers share one pattern: click a view, take the next activity or latest dialog, wait on
 * dialogText() and press a button. Saved preferences choose between digitizer and typed-weight
 * screens and between printer kinds.
 */
package com.galvezo.centreweighmentweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import android_serialport_api.UsbService;

import com.galvezo.centreweighmentweb.DashBoard.DashBoard;
import com.galvezo.centreweighmentweb.DataBaseOpperations.DatabaseHandler.DatabaseOpenHelper;
import com.galvezo.centreweighmentweb.Dialog.LoadingDialog;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 11 and 17-20: gross and tare from the digitizer and by hand, online and offline, cancel
 * gross and reprint tare, from the dashboard after login, with the stub server and the stand-ins.
 */
public class WeighingJobsTest extends AppTest {
    /**
     * frame("0") gives eight spaces and a 0, then the "KG" line; this is the reading weighScreen
     * waits for before the load goes on.
     */
    private static final String ZERO = frame("0");

    /** A reading of the scale in kilograms, as the digitizer sends it: right-aligned, then "KG". */
    private static String frame(String kilograms) {
        // %9s left-pads to nine characters, so frame("12500") starts with four spaces; longer
        // values keep their full length. The escaped \\r\\n put the four characters backslash, r,
        // backslash, n into the frame; only the \n are real line breaks.
        return String.format("%9s\nKG\\r\\n\n", kilograms);
    }

    /**
     * Presses a button of the dialog shown last (the app's dialogs are platform or AppCompat ones),
     * once a call that runs behind it, such as the parameters fetched after a gross, has answered.
     */
    private static void press(int which) {
        // Waiting until no API call is running keeps the click from landing on a dialog that a
        // background answer is about to replace.
        waitUntil(() -> !Constants.API_RUNNING);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The platform and AppCompat AlertDialog share no type that has getButton, so each is cast
        // on its own; any other dialog kind fails the cast in the else branch.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        }
        // Idling the main looper runs what the click posted, such as the next dialog or screen,
        // before the caller looks at it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Lets the offline checks, which the screens post a few tenths of a second ahead, run. */
    private static void later() {
        // idleFor advances the paused main looper's clock by 500 ms so delayed posts become due
        // and run; idle() alone would run only what is due now.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * The truck's arrival through the receipt menu, as a gross needs its open challan (or its
     * arrival of an earlier test), then back to a new dashboard, as the receipt menu closes the old.
     */
    private static Activity arrive(Activity dashBoard, String truck) throws Exception {
        // btnSignup opens the receipt menu, whose truck arrival form takes the truck number and a
        // driver name.
        dashBoard.findViewById(R.id.btnSignup).performClick();
        Activity receipt = next(dashBoard);
        receipt.findViewById(R.id.truckarrival).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.ticketNumber)).setText(truck);
        ((EditText) form.findViewById(R.id.driverName)).setText("RAMESH");
        form.findViewById(R.id.submitBtnDialog).performClick();
        waitUntil(() -> dialogText().contains("Arrival Saved") || dialogText().contains("Arrival Already Done"));
        press(DialogInterface.BUTTON_POSITIVE);
        // btnLogin on the receipt menu leads to a new dashboard. Callers must keep this returned
        // one, because the dashboard passed in has been closed.
        receipt.findViewById(R.id.btnLogin).performClick();
        return next(receipt);
    }

    /** The variety and crop type lists filled from the server on the admin screen. */
    private static void fillLists(Activity dashBoard) throws Exception {
        // imageView3 asks for the admin password. The typed "1010" must match the stored admin
        // password, or next(dashBoard) finds no admin screen.
        dashBoard.findViewById(R.id.imageView3).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.passwordEdt)).setText("1010");
        password.findViewById(R.id.submitBtn).performClick();
        Activity admin = next(dashBoard);
        // The two lists load one after the other. Each waits for its own success text and
        // dismisses it before the next click, since press acts on the latest dialog.
        for (int list : new int[]{R.id.FillVariety, R.id.Croptype}) {
            admin.findViewById(list).performClick();
            waitUntil(() -> dialogText().contains("added successfully"));
            press(DialogInterface.BUTTON_POSITIVE);
        }
    }

    /** A gross with the digitizer, online, of 125.00 quintal. */
    private static void grossOnline(Activity dashBoard, String ticket, String village, String grower, String variety) throws Exception {
        // The digitizer reads 12500 kg, which the gross dialogs show as 125.00 (kilograms divided
        // by 100). The truck is fixed at 5101, so callers must have arrived that truck first.
        Activity gross = weighScreen(dashBoard, R.id.grossbutton, R.id.grossweight, "12500");
        fillGross(gross, ticket, village, grower, variety, "5101");
        gross.findViewById(R.id.submitBtn).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> dialogText().contains("Gross Saved"));
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** What the built-in printer has printed so far. */
    private static String printed() throws Exception {
        File printer = new File(deviceDir, "ttyHS0");
        // Returns "" until the first print. ISO-8859-1 maps each byte to one char, so a length
        // taken before a print can serve as a substring offset into the text read after it.
        return printer.exists() ? Files.readString(printer.toPath(), java.nio.charset.StandardCharsets.ISO_8859_1) : "";
    }

    /** Day Begin on the misc menu: the day's data downloaded, the device offline. */
    private static String read(File file) {
        // Rethrows as unchecked so the call fits inside the condition lambdas given to waitUntil,
        // which handle no checked exception, as the Bluetooth test's own reads also show.
        try {
            return Files.readString(file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void dayBegin(Activity dashBoard) throws Exception {
        dashBoard.findViewById(R.id.imageView1).performClick();
        Activity misc = next(dashBoard);
        misc.findViewById(R.id.tvDayBegin).performClick();
        // The download runs behind the misc screen; waitUntil polls dialogText() until its answer
        // appears, and press then dismisses it.
        waitUntil(() -> dialogText().contains("Day Began"));
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** Operator 11 logged in, the lists filled, truck 5102 arrived and the day begun offline. */
    private static Activity offlineDay() throws Exception {
        // Order matters: the lists are filled from the first dashboard, arrive then replaces it,
        // and the day begins from the replacement, which is returned.
        Activity dashBoard = loginOnline("11", "1111");
        fillLists(dashBoard);
        dashBoard = arrive(dashBoard, "5102");
        dayBegin(dashBoard);
        return dashBoard;
    }

    /** The frames the scale sends from now on, over and over. */
    private static void scale(String frames) throws Exception {
        // writeString replaces the whole file, so the frames sent before stop and only the new
        // ones repeat.
        Files.writeString(new File(deviceDir, "ttySC1").toPath(), frames);
    }

    /**
     * Opens gross (or tare) from the dashboard with the scale at zero, then puts the cart on it
     * and waits until the digitizer's last reading is 125.00 quintal.
     */
    private static Activity weighScreen(Activity dashBoard, int button, int field, String load) throws Exception {
        // With the scale at zero when the screen opens, the first reading it shows is zero, which
        // the wait below looks for before the load goes on.
        scale(ZERO);
        dashBoard.findViewById(button).performClick();
        Activity host = next(dashBoard);
        TextView weight = host.findViewById(field);
        waitUntil(() -> weight.getText().toString().contains("0KG"));
        scale(frame(load));
        // Only text added after this length counts, so readings the field showed before the load
        // cannot end the wait.
        int before = weight.getText().length();
        // split with limit -1 keeps trailing empty parts, so n occurrences give n + 1 parts. For
        // example, "…12500KG…12500KG" splits into three, so at least two readings of the load have
        // arrived.
        waitUntil(() -> weight.getText().toString().substring(before).split(load, -1).length > 2);
        return host;
    }

    /** The scale turns to one that sends bare numbers, with no "KG" after them, and the field shows only those. */
    private static void withoutUnitMarkers(Activity screen, int field) throws Exception {
        TextView weight = screen.findViewById(field);
        // The frame is nine characters wide like frame(), but has no "KG" line.
        scale("     3400\\r\\n\n");
        waitUntil(() -> weight.getText().toString().contains("3400"));
        // Clearing the field and waiting again means the field holds only text read after the
        // switch, so a "KG" left from earlier frames cannot fail the assertFalse.
        weight.setText("");
        waitUntil(() -> weight.getText().toString().contains("3400"));
        assertFalse(weight.getText().toString().contains("KG"));
    }

    /** The scale back to frames with "KG", until the field shows the load twice more. */
    private static void withUnitMarkers(Activity screen, int field, String load) throws Exception {
        TextView weight = screen.findViewById(field);
        scale(frame(load));
        // Counts load + "KG" over the whole field: more than two parts means it appears at least
        // twice.
        waitUntil(() -> weight.getText().toString().split(load + "KG", -1).length > 2);
    }

    /** Submits the gross screen and answers YES to its question. */
    private static void confirmGross(Activity gross) {
        gross.findViewById(R.id.submitBtn).performClick();
        // later() lets the posted checks run before the wait. Refusals such as an invalid grower
        // appear only after YES is pressed, so callers read dialogText() right after this returns.
        later();
        waitUntil(() -> dialogText().contains("Gross Confirm"));
        press(DialogInterface.BUTTON_POSITIVE);
    }

    private static boolean loaderShown() {
        // getShownDialogs keeps every dialog shown so far. isShowing narrows it to ones still
        // open, so a loader dismissed along with its message does not count.
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof LoadingDialog && dialog.isShowing());
    }

    private static void fillGross(Activity gross, String ticket, String village, String grower, String variety, String truck) {
        ((Spinner) gross.findViewById(R.id.croptype)).setSelection(1);
        type(gross, R.id.ticketnumber, ticket);
        type(gross, R.id.villagecode, village);
        type(gross, R.id.growercode, grower);
        type(gross, R.id.varientycode, variety);
        type(gross, R.id.trucknumber, truck);
    }

    @Test
    public void grossWithTheDigitizerOnline() throws Exception {
        Activity dashBoard = loginOnline("11", "1111");
        fillLists(dashBoard);
        dashBoard = arrive(dashBoard, "5101");
        // The zero-check preference is saved before the gross screen opens, and only in this test
        // of the online digitizer gross.
        GalveZoUtils.saveDataInSharedPreferences("flag_for_zero_check", "0", RuntimeEnvironment.getApplication());
        Activity gross = weighScreen(dashBoard, R.id.grossbutton, R.id.grossweight, "12500");
        File written = new File(deviceDir, "ttySC1.out");
        // Waits until the screen has written this command to the digitizer's output file, which
        // sits beside the input file under deviceDir.
        waitUntil(() -> written.exists() && read(written).contains("C101Z0K2"));

        fillGross(gross, "250109", "1101", "15", "238", "5101");
        gross.findViewById(R.id.submitBtn).performClick();
        // The confirmation comes up on submit with no press. Its 125.00 is the 12500 kg reading
        // divided by 100.
        assertTrue(dialogText(), dialogText().contains("Gross Weight: 125.00"));
        press(DialogInterface.BUTTON_POSITIVE);
        // The ticket is checked only after YES, against the stub server. The same screen is then
        // reused with only the ticket changed.
        waitUntil(() -> dialogText().contains("Invalid Ticket Number"));
        press(DialogInterface.BUTTON_POSITIVE);

        // Every other field keeps what fillGross typed, so 250101 is the only change between the
        // refused and the saved gross.
        type(gross, R.id.ticketnumber, "250101");
        gross.findViewById(R.id.submitBtn).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> dialogText().contains("Gross Saved"));
        // The saved message carries the village and grower names and the gross number returned by
        // the stub server, along with the gross weight.
        assertTrue(dialogText(), dialogText().contains("Village Name: RAMPUR KALAN\nGrower Code: 15\nGrower Name: RAM PRAKASH\nGross Weight: 125.00\nGross no.: 70"));
    }

    @Test
    public void grossWithTheDigitizerOffline() throws Exception {
        Activity dashBoard = offlineDay();
        DatabaseOpenHelper db = new DatabaseOpenHelper(RuntimeEnvironment.getApplication());
        // The stored last gross slip number is read before the gross. The two asserts at the end
        // expect the ticket to take it and the stored number to go up by one: for example, 40
        // gives the ticket 40 and leaves 41 stored.
        long slip = Long.parseLong(db.getAllParameter().getLastGrossSlipNumber());
        Activity gross = weighScreen(dashBoard, R.id.grossbutton, R.id.grossweight, "3500");

        fillGross(gross, "250102", "1101", "8", "767", "5102");
        confirmGross(gross);
        // Grower 8 is refused only after YES. The filled fields stay, so only the grower code
        // changes before the retry.
        assertTrue(dialogText(), dialogText().contains("Invalid Grower Code"));
        press(DialogInterface.BUTTON_POSITIVE);

        type(gross, R.id.growercode, "23");
        confirmGross(gross);
        assertTrue(dialogText(), dialogText().contains("Gross Saved"));
        assertEquals(String.valueOf(slip), db.getPurchyByCode("250102").getGr_no());
        assertEquals(String.valueOf(slip + 1), db.getAllParameter().getLastGrossSlipNumber());
    }

    @Test
    public void grossWithTheDigitizerOfflineChecks() throws Exception {
        Activity dashBoard = offlineDay();
        // The load is sent with a decimal point. The split in weighScreen still counts it, since
        // the text is matched literally.
        Activity gross = weighScreen(dashBoard, R.id.grossbutton, R.id.grossweight, "3500.0");
        fillGross(gross, "250101", "1101", "15", "1148", "5102");

        // a scale that sends no "KG" after its numbers gives no gross
        withoutUnitMarkers(gross, R.id.grossweight);
        gross.findViewById(R.id.submitBtn).performClick();
        later();
        // Without "KG" the submit brings up no confirmation at all.
        assertFalse(dialogText(), dialogText().contains("Gross Confirm"));

        // 250101 is for an early variety, whose control row takes no general variety such as 1148
        withUnitMarkers(gross, R.id.grossweight, "3500.0");
        gross.findViewById(R.id.submitBtn).performClick();
        later();
        waitUntil(() -> dialogText().contains("Gross Confirm"));
        // A reading of 3500.0 kg is shown as 35.0, keeping the reading's single decimal.
        assertTrue(dialogText(), dialogText().contains("Gross Weight: 35.0"));
        press(DialogInterface.BUTTON_POSITIVE);
        // This is asserted without waiting: offline, the variety refusal is on screen as soon as
        // YES has been pressed.
        assertTrue(dialogText(), dialogText().contains("Invalid Variety"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(loaderShown());

        // a stored supply date that does not read as one is no valid ticket
        DatabaseOpenHelper db = new DatabaseOpenHelper(gross);
        String supplied = db.getPurchyByCode("250101").getIS_DS_DT();
        // A blank supply date is written straight into the purchy row. The value read just before
        // is kept so the row can be restored for the final gross.
        db.getWritableDatabase().execSQL("update purchy set is_ds_dt = ? where is_no = ?", new Object[]{"", "250101"});
        // Variety 238 is accepted for this ticket, so the blank date is the only fault left for
        // the next confirmation.
        type(gross, R.id.varientycode, "238");
        confirmGross(gross);
        assertTrue(dialogText(), dialogText().contains("Invalid Purchy Date"));
        press(DialogInterface.BUTTON_POSITIVE);

        db.getWritableDatabase().execSQL("update purchy set is_ds_dt = ? where is_no = ?", new Object[]{supplied, "250101"});
        confirmGross(gross);
        assertTrue(dialogText(), dialogText().contains("Gross Saved"));
    }

    @Test
    public void tareWithTheDigitizerOnline() throws Exception {
        Activity dashBoard = loginOnline("11", "1111");
        fillLists(dashBoard);
        dashBoard = arrive(dashBoard, "5101");
        grossOnline(dashBoard, "250104", "1102", "31", "1148");
        // The tare reading of 4500 kg is shown as 45.00, the same division by 100 as the gross.
        Activity tare = weighScreen(dashBoard, R.id.tare, R.id.tareweight, "4500");
        type(tare, R.id.ticketnumber, "250104");
        // getGrossWeight fetches the gross saved for the typed ticket, and the wait below ends
        // once 125 shows.
        tare.findViewById(R.id.getGrossWeight).performClick();
        TextView gross = tare.findViewById(R.id.grossWeight);
        waitUntil(() -> gross.getText().toString().contains("125"));
        type(tare, R.id.villagecode, "1102");
        type(tare, R.id.growercode, "31");
        tare.findViewById(R.id.submitBtn).performClick();
        // Online, the tare confirmation comes up on submit without the posted checks that later()
        // runs.
        assertTrue(dialogText(), dialogText().contains("Tare Confirm"));
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> dialogText().contains("Tare Saved"));
        // Net 79.20 is 125.00 − 45.00 − 0.80, and the amount 27324.00 is 79.20 × 345.
        assertTrue(dialogText(), dialogText().contains("Gross Weight: 125.00\nTare Weight: 45.00\nJoona Weight: 0.80\nNet Weight: 79.20\nAmount: 27324.00\nMill Pur No: 900"));
        press(DialogInterface.BUTTON_POSITIVE);
        String slips = printed();
        // Online, the three copies print as soon as the saved message is dismissed, with no print
        // button.
        assertTrue(slips, slips.contains("Grower Copy") && slips.contains("Mill Copy") && slips.contains("Society Copy") && slips.contains("Net Wt : 79.20"));
        assertEquals(DashBoard.class, next(tare).getClass());
    }

    @Test
    public void reprintTareFromTheDashBoard() throws Exception {
        Activity dashBoard = loginOnline("11", "1111");
        fillLists(dashBoard);
        dashBoard = arrive(dashBoard, "5101");
        grossOnline(dashBoard, "250105", "1103", "12", "13235");
        Activity tare = weighScreen(dashBoard, R.id.tare, R.id.tareweight, "4500");
        type(tare, R.id.ticketnumber, "250105");
        type(tare, R.id.villagecode, "1103");
        type(tare, R.id.growercode, "12");
        tare.findViewById(R.id.submitBtn).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> dialogText().contains("Tare Saved"));
        press(DialogInterface.BUTTON_POSITIVE);
        dashBoard = next(tare);
        // Only text printed after this length is checked below, so the tare's first print cannot
        // satisfy the reprint asserts.
        int before = printed().length();

        // With the reprint preference at "0", the dashboard answers with the not-allowed text and
        // asks for no password.
        GalveZoUtils.saveDataInSharedPreferences("purchase_reprint_allowed", "0", dashBoard);
        dashBoard.findViewById(R.id.reprinttare).performClick();
        assertTrue(dialogText(), dialogText().contains(dashBoard.getString(R.string.not_allowed)));
        press(DialogInterface.BUTTON_POSITIVE);
        GalveZoUtils.saveDataInSharedPreferences("purchase_reprint_allowed", "1", dashBoard);
        dashBoard.findViewById(R.id.reprinttare).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.passwordEdt)).setText("1234");
        password.findViewById(R.id.submitBtn).performClick();
        // The reprint password dialog has its own toast text, differs from the admin dialog's, and
        // stays open for another try.
        assertEquals("Wrong Password!!", ShadowToast.getTextOfLatestToast());
        ((EditText) password.findViewById(R.id.passwordEdt)).setText("4321");
        // The right password replaces the dialog with the ticket form, so the latest dialog is
        // taken again.
        password.findViewById(R.id.submitBtn).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.ticketNumber)).setText("250105");
        ((EditText) form.findViewById(R.id.villageCode)).setText("1103");
        ((EditText) form.findViewById(R.id.growerCode)).setText("12");
        form.findViewById(R.id.submitBtnDialog).performClick();
        waitUntil(() -> "Mill Purchy Reprinted".equals(ShadowToast.getTextOfLatestToast()));
        String reprint = printed().substring(before);
        // The reprint carries the same ticket and net weight as the slip printed right after the
        // tare.
        assertTrue(reprint, reprint.contains("Reprint") && reprint.contains("Ticket No : 250105") && reprint.contains("Net Wt : 79.20"));
    }

    /** Opens the typed-weight gross screen, as the dashboard does when the centre weighs by hand. */
    private static Activity grossByHand(Activity dashBoard, String ticket, String village, String grower, String variety) throws Exception {
        return grossByHand(dashBoard, ticket, village, grower, variety, "Gross Saved");
    }

    /** The typed-weight gross, confirmed, until the app answers with the given text. */
    private static Activity grossByHand(Activity dashBoard, String ticket, String village, String grower, String variety, String answer) throws Exception {
        // weighment_flag "0" sends the gross button to OfflineHostActivity, as the assert checks.
        // The preference stays "0" afterwards, so tests that need the digitizer again set it back.
        GalveZoUtils.saveDataInSharedPreferences("weighment_flag", "0", dashBoard);
        dashBoard.findViewById(R.id.grossbutton).performClick();
        Activity gross = next(dashBoard);
        assertEquals(OfflineHostActivity.class, gross.getClass());
        fillGross(gross, ticket, village, grower, variety, "5102");
        // A typed 3500 becomes a gross of 35.00 quintal.
        type(gross, R.id.grossweight, "3500");
        confirmGross(gross);
        // The screen is returned still open, so callers can change fields and confirm again on it.
        waitUntil(() -> dialogText().contains(answer));
        return gross;
    }

    private static void cancelGross(Activity dashBoard, String ticket, String village, String grower) {
        // No wait here; each caller waits for the answer it expects.
        dashBoard.findViewById(R.id.cancelgross).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.ticketNumber)).setText(ticket);
        ((EditText) form.findViewById(R.id.villageCode)).setText(village);
        ((EditText) form.findViewById(R.id.growerCode)).setText(grower);
        form.findViewById(R.id.submitBtnDialog).performClick();
    }

    @Test
    public void grossByHandOnlineCanceledThenOffline() throws Exception {
        Activity dashBoard = loginOnline("11", "1111");
        fillLists(dashBoard);
        dashBoard = arrive(dashBoard, "5102");
        grossByHand(dashBoard, "250102", "1101", "23", "767");
        assertTrue(dialogText(), dialogText().contains("Grower Name: KAMLA DEVI\nGross Weight: 35.00"));
        press(DialogInterface.BUTTON_POSITIVE);

        cancelGross(dashBoard, "250102", "1101", "23");
        waitUntil(() -> dialogText().contains("Gross Canceled"));
        press(DialogInterface.BUTTON_POSITIVE);
        // A second cancel of the same ticket finds no gross to cancel.
        cancelGross(dashBoard, "250102", "1101", "23");
        waitUntil(() -> dialogText().contains("Gross not done."));
        press(DialogInterface.BUTTON_POSITIVE);

        // The day is begun only after the online gross and cancel. The canceled ticket is then
        // grossed again offline, and its weight is stored as "35.0".
        dayBegin(dashBoard);
        grossByHand(dashBoard, "250102", "1101", "23", "767");
        assertEquals("35.0", new DatabaseOpenHelper(dashBoard).getPurchyByCode("250102").getGr_qty());
    }

    @Test
    public void grossOfAnExpiredTicketIsRefusedOffline() throws Exception {
        Activity dashBoard = offlineDay();
        DatabaseOpenHelper db = new DatabaseOpenHelper(dashBoard);
        // Slip number and printer output are taken before, so the asserts after the refusal can
        // show that it changed neither.
        String slipNumber = db.getAllParameter().getLastGrossSlipNumber();
        String before = printed();

        // supplied ten days ago, the centre allows three
        grossByHand(dashBoard, "250106", "1101", "15", "238", "Purchy Date Has Been Passed");
        later();
        assertTrue(dialogText(), dialogText().contains("Purchy Date Has Been Passed"));
        // The refused ticket keeps an empty gross quantity.
        assertTrue(db.getPurchyByCode("250106").getGr_qty().isEmpty());
        assertEquals(slipNumber, db.getAllParameter().getLastGrossSlipNumber());
        assertEquals(before, printed());

        // Another ticket, on the same day and screen route, still goes through, so the refusal is
        // tied to the ticket's supply date.
        grossByHand(dashBoard, "250101", "1101", "15", "238");
        assertEquals("35.0", db.getPurchyByCode("250101").getGr_qty());
    }

    @Test
    public void grossByHandOfflineChecks() throws Exception {
        Activity dashBoard = offlineDay();
        DatabaseOpenHelper db = new DatabaseOpenHelper(dashBoard);
        // a factory with fewer than two variety control rows
        db.getWritableDatabase().delete(DatabaseOpenHelper.TABLE_VARIETY_CONTROL, null, null);

        // with no free date stored, no free purchy is allowed
        GalveZoUtils.saveDataInSharedPreferences("free_date", "", dashBoard);
        Activity gross = grossByHand(dashBoard, "250107", "1101", "15", "767", "Free Purchy not allowed.");
        press(DialogInterface.BUTTON_POSITIVE);

        // over the mode's maximum of 150 quintal: the loader goes with the message
        fillGross(gross, "250101", "1101", "15", "238", "5102");
        // A typed 20000 is 200 quintal, over the 150 maximum, and the refusal comes as a toast.
        type(gross, R.id.grossweight, "20000");
        confirmGross(gross);
        assertEquals("Allowed Maximum Weight is150", ShadowToast.getTextOfLatestToast());
        assertFalse(loaderShown());

        // a zero truck gross by the grower's UGC alone keeps the typed variety
        db.getWritableDatabase().execSQL("update Parameter set c_Allow_Zero_Truck = ?", new Object[]{"1"});
        dashBoard.findViewById(R.id.grossbutton).performClick();
        gross = next(dashBoard);
        ((CheckBox) gross.findViewById(R.id.cbUGC)).setChecked(true);
        // The village field is left empty and the grower field holds the UGC code, which the
        // ticked checkbox makes the screen use.
        fillGross(gross, "250101", "", "1101001500", "238", "5102");
        type(gross, R.id.grossweight, "3500");
        confirmGross(gross);
        assertTrue(dialogText(), dialogText().contains("Gross Saved"));
        assertEquals("238", db.getPurchyByCode("250101").getIs_ac_var());
        press(DialogInterface.BUTTON_POSITIVE);

        // The ticket just saved is refused a second gross, and no loader is left open.
        grossByHand(dashBoard, "250101", "1101", "15", "238", "Gross Already Done");
        assertFalse(loaderShown());
    }

    @Test
    public void tareWithTheDigitizerOffline() throws Exception {
        Activity dashBoard = offlineDay();
        grossByHand(dashBoard, "250102", "1101", "23", "767");
        press(DialogInterface.BUTTON_POSITIVE);
        // grossByHand left weighment_flag at "0"; it goes back to "1" before the digitizer tare.
        GalveZoUtils.saveDataInSharedPreferences("weighment_flag", "1", dashBoard);
        // the device configuration stores SBSF print on unless switched off, and SBSF prints no society copy
        GalveZoUtils.saveDataInSharedPreferences("flag_for_sbsf_print", "0", dashBoard);

        // a Bluetooth device without its printer asks first; a scale that sends no "KG" gives no tare
        GalveZoUtils.saveDataInSharedPreferences("device_type", "alvevex_with_external_BT", dashBoard);
        GalveZoUtils.saveDataInSharedPreferences("flag_for_ext_printer", "0", dashBoard);
        Activity tare = weighScreen(dashBoard, R.id.tare, R.id.tareweight, "1500.0");
        type(tare, R.id.ticketnumber, "250102");
        type(tare, R.id.villagecode, "1101");
        type(tare, R.id.growercode, "23");
        withoutUnitMarkers(tare, R.id.tareweight);
        tare.findViewById(R.id.submitBtn).performClick();
        // On a device whose external printer is not linked, the question comes before the weight
        // is looked at.
        assertTrue(dialogText(), dialogText().contains("Continue without print"));
        press(DialogInterface.BUTTON_POSITIVE);
        later();
        // Continuing without print still gives no tare confirmation, because the field shows no
        // "KG".
        assertFalse(dialogText(), dialogText().contains("Tare Confirm"));
        // The screen is finished so that the next weighScreen gets a fresh tare screen through
        // next(dashBoard).
        tare.finish();

        GalveZoUtils.saveDataInSharedPreferences("device_type", "alvevex", dashBoard);
        tare = weighScreen(dashBoard, R.id.tare, R.id.tareweight, "1500.0");
        type(tare, R.id.ticketnumber, "250102");
        type(tare, R.id.villagecode, "1101");
        type(tare, R.id.growercode, "23");
        withoutUnitMarkers(tare, R.id.tareweight);
        tare.findViewById(R.id.submitBtn).performClick();
        later();
        assertFalse(dialogText(), dialogText().contains("Tare Saved"));

        // the digitizer's reading with a decimal point
        withUnitMarkers(tare, R.id.tareweight, "1500.0");
        tare.findViewById(R.id.submitBtn).performClick();
        later();
        waitUntil(() -> dialogText().contains("Tare Saved"));
        // Net 19.80 is 35.00 − 15.00 − 0.20, and the amount 7326.00 is 19.80 × 370, the rate
        // printed on the slip.
        assertTrue(dialogText(), dialogText().contains("Gross Weight: 35.00\nTare Weight: 15.00\nJoona Weight: 0.20\nNet Weight: 19.80\nAmount: 7326.00"));
        press(DialogInterface.BUTTON_POSITIVE);
        // Offline, the slips print only when the print button of the dialog shown after the saved
        // message is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.print).performClick();
        String slips = printed();
        assertTrue(slips, slips.contains("Grower Copy") && slips.contains("Mill Copy") && slips.contains("Society Copy") && slips.contains("Rate : 370.00"));
        assertEquals(DashBoard.class, next(tare).getClass());
    }

    @Test
    public void tareByHandOnline() throws Exception {
        Activity dashBoard = loginOnline("11", "1111");
        fillLists(dashBoard);
        dashBoard = arrive(dashBoard, "5102");
        grossByHand(dashBoard, "250103", "1102", "7", "118");
        press(DialogInterface.BUTTON_POSITIVE);

        // With this tare preference at "0", the tare button opens the typed-weight screen, as the
        // assert checks.
        GalveZoUtils.saveDataInSharedPreferences("Weighment_Flag_For_Tare", "0", dashBoard);
        dashBoard.findViewById(R.id.tare).performClick();
        Activity tare = next(dashBoard);
        assertEquals(OfflineHostActivity.class, tare.getClass());
        type(tare, R.id.ticketnumber, "250103");
        type(tare, R.id.villagecode, "1102");
        type(tare, R.id.growercode, "7");
        type(tare, R.id.tareweight, "1500");
        int before = printed().length();
        tare.findViewById(R.id.submitBtn).performClick();
        assertTrue(dialogText(), dialogText().contains("Tare Confirm"));
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> dialogText().contains("Tare Saved"));
        // The amount 7524.00 is 19.80 × 380. The online rate here differs from the 370 used
        // offline.
        assertTrue(dialogText(), dialogText().contains("Gross Weight: 35.00\nTare Weight: 15.00\nJoona Weight: 0.20\nNet Weight: 19.80\nAmount: 7524.00"));
        press(DialogInterface.BUTTON_POSITIVE);
        String slips = printed().substring(before);
        assertTrue(slips, slips.contains("Grower Copy") && slips.contains("Mill Copy") && slips.contains("Society Copy"));
        assertEquals(DashBoard.class, next(tare).getClass());
    }
    /** A tare of 15.00 quintal typed on the typed-weight tare screen and submitted. */
    private static void tareByHand(Activity tare, String ticket, String village, String grower) {
        type(tare, R.id.ticketnumber, ticket);
        type(tare, R.id.villagecode, village);
        type(tare, R.id.growercode, grower);
        // A typed 1500 becomes a tare of 15.00 quintal.
        type(tare, R.id.tareweight, "1500");
        tare.findViewById(R.id.submitBtn).performClick();
        // later() runs the posted checks; callers then wait for the answer they expect.
        later();
    }

    @Test
    public void tareByHandOffline() throws Exception {
        Activity dashBoard = offlineDay();
        grossByHand(dashBoard, "250102", "1101", "23", "767");
        press(DialogInterface.BUTTON_POSITIVE);
        grossByHand(dashBoard, "250103", "1102", "7", "118");
        press(DialogInterface.BUTTON_POSITIVE);
        cancelGross(dashBoard, "250103", "1102", "7");
        waitUntil(() -> dialogText().contains("Gross Canceled"));
        press(DialogInterface.BUTTON_POSITIVE);
        GalveZoUtils.saveDataInSharedPreferences("flag_for_sbsf_print", "0", dashBoard);

        GalveZoUtils.saveDataInSharedPreferences("Weighment_Flag_For_Tare", "0", dashBoard);
        dashBoard.findViewById(R.id.tare).performClick();
        Activity tare = next(dashBoard);
        assertEquals(OfflineHostActivity.class, tare.getClass());
        // a canceled gross is no gross to tare
        tareByHand(tare, "250103", "1102", "7");
        // Offline, a canceled gross counts as no gross, so the tare of 250103 is refused.
        waitUntil(() -> dialogText().contains("Gross Not Done Yet"));
        press(DialogInterface.BUTTON_POSITIVE);

        tareByHand(tare, "250102", "1101", "23");
        waitUntil(() -> dialogText().contains("Tare Saved"));
        assertTrue(dialogText(), dialogText().contains("Gross Weight: 35.00\nTare Weight: 15.00\nJoona Weight: 0.20\nNet Weight: 19.80\nAmount: 7326.00"));
        press(DialogInterface.BUTTON_POSITIVE);
        ShadowDialog.getLatestDialog().findViewById(R.id.print).performClick();
        String slips = printed();
        assertTrue(slips, slips.contains("Grower Copy") && slips.contains("Mill Copy") && slips.contains("Society Copy") && slips.contains("Tare Wt : 15.00"));
        assertEquals(DashBoard.class, next(tare).getClass());
    }

    @Test
    public void tareSlipsOnAPairedBluetoothPrinter() throws Exception {
        // A fake paired printer is set up. Adapter, bonded set and permissions all come before
        // offlineDay, so every screen of the run finds them.
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("BT PRINTER");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(java.util.Collections.singleton(printer));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        Activity dashBoard = offlineDay();
        grossByHand(dashBoard, "250102", "1101", "23", "767");
        press(DialogInterface.BUTTON_POSITIVE);
        GalveZoUtils.saveDataInSharedPreferences("flag_for_sbsf_print", "0", dashBoard);
        GalveZoUtils.saveDataInSharedPreferences("device_type", "alvevex_with_external_BT", dashBoard);
        // With this flag at "1", the device is expected to print through the external printer, so
        // the tare asks first.
        GalveZoUtils.saveDataInSharedPreferences("flag_for_ext_printer", "1", dashBoard);

        GalveZoUtils.saveDataInSharedPreferences("Weighment_Flag_For_Tare", "0", dashBoard);
        dashBoard.findViewById(R.id.tare).performClick();
        Activity tare = next(dashBoard);
        type(tare, R.id.ticketnumber, "250102");
        type(tare, R.id.villagecode, "1101");
        type(tare, R.id.growercode, "23");
        type(tare, R.id.tareweight, "1500");
        tare.findViewById(R.id.submitBtn).performClick();
        assertTrue(dialogText(), dialogText().contains(tare.getString(R.string.ext_print_txt)));
        // YES opens the pairing screen. Scan lists the bonded devices, and item 0 is the only one.
        press(DialogInterface.BUTTON_POSITIVE);
        Activity pairing = next(tare);
        pairing.findViewById(R.id.Scan).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.paired_devices)).performItemClick(null, 0, 0);
        // The wait reads the static link state that the pairing sets once the socket connects.
        waitUntil(() -> "Connected".equals(Constants.BluetoothConnectivity));
        // The pairing screen is finished so the tare screen is on top again for the second submit.
        pairing.finish();

        tare.findViewById(R.id.submitBtn).performClick();
        later();
        waitUntil(() -> dialogText().contains("Tare Saved"));
        press(DialogInterface.BUTTON_POSITIVE);
        ShadowDialog.getLatestDialog().findViewById(R.id.print).performClick();
        InputStream sink = shadowOf(Constants.mBluetoothSocket).getOutputStreamSink();
        StringBuilder slips = new StringBuilder();
        try {
            waitUntil(() -> {
                try {
                    // Only the bytes already available are read on each poll, so the read never
                    // blocks. ISO-8859-1 keeps one char per byte.
                    slips.append(new String(sink.readNBytes(sink.available()), StandardCharsets.ISO_8859_1));
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                return slips.indexOf("Grower Copy") >= 0 && slips.indexOf("Mill Copy") >= 0 && slips.indexOf("Society Copy") >= 0;
            });
        } finally {
            Constants.mBluetoothSocket = null;
            Constants.BluetoothConnectivity = "Disconnected";
        }
        assertTrue(slips.toString(), slips.indexOf("Net Wt : 19.80") >= 0);
    }

    /**
     * The USB digitizer: the gross screen starts UsbService, which asks for the permission of the
     * attached device; the system grants it through the service's PendingIntent, filling in the
     * granted extra, and the frames of the USB feed, each ended by a packet "G", reach the screen.
     */
    @Test
    public void usbDigitizerReachesTheGrossScreen() throws Exception {
        Activity dashBoard = loginOnline("11", "1111");
        // Device and digitizer type choose the USB route for the digitizer, and are saved before
        // the gross button is pressed.
        GalveZoUtils.saveDataInSharedPreferences("device_type", "mobile", dashBoard);
        GalveZoUtils.saveDataInSharedPreferences("digitizer_type", "syber", dashBoard);
        GalveZoUtils.saveDataInSharedPreferences("flag_for_zero_check", "1", dashBoard);
        // This is the USB feed: a right-aligned reading, then "K" and "G" as separate packets, the
        // "G" closing the frame.
        Files.writeString(new File(deviceDir, "usb").toPath(), "    12500\nK\nG\n");
        UsbManager usb = (UsbManager) dashBoard.getSystemService(Context.USB_SERVICE);
        UsbDevice scale = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x067b, 0x2303, 0, 0, 0, "Prolific", "USB-Serial", "1.0", new UsbConfiguration[0], "1", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
            @Override
            public String getSerial(String packageName) {
                return "1";
            }
        });
        // The device is added with permission true, so the manager reports it as attached and
        // allowed.
        shadowOf(usb).addOrUpdateUsbDevice(scale, true);

        ServiceController<UsbService> service = Robolectric.buildService(UsbService.class);
        // The service is built but not yet created. Its binder is registered so the screen's
        // bindService receives it.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(dashBoard, UsbService.class), service.get().onBind(null));

        dashBoard.findViewById(R.id.grossbutton).performClick();
        Activity gross = next(dashBoard);
        // The gross screen must have started the service before onCreate runs in the next step.
        assertEquals(UsbService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        service.create();
        // FLAG_NO_CREATE returns only an existing PendingIntent, which here is the one the service
        // made when it asked for permission.
        PendingIntent permission = PendingIntent.getBroadcast(gross, 0, new Intent("com.android.example.USB_PERMISSION").setPackage(gross.getPackageName()), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        // Sending it with the granted extra plays the system's answer to the permission request.
        permission.send(gross, 0, new Intent().putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        TextView weight = gross.findViewById(R.id.grossweight);
        try {
            waitUntil(() -> weight.getText().toString().contains("12500KG"));
        } finally {
            // Detaching, idling and destroying run even when the wait fails, so no reading
            // continues into other tests.
            gross.sendBroadcast(new Intent(UsbService.ACTION_USB_DETACHED));
            shadowOf(android.os.Looper.getMainLooper()).idle();
            service.destroy();
        }
    }

    /** Closing the gross screen closes the digitizer's port and lets go of the receivers it registered. */
    @Test
    public void closedGrossScreenReleasesThePortAndItsReceivers() throws Exception {
        Activity dashBoard = loginOnline("11", "1111");
        // The baseline is taken before the gross screen opens, so the screen's own receivers are
        // what must be gone at the end.
        int receivers = receivers();
        scale(ZERO);
        dashBoard.findViewById(R.id.grossbutton).performClick();
        // Building the screen through a controller from its start intent lets the test drive its
        // pause, stop and destroy.
        org.robolectric.android.controller.ActivityController<HostActivity> gross = Robolectric.buildActivity(HostActivity.class, shadowOf(dashBoard).getNextStartedActivity()).setup();
        TextView weight = gross.get().findViewById(R.id.grossweight);
        waitUntil(() -> weight.getText().toString().contains("0KG"));
        android_serialport_api.SerialPort port = ((Application) RuntimeEnvironment.getApplication()).getSerialPort();

        gross.pause().stop().destroy();
        // Reading the port once the screen is destroyed must throw, showing that the screen closed
        // it.
        org.junit.Assert.assertThrows(IOException.class, () -> port.getInputStream().read(new byte[64]));
        assertEquals(receivers, receivers());
    }

    /** The receivers registered for the printer link, the USB service's status and the network. */
    private static int receivers() {
        int count = 0;
        // These are the three broadcast actions the screen is checked against; the counts for each
        // are summed.
        for (String action : new String[]{BluetoothDevice.ACTION_ACL_CONNECTED, UsbService.ACTION_NO_USB, android.net.ConnectivityManager.CONNECTIVITY_ACTION}) {
            count += shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(action)).size();
        }
        return count;
    }

    /** The USB service, when the system destroys it, lets go of its receiver and of the USB line. */
    @Test
    public void destroyedUsbServiceReleasesItsReceiverAndTheLine() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Files.writeString(new File(deviceDir, "usb").toPath(), "    12500\nK\nG\n");
        UsbDevice scale = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x067b, 0x2303, 0, 0, 0, "Prolific", "USB-Serial", "1.0", new UsbConfiguration[0], "1", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
            @Override
            public String getSerial(String packageName) {
                return "1";
            }
        });
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(scale, true);
        // A one-slot array lets the anonymous receiver count packets while the test reads the
        // count.
        int[] packets = {0};
        app.registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                packets[0]++;
            }
        }, new android.content.IntentFilter("com.galvezo.CUSTOM_INTENT_USB_WRITE"));

        ServiceController<UsbService> service = Robolectric.buildService(UsbService.class).create();
        PendingIntent permission = PendingIntent.getBroadcast(app, 0, new Intent("com.android.example.USB_PERMISSION").setPackage(app.getPackageName()), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        permission.send(app, 0, new Intent().putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        // A first packet shows that the USB line is open and reading before the service is
        // destroyed.
        waitUntil(() -> packets[0] > 0);

        service.destroy();
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent("com.android.example.USB_PERMISSION")).isEmpty());
        // The sleep and idle let packets already on their way be delivered before the count is
        // taken.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int read = packets[0];
        Thread.sleep(1000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // One more second with no new packets shows that reading stopped with the service.
        assertEquals(read, packets[0]);
    }
}

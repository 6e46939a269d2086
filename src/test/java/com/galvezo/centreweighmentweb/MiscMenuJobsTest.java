/*
 * Drives the misc menu's jobs and a few nearby screens against the stub server. These cover Day
 * Begin and Day End across offline records, filling the variety, crop-type and truck lists, test
 * and blank-line printing, device configuration, Bluetooth pairing, request logging, the weight
 * console and the shared Volley queue. Helpers wrap the click sequences: miscMenu logs in online
 * and opens the menu from the dashboard; dayBegin and dayEnd press the menu items and wait for the
 * outcome; alertAfter, picked, printLines, configure and pair each handle one dialog or screen.
 * The built-in printer and the weight console are checked by reading files under deviceDir, and
 * the Bluetooth printer by reading the shadow socket's output.
 */
package com.galvezo.centreweighmentweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;

import com.galvezo.centreweighmentweb.Admin.Admin;
import com.galvezo.centreweighmentweb.DataBaseOpperations.DatabaseHandler.DatabaseOpenHelper;
import com.galvezo.centreweighmentweb.Login.Login;
import com.galvezo.centreweighmentweb.MiscMenu.MiscMenu;
import com.galvezo.centreweighmentweb.Printer.PrintSlip;
import com.galvezo.centreweighmentweb.Model.ChallanModal;
import com.galvezo.centreweighmentweb.Model.PurchyModal;
import com.galvezo.centreweighmentweb.ReceiptMenu.ReceiptMenue;
import com.galvezo.centreweighmentweb.Utils.ConfirmDialog;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.appcompat.widget.SwitchCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Set;

/** The misc menu's jobs, from the login through the dashboard onwards. */
public class MiscMenuJobsTest extends AppTest {

    /**
     * The login uses operator 11 with password 1111, and the dashboard's imageView1 opens
     * MiscMenu.
     */
    private static MiscMenu miscMenu() throws Exception {
        Activity dashBoard = loginOnline("11", "1111");
        dashBoard.findViewById(R.id.imageView1).performClick();
        return (MiscMenu) next(dashBoard);
    }

    /**
     * Reads through the given activity's context instead of the application's.
     */
    private static String pref(Activity activity, String key) {
        return GalveZoUtils.readDataInSharedPreferences(key, activity);
    }

    private static void dayBegin(MiscMenu misc) {
        misc.findViewById(R.id.tvDayBegin).performClick();
        // Returns only once the success alert shows, so the callers' table and preference checks
        // see the finished download.
        waitUntil(() -> dialogText().contains("Day Began"));
    }

    @Test
    public void dayBeginFillsTheTablesAndGoesOffline() throws Exception {
        MiscMenu misc = miscMenu();
        dayBegin(misc);
        // The alert text is passed as the assertion message, so a failure prints what the server
        // reported; the stub supplies 3 trucks and 8 purchies.
        assertTrue(dialogText(), dialogText().contains("Truck inserted: 3\n") && dialogText().contains("Purchy inserted: 8\n"));
        assertEquals("yes", pref(misc, "Offline"));
        // The stored Day Begin date is today's, in yyyy-MM-dd form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), pref(misc, "DayBeginDate"));
        DatabaseOpenHelper db = new DatabaseOpenHelper(misc);
        assertEquals("RAKESH KUMAR", db.getOpertorLogin("11").getOp_Name());
        assertEquals("UP31AT7788", db.getTruckByCode("5102").getTr_no());
        assertEquals("250103", db.getPurchyByCode("250103").getIs_no());

        // A second Day Begin on the same day is refused.
        misc.findViewById(R.id.tvDayBegin).performClick();
        assertTrue(dialogText(), dialogText().startsWith("Day Already Began"));
    }

    /** Day End through the misc menu: its two 10 s steps, then the server's answer. */
    private static void dayEnd(MiscMenu misc) {
        misc.findViewById(R.id.tvDayEnd).performClick();
        // A single ten-second idle of the main looper; the server's answer is then waited for
        // separately.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitUntil(() -> dialogText().startsWith("Response"));
    }

    @Test
    public void dayEndSendsWhatWasDoneOffline() throws Exception {
        MiscMenu misc = miscMenu();
        misc.findViewById(R.id.tvDayEnd).performClick();
        // Before Day Begin the app is still online, so Day End is refused.
        assertTrue(dialogText(), dialogText().contains("already in online mode"));
        dayBegin(misc);

        // the arrival on the receipt menu's own form
        ReceiptMenue receipts = start(ReceiptMenue.class);
        receipts.findViewById(R.id.truckarrival).performClick();
        // The receipt menu's arrival form is a ConfirmDialog, whose public fields are filled
        // directly.
        ConfirmDialog form = (ConfirmDialog) ShadowDialog.getLatestDialog();
        form.ticketNumber.setText("5101");
        form.driverName.setText("SURESH");
        form.submitBtn.performClick();
        // Idling for one second lets the offline save finish and show its alert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(dialogText(), dialogText().startsWith("Arrival Saved"));

        // gross and tare by hand, as the offline gross and tare screens store them
        DatabaseOpenHelper db = new DatabaseOpenHelper(misc);
        ChallanModal challan = db.getChallanByNumber("UP31T4521");
        PurchyModal purchy = db.getPurchyByCode("250101");
        purchy.setGr_no(db.getAllParameter().getLastGrossSlipNumber());
        purchy.setGr_date("01-01-2026 10:00:00");
        purchy.setGr_wb_online("0");
        purchy.setGr_qty("125.00");
        purchy.setIs_var("1");
        purchy.setIs_ac_var("238");
        purchy.setGr_challan(String.valueOf(challan.getCc_chalan()));
        purchy.setGr_truck(challan.getCC_TRUCK());
        purchy.setM_bad("0");
        // Upload status "1" matches the record that the next test shows Day End sending.
        purchy.setUploadStatus("1");
        // Gross and tare are saved by two separate updates of the same model, in the order the two
        // screens would store them.
        db.updateGrossPurchy(purchy);
        purchy.setM_number(String.valueOf(Long.parseLong(db.getAllParameter().getLastMillPurchyNumber()) + 1));
        purchy.setM_tare("25.00");
        // Net 100.00 is gross 125.00 minus tare 25.00 minus joona 0.00, and the amount 340.00 is
        // 100.00 times the rate 3.40.
        purchy.setM_net("100.00");
        purchy.setM_joona("0.00");
        purchy.setM_date("01-01-2026 11:00:00");
        purchy.setPurchyRate("3.40");
        purchy.setM_amount("340.00");
        db.updateTarePurchy(purchy);

        dayEnd(misc);
        // The alert is printed to the test output so the server's full reply can be seen in the
        // run log.
        System.out.println("DAYEND " + dialogText());
        assertEquals("no", pref(misc, "Offline"));

        // what the server now holds comes back at the next Day Begin
        dayBegin(misc);
        System.out.println("DAYBEGIN2 " + dialogText());
        challan = db.getChallanByNumber("UP31T4521");
        assertEquals("SURESH", challan.getDriver_name());
        purchy = db.getPurchyByCode("250101");
        assertEquals("125.00", purchy.getGr_qty());
        assertEquals("25.00", purchy.getM_tare());

        // a departure of that downloaded challan, as the receipt menu stores it, goes up too
        challan.setCc_d_cnt("01.01.2026 12:00:00");
        challan.setCC_STANDING_VEH("2");
        challan.setCC_GNBAL("10");
        db.updateAllChallan(challan);
        dayEnd(misc);
        dayBegin(misc);
        assertEquals("01.01.2026 12:00:00", db.getChallanByNumber("UP31T4521").getCc_d_cnt());
    }

    /** A record whose truck the database doesn't know is still sent, with no truck number. */
    @Test
    public void dayEndTakesARecordOfAnUnknownTruck() throws Exception {
        MiscMenu misc = miscMenu();
        dayBegin(misc);
        DatabaseOpenHelper db = new DatabaseOpenHelper(misc);
        ChallanModal challan = new ChallanModal();
        // The challan number follows the parameter's last number, so a last number of 40 gives 41.
        challan.setCc_chalan(Long.parseLong(db.getAllParameter().getLastChallanNumber()) + 1);
        challan.setCC_CNT("101");
        // No truck row has this number, and Day End still sends the record.
        challan.setCC_TRUCK("UP32Z9999");
        challan.setCC_A_CNT("01-01-2026 09:00:00");
        challan.setUploadStatus("1");
        db.insertDataChallan(challan);

        dayEnd(misc);
        // "Challan inserted: 1" is the server's count of the records it accepted.
        assertTrue(dialogText(), dialogText().contains("Challan inserted: 1"));
        assertEquals("no", pref(misc, "Offline"));
    }

    /** Clicks the view and waits for the alert that starts with the text; returns the alert. */
    private static String alertAfter(Activity activity, int view, String text) {
        activity.findViewById(view).performClick();
        waitUntil(() -> dialogText().startsWith(text));
        // Returns the whole alert, including its title line, as the wait matched it.
        return dialogText();
    }

    /** The items of the searchable list that the picker opens. */
    private static String picked(Activity screen, int picker) {
        screen.findViewById(picker).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        StringBuilder items = new StringBuilder();
        // Reads each adapter item through its toString, one per line, so callers can match on
        // substrings.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.append(list.getAdapter().getItem(i)).append('\n');
        }
        // The picker is dismissed so that the next call's dialog becomes the latest one.
        ShadowDialog.getLatestDialog().dismiss();
        return items.toString();
    }

    @Test
    public void fillListsReachTheGrossScreen() throws Exception {
        Activity dashBoard = loginOnline("11", "1111");
        ReceiptMenue receipts = start(ReceiptMenue.class);
        receipts.findViewById(R.id.truckarrival).performClick();
        ConfirmDialog form = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // Ticket 5102 is saved online here, so the gross screen's truck picker lists it.
        form.ticketNumber.setText("5102");
        form.submitBtn.performClick();
        waitUntil(() -> dialogText().startsWith("Arrival Saved"));

        dashBoard.findViewById(R.id.imageView1).performClick();
        MiscMenu misc = (MiscMenu) next(dashBoard);
        // The same three fills run first from MiscMenu and then from Admin, and each must reach
        // its own success alert.
        alertAfter(misc, R.id.tvFillVariety, "Success\nVariety added");
        alertAfter(misc, R.id.tvFillCroptype, "Success\nCrop type added");
        alertAfter(misc, R.id.tvFillTruck, "Success\nTruck added");

        Admin admin = start(Admin.class);
        alertAfter(admin, R.id.FillVariety, "Success\nVariety added");
        alertAfter(admin, R.id.Croptype, "Success\nCrop type added");
        alertAfter(admin, R.id.FillTruck, "Success\nTruck added");

        dashBoard.findViewById(R.id.grossbutton).performClick();
        Activity gross = next(dashBoard);
        Spinner cropTypes = gross.findViewById(R.id.croptype);
        // The crop-type spinner holds four entries, with "RATOON" at position 2.
        assertEquals(4, cropTypes.getCount());
        assertEquals("RATOON", cropTypes.getItemAtPosition(2));
        assertTrue(picked(gross, R.id.Edvarientycode).contains("238 | "));
        // The truck picker holds exactly one line, for the truck of the arrival saved above.
        assertEquals("5102 (0) UP31AT7788\n", picked(gross, R.id.Edtrucknumber));
    }

    /** Asks the print dialog of the misc menu for that many lines and presses Print. */
    private static void printLines(MiscMenu misc, int button, String lines) {
        misc.findViewById(button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The print dialog's custom view is the line-count EditText itself.
        EditText count = (EditText) shadowOf(dialog).getView();
        count.setText(lines);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the print that the positive button posts finish before the file is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void testPrintAndBlankLinesOnTheBuiltInPrinter() throws Exception {
        MiscMenu misc = miscMenu();
        // The file is deleted first so its content comes only from the print that follows.
        File printer = new File(deviceDir, "ttyHS0");
        printer.delete();
        printLines(misc, R.id.btnTestPrinter, "2");
        // A count of 2 gives two test lines numbered 0 and 1, followed by one blank line.
        assertEquals("0EXAMPLE TEST PRINT\n1EXAMPLE TEST PRINT\n\n", Files.readString(printer.toPath()));
        printer.delete();
        printLines(misc, R.id.printBlankLines, "3");
        // A count of 3 writes four newlines, one more than the count.
        assertEquals("\n\n\n\n", Files.readString(printer.toPath()));
        printer.delete();
        // An empty count brings back the question alert and writes nothing, so the file stays
        // absent.
        printLines(misc, R.id.printBlankLines, "");
        assertTrue(dialogText(), dialogText().startsWith("How Many Line You want to Print"));
        assertFalse(printer.exists());
    }

    /** On the config screen: device, digitizer and printer types, the switch, then Submit. */
    private static Activity configure(Activity config, int device, int digitizer, int printer, boolean external) {
        ((Spinner) config.findViewById(R.id.dd_device)).setSelection(device);
        ((Spinner) config.findViewById(R.id.dd_digitizer)).setSelection(digitizer);
        ((Spinner) config.findViewById(R.id.dd_printer)).setSelection(printer);
        // Idling runs the spinners' selection listeners before the switch is set and Submit is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        ((Switch) config.findViewById(R.id.externalPrinter)).setChecked(external);
        config.findViewById(R.id.submitBtn).performClick();
        return config;
    }

    private static String selected(Activity config, int spinner) {
        // A failed check puts its message into the spinner's selected view, so the text read here
        // is either that message or the chosen item.
        return ((TextView) ((Spinner) config.findViewById(spinner)).getSelectedView()).getText().toString();
    }

    @Test
    public void deviceConfigStoresTheTypesAndTellsTheServer() throws Exception {
        MiscMenu misc = miscMenu();
        misc.findViewById(R.id.tvdevicePrinter).performClick();
        Activity config = next(misc);
        // With every spinner at position 0, the device type is reported first; each later call
        // fixes one field and brings out the next message.
        configure(config, 0, 0, 0, false);
        assertEquals("Device type field is require", selected(config, R.id.dd_device));
        configure(config, 2, 0, 1, true);
        assertEquals("Digitizer type is require", selected(config, R.id.dd_digitizer));
        configure(config, 2, 1, 0, true);
        assertEquals("Printer type field is require", selected(config, R.id.dd_printer));
        // After the refused submits, device_type still holds "alvevex", the value stored before
        // DeviceConfig opened.
        assertEquals("alvevex", pref(config, "device_type"));

        // Positions 2, 1 and 1 with the switch on pass every check and store mobile, syber and
        // amigos.
        configure(config, 2, 1, 1, true);
        assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> shadowOf(config).peekNextStartedActivity() != null);
        assertEquals(Login.class.getName(), shadowOf(config).getNextStartedActivity().getComponent().getClassName());
        assertEquals("mobile", pref(config, "device_type"));
        assertEquals("syber", pref(config, "digitizer_type"));
        assertEquals("amigos", pref(config, "printer_type"));
        assertEquals("1", pref(config, "flag_for_ext_printer"));
        assertEquals("0", pref(config, "weighment_flag"));
    }

    /** Picks the first bonded device on the pairing screen and waits for its status. */
    private static void pair(Activity pairing) {
        pairing.findViewById(R.id.Scan).performClick();
        ListView devices = ShadowDialog.getLatestDialog().findViewById(R.id.paired_devices);
        // Clicks the first row of the paired-devices list with a null view.
        devices.performItemClick(null, 0, 0);
        TextView status = pairing.findViewById(R.id.bpstatus);
        waitUntil(() -> status.getText().toString().equals("Connected"));
    }

    @Test
    public void bluetoothPrinterPairedFromThePromptAndTheConfig() throws Exception {
        // Both runtime Bluetooth permissions are granted before the adapter is used, so the app's
        // permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.enable();
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("AMIGOS PRINTER");
        // The only bonded device is the one built here, so pairing always picks its address.
        shadowOf(adapter).setBondedDevices(Set.of(device));

        MiscMenu misc = miscMenu();
        misc.findViewById(R.id.tvdevicePrinter).performClick();
        Activity config = configure(next(misc), 2, 1, 1, true);
        config.findViewById(R.id.cvPairedList).performClick();
        pair(next(config));
        assertEquals("00:11:22:33:44:55", pref(config, "printer"));

        // A fresh MiscMenu is opened so that the test print goes to the printer that was just
        // paired.
        misc = start(MiscMenu.class);
        printLines(misc, R.id.btnTestPrinter, "1");
        InputStream printed = shadowOf(Constants.mBluetoothSocket).getOutputStreamSink();
        // Over Bluetooth, a count of 1 gives one numbered line followed by three newlines.
        byte[] expected = "0EXAMPLE TEST PRINT\n\n\n\n".getBytes();
        // Waits until the whole expected length can be read, so readNBytes on the next line does
        // not block on a partial write.
        waitUntil(() -> available(printed) >= expected.length);
        assertEquals(new String(expected), new String(printed.readNBytes(expected.length)));

        // the printer drops its link, as BaseFragment's receiver records it: the prompt to pair
        PrintSlip.closeSocket(Constants.mBluetoothSocket);
        Constants.BluetoothConnectivity = "Disconnected";
        misc.findViewById(R.id.btnTestPrinter).performClick();
        assertTrue(dialogText(), dialogText().startsWith("Printer\nBluetooth printer is not connected"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowBluetoothDevice.reset();   // the shadows keep one socket for all; a real device gives a new one
        // With the shadows reset, pairing again gets a new socket and reaches "Connected".
        pair(next(misc));
    }

    private static int available(InputStream in) {
        try {
            return in.available();
        } catch (IOException e) {
            // The checked exception is wrapped so that available can be called inside a waitUntil
            // lambda.
            throw new RuntimeException(e);
        }
    }

    /** Saves a device config, which tells the server the device type, and waits for its answer. */
    private static void updateDeviceType(MiscMenu misc) throws Exception {
        misc.findViewById(R.id.tvdevicePrinter).performClick();
        Activity config = configure(next(misc), 2, 1, 1, true);
        // getNextStartedActivity consumes the started intent, so each call waits for the start
        // from its own save.
        waitUntil(() -> shadowOf(config).getNextStartedActivity() != null);
    }

    @Test
    public void loggingSwitchLogsTheServerCalls() throws Exception {
        MiscMenu misc = miscMenu();
        SwitchCompat log = misc.findViewById(R.id.swlog);
        // Turning the switch off stores "0" and shows a toast; turning it on stores "1".
        log.setChecked(false);
        assertEquals("0", pref(misc, "flag_for_log"));
        assertEquals("Successfully disabled", ShadowToast.getTextOfLatestToast());
        log.setChecked(true);
        assertEquals("1", pref(misc, "flag_for_log"));
        assertEquals("Successfully enabled", ShadowToast.getTextOfLatestToast());
        // A new MiscMenu reads the stored flag, so its switch opens checked.
        assertTrue(((SwitchCompat) start(MiscMenu.class).findViewById(R.id.swlog)).isChecked());

        // on: the request and the response that names it
        updateDeviceType(misc);
        // Each response row points at its request through request_id, so the join pairs each call
        // with its own reply.
        Cursor logged = new DatabaseOpenHelper(misc).getReadableDatabase().rawQuery("SELECT RequestLog.form_id, RequestLog.c1, ResponseLog.c2"
                + " FROM RequestLog JOIN ResponseLog ON ResponseLog.request_id = RequestLog.id", null);
        // Exactly one pair, for the one device-type call made while logging was on.
        assertEquals(1, logged.getCount());
        logged.moveToFirst();
        assertEquals("PostUpdateDeviceType", logged.getString(0));
        // The request body is kept in c1; here it holds deviceType 0.
        assertTrue(logged.getString(1), logged.getString(1).contains("\"deviceType\":0"));
        // The response column holds this closing part of the server's JSON reply.
        assertEquals("\"message\":\"Device Type Updated Successfully\"}", logged.getString(2));

        // off: nothing more is stored
        log.setChecked(false);
        updateDeviceType(misc);
        SQLiteDatabase db = new DatabaseOpenHelper(misc).getReadableDatabase();
        // Both counts stay at 1, so the call made with logging off stored neither a request nor a
        // response.
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "RequestLog"));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "ResponseLog"));
    }

    @Test
    public void weightConsoleShowsFramesAndWritesText() throws Exception {
        MiscMenu misc = miscMenu();
        misc.findViewById(R.id.btnCheckWeightRJ11).performClick();
        Activity console = next(misc);
        TextView reception = console.findViewById(R.id.EditTextReception);
        // The test waits until the console has shown a frame carrying 12500KG.
        waitUntil(() -> reception.getText().toString().contains("12500KG"));
        EditText emission = console.findViewById(R.id.EditTextEmission);
        emission.setText("T");
        // The done action sends the typed text to the scale's device file.
        emission.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The written output ends with the text followed by CR LF.
        assertTrue(Files.readString(new File(deviceDir, "ttySC1.out").toPath()).endsWith("T\r\n"));
    }

    /** The server calls share one request queue: later calls start no more network threads. */
    @Test
    public void fillListsShareOneRequestQueue() throws Exception {
        MiscMenu misc = miscMenu();
        alertAfter(misc, R.id.tvFillVariety, "Success\nVariety added");
        // The count is taken after the first call, once the queue's dispatcher threads have
        // started.
        long threads = networkThreads();
        alertAfter(misc, R.id.tvFillCroptype, "Success\nCrop type added");
        alertAfter(misc, R.id.tvFillVariety, "Success\nVariety added");
        assertEquals(threads, networkThreads());
    }

    private static long networkThreads() {
        // Counts only live threads that are Volley NetworkDispatcher instances.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof com.android.volley.NetworkDispatcher).count();
    }
}

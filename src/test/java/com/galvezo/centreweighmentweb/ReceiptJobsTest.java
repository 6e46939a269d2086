/*
 * Drives the dashboard, admin and receipt menu screens under Robolectric by clicking real views,
 * then reads the results back from dialogs, toasts, shared preferences, the challan table and the
 * bytes written to the printer device file. The helpers chain together: form opens a receipt menu
 * button's ConfirmDialog and types the truck, submit clicks it and waits through idle, and ok
 * presses the latest dialog's positive button; arrive and depart combine them into one step each.
 * Offline tests call dayBegin first so the database holds the day's data. After each test the
 * static Bluetooth fields in Constants are reset.
 */
package com.galvezo.centreweighmentweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.galvezo.centreweighmentweb.Admin.Admin;
import com.galvezo.centreweighmentweb.Admin.IndividualFactoryConfigActivity;
import com.galvezo.centreweighmentweb.DashBoard.DashBoard;
import com.galvezo.centreweighmentweb.DataBaseOpperations.DatabaseHandler.DatabaseOpenHelper;
import com.galvezo.centreweighmentweb.DeviceConfig.DeviceConfig;
import com.galvezo.centreweighmentweb.Login.Login;
import com.galvezo.centreweighmentweb.MiscMenu.ConsoleActivity;
import com.galvezo.centreweighmentweb.MiscMenu.MiscMenu;
import com.galvezo.centreweighmentweb.Model.ChallanModal;
import com.galvezo.centreweighmentweb.Printer.BluetoothPrinterActivity;
import com.galvezo.centreweighmentweb.ReceiptMenu.ReceiptMenue;
import com.galvezo.centreweighmentweb.Reports.ReportMenu;
import com.galvezo.centreweighmentweb.Utils.ConfirmDialog;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

/**
 * Jobs 10, 12 and 13 to 16: the dashboard, the admin menu and the receipt menu, online and
 * offline (after Day Begin on the misc menu), from the operator's login on. Trucks of centre 101:
 * 5101 (UP31T4521) and 5102 (UP31AT7788); each test leaves 5101 without an open challan.
 */
public class ReceiptJobsTest extends AppTest {

    /**
     * Constants holds static fields that outlive each test, so the socket and status are cleared
     * here to keep a printer paired in one test from counting as connected in the next.
     */
    @After
    public void unpairPrinter() {
        Constants.mBluetoothSocket = null;
        Constants.BluetoothConnectivity = "Disconnected";
    }

    /**
     * Lets posted main-looper work run for 300 ms, blocks until Constants.API_RUNNING is false,
     * then idles again so work posted as the call ends also runs before the test reads the screen.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitUntil(() -> !Constants.API_RUNNING);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Presses the positive button (android.R.id.button1) of the newest dialog, then idles so any
     * call the press starts has finished.
     */
    private static void ok() {
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.button1).performClick();
        idle();
    }

    /**
     * Returns the activity the click started, as taken by next.
     */
    private static Activity click(Activity activity, int button) throws Exception {
        activity.findViewById(button).performClick();
        return next(activity);
    }

    /** Opens the form of a receipt menu button with the truck number typed in. */
    private static ConfirmDialog form(Activity menu, int button, String truck) {
        menu.findViewById(button).performClick();
        idle();
        // The button is expected to show a ConfirmDialog; any other dialog type makes this cast
        // throw ClassCastException.
        ConfirmDialog form = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // depart passes an empty truck here and fills this field by picking from the list instead.
        form.ticketNumber.setText(truck);
        return form;
    }

    /** Submits the form and returns what the dialog then shows. */
    private static String submit(ConfirmDialog form) {
        form.submitBtn.performClick();
        idle();
        // For a repeat arrival the text reads "Error\nArrival Already Done\nOK\n": title, message,
        // then the button label, one per line.
        return dialogText();
    }

    private static String arrive(Activity menu, String truck) {
        // Returns the arrival dialog's text and closes it, so the menu is ready for its next
        // button.
        String shown = submit(form(menu, R.id.truckarrival, truck));
        ok();
        return shown;
    }

    /** Departs the truck, picked from the list, and confirms the saved departure. */
    private static String depart(Activity menu, String truck) {
        ConfirmDialog form = form(menu, R.id.truckdeparture, "");
        // Clicking the truck field opens a list dialog of trucks rather than taking typed input.
        form.EDtruck_number.performClick();
        ListView trucks = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        int row = 0;
        // Rows begin with the truck code and a space, so matching "5101 " keeps 5101 from also
        // matching a code such as 51010; if the truck is not listed, the loop asks the adapter for
        // a row past its end.
        while (!trucks.getAdapter().getItem(row).toString().startsWith(truck + " ")) {
            row++;
        }
        shadowOf(trucks).performItemClick(row);
        // Picking the row must leave only the bare code in ticketNumber.
        assertEquals(truck, form.ticketNumber.getText().toString());
        // Both fields are required before the departure saves; the 3 standing vehicles is what the
        // reprint tests later find as "Standing Veh : 3".
        form.balance_qty.setText("12.5");
        form.standingVehicle.setText("3");
        String shown = submit(form);
        ok();
        return shown;
    }

    /** As loginOnline, at centre 102 (weighing by hand, a receipt reprint password) as operator 21. */
    private static Activity loginAtCentre102() throws Exception {
        // Starts from a fresh registration instead of loginOnline so that centre 102 can be
        // configured before logging in.
        Activity login = register();
        ((EditText) login.findViewById(R.id.editText)).setText("21");
        // button3 shows a theme chooser; choosing the default card moves on to the configuration
        // screen, where the centre code is set before the login screen appears.
        login.findViewById(R.id.button3).performClick();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.defaultThemeCard).performClick();
        Activity config = next(login);
        ((EditText) config.findViewById(R.id.centercode)).setText("102");
        config.findViewById(R.id.submitBtn).performClick();
        Activity dashBoard = login(next(config), "21", "2121");
        idle();
        return dashBoard;
    }

    private static Activity receiptMenu(Activity dashBoard) throws Exception {
        // btnSignup on the dashboard opens ReceiptMenue, as
        // dashBoardShowsItsStatusAndOpensEachScreen asserts.
        return click(dashBoard, R.id.btnSignup);
    }

    /** Day Begin on the misc menu of the screen: the day's data comes into the database. */
    private static void dayBegin(Activity screen) throws Exception {
        // imageView1 opens MiscMenu on both the dashboard and the receipt menu, so either screen
        // can be passed.
        Activity misc = click(screen, R.id.imageView1);
        misc.findViewById(R.id.tvDayBegin).performClick();
        // The day's data loads asynchronously, so the dialog text is polled until it reports Day
        // Began.
        waitUntil(() -> dialogText().contains("Day Began"));
        ok();
        // Finishing the misc menu puts the caller's screen back on top for the next click.
        misc.finish();
    }

    private static long mark() {
        // File.length is 0 for a file that does not exist yet, so a mark taken before the first
        // print is 0.
        return printer().length();
    }

    private static File printer() {
        // The built-in printer is the serial device file ttyHS0 under deviceDir, and printing
        // appends bytes to it.
        return new File(deviceDir, "ttyHS0");
    }

    /** What the built-in printer got since the mark. */
    private static String printed(long mark) throws Exception {
        byte[] all = printer().exists() ? Files.readAllBytes(printer().toPath()) : new byte[0];
        // Returns only the bytes after the mark: with mark 120 and a 500-byte file, bytes 120 to
        // 499 are decoded with the platform charset.
        return new String(all, (int) mark, all.length - (int) mark);
    }

    private static String pref(String key) {
        return GalveZoUtils.readDataInSharedPreferences(key, RuntimeEnvironment.getApplication());
    }

    private static ChallanModal challan(String registration) {
        // Looks up the stored challan row by registration number, for example UP31T4521 for truck
        // 5101.
        return new DatabaseOpenHelper(RuntimeEnvironment.getApplication()).getChallanByNumber(registration);
    }

    @Test
    public void receiptMenuHeaderShowsCentreAndUserCodes() throws Exception {
        Activity menu = receiptMenu(loginOnline("11", "1111"));
        String header = texts(menu.getWindow().getDecorView());
        assertTrue(header, header.contains("Center: 101 - MOHAMMADI"));
        assertTrue(header, header.contains("User: 11 - RAKESH KUMAR"));
    }
    @Test
    public void dashBoardShowsItsStatusAndOpensEachScreen() throws Exception {
        Activity dashBoard = loginOnline("11", "1111");
        String header = texts(dashBoard.getWindow().getDecorView());
        // Each expected piece of the header text is checked separately, and the assertion message
        // holds the whole header.
        for (String shown : new String[]{"Date: ", "Center: 101 - MOHAMMADI", "User: 11 - RAKESH KUMAR", "alvevex", "Production 1", "Connected"}) {
            assertTrue(header, header.contains(shown));
        }
        // The gross and tare buttons both open HostActivity and differ only in the TYPE extra.
        assertEquals("GROSS", click(dashBoard, R.id.grossbutton).getIntent().getStringExtra(Constants.TYPE));
        Activity tare = click(dashBoard, R.id.tare);
        assertEquals(HostActivity.class, tare.getClass());
        assertEquals("TARE", tare.getIntent().getStringExtra(Constants.TYPE));
        assertEquals(MiscMenu.class, click(dashBoard, R.id.imageView1).getClass());
        assertEquals(ReportMenu.class, click(dashBoard, R.id.imageView4).getClass());

        // imageView3 asks for the admin password: the operator's own 1111 is refused with a toast
        // and nothing starts, while 1010 opens Admin.
        dashBoard.findViewById(R.id.imageView3).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.passwordEdt)).setText("1111");
        password.findViewById(R.id.submitBtn).performClick();
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dashBoard).peekNextStartedActivity());
        ((EditText) password.findViewById(R.id.passwordEdt)).setText("1010");
        password.findViewById(R.id.submitBtn).performClick();
        assertEquals(Admin.class, next(dashBoard).getClass());

        assertEquals(ReceiptMenue.class, receiptMenu(dashBoard).getClass());
        // A dashboard started on its own; imageView5 finishes it.
        Activity again = start(DashBoard.class);
        again.findViewById(R.id.imageView5).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void dashBoardOpensTheTypedWeightScreensWhereTheCentreWeighsByHand() throws Exception {
        Activity dashBoard = loginAtCentre102();

        // At centre 102 weights are typed by hand, so gross and tare aim at OfflineHostActivity
        // with OFFLINE_ types; the intents are only read, never launched.
        dashBoard.findViewById(R.id.grossbutton).performClick();
        Intent gross = shadowOf(dashBoard).getNextStartedActivity();
        assertEquals(OfflineHostActivity.class.getName(), gross.getComponent().getClassName());
        assertEquals("OFFLINE_GROSS", gross.getStringExtra(Constants.TYPE));
        dashBoard.findViewById(R.id.tare).performClick();
        Intent tare = shadowOf(dashBoard).getNextStartedActivity();
        assertEquals(OfflineHostActivity.class.getName(), tare.getComponent().getClassName());
        assertEquals("OFFLINE_TARE", tare.getStringExtra(Constants.TYPE));
    }

    @Test
    public void adminReachesItsScreensAndTheAutoLogoutReturnsToLogin() throws Exception {
        Activity dashBoard = loginOnline("11", "1111");
        dashBoard.findViewById(R.id.imageView3).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.passwordEdt)).setText("1010");
        password.findViewById(R.id.submitBtn).performClick();
        Activity admin = next(dashBoard);

        assertEquals(DeviceConfig.class, click(admin, R.id.deviceconfig).getClass());
        assertEquals(IndividualFactoryConfigActivity.class, click(admin, R.id.serverconfig).getClass());
        Activity console = click(admin, R.id.write_serial);
        assertEquals(ConsoleActivity.class, console.getClass());
        console.finish();
        // The chosen theme is stored in shared preferences under "color".
        admin.findViewById(R.id.set_theme).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.whiteThemeCard).performClick();
        assertEquals("white", pref("color"));
        admin.findViewById(R.id.FillVariety).performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Variety added successfully."));
        ok();
        admin.findViewById(R.id.Croptype).performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Crop type added successfully."));
        ok();
        // The truck download is run but its result is not checked.
        admin.findViewById(R.id.FillTruck).performClick();
        idle();

        admin.findViewById(R.id.auto_logout).performClick();
        Dialog minutes = ShadowDialog.getLatestDialog();
        // The auto-logout dialog's input is found as the first EditText in its view tree rather
        // than by id.
        findEditText(minutes).setText("1");
        ok();
        assertEquals("1", pref("auto_logout"));

        // btnLogin on Admin opens a screen with the gross button, so the chained clicks end on the
        // weighing host.
        Activity host = click(click(admin, R.id.btnLogin), R.id.grossbutton);
        // With a 1-minute limit nothing starts after 59 s; 2 more seconds (61 s in all) pass the
        // limit and Login is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertNull(shadowOf(host).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Login.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    private static EditText findEditText(Dialog dialog) {
        return findEditText((android.view.ViewGroup) dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first over children in order: returns the first EditText met, or null when the tree
     * has none.
     */
    private static EditText findEditText(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof EditText) {
                return (EditText) group.getChildAt(i);
            } else if (group.getChildAt(i) instanceof android.view.ViewGroup) {
                EditText found = findEditText((android.view.ViewGroup) group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void truckArrivalOnline() throws Exception {
        Activity menu = receiptMenu(loginOnline("11", "1111"));
        ConfirmDialog form = form(menu, R.id.truckarrival, "5102");
        // getData fetches the truck's details; online they include the registration, offline only
        // the transporter.
        form.getData.performClick();
        idle();
        assertEquals("Reg No.: UP31AT7788\nTranspoter Name: SHARMA ROADWAYS", form.tvLPname.getText().toString());
        String saved = submit(form);
        assertTrue(saved, saved.startsWith("Arrival Saved") && saved.contains("Truck Number: UP31AT7788"));
        ok();
        // The same form is submitted again unchanged, so the arrival is refused as already done.
        assertEquals("Error\nArrival Already Done\nOK\n", submit(form));
        ok();
        form.ticketNumber.setText("9999");
        assertEquals("Error\nInvalid Truck Number\nOK\n", submit(form));
        // Only the one saved arrival counts; the refused submissions leave the counter at 1.
        assertEquals("1", pref("Total_Arrival"));
    }

    @Test
    public void truckArrivalOffline() throws Exception {
        Activity dashBoard = loginOnline("11", "1111");
        dayBegin(dashBoard);
        Activity menu = receiptMenu(dashBoard);
        // Offline, challan numbers come from the local parameter table; the last number is read
        // before the arrival.
        long last = Long.parseLong(new DatabaseOpenHelper(menu).getAllParameter().getLastChallanNumber());
        ConfirmDialog form = form(menu, R.id.truckarrival, "5101");
        form.getData.performClick();
        idle();
        assertEquals("Transpoter Name: SHARMA ROADWAYS", form.tvLPname.getText().toString());
        String saved = submit(form);
        assertTrue(saved, saved.startsWith("Arrival Saved") && saved.contains("Truck Number: UP31T4521"));
        ok();
        // The arrival takes the next number: if the last was 40, the challan gets 41 and the
        // stored last number becomes 41.
        assertEquals(last + 1, challan("UP31T4521").getCc_chalan());
        assertEquals(String.valueOf(last + 1), new DatabaseOpenHelper(menu).getAllParameter().getLastChallanNumber());
        assertEquals("Error\nArrival Already Done\nOK\n", submit(form));
        ok();
        // a departure count of "-", the placeholder of a trip not yet departed, keeps it open
        ChallanModal open = challan("UP31T4521");
        open.setCc_d_cnt("-");
        new DatabaseOpenHelper(menu).updateAllChallan(open);
        assertEquals("Error\nArrival Already Done\nOK\n", submit(form));
        ok();
        form.ticketNumber.setText("9999");
        assertEquals("Error\nInvalid Truck Number\nOK\n", submit(form));
        assertEquals("1", pref("Total_Arrival"));
    }

    @Test
    public void cancelArrivalOnlineRefusedAfterDeparture() throws Exception {
        Activity dashBoard = loginOnline("11", "1111");
        Activity menu = receiptMenu(dashBoard);
        arrive(menu, "5101");
        // Cancelling before departure succeeds and moves the arrival counter back from 1 to 0.
        String canceled = submit(form(menu, R.id.cancelArrival, "5101"));
        assertTrue(canceled, canceled.startsWith("Arrival Canceled") && canceled.contains("Truck Number: UP31T4521"));
        ok();
        assertEquals("0", pref("Total_Arrival"));

        arrive(menu, "5101");
        // Departure runs from a fresh receipt menu, reached through the screen that btnLogin
        // opens.
        menu = receiptMenu(click(menu, R.id.btnLogin));
        depart(menu, "5101");
        assertEquals("Error\nCan Not Cancel Arrival Departure Done Already\nOK\n", submit(form(menu, R.id.cancelArrival, "5101")));
    }

    @Test
    public void cancelArrivalOfflineRefusedAfterDeparture() throws Exception {
        Activity menu = receiptMenu(loginOnline("11", "1111"));
        dayBegin(menu);
        arrive(menu, "5101");
        // Offline, the cancel dialog has a fixed message with no truck number.
        assertEquals("Arrival Canceled\nArrival Has Been Canceled\nOK\n", submit(form(menu, R.id.cancelArrival, "5101")));
        ok();
        assertEquals("0", pref("Total_Arrival"));

        arrive(menu, "5101");
        menu = receiptMenu(click(menu, R.id.btnLogin));
        depart(menu, "5101");
        // The offline refusal ends with a space before the newline, unlike the online message.
        assertEquals("Error\nCan Not Cancel Arrival Departure Done Already \nOK\n", submit(form(menu, R.id.cancelArrival, "5101")));
    }

    @Test
    public void truckDepartureOnlinePrintsTheChallanOnTheBuiltInPrinter() throws Exception {
        Activity menu = receiptMenu(loginOnline("11", "1111"));
        arrive(menu, "5101");
        menu = receiptMenu(click(menu, R.id.btnLogin));
        ConfirmDialog form = form(menu, R.id.truckdeparture, "5101");
        // Submitting blank fields sets an error on the first empty field and saves nothing; the
        // form is closed before the real departure.
        form.submitBtn.performClick();
        assertEquals("Enter Balance Qty", form.balance_qty.getError().toString());
        form.balance_qty.setText("12.5");
        form.submitBtn.performClick();
        assertEquals("Enter Standing Vehicles", form.standingVehicle.getError().toString());
        form.dismiss();

        // Marked before depart so the slip holds only this departure's print.
        long mark = mark();
        String saved = depart(menu, "5101");
        assertTrue(saved, saved.startsWith("Departure Saved") && saved.contains("Truck Number: UP31T4521"));
        String slip = printed(mark);
        assertTrue(slip, slip.contains("CHALLAN") && slip.contains("UP31T4521") && slip.contains("SHARMA ROADWAYS"));
        assertEquals("1", pref("Total_Departure"));
    }

    @Test
    public void truckDepartureOfflinePrintsTheChallanOnAPairedBluetoothPrinter() throws Exception {
        // One bonded device on an enabled adapter, with the Bluetooth permissions granted, is what
        // the pairing screen lists.
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("BT PRINTER");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        Activity dashBoard = loginOnline("11", "1111");
        dayBegin(dashBoard);
        // A Mobile device with the external printer flag set routes printing to Bluetooth.
        GalveZoUtils.saveDataInSharedPreferences("device_type", "Mobile", dashBoard);
        GalveZoUtils.saveDataInSharedPreferences("flag_for_ext_printer", "1", dashBoard);
        Activity menu = receiptMenu(dashBoard);
        arrive(menu, "5101");

        // With no printer connected, the departure button shows the ext_print_txt prompt instead
        // of its form; OK on it opens BluetoothPrinterActivity.
        menu.findViewById(R.id.truckdeparture).performClick();
        assertTrue(dialogText(), dialogText().contains(menu.getString(R.string.ext_print_txt)));
        ok();
        Activity pairing = next(menu);
        assertEquals(BluetoothPrinterActivity.class, pairing.getClass());
        pairing.findViewById(R.id.Scan).performClick();
        ListView devices = ShadowDialog.getLatestDialog().findViewById(R.id.paired_devices);
        // Row 0 is the single bonded device set up above.
        shadowOf(devices).performItemClick(0);
        // The connection is made asynchronously, so the static status is polled until it reads
        // Connected.
        waitUntil(() -> "Connected".equals(Constants.BluetoothConnectivity));
        pairing.finish();

        menu = receiptMenu(click(menu, R.id.btnLogin));
        String saved = depart(menu, "5101");
        assertTrue(saved, saved.startsWith("Departure Saved"));
        // The departure count is filled once the trip departs, so the stored challan is no longer
        // open.
        assertTrue(challan("UP31T4521").getCc_d_cnt().length() > 0);
        // The shadow socket's sink yields the bytes the app wrote to the socket's output stream.
        InputStream sink = shadowOf(Constants.mBluetoothSocket).getOutputStreamSink();
        waitUntil(() -> {
            try {
                return sink.available() > 0;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // All bytes available once waitUntil returns make up the slip.
        String slip = new String(sink.readNBytes(sink.available()));
        assertTrue(slip, slip.contains("CHALLAN") && slip.contains("UP31T4521"));
    }

    @Test
    public void reprintChallanOnlineFromTheServerThenOfflineFromTheDatabase() throws Exception {
        Activity dashBoard = loginOnline("11", "1111");
        Activity menu = receiptMenu(dashBoard);
        arrive(menu, "5101");
        menu = receiptMenu(click(menu, R.id.btnLogin));
        String departed = depart(menu, "5101");
        // The challan number is the text after "Challan Number: " (16 characters) up to the
        // newline: "Challan Number: 7\nTruck..." gives "7".
        String challanNo = departed.substring(departed.indexOf("Challan Number: ") + 16).split("\n")[0];

        long mark = mark();
        // Online, the reprint is fetched from the server and reported by a toast rather than a
        // dialog.
        submit(form(menu, R.id.reprintchalan, "5101"));
        assertEquals("Challan Reprinted", ShadowToast.getTextOfLatestToast());
        String slip = printed(mark);
        assertTrue(slip, slip.contains("Challan No : " + challanNo) && slip.contains("UP31T4521") && slip.contains("Standing Veh : 3"));

        dashBoard = click(menu, R.id.btnLogin);
        // After Day Begin the reprint comes from the database and shows a dialog, yet prints the
        // same challan.
        dayBegin(dashBoard);
        menu = receiptMenu(dashBoard);
        mark = mark();
        String shown = submit(form(menu, R.id.reprintchalan, "5101"));
        assertTrue(shown, shown.contains("Truck Number: UP31T4521"));
        ok();
        slip = printed(mark);
        assertTrue(slip, slip.contains("Challan No : " + challanNo) && slip.contains("UP31T4521") && slip.contains("Standing Veh : 3"));
    }

    @Test
    public void reprintChallanAsksItsPasswordAndObeysTheAllowedFlag() throws Exception {
        Activity menu = receiptMenu(loginAtCentre102());

        // Centre 102 guards the reprint with its own password, 2468; the operator's 1111 gets a
        // toast.
        menu.findViewById(R.id.reprintchalan).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.passwordEdt)).setText("1111");
        password.findViewById(R.id.submitBtn).performClick();
        assertEquals("Wrong Password!!", ShadowToast.getTextOfLatestToast());
        ((EditText) password.findViewById(R.id.passwordEdt)).setText("2468");
        password.findViewById(R.id.submitBtn).performClick();
        ConfirmDialog form = (ConfirmDialog) ShadowDialog.getLatestDialog();
        form.ticketNumber.setText("5201");
        // Truck 5201 has not departed, so there is no challan to reprint.
        assertEquals("Error\nDeparture Not Done Yet\nOK\n", submit(form));
        ok();

        // With receipt_reprint_allowed at "0", the button shows the not_allowed error at once,
        // before any password.
        GalveZoUtils.saveDataInSharedPreferences("receipt_reprint_allowed", "0", menu);
        menu.findViewById(R.id.reprintchalan).performClick();
        assertEquals("Error\n" + menu.getString(R.string.not_allowed) + "\nOK\n", dialogText());
    }
}

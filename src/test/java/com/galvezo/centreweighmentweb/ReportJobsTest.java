/*
 * Exercises the report menu against a stub server: a static flag lets seedTheDay post the day's
 * arrivals, gross and tare entries and one departure only once per class, and the reports then
 * list and total those rows. Each test logs in and opens the report menu; dated reports go through
 * pickToday, and list screens through list, which waits until the recycler view has rows. Printed
 * output is read back from the ttyHS0 device file or, for Bluetooth, from the shadow socket's
 * output sink. Tests that change static Constants fields restore them in finally blocks.
 */
package com.galvezo.centreweighmentweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvezo.centreweighmentweb.Reports.GetTicketActivity;
import com.galvezo.centreweighmentweb.Reports.GrossChallanPurchyListActivity;
import com.galvezo.centreweighmentweb.Reports.ReportMenu;
import com.galvezo.centreweighmentweb.Utils.ConfirmDialog;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Set;

/**
 * Jobs 29-33, the reports, from the dashboard's report button. The day's rows are made once per
 * class by posting to the stub server the calls that the receipt and weighing screens send.
 */
public class ReportJobsTest extends AppTest {
    /**
     * Static because JUnit creates a new instance for each test; an instance field would seed
     * again before every test.
     */
    private static boolean seeded;

    /**
     * Posts a JSON body with a bearer token and fails the test unless the answer's "success" field
     * equals the string "true".
     */
    private static JSONObject post(String path, String token, String body) throws Exception {
        BaseActivity.handleSSLHandshake();
        HttpURLConnection http = (HttpURLConnection) new URL("https://factory-one.example/Api/" + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        http.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = http.getOutputStream()) {
            // Bodies are written in lenient JSON (bare keys, single quotes); parsing them with
            // JSONObject and printing them again gives strict JSON.
            out.write(new JSONObject(body).toString().getBytes(StandardCharsets.UTF_8));
        }
        JSONObject answer = new JSONObject(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        // The message names the path and the whole answer, so a failing seed call shows which one
        // failed.
        assertEquals(path + ": " + answer, "true", answer.getString("success"));
        return answer;
    }

    /**
     * Trucks 5101 and 5102 arrive; 250101 (tared, net 99.00) and 250102 on 5101, which departs;
     * 250103 on 5102, which waits.
     */
    @Before
    public void seedTheDay() throws Exception {
        if (seeded) {
            return;
        }
        // Login is posted with an empty token and returns the token that all later posts send.
        String token = post("Authenticate/login", "", "{username:'CentrePurchase',password:'YOUR_AUTH_PASSWORD'}").getString("token");
        // Shared fields for centre 101 and operator 11; each body is "{" + centre + its own fields
        // + "}".
        String centre = "factoryID:'1',seasonID:'25',centreCode:'101',androidID:'a1b2c3d4e5f60718',operatorCode:'11',";
        post("PostCentreArrival", token, "{" + centre + "truckNumber:'5101',driverName:'RAMU'}");
        post("PostCentreArrival", token, "{" + centre + "truckNumber:'5102',driverName:'SHYAM'}");
        // Three gross tickets: 250101 and 250102 on truck 5101, and 250103 on truck 5102.
        post("PostCentreGross", token, "{" + centre + "supplyTicketNo:'250101',villageCode:'1101',growerCode:'15',varietyCode:'238',cropType:'1',truckNumber:'5101',grossWeight:125}");
        post("PostCentreGross", token, "{" + centre + "supplyTicketNo:'250102',villageCode:'1101',growerCode:'23',varietyCode:'767',cropType:'2',truckNumber:'5101',grossWeight:30}");
        post("PostCentreGross", token, "{" + centre + "supplyTicketNo:'250103',villageCode:'1102',growerCode:'7',varietyCode:'118',cropType:'1',truckNumber:'5102',grossWeight:60}");
        // Only 250101 is tared, so it is the only ticket with a net weight in the reports.
        post("PostCentreTare", token, "{" + centre + "supplyTicketNo:'250101',villageCode:'1101',growerCode:'15',tareWeight:25}");
        post("PostTruckDeparture", token, "{" + centre + "truckNumber:'5101',balanceWeight:10,standingVehicles:'2'}");
        // Set only after every post succeeds; a failing post throws first, so the next test tries
        // the seeding again.
        seeded = true;
    }

    private static ReportMenu reports() throws Exception {
        Activity dashBoard = loginOnline("11", "1111");
        dashBoard.findViewById(R.id.imageView4).performClick();
        // imageView4 on the dashboard opens the ReportMenu.
        return (ReportMenu) next(dashBoard);
    }

    /** Clicks a report button and picks today in the date picker (whose clock Robolectric starts at 1970). */
    private static void pickToday(Activity menu, int button) {
        menu.findViewById(button).performClick();
        // Idled so the date picker dialog is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate today = LocalDate.now();
        // DatePicker months count from zero, so March (3 from getMonthValue) is passed as 2.
        picker.getDatePicker().updateDate(today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idled again so the positive button's callback runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a list screen from the menu and waits for its rows. */
    private static Activity list(Activity menu, int button, boolean dated) throws Exception {
        if (dated) {
            pickToday(menu, button);
        } else {
            menu.findViewById(button).performClick();
        }
        Activity list = next(menu);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Rows load asynchronously, so the view is polled until it has at least one child.
        waitUntil(() -> rows.getChildCount() > 0);
        return list;
    }

    private static String printed() {
        File printer = new File(deviceDir, "ttyHS0");
        try {
            // A missing file reads as an empty string; tests delete the file first so the text
            // comes only from their own print.
            return printer.exists() ? Files.readString(printer.toPath()) : "";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void clickRow(Activity activity, int row) {
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(row).findViewById(R.id.cardView).performClick();
    }

    @Test
    public void dataOfTheDayShowsTheServersTotals() throws Exception {
        reports().findViewById(R.id.seeAllDataOfToday).performClick();
        waitUntil(() -> dialogText().contains("Total Tare"));
        // The server totals match the seed: 2 arrivals, 1 departure, 3 gross tickets and 1 tare.
        assertEquals("Data Of The Day\nTotal Arrival :2\nTotal Departure :1\nTotal Gross :3\nTotal Tare :1\nOK\n", dialogText());
    }

    @Test
    public void dataOfTheDayOfflineOrOnAFailedCallShowsTheLocalCounters() throws Exception {
        ReportMenu menu = reports();
        GalveZoUtils.saveDataInSharedPreferences("Total_Arrival", "4", menu);
        GalveZoUtils.saveDataInSharedPreferences("Total_Gross", "7", menu);
        // A refused token makes the server call fail, so the dialog falls back to the shared
        // preference counters and marks its title (L); departure, not set here, shows 0.
        GalveZoUtils.saveDataInSharedPreferences("jwttoken", "refused", menu);
        menu.findViewById(R.id.seeAllDataOfToday).performClick();
        waitUntil(() -> dialogText().contains("Total Tare"));
        assertTrue(dialogText(), dialogText().startsWith("Data Of The Day (L)\nTotal Arrival :4\nTotal Departure :0\nTotal Gross :7"));
        // After the failed call no showing dialog may still hold the loading spinner.
        assertTrue("the loader is gone", ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.pbLoading) != null));

        ShadowDialog.getLatestDialog().dismiss();
        // Offline "yes" skips the server, so the local dialog shows at once without waiting.
        GalveZoUtils.saveDataInSharedPreferences("Offline", "yes", menu);
        menu.findViewById(R.id.seeAllDataOfToday).performClick();
        assertTrue(dialogText(), dialogText().startsWith("Data Of The Day (L)\nTotal Arrival :4"));
    }

    @Test
    public void printsTheCentreSummaryOfThePickedDate() throws Exception {
        new File(deviceDir, "ttyHS0").delete();
        pickToday(reports(), R.id.printSummaryReport);
        // Polls until the final total line appears, since the slip is written asynchronously.
        waitUntil(() -> printed().contains("Total Net Wt"));
        String slip = printed();
        assertTrue(slip, slip.contains("VARIETY WISE WEIGHT") && slip.contains("101") && slip.contains("MOHAMMADI"));
        // 99.00 is the net of 250101, the only tared ticket.
        assertTrue(slip, slip.contains("CO-0238") && slip.contains("99.00"));
    }

    @Test
    public void savesTheCentreSummaryWithBalanceAndDispatchRequired() throws Exception {
        pickToday(reports(), R.id.saveCsummary);
        ConfirmDialog form = (ConfirmDialog) ShadowDialog.getLatestDialog();
        form.submitBtn.performClick();
        // Blank fields are checked in order, balance quantity before truck dispatch, and each sets
        // an error without saving.
        assertEquals("Enter Balance Qty", form.balance_qty.getError());
        form.balance_qty.setText("12.5");
        form.submitBtn.performClick();
        assertEquals("Enter Truck Dispatch", form.dispatch.getError());
        form.dispatch.setText("3");
        form.submitBtn.performClick();
        waitUntil(() -> dialogText().contains("Total Weight"));
        // One tared ticket gives a count of 1 and a weight of 99.00.
        assertTrue(dialogText(), dialogText().contains("Total Count: 1\nTotal Weight: 99.00"));
        assertFalse(form.isShowing());
    }

    @Test
    public void looksUpVillageThenGrowerThenTickets() throws Exception {
        ReportMenu menu = reports();
        menu.findViewById(R.id.getVillageCode).performClick();
        Activity lookup = next(menu);
        EditText village = lookup.findViewById(R.id.village_name);
        village.setText("RA");
        lookup.findViewById(R.id.GetsubmitBtn).performClick();
        // Village names need at least 3 characters, so "RA" is refused before any search.
        assertEquals("Enter atleast 3 characters in Village Name", village.getError());
        village.setText("RAMPUR");
        lookup.findViewById(R.id.GetsubmitBtn).performClick();
        RecyclerView rows = lookup.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getChildCount() > 0);
        assertEquals("1101\nRAMPUR KALAN\n2\n", texts(rows));

        // Clicking a village row copies its code, 1101, into the grower search field.
        clickRow(lookup, 0);
        EditText villageCode = lookup.findViewById(R.id.village_code_gc);
        EditText grower = lookup.findViewById(R.id.grower_name);
        assertEquals("1101", villageCode.getText().toString());
        grower.setText("RA");
        lookup.findViewById(R.id.GetsubmitBtn).performClick();
        assertEquals("Enter atleast 3 characters in Grower Name", grower.getError());
        grower.setText("RAM");
        lookup.findViewById(R.id.GetsubmitBtn).performClick();
        // The same recycler view is reused, so the grower search is awaited by its first row's
        // code rather than by a child count.
        waitUntil(() -> rows.getVisibility() == View.VISIBLE && texts(rows).startsWith("15\n"));
        assertEquals("15\nRAM PRAKASH\n1\n", texts(rows));

        // Clicking the grower row fills both the village and grower codes of the ticket search.
        clickRow(lookup, 0);
        assertEquals("1101", ((EditText) lookup.findViewById(R.id.village_code_tn)).getText().toString());
        assertEquals("15", ((EditText) lookup.findViewById(R.id.grower_code)).getText().toString());
        lookup.findViewById(R.id.GetsubmitBtn).performClick();
        waitUntil(() -> rows.getVisibility() == View.VISIBLE && texts(rows).startsWith("250106"));
    }

    @Test
    public void ticketLookupByUgcRefusesShortCodes() throws Exception {
        ReportMenu menu = reports();
        menu.findViewById(R.id.getTicketNo).performClick();
        Activity lookup = next(menu);
        EditText ugc = lookup.findViewById(R.id.ugc_code);
        ugc.setText("1102");
        lookup.findViewById(R.id.GetsubmitBtn).performClick();
        // UGC codes need at least 5 digits: "1102" (4) is refused and "11020" (5) is searched.
        assertEquals("Enter atleast 5 numbers in UGC code", ugc.getError());
        ugc.setText("11020");
        lookup.findViewById(R.id.GetsubmitBtn).performClick();
        RecyclerView rows = lookup.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getChildCount() > 0);
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    /** A device with no mobile radio, online by Wi-Fi: each list button still opens its screen. */
    @Test
    public void listButtonsOpenTheirScreensOnAWifiOnlyDevice() throws Exception {
        ReportMenu menu = reports();
        ConnectivityManager cm = (ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing mobile network info while Wi-Fi reports connected leaves Wi-Fi as the only
        // network.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        for (int button : new int[]{R.id.getVillageCode, R.id.getGrowerCode, R.id.getTicketNo, R.id.getGrossList, R.id.getPendingDepartureList}) {
            menu.findViewById(button).performClick();
            // The gross and pending departure buttons share the list screen, and the other three
            // share the ticket lookup screen; the intents are only read, never launched.
            Class<?> screen = button == R.id.getGrossList || button == R.id.getPendingDepartureList ? GrossChallanPurchyListActivity.class : GetTicketActivity.class;
            assertEquals(screen.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        for (int button : new int[]{R.id.getChallanList, R.id.getPurchyList}) {
            pickToday(menu, button);
            assertEquals(GrossChallanPurchyListActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        // The centre summary button shows its ConfirmDialog after the date is picked.
        pickToday(menu, R.id.saveCsummary);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
    }

    @Test
    public void listsGrossAndPendingDepartures() throws Exception {
        ReportMenu menu = reports();
        Activity gross = list(menu, R.id.getGrossList, false);
        String rows = texts(gross.findViewById(R.id.recyclerView));
        assertTrue(rows, rows.contains("7002\n250102\n1101\n23\nKAMLA DEVI\n30.00") && rows.contains("250103"));
        // The gross list has no print button.
        assertEquals(View.GONE, gross.findViewById(R.id.btprint).getVisibility());

        Activity pending = list(menu, R.id.getPendingDepartureList, false);
        // The first 12 characters hold row 1: "1", "5102" and "5002", each followed by a newline
        // (1+1+4+1+4+1 = 12).
        assertEquals("1\n5102\n5002\n", texts(pending.findViewById(R.id.recyclerView)).substring(0, 12));
    }

    @Test
    public void listsAndPrintsTheChallansOfTheDay() throws Exception {
        new File(deviceDir, "ttyHS0").delete();
        Activity challans = list(reports(), R.id.getChallanList, true);
        String rows = texts(challans.findViewById(R.id.recyclerView));
        // The last row is the count row, with 2 challans and empty remaining cells.
        assertTrue(rows, rows.startsWith("1\n5001\n5101\n") && rows.contains("2\n5002\n5102\n") && rows.endsWith("2\nCOUNT\n\n\n"));
        challans.findViewById(R.id.btprint).performClick();
        assertTrue(printed(), printed().contains("CHALLAN REPORT") && printed().contains("5102") && printed().contains("COUNT"));
    }

    @Test
    public void listsThePurchiesOfTheDayAndPrintsThemOnlyForAGroupFactory() throws Exception {
        ReportMenu menu = reports();
        Activity purchies = list(menu, R.id.getPurchyList, true);
        String rows = texts(purchies.findViewById(R.id.recyclerView));
        assertTrue(rows, rows.startsWith("1\n9001\n250101\n1101\n15\nRAM PRAKASH\n") && rows.contains("COUNT \n1\n") && rows.contains("NET WT. TOTAL \n\n99.0"));
        assertEquals(View.GONE, purchies.findViewById(R.id.btprint).getVisibility());

        new File(deviceDir, "ttyHS0").delete();
        // The purchase list's print button stays hidden while INDIVIDUAL_FACTORY is true, so the
        // flag is cleared for the second list and set back to true in finally for later tests.
        Constants.INDIVIDUAL_FACTORY = false;
        try {
            purchies = list(menu, R.id.getPurchyList, true);
            purchies.findViewById(R.id.btprint).performClick();
        } finally {
            Constants.INDIVIDUAL_FACTORY = true;
        }
        assertTrue(printed(), printed().contains("PURCHASE REPORT") && printed().contains("RAM PRAKASH") && printed().contains("99.0"));
    }

    /**
     * A phone with the external printer on (the device configuration's settings) and no printer
     * connected: the print asks to connect one, Yes opens the pairing screen, and once the bonded
     * printer is picked the challan list prints on it.
     */
    @Test
    public void challanListPrintsOnAPairedBluetoothPrinter() throws Exception {
        ReportMenu menu = reports();
        GalveZoUtils.saveDataInSharedPreferences("device_type", "mobile", menu);
        GalveZoUtils.saveDataInSharedPreferences("flag_for_ext_printer", "1", menu);
        Activity challans = list(menu, R.id.getChallanList, true);
        challans.findViewById(R.id.btprint).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Permissions and the bonded device are set before next launches the pairing screen, which
        // lists bonded devices when Scan is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Set.of(ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")));
        Activity pairing = next(challans);
        pairing.findViewById(R.id.Scan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.paired_devices)).performItemClick(0);
        waitUntil(() -> "Connected".equals(Constants.BluetoothConnectivity));
        try {
            challans.findViewById(R.id.btprint).performClick();
            InputStream printer = shadowOf(Constants.mBluetoothSocket).getOutputStreamSink();
            StringBuilder slip = new StringBuilder();
            // Bytes are drained one at a time as characters until the slip reaches its COUNT line.
            waitUntil(() -> {
                try {
                    while (printer.available() > 0) {
                        slip.append((char) printer.read());
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                return slip.toString().contains("COUNT");
            });
            assertTrue(slip.toString(), slip.toString().contains("CHALLAN REPORT") && slip.toString().contains("5101"));
        } finally {
            // The static Bluetooth fields are reset even when an assertion fails, so later tests
            // start with no connected printer.
            Constants.mBluetoothSocket = null;
            Constants.BluetoothConnectivity = "Disconnected";
        }
    }
}

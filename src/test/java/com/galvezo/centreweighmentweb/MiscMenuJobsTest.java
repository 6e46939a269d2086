package com.galvezo.centreweighmentweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;

import com.galvezo.centreweighmentweb.Admin.Admin;
import com.galvezo.centreweighmentweb.DataBaseOpperations.DatabaseHandler.DatabaseOpenHelper;
import com.galvezo.centreweighmentweb.MiscMenu.MiscMenu;
import com.galvezo.centreweighmentweb.Model.ChallanModal;
import com.galvezo.centreweighmentweb.Model.PurchyModal;
import com.galvezo.centreweighmentweb.ReceiptMenu.ReceiptMenue;
import com.galvezo.centreweighmentweb.Utils.ConfirmDialog;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** The misc menu's jobs, from the login through the dashboard onwards. */
public class MiscMenuJobsTest extends AppTest {

    private static MiscMenu miscMenu() throws Exception {
        Activity dashBoard = loginOnline("11", "1111");
        dashBoard.findViewById(R.id.imageView1).performClick();
        return (MiscMenu) next(dashBoard);
    }

    private static String pref(Activity activity, String key) {
        return GalveZoUtils.readDataInSharedPreferences(key, activity);
    }

    private static void dayBegin(MiscMenu misc) {
        misc.findViewById(R.id.tvDayBegin).performClick();
        waitUntil(() -> dialogText().contains("Day Began"));
    }

    @Test
    public void dayBeginFillsTheTablesAndGoesOffline() throws Exception {
        MiscMenu misc = miscMenu();
        dayBegin(misc);
        assertTrue(dialogText(), dialogText().contains("Truck inserted: 3\n") && dialogText().contains("Purchy inserted: 8\n"));
        assertEquals("yes", pref(misc, "Offline"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), pref(misc, "DayBeginDate"));
        DatabaseOpenHelper db = new DatabaseOpenHelper(misc);
        assertEquals("RAKESH KUMAR", db.getOpertorLogin("11").getOp_Name());
        assertEquals("UP31AT7788", db.getTruckByCode("5102").getTr_no());
        assertEquals("250103", db.getPurchyByCode("250103").getIs_no());

        misc.findViewById(R.id.tvDayBegin).performClick();
        assertTrue(dialogText(), dialogText().startsWith("Day Already Began"));
    }

    /** Day End through the misc menu: its two 10 s steps, then the server's answer. */
    private static void dayEnd(MiscMenu misc) {
        misc.findViewById(R.id.tvDayEnd).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitUntil(() -> dialogText().startsWith("Response"));
    }

    @Test
    public void dayEndSendsWhatWasDoneOffline() throws Exception {
        MiscMenu misc = miscMenu();
        misc.findViewById(R.id.tvDayEnd).performClick();
        assertTrue(dialogText(), dialogText().contains("already in online mode"));
        dayBegin(misc);

        // the arrival on the receipt menu's own form
        ReceiptMenue receipts = start(ReceiptMenue.class);
        receipts.findViewById(R.id.truckarrival).performClick();
        ConfirmDialog form = (ConfirmDialog) ShadowDialog.getLatestDialog();
        form.ticketNumber.setText("5101");
        form.driverName.setText("SURESH");
        form.submitBtn.performClick();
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
        purchy.setUploadStatus("1");
        db.updateGrossPurchy(purchy);
        purchy.setM_number(String.valueOf(Long.parseLong(db.getAllParameter().getLastMillPurchyNumber()) + 1));
        purchy.setM_tare("25.00");
        purchy.setM_net("100.00");
        purchy.setM_joona("0.00");
        purchy.setM_date("01-01-2026 11:00:00");
        purchy.setPurchyRate("3.40");
        purchy.setM_amount("340.00");
        db.updateTarePurchy(purchy);

        dayEnd(misc);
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
        challan.setCc_chalan(Long.parseLong(db.getAllParameter().getLastChallanNumber()) + 1);
        challan.setCC_CNT("101");
        challan.setCC_TRUCK("UP32Z9999");
        challan.setCC_A_CNT("01-01-2026 09:00:00");
        challan.setUploadStatus("1");
        db.insertDataChallan(challan);

        dayEnd(misc);
        assertTrue(dialogText(), dialogText().contains("Challan inserted: 1"));
        assertEquals("no", pref(misc, "Offline"));
    }

    /** Clicks the view and waits for the alert that starts with the text; returns the alert. */
    private static String alertAfter(Activity activity, int view, String text) {
        activity.findViewById(view).performClick();
        waitUntil(() -> dialogText().startsWith(text));
        return dialogText();
    }

    /** The items of the searchable list that the picker opens. */
    private static String picked(Activity screen, int picker) {
        screen.findViewById(picker).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.append(list.getAdapter().getItem(i)).append('\n');
        }
        ShadowDialog.getLatestDialog().dismiss();
        return items.toString();
    }

    @Test
    public void fillListsReachTheGrossScreen() throws Exception {
        Activity dashBoard = loginOnline("11", "1111");
        ReceiptMenue receipts = start(ReceiptMenue.class);
        receipts.findViewById(R.id.truckarrival).performClick();
        ConfirmDialog form = (ConfirmDialog) ShadowDialog.getLatestDialog();
        form.ticketNumber.setText("5102");
        form.submitBtn.performClick();
        waitUntil(() -> dialogText().startsWith("Arrival Saved"));

        dashBoard.findViewById(R.id.imageView1).performClick();
        MiscMenu misc = (MiscMenu) next(dashBoard);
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
        assertEquals(4, cropTypes.getCount());
        assertEquals("RATOON", cropTypes.getItemAtPosition(2));
        assertTrue(picked(gross, R.id.Edvarientycode).contains("238 | "));
        assertEquals("5102 (0) UP31AT7788\n", picked(gross, R.id.Edtrucknumber));
    }
}

/*
 * Drives the app's start, registration, configuration and login screens under Robolectric against
 * the stub server. Each test checks the shared preferences, database rows, dialogs, toasts and
 * next-started activities that a step leaves. Small static helpers read and write preferences
 * through GalveZoUtils, click views inside dialogs and shape the shadow connectivity state. The
 * opened and configured helpers chain these into the Login screen that most tests start from. The
 * super-admin test sets the static Constants.INDIVIDUAL_FACTORY to false and puts it back to true
 * in a finally block, so tests that run after it see the flag set.
 */
package com.galvezo.centreweighmentweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import com.galvezo.centreweighmentweb.Admin.Admin;
import com.galvezo.centreweighmentweb.Admin.AuthenticationActivity;
import com.galvezo.centreweighmentweb.Admin.IndividualFactoryConfigActivity;
import com.galvezo.centreweighmentweb.DashBoard.DashBoard;
import com.galvezo.centreweighmentweb.DataBaseOpperations.DatabaseHandler.DatabaseOpenHelper;
import com.galvezo.centreweighmentweb.DeviceConfig.DeviceConfig;
import com.galvezo.centreweighmentweb.Login.Login;
import com.galvezo.centreweighmentweb.MiscMenu.MiscMenu;
import com.galvezo.centreweighmentweb.Model.OperatorModal;
import com.galvezo.centreweighmentweb.Model.ParameterModal;
import com.galvezo.centreweighmentweb.ServerConfig.ServerConfig;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;

/** Jobs 1 to 9: start, registration, configuration and login, against the stub server. */
public class LoginJobsTest extends AppTest {

    /**
     * Reads through the application context rather than an activity, so it works before any screen
     * exists and sees what every screen wrote.
     */
    private static String pref(String key) {
        return GalveZoUtils.readDataInSharedPreferences(key, RuntimeEnvironment.getApplication());
    }

    /**
     * Tests call this before start(...) to seed a value that is already in place when the screen
     * opens.
     */
    private static void put(String key, String value) {
        GalveZoUtils.saveDataInSharedPreferences(key, value, RuntimeEnvironment.getApplication());
    }

    /**
     * Looks the view up in the dialog's own layout, where the theme cards and the dialog buttons
     * live, not in the activity's layout.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    /**
     * Changes made through this shadow are what the app's own ConnectivityManager reports.
     */
    private static ShadowConnectivityManager connectivity() {
        return shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /**
     * The network is always available, with subtype 0; both its detailed state and its state
     * follow the flag, so the two never disagree.
     */
    private static NetworkInfo network(int type, boolean connected) {
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    /** A device with no mobile radio, on Wi-Fi. */
    private static void wifiOnly() {
        NetworkInfo wifi = network(ConnectivityManager.TYPE_WIFI, true);
        // A null entry for mobile, rather than a disconnected one, models a device with no mobile
        // radio at all.
        connectivity().setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        connectivity().setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        // The active network is also the Wi-Fi one, so a check of either the type table or the
        // active network finds only Wi-Fi.
        connectivity().setActiveNetworkInfo(wifi);
    }

    /** Login checks for an update as it opens; the stub has one due, which this dismisses. */
    private static Activity opened(Activity login) {
        // The test waits for the update dialog itself, so the dialog dismissed on the next line is
        // that one and not an earlier one.
        waitUntil(() -> dialogText().contains("New version available"));
        ShadowDialog.getLatestDialog().dismiss();
        return login;
    }

    /** Registration, the first login's theme and DeviceConfig with centre 101: the Login screen. */
    private static Activity configured() throws Exception {
        // Only the operator code is entered; the password field stays empty on this first login.
        Activity login = opened(register());
        ((EditText) login.findViewById(R.id.editText)).setText("11");
        // With no colour stored yet, pressing login opens the theme dialog instead of signing in.
        login.findViewById(R.id.button3).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.defaultThemeCard);
        // Choosing the default theme moves on to DeviceConfig, because no centre is stored yet.
        Activity config = next(login);
        ((EditText) config.findViewById(R.id.centercode)).setText("101");
        config.findViewById(R.id.submitBtn).performClick();
        // Submitting the centre returns to Login, which checks for an update again, so opened has
        // a second update dialog to dismiss.
        return opened(next(config));
    }

    // Job 1 and job 5: a factory and no centre lead to DeviceConfig, which wants the centre code.
    @Test
    public void splashOpensDeviceConfigWhichStoresCodesAndSwitches() throws Exception {
        // A factory id and no centre code make the splash lead to DeviceConfig.
        put("factory_id", "1");
        put("flag_for_ext_printer", "1");
        MainActivity splash = start(MainActivity.class);
        // The main looper is idled for five seconds so that any work the splash posts runs before
        // next is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Activity config = next(splash);
        assertTrue(config instanceof DeviceConfig);

        // Submitting with an empty centre code only sets the field error, and nothing is started.
        config.findViewById(R.id.submitBtn).performClick();
        assertEquals("Enter Centre Code", ((EditText) config.findViewById(R.id.centercode)).getError().toString());
        assertNull(shadowOf(config).getNextStartedActivity());

        ((EditText) config.findViewById(R.id.usercode)).setText("12");
        ((EditText) config.findViewById(R.id.centercode)).setText("102");
        ((Switch) config.findViewById(R.id.online_weight_for_gross)).setChecked(false);
        ((Switch) config.findViewById(R.id.zero_check)).setChecked(true);
        config.findViewById(R.id.submitBtn).performClick();
        assertEquals("12", pref("usercode"));
        assertEquals("102", pref("centercode"));
        // The gross-weight switch, turned off, is stored as "0" under weighment_flag; the
        // zero-check switch, turned on, is stored as "1".
        assertEquals("0", pref("weighment_flag"));
        assertEquals("1", pref("flag_for_zero_check"));
        assertEquals("1", pref("flag_for_ext_printer"));
        assertTrue(next(config) instanceof Login);
    }

    // Job 2
    @Test
    public void registrationStoresTheFactorysSettings() throws Exception {
        assertTrue(register() instanceof Login);
        // Registration stores two factory ids: "1" as factory_id and "11" as original_factory_id.
        assertEquals("1", pref("factory_id"));
        assertEquals("11", pref("original_factory_id"));
        assertEquals("FACTORY ONE", pref("factory_name"));
        assertEquals("25", pref("season_id"));
        assertEquals("https://factory-one.example/", pref("factory_url"));
        assertEquals("1", pref("appmodepro_default"));
    }

    @Test
    public void registrationWantsUserNameAndFactory() {
        Activity registration = start(AuthenticationActivity.class);
        Spinner factories = registration.findViewById(R.id.dd_Factory);
        // The test waits for more than one entry, so the factory list has loaded past its first
        // item before Submit is pressed.
        waitUntil(() -> factories.getCount() > 1);
        // Pressing Submit with no user name is refused first; the factory check comes only after a
        // name is present.
        registration.findViewById(R.id.submitBtn).performClick();
        assertTrue(dialogText().contains("Please enter User name."));
        ((EditText) registration.findViewById(R.id.appuser)).setText("centre");
        registration.findViewById(R.id.submitBtn).performClick();
        // The spinner is still at its first entry, which counts as no factory chosen.
        assertTrue(dialogText().contains("Please select any one Factory."));
        assertNull(shadowOf(registration).getNextStartedActivity());
    }

    @Test
    public void registrationWithNoFactoryListAsksForAFactory() {
        // A disconnected mobile network keeps the factory list from loading, so the spinner holds
        // zero items.
        connectivity().setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, false));
        Activity registration = start(AuthenticationActivity.class);
        assertEquals(0, ((Spinner) registration.findViewById(R.id.dd_Factory)).getCount());
        // The network is back on before Submit, but the spinner stayed empty, so the refusal still
        // asks for a factory.
        connectivity().setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, true));
        ((EditText) registration.findViewById(R.id.appuser)).setText("centre");
        registration.findViewById(R.id.submitBtn).performClick();
        assertTrue(dialogText().contains("Please select any one Factory."));
        assertNull(shadowOf(registration).getNextStartedActivity());
    }

    // Jobs 3 and 4: Admin's server config, the factory picked, then the environment.
    @Test
    public void adminServerConfigStoresFactoryThenEnvironment() throws Exception {
        Activity dashBoard = login(configured(), "11", "1111");
        assertTrue(dashBoard instanceof DashBoard);
        dashBoard.findViewById(R.id.imageView3).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.passwordEdt)).setText("1010");
        click(password, R.id.submitBtn);
        Activity admin = next(dashBoard);
        assertTrue(admin instanceof Admin);

        put("flag_for_ext_printer", "1");
        admin.findViewById(R.id.serverconfig).performClick();
        Activity factory = next(admin);
        assertTrue(factory instanceof IndividualFactoryConfigActivity);
        ((Spinner) factory.findViewById(R.id.dd_Factory)).setSelection(1);
        factory.findViewById(R.id.submitBtn).performClick();
        assertEquals("http://factory-one.example/", pref("factory_url"));

        Activity server = next(factory);
        assertTrue(server instanceof ServerConfig);
        ((Spinner) server.findViewById(R.id.dd_appmode)).setSelection(2);
        server.findViewById(R.id.submitBtn).performClick();
        assertEquals(pref("serverurlstage"), pref("factory_url"));
        assertEquals("2", pref("app_mode"));
        assertEquals("1", pref("flag_for_ext_printer"));
        assertTrue(next(server) instanceof Login);
    }

    // Job 6
    @Test
    public void firstLoginAsksForTheTheme() throws Exception {
        Activity login = opened(register());
        ((EditText) login.findViewById(R.id.editText)).setText("12");
        login.findViewById(R.id.button3).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.whiteThemeCard);
        assertEquals("white", pref("color"));
        assertEquals("12", pref("usercode"));
        assertEquals("alvevex", pref("device_type"));
        assertTrue(next(login) instanceof DeviceConfig);
    }

    // Job 7
    @Test
    public void onlineLoginStoresOperatorAndCentreParameters() throws Exception {
        assertTrue(login(configured(), "11", "1111") instanceof DashBoard);
        // Only presence is checked, because the token's value comes from the server.
        assertFalse(pref("jwttoken").isEmpty());
        assertEquals("RAKESH KUMAR", pref("clerk_name"));
        assertEquals("MOHAMMADI", pref("center_name"));
        assertEquals("1010", pref("admin_pass"));
        // The reprint password is waited for instead of read at once, since it may be stored after
        // the login has already returned.
        waitUntil(() -> pref("purchase_reprint_password").equals("4321"));
        assertEquals("1", pref("flag_for_zero_check"));
    }

    // Jobs 2, 7 and 9 on a device with no mobile radio
    @Test
    public void wifiOnlyDeviceRegistersRefreshesAndLogsIn() throws Exception {
        // This is set before configured(), so registration, the theme step and DeviceConfig all
        // run with Wi-Fi only.
        wifiOnly();
        Activity login = configured();
        // Refresh first asks for confirmation; the positive button on the next line confirms it.
        login.findViewById(R.id.btnrefresh).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> dialogText().contains("Parameters Updated successfully."));
        assertTrue(login(login, "11", "1111") instanceof DashBoard);
    }

    @Test
    public void onlineLoginShowsTheServersRefusal() throws Exception {
        Activity login = configured();
        ((EditText) login.findViewById(R.id.editText)).setText("11");
        ((EditText) login.findViewById(R.id.editText2)).setText("9999");
        login.findViewById(R.id.button3).performClick();
        waitUntil(() -> dialogText().contains("Wrong Password"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** The state Day Begin leaves: offline, operator 11 and centre 101 in the database. */
    private static Activity offlineLogin() {
        // Database rows are inserted directly in place of a download: operator 11 with password
        // 1111, and centre 101 with admin password 1010.
        DatabaseOpenHelper db = new DatabaseOpenHelper(RuntimeEnvironment.getApplication());
        OperatorModal operator = new OperatorModal();
        operator.setOP_CODE("11");
        operator.setOP_PASS("1111");
        operator.setOp_Name("RAKESH KUMAR");
        db.insertDataOperator(operator);
        ParameterModal parameter = new ParameterModal();
        parameter.setC_Admin_password("1010");
        parameter.setC_code("101");
        parameter.setC_NAME("MOHAMMADI");
        db.insertDataParameter(parameter);
        // A stored colour means this login is not treated as the first one, which would ask for a
        // theme.
        put("color", "default");
        put("Offline", "yes");
        put("DayBeginDate", LocalDate.now().toString());
        return opened(start(Login.class));
    }

    private static void press(Activity login, String operator, String password) {
        ((EditText) login.findViewById(R.id.editText)).setText(operator);
        ((EditText) login.findViewById(R.id.editText2)).setText(password);
        login.findViewById(R.id.button3).performClick();
        // The looper is idled for 100 ms so that the work the click posts runs before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    // Job 8
    @Test
    public void offlineLoginOpensDashBoardOrMiscMenuWhenTheDayChanged() {
        Activity login = offlineLogin();
        press(login, "11", "1111");
        // The offline login fills clerk_name and admin_pass from the database rows, as the online
        // login does from the server.
        assertEquals(DashBoard.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("RAKESH KUMAR", pref("clerk_name"));
        assertEquals("1010", pref("admin_pass"));

        // Moving the Day Begin date back one day makes the same credentials open MiscMenu, with
        // "Date Changed" as its "offline" extra.
        put("DayBeginDate", LocalDate.now().minusDays(1).toString());
        press(login, "11", "1111");
        Intent misc = shadowOf(login).getNextStartedActivity();
        assertEquals(MiscMenu.class.getName(), misc.getComponent().getClassName());
        assertEquals("Date Changed", misc.getStringExtra("offline"));
    }

    @Test
    public void offlineLoginRefusesWrongPasswordAndUnknownOperator() {
        Activity login = offlineLogin();
        press(login, "11", "1234");
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        // Exactly one toast so far, so the wrong password produced a single message.
        assertEquals(1, ShadowToast.shownToastCount());
        press(login, "77", "1111");
        assertEquals("Operator Not Found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        press(login, "11", "1111");
        // getNextStartedActivity consumes the intent, so the null on the next call proves that
        // exactly one screen was started.
        assertTrue(shadowOf(login).getNextStartedActivity() != null);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    // Job 9: the gateway, Refresh parameters, the super-admin factory change and the update.
    @Test
    public void gatewaySpinnerSwitchesTheFactoryUrl() throws Exception {
        Activity login = opened(register());
        Spinner gateway = login.findViewById(R.id.dd_appmode);
        // The label at position 0 carries "(Default)" right after registration.
        assertEquals("production 1 (Default)", gateway.getItemAtPosition(0));
        // The second production URL is seeded before the selection, because choosing gateway 2
        // copies it into factory_url.
        put("serverurlpro2", "https://factory-one.example/two/");
        gateway.setSelection(1);
        // Idling lets the spinner's selection listener run before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", pref("appmodepro_default"));
        assertEquals("https://factory-one.example/two/", pref("factory_url"));
        assertEquals("https://factory-one.example/two/", Constants.BASEURL);
        // The "(Default)" label moves to position 1 along with appmodepro_default "2".
        assertEquals("production 2 (Default)", gateway.getItemAtPosition(1));
    }

    @Test
    public void refreshStoresTheRefreshedConfig() throws Exception {
        Activity login = opened(register());
        // Both values are set away from the server's, so only a working refresh can bring back
        // season "25" and the URL.
        put("season_id", "24");
        put("serverurlpro1", "");
        login.findViewById(R.id.btnrefresh).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> dialogText().contains("Parameters Updated successfully."));
        assertEquals("25", pref("season_id"));
        assertEquals("https://factory-one.example/", pref("serverurlpro1"));
    }

    @Test
    public void superAdminChangesTheFactoryAfterThePassword() throws Exception {
        // With individual-factory mode off, the super-admin link on Login is visible.
        Constants.INDIVIDUAL_FACTORY = false;
        try {
            Activity login = opened(register());
            View superAdmin = login.findViewById(R.id.tvsuper);
            assertEquals(View.VISIBLE, superAdmin.getVisibility());
            superAdmin.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.edpassword)).setText("wrong");
            click(dialog, R.id.btVerify);
            assertTrue(dialogText().contains("Wrong Password."));
            // A wrong password leaves the submit button disabled, so the factory field cannot be
            // sent.
            assertFalse(dialog.findViewById(R.id.btsubmit).isEnabled());

            ((EditText) dialog.findViewById(R.id.edpassword)).setText(Constants.SUPER_ADMIN_PASS);
            click(dialog, R.id.btVerify);
            ((EditText) dialog.findViewById(R.id.edFactory)).setText("13");
            click(dialog, R.id.btsubmit);
            assertEquals("13", pref("factory_id"));
            assertTrue(dialogText().contains("Factory 13 Updated Successfully."));
        } finally {
            Constants.INDIVIDUAL_FACTORY = true;
        }
    }

    @Test
    public void updateDueIsDownloadedAndInstalled() throws Exception {
        // opened() is not used here, so the update dialog stays up and its positive button can
        // start the download.
        Activity login = register();
        waitUntil(() -> dialogText().contains("New version available"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The install intent is started only after the download, so the test waits for it instead
        // of reading it at once.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent install = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        File apk = new File(android.os.Environment.getExternalStorageDirectory(), "Download/centre_purchase.apk");
        // The APK in the external Download folder must be non-empty, which shows the bytes were
        // actually written.
        assertTrue(apk.length() > 0);
        assertTrue(install.getData().toString().endsWith("centre_purchase.apk"));
    }
}

/*
 * Robolectric tests that drive the distributor login and dashboard screens against the test server
 * provided by the base class. Each test gets a logged-in dashboard from `dashboard`, then taps
 * views or calls `onNavigationItemSelected` directly. Results that arrive asynchronously are
 * polled with `waitFor`, either on the UI or on `server.store`, which the tests also edit to
 * change what the server returns. Started screens are checked by popping intents from the
 * activity's shadow, and each `getNextStartedActivity` call consumes one intent. Dialogs are
 * reached through `ShadowDialog` in the order they were shown.
 */
package com.velderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velderel.activities.DashBoardDistributorActivity;
import com.velderel.activities.LoginActivity;
import com.velderel.activities.MyDistProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

public class DashboardTest extends StandInTest {

    /**
     * Reads through the window's decor view, so any view in the window can be reached, including
     * views outside the content layout. The id must belong to a TextView, or the cast throws.
     */
    private static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Works on any root view, such as a drawer header or a dialog form, so ids are looked up only
     * under that root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The message of the dialog shown last, "" while that is one without a message (the progress dialog). */
    private static String message() {
        // AlertDialog keeps its message text under the platform id android.R.id.message. A dialog
        // without that view yields "", so a `waitFor` on a message keeps polling instead of
        // throwing.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** The change-password dialog, opened from the drawer, filled and submitted. */
    private View submitPasswordDialog(DashBoardDistributorActivity activity, int item, String old, String fresh, String confirm) {
        // Calls the selection handler directly, without opening the drawer. The password item and
        // the TPIN item both lead here because their dialogs use the same field and button ids.
        activity.onNavigationItemSelected(new RoboMenuItem(item));
        // Starts from the button so the lookup is tied to the dialog shown last. `getRootView`
        // then returns that dialog's window, so the three fields are found in the dialog and not
        // in the activity.
        View view = ShadowDialog.getLatestDialog().findViewById(R.id.btn_change_password).getRootView();
        ((EditText) view.findViewById(R.id.edit_old_password)).setText(old);
        ((EditText) view.findViewById(R.id.edit_new_password)).setText(fresh);
        ((EditText) view.findViewById(R.id.edit_confirm_password)).setText(confirm);
        // Field validation errors are set during this click, so callers can assert them at once.
        // Server results arrive later and must be awaited.
        view.findViewById(R.id.btn_change_password).performClick();
        return view;
    }

    @Test
    public void loginChecksFieldsAndCredentials() throws Exception {
        // `setup()` runs the activity through create, start and resume, so the click listeners are
        // attached before the clicks below.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText user = login.findViewById(R.id.edit_username);
        // With an empty username, the check fails on the device: the error is set on the field and
        // the test expects no server call.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Enter UserName", user.getError());

        user.setText("DS1001");
        ((EditText) login.findViewById(R.id.edit_password)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        // A wrong password is rejected by the server and reported in a dialog, so the test polls
        // for that message.
        waitFor(() -> message().equals("Invalid UserName or Password"));
        assertTrue(!login.isFinishing());
    }

    @Test
    public void dashboardShowsBalanceProfileAndNewsAndRefreshes() throws Exception {
        // The balance is asserted without waiting, while the header name and the news text are
        // polled because they fill in later.
        DashBoardDistributorActivity activity = dashboard("DS1001", "dist@123");
        assertEquals("25000.00", text(activity, R.id.textbalance));
        View header = ((android.support.design.widget.NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0);
        waitFor(() -> text(header, R.id.text_name).length() > 0);
        assertEquals("Asha", text(header, R.id.text_name));
        assertEquals("9876500001", text(header, R.id.text_mobile));
        waitFor(() -> text(activity, R.id.text_news).contains("Welcome"));

        // Editing the stored balance from 25000.00 to 24000.00 shows that refresh asks the server
        // again and does not reuse the value shown earlier.
        server.store.user("DS1001").addProperty("MainBalance", "24000.00");
        activity.findViewById(R.id.image_refresh).performClick();
        waitFor(() -> text(activity, R.id.textbalance).equals("24000.00"));

        header.findViewById(R.id.linear_profile).performClick();
        // The profile screen is built from the intent that was actually started, so it receives
        // exactly the extras the dashboard put in it.
        Intent profile = shadowOf(activity).getNextStartedActivity();
        MyDistProfileActivity profileScreen = Robolectric.buildActivity(MyDistProfileActivity.class, profile).setup().get();
        // The profile shows "Asha Verma", while the header showed "Asha".
        assertEquals("Asha Verma", text(profileScreen, R.id.text_profile_name));
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() throws Exception {
        DashBoardDistributorActivity activity = dashboard("DS1001", "dist@123");
        // A confirm value that differs from the new password fails locally with an error on the
        // confirm field. The form is returned so that error can be read.
        View form = submitPasswordDialog(activity, R.id.nav_password, "dist@123", "new@123", "other");
        assertEquals("New Password & Confirm should be same", ((EditText) form.findViewById(R.id.edit_confirm_password)).getError());

        // With matching values the change succeeds. The dashboard then finishes and starts
        // LoginActivity.
        submitPasswordDialog(activity, R.id.nav_password, "dist@123", "new@123", "new@123");
        waitFor(() -> activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A fresh login with "new@123" reaching the dashboard proves the server stored the new
        // password.
        assertEquals(DashBoardDistributorActivity.class.getName(), logIn("DS1001", "new@123").getComponent().getClassName());
    }

    @Test
    public void changeTpinAndForgotTpin() throws Exception {
        DashBoardDistributorActivity activity = dashboard("DS1001", "dist@123");
        // The server rejects a wrong current TPIN, and the stored TPIN stays 1234.
        submitPasswordDialog(activity, R.id.nav_chnagetpin, "9999", "4321", "4321");
        waitFor(() -> message().equals("Current TPIN is wrong"));
        assertEquals("1234", server.store.user("DS1001").get("TPIN").getAsString());

        submitPasswordDialog(activity, R.id.nav_chnagetpin, "1234", "4321", "4321");
        // The store is polled directly, because the test watches no UI signal for a successful
        // TPIN change.
        waitFor(() -> server.store.user("DS1001").get("TPIN").getAsString().equals("4321"));

        // With every field empty, the old-TPIN field gets the error. The dialog stays open, so its
        // forgot link can still be tapped.
        View form = submitPasswordDialog(activity, R.id.nav_chnagetpin, "", "", "");
        assertEquals("Enter Old Tpin", ((EditText) form.findViewById(R.id.edit_old_password)).getError());
        form.findViewById(R.id.forgot_tpin).performClick();
        // The forgot link replaces the stored TPIN with a newly made one. Since its value is not
        // known, the test checks only that it is no longer 4321.
        waitFor(() -> text(form, R.id.TxtTitle).startsWith("New TPIN sent"));
        assertNotEquals("4321", server.store.user("DS1001").get("TPIN").getAsString());
    }

    @Test
    public void commissionMarginListFiltersByOperator() throws Exception {
        DashBoardDistributorActivity activity = dashboard("DS1001", "dist@123");
        activity.findViewById(R.id.linear_dist_commission).performClick();
        // Takes the second-to-last shown dialog. This relies on exactly one dialog being shown
        // after the commission list dialog.
        Dialog dialog = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2);
        RecyclerView list = dialog.findViewById(R.id.view_commissionlist);
        waitFor(() -> list.getAdapter() != null);
        // The filter runs as the search text changes: six rows drop to one for "jio", with no wait
        // in between.
        assertEquals(6, list.getAdapter().getItemCount());
        ((EditText) dialog.findViewById(R.id.search_operator)).setText("jio");
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void commissionSearchAfterAnErrorStatusKeepsTheDialog() throws Exception {
        DashBoardDistributorActivity activity = dashboard("DS1001", "dist@123");
        // Routing the margin path to null makes the request fail, and the test then expects "Not
        // Found". Searching with no list loaded must leave the dialog open.
        server.route("Commission/GetCommissionMargin", null);
        activity.findViewById(R.id.linear_dist_commission).performClick();
        Dialog dialog = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2);
        waitFor(() -> message().equals("Not Found"));
        ((EditText) dialog.findViewById(R.id.search_operator)).setText("jio");
        assertTrue(dialog.isShowing());
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        DashBoardDistributorActivity activity = dashboard("DS1001", "dist@123");
        // Logout involves no request, so the next screen and the finishing state are asserted at
        // once.
        activity.onNavigationItemSelected(new RoboMenuItem(R.id.nav_logout));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fieldStaffGetsTheReducedDashboard() throws Exception {
        // The FS2001 account gets a smaller dashboard: balance 2000.00, the add-user tile and
        // bottom bar gone, the request tile disabled, and credit transfer still visible.
        DashBoardDistributorActivity activity = dashboard("FS2001", "fos@123");
        assertEquals("2000.00", text(activity, R.id.textbalance));
        assertEquals(View.GONE, activity.findViewById(R.id.linear_add_user).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linear_bottom).getVisibility());
        assertTrue(!activity.findViewById(R.id.linear_request).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_credit_transfer).getVisibility());
    }

    private static String opened(DashBoardDistributorActivity activity) {
        // Pops the next started intent and gives its class name relative to the package, for
        // example ".activities.AddUserActivity".
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    /** The request sheet of a tile: pick one of its two options, then proceed. */
    private static String choose(DashBoardDistributorActivity activity, int tile, int option) {
        // The tile opens a sheet. One option is picked on it, and `btn_request` starts the chosen
        // screen.
        activity.findViewById(tile).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(option).performClick();
        sheet.findViewById(R.id.btn_request).performClick();
        return opened(activity);
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        DashBoardDistributorActivity activity = dashboard("DS1001", "dist@123");
        int[] tiles = {R.id.linear_add_user, R.id.linear_view_users, R.id.linear_credit_transfer, R.id.linear_debit,
                R.id.linear_statement_report, R.id.linear_transactions, R.id.linear_payent_transfer,
                R.id.linear_payment_load, R.id.linear_bank_list, R.id.linear_bbps};
        String[] screens = {"AddUserActivity", "ViewUsersActivity", "CreditBalanceActivity", "DebitBalanceActivity",
                "DistStatementReportActivity", "DistTransactionActivity", "PaymentTransferReportActivity",
                "PaymentLoadDistActivity", "BankListDetilsActivity", "BBPS_ListActivity"};
        // `tiles` and `screens` are matched by index, so a new tile needs its screen at the same
        // position. Each pass consumes exactly one intent.
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            assertEquals(".activities." + screens[i], opened(activity));
        }
        // Two tiles share the sheet: `linear_request` leads to the distributor's own request
        // screens, and `btn_viewPaymentReq` to the child ones. Pending or history picks between
        // each pair, giving four screens.
        assertEquals(".activities.PaymentRequestActivity", choose(activity, R.id.linear_request, R.id.type_pending));
        assertEquals(".activities.PayRequestHistoryActivity", choose(activity, R.id.linear_request, R.id.type_history));
        assertEquals(".activities.ViewPaymentRequestActivity", choose(activity, R.id.btn_viewPaymentReq, R.id.type_pending));
        assertEquals(".activities.ChildPaymentRequestHistoryActivity", choose(activity, R.id.btn_viewPaymentReq, R.id.type_history));
    }

    @Test
    public void drawerItemsAndTheHistoryTileOpenTheirScreens() throws Exception {
        DashBoardDistributorActivity activity = dashboard("DS1001", "dist@123");
        int[] items = {R.id.nav_money_transfer, R.id.nav_ez_money_transfer, R.id.nav_aeps_settlement, R.id.nav_datacard,
                R.id.nav_commission, R.id.nav_kyc, R.id.nav_verification, R.id.nav_notifications, R.id.nav_contact_us};
        String[] screens = {".money_transfer.MoneyTransferActivity", ".money_transfer_ez.MoneyEzMoneyLoginActivity",
                ".bank_settlement_pack.activities.BankSettlementActivity", ".activities.DataCardRechargeActivity",
                ".activities.CommissionActivity", ".activities.DocUploadForKycActivity",
                ".activities.UserVerificationScreenActivity", ".notification_pack.activities.NotificationActivity",
                ".activities.ContactUsActivity"};
        // `items` and `screens` are matched by index, as in the tile test. Here the names carry
        // their subpackage, because several screens live outside `.activities`.
        for (int i = 0; i < items.length; i++) {
            assertOpens(screens[i], drawer(activity, items[i]));
        }
        // The history tile is not in the drawer, so it is checked separately through the
        // activity's own started intent.
        activity.findViewById(R.id.linear_history).performClick();
        assertOpens(".activities.HistoryActivity", shadowOf(activity).getNextStartedActivity());
    }

    /** The intent starts the screen, which the manifest registers and which opens. */
    private static void assertOpens(String screen, Intent intent) throws Exception {
        // Makes three checks: the intent names the expected class, the manifest resolves the
        // intent, and the screen built from it does not finish during setup.
        assertEquals(screen, intent.getComponent().getShortClassName());
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        // Loads the class named in the intent so Robolectric can build exactly the screen that was
        // started, with the same intent.
        Activity opened = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        assertFalse(opened.isFinishing());
    }
}

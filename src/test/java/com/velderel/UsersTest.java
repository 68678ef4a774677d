/*
 * Exercises the distributor's user-management and wallet screens against the server: adding users
 * and schemes, listing children, the bank list, and crediting or debiting a child. Each test
 * checks the screen's message and then the server's store. DS1001 starts at 25000 and RT3001 at
 * 1500, so every expected balance is one of these plus or minus the amount moved. Error tests
 * route one server path to null and wait for the Not Found dialog. The route lasts only for that
 * test, because each test gets a new server.
 */
package com.velderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velderel.activities.AddUserActivity;
import com.velderel.activities.BankListDetilsActivity;
import com.velderel.activities.CreditBalanceActivity;
import com.velderel.activities.DashBoardDistributorActivity;
import com.velderel.activities.DebitBalanceActivity;
import com.velderel.activities.ViewUsersActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.Store;

public class UsersTest extends StandInTest {

    @Test
    public void addUserCreatesAUserWhoCanLogIn() throws Exception {
        logIn("DS1001", "dist@123");
        final AddUserActivity a = Robolectric.buildActivity(AddUserActivity.class).setup().get();
        final Spinner schemes = a.findViewById(R.id.name_sub_type);
        // The scheme list loads from the server, so an empty spinner means its reply has not
        // arrived yet.
        waitFor(() -> schemes.getCount() > 0);
        assertEquals("Retailer Standard", schemes.getItemAtPosition(0));
        a.findViewById(R.id.btn_add_user).performClick();
        // An empty form stops at the first-name check before any request is sent.
        assertEquals("enter first name", ((EditText) a.findViewById(R.id.edit_first)).getError());

        fillUserForm(a);
        pick(a, R.id.text_state, "Rajasthan");
        pick(a, R.id.text_city, "Udaipur");
        pick(a, R.id.text_bank, "HDFC Bank");
        // Picking the bank fills the IFSC field with that bank's code.
        assertEquals("HDFC0000240", ((EditText) a.findViewById(R.id.edit_ifsc)).getText().toString());
        type(a, R.id.edit_account_no, "60012345678");
        a.findViewById(R.id.btn_add_user).performClick();
        // The success message carries the new user's login, which the next lines parse.
        waitFor(() -> message().startsWith("User created"));

        Matcher m = Pattern.compile("UserName: (\\w+), Password: (\\w+)").matcher(message());
        assertTrue(m.find());
        // auth returns null for a wrong pair, so a non-null user proves the printed credentials
        // really log in.
        JsonObject user = server.store.auth(m.group(1), m.group(2));
        assertNotNull(user);
        // The new user sits under the distributor who added it.
        assertEquals("DS1001", Store.s(user, "Parent"));
        assertEquals("2", Store.s(user, "Pattern"));
        assertEquals("Udaipur", Store.s(user, "CityName"));

        fillUserForm(a);
        type(a, R.id.edit_account_no, "60012345678");
        a.findViewById(R.id.btn_add_user).performClick();
        // The same fields, sent without picking state, city and bank again, are refused, so the
        // earlier picks do not outlast the successful add.
        assertEquals("select state first", message());
    }

    /** Types the add-user form's text fields. */
    private static void fillUserForm(Activity a) {
        type(a, R.id.edit_first, "Mohan");
        type(a, R.id.edit_last, "Lal");
        type(a, R.id.edit_firm_name, "Lal Stores");
        type(a, R.id.edit_mobile, "9876511111");
        type(a, R.id.edit_pancard, "FGHIJ6789L");
        type(a, R.id.edit_emailid, "mohan@example.com");
        type(a, R.id.edit_aadhar, "789012345678");
        type(a, R.id.edit_shop_address, "5 Main Road");
        type(a, R.id.edit_permenent_address, "5 Main Road");
        type(a, R.id.edit_pincode, "302005");
    }

    @Test
    public void createSchemeIsOfferedForItsType() throws Exception {
        logIn("DS1001", "dist@123");
        final AddUserActivity a = Robolectric.buildActivity(AddUserActivity.class).setup().get();
        final Spinner schemes = a.findViewById(R.id.name_sub_type);
        // Exactly one scheme exists for this type before the new one is added.
        waitFor(() -> schemes.getCount() == 1);
        a.findViewById(R.id.btn_create_scheme).performClick();
        Dialog form = ShadowAlertDialog.getLatestAlertDialog();
        // Runs pending main-thread work so the dialog's views are in place before its fields are
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        EditText name = form.findViewById(R.id.edit_scheme_name);
        name.setText("Gold 2");
        form.findViewById(R.id.btn_create_scheme).performClick();
        // A digit anywhere in the scheme name is refused before any request is sent.
        assertEquals("number is not allowed in scheme name", name.getError());

        name.setText("Gold");
        ((EditText) form.findViewById(R.id.edit_scheme_description)).setText("Better margins");
        ((EditText) form.findViewById(R.id.edit_scheme_amount)).setText("500");
        form.findViewById(R.id.btn_create_scheme).performClick();
        // The new scheme is appended, so the count goes from 1 to 2 and it sits at position 1.
        waitFor(() -> schemes.getCount() == 2);
        assertEquals("Gold", schemes.getItemAtPosition(1));
        assertEquals("500", Store.s(server.store.find("schemes", "Name", "Gold"), "Amount"));
    }

    @Test
    public void viewUsersListsChildrenWithBalancesAndFilters() throws Exception {
        logIn("DS1001", "dist@123");
        ViewUsersActivity a = Robolectric.buildActivity(ViewUsersActivity.class).setup().get();
        final RecyclerView list = a.findViewById(R.id.recycle_userlist);
        waitFor(() -> list.getAdapter() != null);
        // DS1001 has two children, and their balances add up to 2200.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("TOTAL: 2200.0", text(a, R.id.text_total_price));

        type(a, R.id.edit_searchuser, "sita");
        // The total follows the filtered rows: 2200 minus this child's 700 leaves the other
        // child's 1500, which is RT3001's balance.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("TOTAL: 700.0", text(a, R.id.text_total_price));
        type(a, R.id.edit_searchuser, "");
        // Clearing the filter brings back both rows and the full total.
        assertEquals("TOTAL: 2200.0", text(a, R.id.text_total_price));
    }

    @Test
    public void bankListShowsTheCompanyBanks() throws Exception {
        logIn("DS1001", "dist@123");
        BankListDetilsActivity a = Robolectric.buildActivity(BankListDetilsActivity.class).setup().get();
        final ListView list = a.findViewById(R.id.list_bank_details);
        waitFor(() -> list.getAdapter() != null);
        // The server holds three company banks.
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void bankListErrorStatusIsShown() throws Exception {
        logIn("DS1001", "dist@123");
        server.route("Bank/GetUserBankList", null);
        Robolectric.buildActivity(BankListDetilsActivity.class).setup();
        waitFor(() -> message().equals("Not Found"));
        // The route is still null, so the add-user screen's bank picker fails the same way.
        AddUserActivity a = Robolectric.buildActivity(AddUserActivity.class).setup().get();
        final Spinner schemes = a.findViewById(R.id.name_sub_type);
        waitFor(() -> schemes.getCount() > 0);
        a.findViewById(R.id.text_bank).performClick();
        waitFor(() -> message().equals("Not Found"));
    }

    /** Looks up RT3001 on the credit screen, which shows the user's name, and credits the amount. */
    private void creditRT3001(CreditBalanceActivity a, String amount) throws Exception {
        type(a, R.id.edit_current_username, "RT3001");
        a.findViewById(R.id.check_user).performClick();
        // The owner name fills in only when the lookup reply arrives, and only then is the amount
        // sent.
        waitFor(() -> text(a, R.id.edit_ownername).length() > 0);
        assertEquals("Ram Kumar", text(a, R.id.edit_ownername));
        type(a, R.id.edit_amount, amount);
        a.findViewById(R.id.btn_add_money).performClick();
        waitFor(() -> message().contains("credited to RT3001"));
    }

    @Test
    public void creditMovesBalanceToTheChild() throws Exception {
        logIn("DS1001", "dist@123");
        CreditBalanceActivity a = Robolectric.buildActivity(CreditBalanceActivity.class).setup().get();
        creditRT3001(a, "500");

        // 25000 − 500 = 24500 for the sender and 1500 + 500 = 2000 for RT3001.
        assertEquals(24500, Store.balance(server.store.user("DS1001"), "MainBalance"), 0);
        assertEquals(2000, Store.balance(server.store.user("RT3001"), "MainBalance"), 0);
    }

    @Test
    public void fieldStaffCreditsAUserOfItsDistributorFromItsOwnWallet() throws Exception {
        DashBoardDistributorActivity home = dashboard("FS2001", "fos@123");
        home.findViewById(R.id.linear_credit_transfer).performClick();
        // The tile's intent is passed on, so the credit screen starts exactly as the field staff's
        // dashboard starts it.
        CreditBalanceActivity a = Robolectric.buildActivity(CreditBalanceActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        creditRT3001(a, "500");
        // The balance in the message is the sender's own, after the 500 has left its wallet.
        assertEquals("Rs 500.00 credited to RT3001. Your balance is Rs 1500.00", message());
    }

    @Test
    public void creditRefusesEmptyAmountOverBalanceAndOthersChild() throws Exception {
        logIn("DS1001", "dist@123");
        // Ledger size before any attempt; none of the refused credits may add a row.
        int rows = server.store.table("ledger").size();
        CreditBalanceActivity a = Robolectric.buildActivity(CreditBalanceActivity.class).setup().get();
        // Typing the owner name by hand skips the lookup, so the amount check is reached without
        // any reply.
        type(a, R.id.edit_ownername, "Ram Kumar");
        type(a, R.id.edit_current_username, "RT3001");
        a.findViewById(R.id.btn_add_money).performClick();
        assertEquals("Enter Amount", ((EditText) a.findViewById(R.id.edit_amount)).getError());

        // One paisa over DS1001's 25000.
        type(a, R.id.edit_amount, "25000.01");
        a.findViewById(R.id.btn_add_money).performClick();
        waitFor(() -> message().startsWith("Insufficient balance"));

        // RT3901 is not a child of DS1001.
        type(a, R.id.edit_current_username, "RT3901");
        type(a, R.id.edit_amount, "10");
        a.findViewById(R.id.btn_add_money).performClick();
        waitFor(() -> message().equals("No user RT3901 under your account"));
        assertEquals(25000, Store.balance(server.store.user("DS1001"), "MainBalance"), 0);
        // Neither the balance nor the ledger has changed.
        assertEquals(rows, server.store.table("ledger").size());
    }

    @Test
    public void creditShowsAnErrorStatus() throws Exception {
        logIn("DS1001", "dist@123");
        CreditBalanceActivity a = Robolectric.buildActivity(CreditBalanceActivity.class).setup().get();
        type(a, R.id.edit_current_username, "RT3001");
        // The route is cut after the user name is typed but before the lookup. The owner name is
        // then typed by hand so the credit step can still be tried.
        server.route("Wallet/FindChildUserName", null);
        a.findViewById(R.id.check_user).performClick();
        waitFor(() -> message().equals("Not Found"));
        type(a, R.id.edit_ownername, "Ram Kumar");
        type(a, R.id.edit_amount, "10");
        server.route("Wallet/GetWalletofUser", null);
        a.findViewById(R.id.btn_add_money).performClick();
        waitFor(() -> message().equals("Not Found"));
    }

    @Test
    public void creditFromAViewUsersRow() throws Exception {
        logIn("DS1001", "dist@123");
        ViewUsersActivity a = Robolectric.buildActivity(ViewUsersActivity.class).setup().get();
        final RecyclerView list = a.findViewById(R.id.recycle_userlist);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Row 0 is RT3001, as the prefilled user name below confirms. Its add-balance area opens
        // the fund dialog.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_add_balance).performClick();
        final Dialog fund = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("RT3001", ((EditText) fund.findViewById(R.id.edit_current_username)).getText().toString());
        fund.findViewById(R.id.check_user).performClick();
        waitFor(() -> ((EditText) fund.findViewById(R.id.edit_ownername)).length() > 0);
        ((EditText) fund.findViewById(R.id.edit_amount)).setText("250");
        fund.findViewById(R.id.btn_add_money).performClick();
        waitFor(() -> !fund.isShowing());
        // 1500 + 250 = 1750 for RT3001 and 25000 − 250 = 24750 for DS1001.
        assertEquals(1750, Store.balance(server.store.user("RT3001"), "MainBalance"), 0);
        assertEquals(24750, Store.balance(server.store.user("DS1001"), "MainBalance"), 0);
    }

    @Test
    public void viewUsersRowTellsOfHttpErrorsOfLookupAndCredit() throws Exception {
        logIn("DS1001", "dist@123");
        ViewUsersActivity a = Robolectric.buildActivity(ViewUsersActivity.class).setup().get();
        final RecyclerView list = a.findViewById(R.id.recycle_userlist);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_add_balance).performClick();
        final Dialog fund = ShadowAlertDialog.getLatestAlertDialog();
        // Both routes are cut before any tap, so the lookup and the credit each end in Not Found.
        server.route("Wallet/FindChildUserName", null);
        server.route("Wallet/GetWalletofUser", null);
        fund.findViewById(R.id.check_user).performClick();
        waitFor(() -> message().equals("Not Found"));
        ((EditText) fund.findViewById(R.id.edit_ownername)).setText("Ram Kumar");
        ((EditText) fund.findViewById(R.id.edit_amount)).setText("250");
        fund.findViewById(R.id.btn_add_money).performClick();
        waitFor(() -> message().equals("Not Found"));
        // A failed credit leaves the dialog open and RT3001's 1500 untouched.
        assertTrue(fund.isShowing());
        assertEquals(1500, Store.balance(server.store.user("RT3001"), "MainBalance"), 0);
    }

    @Test
    public void debitNeedsTheRightOtp() throws Exception {
        logIn("DS1001", "dist@123");
        DebitBalanceActivity a = Robolectric.buildActivity(DebitBalanceActivity.class).setup().get();
        type(a, R.id.edit_current_username, "RT3001");
        a.findViewById(R.id.check_user).performClick();
        waitFor(() -> text(a, R.id.edit_ownername).length() > 0);
        type(a, R.id.edit_amount, "200");
        PrintStream console = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The server prints the debit OTP to standard output; capturing it lets the test type the
        // real code.
        System.setOut(new PrintStream(log, true));
        try {
            a.findViewById(R.id.btn_add_money).performClick();
            waitFor(() -> log.toString().contains("OTP for"));
        } finally {
            // Restored in finally, so a timeout does not keep the console captured.
            System.setOut(console);
        }
        Matcher otp = Pattern.compile("OTP for .*: (\\d+)").matcher(log.toString());
        assertTrue(otp.find());
        // The OTP dialog's code field has the id edit_user_name.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.edit_user_name) != null);
        final Dialog otpDialog = ShadowDialog.getLatestDialog();
        EditText field = otpDialog.findViewById(R.id.edit_user_name);

        // 111111 when the real code is 000000, otherwise 000000, so the first try is surely wrong.
        field.setText(otp.group(1).equals("000000") ? "111111" : "000000");
        otpDialog.findViewById(R.id.btn_send_password).performClick();
        waitFor(() -> message().equals("Invalid OTP"));
        // A wrong code moves no money.
        assertEquals(1500, Store.balance(server.store.user("RT3001"), "MainBalance"), 0);

        field.setText(otp.group(1));
        otpDialog.findViewById(R.id.btn_send_password).performClick();
        waitFor(() -> !otpDialog.isShowing());
        assertTrue(message().contains("debited from RT3001"));
        // A debit moves money the other way: 1500 − 200 = 1300 for RT3001 and 25000 + 200 = 25200
        // for DS1001.
        assertEquals(1300, Store.balance(server.store.user("RT3001"), "MainBalance"), 0);
        assertEquals(25200, Store.balance(server.store.user("DS1001"), "MainBalance"), 0);
    }

    @Test
    public void debitShowsAnErrorStatusAtEachStep() throws Exception {
        logIn("DS1001", "dist@123");
        DebitBalanceActivity a = Robolectric.buildActivity(DebitBalanceActivity.class).setup().get();
        type(a, R.id.edit_current_username, "RT3001");
        type(a, R.id.edit_ownername, "Ram Kumar");
        type(a, R.id.edit_amount, "200");
        // The owner name is already typed, so this tap goes straight to the OTP request without a
        // lookup.
        a.findViewById(R.id.btn_add_money).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.edit_user_name) != null);
        final Dialog otpDialog = ShadowDialog.getLatestDialog();
        ((EditText) otpDialog.findViewById(R.id.edit_user_name)).setText("123456");
        // The steps are failed in reverse order: first the final debit in the open dialog, then a
        // fresh OTP request, then the lookup. The typed code plays no part, since that reply is
        // Not Found.
        server.route("Wallet/GetWallettowalletdr", null);
        otpDialog.findViewById(R.id.btn_send_password).performClick();
        waitFor(() -> message().equals("Not Found"));
        server.route("Wallet/WalletDebitOTP", null);
        a.findViewById(R.id.btn_add_money).performClick();
        waitFor(() -> message().equals("Not Found"));
        server.route("Wallet/FindChildUserName", null);
        a.findViewById(R.id.check_user).performClick();
        waitFor(() -> message().equals("Not Found"));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The message of the latest dialog, "" when it has none. */
    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        // A dismissed dialog reads as "", so waitFor cannot match a message left behind by an
        // earlier dialog.
        return message == null || !dialog.isShowing() ? "" : message.getText().toString();
    }

    /** Taps a picker and chooses the row containing the text in the list dialog it opens. */
    private void pick(Activity a, int id, String row) throws Exception {
        a.findViewById(id).performClick();
        // The list dialog may open only after its rows arrive, so the test waits for its list
        // view.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.list) != null);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            // The first row whose text contains the given text wins, so a short text can select an
            // unintended earlier row.
            if (list.getItemAtPosition(i).toString().contains(row)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Reached only when no row matched; the failure names the missing text.
        throw new AssertionError(row + " not offered");
    }
}

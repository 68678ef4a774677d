/*
 * Drives the money-transfer screens under Robolectric as a logged-in distributor, and checks both
 * what the screens show and what the server's store records. Before each test, standard output is
 * redirected into an in-memory buffer, and otp() reads the six-digit codes the server prints
 * there. The shown and says helpers look through dialogs from newest to oldest. next() waits for
 * the screen to start another activity and then takes that intent. The activity an intent names is
 * not started by itself: a test builds the next screen from that intent to carry a flow across
 * activities.
 */
package com.velderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velderel.activities.BeneficieryActivity;
import com.velderel.money_transfer.BulkTransactionReportActivity;
import com.velderel.money_transfer.MoneyTransferActivity;
import com.velderel.money_transfer.RemitterRegistrationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The first money-transfer flow: sender check, sender registration with OTP, transfer to a beneficiary. */
public class MoneyTest extends StandInTest {
    /**
     * Keeps the real standard output so restoreLog can put it back after the test has replaced
     * System.out.
     */
    private final PrintStream out = System.out;
    /**
     * Collects everything printed during one test; it is a fresh buffer for each test instance, so
     * otp() never sees codes from another test.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();

    /**
     * Runs before every test: capture must start before any request is made, or an OTP printed
     * early would be lost to otp().
     */
    @Before
    public void captureLog() {
        // Autoflush is on, so each println reaches the buffer at once and the polling in waitFor
        // can see a code as soon as it is printed.
        System.setOut(new PrintStream(log, true));
        // Every test here starts as distributor DS1001; later balance checks count down from this
        // account.
        logIn("DS1001", "dist@123");
    }

    @After
    public void restoreLog() {
        // Restores the original stream even when the test failed, so later test classes print
        // normally.
        System.setOut(out);
    }

    /** The last OTP the stand-in sent to a sender. */
    private String otp() {
        // Matches lines such as "OTP for sender <id>: 123456" and captures only the six digits.
        Matcher m = Pattern.compile("OTP for sender \\S+: (\\d{6})").matcher(log.toString());
        String otp = null;
        // Keeps looping to the last match, so a second OTP for the same or another sender replaces
        // the first. If there is no match the result stays null, and callers wait on that.
        while (m.find()) {
            otp = m.group(1);
        }
        return otp;
    }

    /** The view with this id in the latest shown dialog that has one, or null. */
    private static View shown(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks backwards from the most recently shown dialog, so a new dialog with the same view
        // id wins over an older one.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            // Dismissed dialogs stay in the shown list, so isShowing filters them out; otherwise a
            // stale OTP or message dialog could be picked up.
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i).findViewById(id);
            }
        }
        return null;
    }

    /** Whether a shown dialog's message is this text. */
    private static boolean says(String text) {
        // Looks the view up twice, but both calls return the same dialog because nothing changes
        // between them; the null check keeps a missing message view from throwing.
        return shown(android.R.id.message) != null && ((TextView) shown(android.R.id.message)).getText().toString().equals(text);
    }

    private Intent next(Activity activity) throws Exception {
        // peek does not consume the recorded intent, so the wait can poll it repeatedly without
        // losing it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // get removes the intent, so a later next() or assertNull on the same activity only sees
        // intents started after this one.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void senderCheckRefusesNineDigitsRegistersUnknownAndVerifiesWithOtp() throws Exception {
        MoneyTransferActivity activity = Robolectric.buildActivity(MoneyTransferActivity.class, new Intent()).setup().get();
        EditText mobile = activity.findViewById(R.id.edit_mobile_number);
        // Nine digits, one short of a mobile number; the test expects a field error and no new
        // screen.
        mobile.setText("981110000");
        activity.findViewById(R.id.btn_transfer_pay).performClick();
        assertEquals("enter correct mobile number", mobile.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A number the server does not know as a sender, so the screen opens registration and
        // passes the number on as the MOBILE extra.
        mobile.setText("9811100077");
        activity.findViewById(R.id.btn_transfer_pay).performClick();
        Intent intent = next(activity);
        assertEquals(RemitterRegistrationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("9811100077", intent.getStringExtra("MOBILE"));

        // A known sender whose is_verified is "0"; instead of navigating, the screen shows an OTP
        // dialog and the server prints a code.
        mobile.setText("9811100002");
        activity.findViewById(R.id.btn_transfer_pay).performClick();
        waitFor(() -> shown(R.id.otpET) != null && otp() != null);
        // Types a code that surely differs from the real one: if the real code is 000000 it types
        // 111111, otherwise 000000.
        String otp = otp();
        ((EditText) shown(R.id.otpET)).setText(otp.equals("000000") ? "111111" : "000000");
        shown(R.id.verifyOtpBtn).performClick();
        waitFor(() -> shown(android.R.id.message) != null
                && ((TextView) shown(android.R.id.message)).getText().toString().equals("Invalid OTP"));
        // A wrong code must leave the sender unverified in the store.
        assertEquals("0", server.store.find("moneyISenders", "mobile", "9811100002").get("is_verified").getAsString());

        ((EditText) shown(R.id.otpET)).setText(otp);
        // The same dialog is still showing after the error, so the real code is typed into it and
        // verified again.
        shown(R.id.verifyOtpBtn).performClick();
        intent = next(activity);
        assertEquals(BeneficieryActivity.class.getName(), intent.getComponent().getClassName());
        // A correct code flips is_verified to "1" and moves on to the beneficiary list.
        assertEquals("1", server.store.find("moneyISenders", "mobile", "9811100002").get("is_verified").getAsString());
    }

    /** The phone's contacts, as the picker reads them. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Only the display name and number columns are provided; the picker gets exactly one
            // row, whose number includes a country code and spaces.
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER});
            cursor.addRow(new Object[]{"Kiran Rao", "+91 98111 00001"});
            return cursor;
        }

        /**
         * The remaining overrides exist only because ContentProvider declares them abstract; the
         * picker only queries.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactPickerFillsTheMobileWithoutCountryCode() {
        // Registers this provider under the contacts authority, so the activity's contact query is
        // answered with the single row above.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        MoneyTransferActivity activity = Robolectric.buildActivity(MoneyTransferActivity.class, new Intent()).setup().get();
        // Opens the contact list dialog; shown() then finds its ListView by id.
        activity.findViewById(R.id.image_select_contact).performClick();
        ListView contacts = (ListView) shown(R.id.listview1);
        shadowOf(contacts).performItemClick(0);
        // "+91 98111 00001" must end up as "9811100001", with the prefix and spaces removed.
        assertEquals("9811100001", ((EditText) activity.findViewById(R.id.edit_mobile_number)).getText().toString());
    }

    @Test
    public void registerSenderWithOtpThenAddBeneficiaryAndTransfer() throws Exception {
        // Starts registration directly with the number the sender check passes on.
        Activity activity = Robolectric.buildActivity(RemitterRegistrationActivity.class,
                new Intent().putExtra("MOBILE", "9811100077")).setup().get();
        ((EditText) activity.findViewById(R.id.edit_name)).setText("Neha Joshi");
        activity.findViewById(R.id.btn_register).performClick();
        waitFor(() -> shown(R.id.otpET) != null && otp() != null);
        ((EditText) shown(R.id.otpET)).setText(otp());
        // Registration uses the same OTP dialog as the sender check; verifying stores the typed
        // name and marks the sender verified.
        shown(R.id.verifyOtpBtn).performClick();
        Intent intent = next(activity);
        assertEquals(BeneficieryActivity.class.getName(), intent.getComponent().getClassName());
        JsonObject sender = server.store.find("moneyISenders", "mobile", "9811100077");
        assertEquals("Neha Joshi", sender.get("name").getAsString());
        assertEquals("1", sender.get("is_verified").getAsString());

        // The intent from registration carries the sender details the beneficiary screen needs.
        Activity list = Robolectric.buildActivity(BeneficieryActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.view_beneficiary_list);
        // The adapter is set only once the beneficiary request returns; a new sender then has zero
        // rows.
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(0, rows.getAdapter().getItemCount());
        list.findViewById(R.id.add_beneficiary).performClick();
        ((EditText) list.findViewById(R.id.edit_beneficiary)).setText("Asha Rao");
        ((EditText) list.findViewById(R.id.edit_account)).setText("555000111222");
        ((EditText) list.findViewById(R.id.edit_ifsc)).setText("XXXX0555500");
        // The test waits for a message dialog before correcting the IFSC, so this first value is
        // expected to be refused.
        list.findViewById(R.id.btn_add_benef).performClick();
        waitFor(() -> shown(android.R.id.message) != null);
        ((EditText) list.findViewById(R.id.edit_ifsc)).setText("PUNB0555500");
        list.findViewById(R.id.btn_add_benef).performClick();
        // Child count rather than adapter count, so a row is laid out before it is clicked.
        waitFor(() -> rows.getChildCount() == 1);
        // The send button opens a dialog holding the amount and TPIN fields.
        rows.getChildAt(0).findViewById(R.id.btn_send).performClick();
        ((EditText) shown(R.id.text_amount)).setText("1000");
        ((EditText) shown(R.id.edit_tpin)).setText("1234");
        shown(R.id.btn_send_money).performClick();
        // Sending opens the transaction report screen, which is built from the intent that the
        // list started.
        Activity report = Robolectric.buildActivity(BulkTransactionReportActivity.class, next(list)).setup().get();
        // The total is filled in only after the charges arrive; pressing send earlier would act on
        // an empty report.
        waitFor(() -> ((TextView) report.findViewById(R.id.text_total_money)).length() > 0);
        report.findViewById(R.id.btn_transfer_send).performClick();
        waitFor(() -> shown(R.id.txtDesc) != null);
        assertEquals("Success", ((TextView) shown(R.id.txtDesc)).getText().toString());
        // 25000.00 minus the 1000 sent and 10 in charges leaves 23990.00.
        assertEquals("23990.00", server.store.user("DS1001").get("MainBalance").getAsString());
    }

    @Test
    public void transferToBeneficiaryDebitsAmountPlusCharges() throws Exception {
        // 9811100001 is a sender who is already verified and has a beneficiary, so the check goes
        // straight to the list.
        MoneyTransferActivity start = Robolectric.buildActivity(MoneyTransferActivity.class, new Intent()).setup().get();
        ((EditText) start.findViewById(R.id.edit_mobile_number)).setText("9811100001");
        start.findViewById(R.id.btn_transfer_pay).performClick();
        Intent intent = next(start);
        assertEquals("Kiran Rao", intent.getStringExtra("REMITTER"));
        Activity list = Robolectric.buildActivity(BeneficieryActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.view_beneficiary_list);
        // Waits for at least one laid-out row, since the list loads from the server.
        waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.btn_send).performClick();
        ((EditText) shown(R.id.text_amount)).setText("7000");
        ((EditText) shown(R.id.edit_tpin)).setText("1234");
        shown(R.id.btn_send_money).performClick();

        Activity report = Robolectric.buildActivity(BulkTransactionReportActivity.class, next(list)).setup().get();
        TextView total = report.findViewById(R.id.text_total_money);
        waitFor(() -> total.length() > 0);
        // 7000 plus 70 in charges gives the 7070.00 shown as the total.
        assertEquals("7070.00", total.getText().toString());
        report.findViewById(R.id.btn_transfer_send).performClick();
        waitFor(() -> shown(R.id.txtDesc) != null);
        assertEquals("Success", ((TextView) shown(R.id.txtDesc)).getText().toString());
        // 25000.00 minus 7070.00 leaves 17930.00 on the distributor's main balance.
        assertEquals("17930.00", server.store.user("DS1001").get("MainBalance").getAsString());
        // The done button must both close the success dialog and finish the report screen.
        shown(R.id.text_done).performClick();
        assertNull(shown(R.id.txtDesc));
        assertTrue(report.isFinishing());
    }

    @Test
    public void ezSenderCheckShowsHttpErrors() throws Exception {
        MoneyTransferActivity activity = Robolectric.buildActivity(MoneyTransferActivity.class, new Intent()).setup().get();
        ((EditText) activity.findViewById(R.id.edit_mobile_number)).setText("9811100001");
        // With this path set to null, the test expects the screen to show the server's Not Found
        // text.
        server.route("EzMoney/CheckBalance", null);
        activity.findViewById(R.id.btn_transfer_proceed).performClick();
        waitFor(() -> says("Not Found"));
        // Dismissing matters: says() skips dialogs that are not showing, so the second wait cannot
        // be satisfied by this old message.
        ShadowDialog.getLatestDialog().dismiss();
        // The second request path is nulled too, and the test again expects the same text.
        server.route("EzMoney/GetLoginDetails", null);
        activity.findViewById(R.id.btn_transfer_proceed).performClick();
        waitFor(() -> says("Not Found"));
        // Neither failure may move on to another screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

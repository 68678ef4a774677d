/*
 * Robolectric tests for the EZ money-transfer flows: sender lookup, sender registration with OTP,
 * beneficiary listing, adding, deleting, transfers with TPIN, split transfers, and history with
 * refunds. `start` logs the distributor in and saves the sender number in preferences before
 * building the first screen. Later screens are built from intents taken off earlier ones, so the
 * extras pass along as they would in the app. After a step works, most tests route that path to
 * null and then wait for a dialog containing "404". OTPs are read back from standard output, which
 * `captureLog` redirects and `restoreLog` restores after every test.
 */
package com.velderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.velderel.money_transfer_ez.BeneInfoMoneyEZ;
import com.velderel.money_transfer_ez.MoneyEZMoneyAddBeneficiary;
import com.velderel.money_transfer_ez.MoneyEzMoneyLoginActivity;
import com.velderel.money_transfer_ez.MoneyEzSplitTransfer;
import com.velderel.money_transfer_ez.MoneyEz_MoneyRegister;
import com.velderel.money_transfer_ez.activities.EzBeneficiaryListActivity;
import com.velderel.money_transfer_ez.dialog_fragment.BottomSheetMoneyTransferDialogEasy_Pay;
import com.velderel.money_transfer_ez.moneyEzMoneyHistory;
import com.velderel.pojoclass.PrefUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.Store;

public class EzMoneyTest extends StandInTest {
    /**
     * The sender number that the tests expect the server to know, with a limit of " 25000.00" and
     * the name "Ravi Kumar". 9822200002 is used as a number the server does not know.
     */
    private static final String SENDER = "9811100001";
    /**
     * Only receives output after `captureLog` has switched System.out to it.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    /**
     * Taken when the test instance is created, before any redirection, so `restoreLog` always puts
     * back the original stream.
     */
    private final PrintStream out = System.out;

    @After
    public void restoreLog() {
        // Runs after every test. Otherwise a redirect from one test would swallow the output of
        // later tests in the same JVM.
        System.setOut(out);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // Logging in first gives the screen a session. The returned intent is not needed here.
        logIn("DS1001", "dist@123");
        // Saved before the activity is built, so the value is already in place when its onCreate
        // runs.
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), "ez_mobile_no", SENDER);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Intent listIntent() {
        // Builds the same extras the sender screen forwards, including the leading space in "
        // 25000.00", so the list screen can be started directly.
        return new Intent().putExtra("Ezmobile_no", SENDER).putExtra("AvailableLimit", " 25000.00").putExtra("Name_Fetch", "Ravi Kumar");
    }

    /** Keeps what the stand-in prints, where it shows the OTPs it sends. */
    private void captureLog() {
        // Autoflush is on, so each printed line is in `log` by the time `otp` reads it.
        System.setOut(new PrintStream(log, true));
    }

    private String otp(String key) {
        // Quoting the key makes characters such as ':' match literally. `\S*` allows extra text
        // after the key, and the group takes the digits after ": ". For example, a line "OTP for
        // ezsender:9822200002: 123456" yields "123456".
        Matcher m = Pattern.compile("OTP for " + Pattern.quote(key) + "\\S*: (\\d+)").matcher(log.toString());
        String otp = null;
        // Keeps the last match, so after a resend the newest OTP wins. It returns null if nothing
        // matched.
        while (m.find()) {
            otp = m.group(1);
        }
        return otp;
    }

    private static String texts(View view) {
        // Walks the view tree depth-first and adds a space after each child, so words from
        // neighbouring views never run together.
        if (view instanceof ViewGroup) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i))).append(' ');
            }
            return sb.toString();
        }
        // Counts only TextViews that are shown, which includes EditText and Button. Hidden views
        // give "", so old text in a gone view cannot satisfy a check.
        return view instanceof TextView && view.isShown() ? ((TextView) view).getText().toString() : "";
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static boolean dialogSays(String text) {
        // Requires the latest dialog to still be showing, so text from a dismissed dialog cannot
        // end a wait.
        return dialog() != null && dialog().isShowing() && texts(dialog().getWindow().getDecorView()).contains(text);
    }

    private static void clickYes() {
        // The latest dialog must be a support AlertDialog, or the cast throws.
        Dialog d = dialog();
        ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click. This lets callers assert
        // synchronous results, such as a field error, right after `clickYes`.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an item of the screen's options menu, as its action bar holds it. */
    private static void tapMenu(Activity a, int item) {
        // Runs pending main-thread tasks first, so the options menu is on the toolbar before the
        // item is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) a.findViewById(R.id.action_bar)).getMenu().performIdentifierAction(item, 0);
    }

    private Intent next(Activity a) throws Exception {
        // `peek` waits without consuming. `get` then takes the intent, so each started screen is
        // returned only once.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static int rows(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        // Returns -1 while there is no adapter or the list is not visible. This keeps a wait for a
        // count from passing before the list has loaded.
        return list.getAdapter() == null || list.getVisibility() != View.VISIBLE ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void senderLoginOpensListOrRegistration() throws Exception {
        MoneyEzMoneyLoginActivity a = start(MoneyEzMoneyLoginActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.EditMoneyArt)).setText(SENDER);
        // There is no submit button: setting the number starts the lookup, so the test only waits
        // for a screen to be started.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EzBeneficiaryListActivity.class.getName(), next.getComponent().getClassName());
        // The list screen's extras keep the server's formatting, including the leading space.
        assertEquals(" 25000.00", next.getStringExtra("AvailableLimit"));
        assertEquals("Ravi Kumar", next.getStringExtra("Name_Fetch"));

        // Built without `start`, because the login and preferences from the first screen are still
        // in place.
        MoneyEzMoneyLoginActivity b = Robolectric.buildActivity(MoneyEzMoneyLoginActivity.class).setup().get();
        ((EditText) b.findViewById(R.id.EditMoneyArt)).setText("9822200002");
        waitFor(() -> shadowOf(b).peekNextStartedActivity() != null);
        // An unknown number leads to the registration screen instead of the beneficiary list.
        assertEquals(MoneyEz_MoneyRegister.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void senderLoginShowsHttpErrors() throws Exception {
        MoneyEzMoneyLoginActivity a = start(MoneyEzMoneyLoginActivity.class, new Intent());
        // With CheckBalance cut, the known sender's lookup shows a 404. Then, with GetLoginDetails
        // also cut, the unknown number's lookup fails the same way.
        server.route("EzMoney/CheckBalance", null);
        ((EditText) a.findViewById(R.id.EditMoneyArt)).setText(SENDER);
        waitFor(() -> dialogSays("404"));
        server.route("EzMoney/GetLoginDetails", null);
        ((EditText) a.findViewById(R.id.EditMoneyArt)).setText("9822200002");
        waitFor(() -> dialogSays("404"));
        // Neither failed lookup may start any screen.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void registrationChecksOtpAndResends() throws Exception {
        // The log is captured before registration, so the OTP printed for it is recorded.
        captureLog();
        MoneyEz_MoneyRegister a = start(MoneyEz_MoneyRegister.class, new Intent().putExtra("mobileNumber", "9822200002"));
        ((EditText) a.findViewById(R.id.editFirstName)).setText("Neha");
        a.findViewById(R.id.btnRegister).performClick();
        // Card2 becoming visible marks the point where the server has accepted the sender and the
        // OTP step is shown.
        waitFor(() -> a.findViewById(R.id.card2).getVisibility() == View.VISIBLE);

        a.findViewById(R.id.resendOTP).performClick();
        waitFor(() -> dialogSays("OTP sent again"));
        // Because `otp` returns the last match, this is the OTP from the resend and not the first
        // one.
        String second = otp("ezsender:9822200002");
        EditText otp = a.findViewById(R.id.editTextEnterOtp);
        // Picks a wrong code that can never equal the real one: 111111 when the real code is
        // 000000, otherwise 000000.
        otp.setText(second.equals("000000") ? "111111" : "000000");
        a.findViewById(R.id.verifyOtpBtn).performClick();
        waitFor(() -> dialogSays("Invalid OTP"));
        // A rejected OTP leaves the sender's Verified flag at "0".
        assertEquals("0", Store.s(server.store.find("ezSenders", "Mobile", "9822200002"), "Verified"));

        otp.setText(second);
        a.findViewById(R.id.verifyOtpBtn).performClick();
        // A correct OTP finishes the screen, sets Verified to "1", and saves the first name under
        // registered_username.
        waitFor(a::isFinishing);
        assertEquals("1", Store.s(server.store.find("ezSenders", "Mobile", "9822200002"), "Verified"));
        assertEquals("Neha", PrefUtils.getFromPrefs(a, "registered_username", ""));
    }

    @Test
    public void registrationShowsHttpErrors() throws Exception {
        MoneyEz_MoneyRegister a = start(MoneyEz_MoneyRegister.class, new Intent().putExtra("mobileNumber", "9822200002"));
        ((EditText) a.findViewById(R.id.editFirstName)).setText("Neha");
        a.findViewById(R.id.btnRegister).performClick();
        waitFor(() -> a.findViewById(R.id.card2).getVisibility() == View.VISIBLE);
        // The resend path is cut only after registration has succeeded, so this failure comes from
        // the resend alone.
        server.route("EzMoney/ResendOTP", null);
        a.findViewById(R.id.resendOTP).performClick();
        waitFor(() -> dialogSays("404"));
        server.route("EzMoney/VerifyCustomer", null);
        ((EditText) a.findViewById(R.id.editTextEnterOtp)).setText("123456");
        a.findViewById(R.id.verifyOtpBtn).performClick();
        waitFor(() -> dialogSays("404"));

        // AddNewCustomer is cut before a second screen registers a new number, 9822200003, so
        // registration fails at its first request.
        server.route("EzMoney/AddNewCustomer", null);
        MoneyEz_MoneyRegister b = Robolectric.buildActivity(MoneyEz_MoneyRegister.class, new Intent().putExtra("mobileNumber", "9822200003")).setup().get();
        ((EditText) b.findViewById(R.id.editFirstName)).setText("Asha");
        b.findViewById(R.id.btnRegister).performClick();
        waitFor(() -> dialogSays("404"));
    }

    @Test
    public void listAddsBeneficiaryAfterNameCheck() throws Exception {
        EzBeneficiaryListActivity a = start(EzBeneficiaryListActivity.class, listIntent());
        // The known sender starts with two beneficiaries.
        waitFor(() -> rows(a, R.id.view_beneficiary_list) == 2);
        // The label shows the name and the number separated by ": ".
        assertEquals("Ravi Kumar: " + SENDER, ((TextView) a.findViewById(R.id.text_remitter_no)).getText().toString());

        a.findViewById(R.id.add_beneficiary).performClick();
        a.findViewById(R.id.edit_bank).performClick();
        RecyclerView banks = dialog().findViewById(R.id.view_bank_list);
        ((EditText) dialog().findViewById(R.id.edit_searchbank)).setText("axis");
        waitFor(() -> banks.getChildCount() == 1);
        banks.getChildAt(0).performClick();
        assertEquals("UTIB0000001", ((TextView) a.findViewById(R.id.edit_ifsc_code)).getText().toString());
        ((EditText) a.findViewById(R.id.edit_account)).setText("50100200300");
        a.findViewById(R.id.btn_verify).performClick();
        // Verify looks up the account holder and writes the name into the beneficiary field.
        waitFor(() -> ((EditText) a.findViewById(R.id.edit_beneficiary)).getText().toString().equals("Meena Sharma"));

        a.findViewById(R.id.btn_add_benef).performClick();
        // After adding, the list reloads to three rows. The stored row takes its bank name from
        // the bank that was tapped.
        waitFor(() -> rows(a, R.id.view_beneficiary_list) == 3);
        assertEquals("Axis Bank", Store.s(server.store.find("ezBeneficiaries", "AccountNumber", "50100200300"), "BankName"));
    }

    @Test
    public void listDeletesBeneficiary() throws Exception {
        EzBeneficiaryListActivity a = start(EzBeneficiaryListActivity.class, listIntent());
        waitFor(() -> rows(a, R.id.view_beneficiary_list) == 2);
        RecyclerView list = a.findViewById(R.id.view_beneficiary_list);
        // Delete asks for confirmation first. B1001 is the code the test expects the first row to
        // have.
        list.getChildAt(0).findViewById(R.id.delete_beneficiary).performClick();
        clickYes();
        waitFor(() -> rows(a, R.id.view_beneficiary_list) == 1);
        assertEquals(null, server.store.find("ezBeneficiaries", "BeneficiaryCode", "B1001"));
    }

    @Test
    public void listShowsHttpErrorsAndTransferFailure() throws Exception {
        EzBeneficiaryListActivity a = start(EzBeneficiaryListActivity.class, listIntent());
        waitFor(() -> rows(a, R.id.view_beneficiary_list) == 2);
        ((RecyclerView) a.findViewById(R.id.view_beneficiary_list)).getChildAt(0).findViewById(R.id.delete_beneficiary).performClick();
        // The delete path is cut after the confirmation opens but before Yes, so the confirmed
        // request is the one that fails.
        server.route("EzMoney/DeleteBeneficiary", null);
        clickYes();
        waitFor(() -> dialogSays("404"));
        server.route("EzMoney/GetTransactionHistory", null);
        // The history menu item's request fails and shows a 404.
        tapMenu(a, R.id.menu_history);
        waitFor(() -> dialogSays("404"));

        a.findViewById(R.id.add_beneficiary).performClick();
        a.findViewById(R.id.edit_bank).performClick();
        RecyclerView banks = dialog().findViewById(R.id.view_bank_list);
        // With no search text, any loaded bank row will do.
        waitFor(() -> banks.getChildCount() > 0);
        banks.getChildAt(0).performClick();
        ((EditText) a.findViewById(R.id.edit_account)).setText("50100200300");
        server.route("EzMoney/ValidateBeneficiary", null);
        a.findViewById(R.id.btn_verify).performClick();
        waitFor(() -> dialogSays("404"));
        ((EditText) a.findViewById(R.id.edit_beneficiary)).setText("Meena Sharma");
        server.route("EzMoney/AddBeneficiary", null);
        a.findViewById(R.id.btn_add_benef).performClick();
        waitFor(() -> dialogSays("404"));

        server.route("EzMoney/GetBeneficiaryList", null);
        // Fresh list screens are built so that the load-time requests hit the cut paths.
        Robolectric.buildActivity(EzBeneficiaryListActivity.class, listIntent()).setup();
        waitFor(() -> dialogSays("404"));
        server.route("EzMoney/GetMasterIfsc", null);
        Robolectric.buildActivity(EzBeneficiaryListActivity.class, listIntent()).setup();
        waitFor(() -> dialogSays("404"));

        a.findViewById(R.id.image_delete).performClick();
        waitFor(() -> rows(a, R.id.view_beneficiary_list) == 2);
        ((RecyclerView) a.findViewById(R.id.view_beneficiary_list)).getChildAt(0).findViewById(R.id.btn_send).performClick();
        Dialog transfer = dialog();
        ((EditText) transfer.findViewById(R.id.text_amount)).setText("1000");
        ((EditText) transfer.findViewById(R.id.edit_tpin)).setText("1234");
        // Stopping the server makes the transfer fail at the connection, not with an HTTP status.
        // The screen then shows "Server Problem".
        server.stop();
        transfer.findViewById(R.id.btn_send_money).performClick();
        clickYes();
        waitFor(() -> dialogSays("Server Problem"));
    }

    @Test
    public void listTransfersWithTpinWithinLimit() throws Exception {
        EzBeneficiaryListActivity a = start(EzBeneficiaryListActivity.class, listIntent());
        waitFor(() -> rows(a, R.id.view_beneficiary_list) == 2);
        ((RecyclerView) a.findViewById(R.id.view_beneficiary_list)).getChildAt(0).findViewById(R.id.btn_send).performClick();
        Dialog transfer = dialog();
        EditText amount = transfer.findViewById(R.id.text_amount);
        ((EditText) transfer.findViewById(R.id.edit_tpin)).setText("1234");
        transfer.findViewById(R.id.btn_send_money).performClick();
        clickYes();
        // An empty amount fails locally. The error can be asserted here because `clickYes` has
        // already idled the looper.
        assertEquals("enter amount", amount.getError().toString());

        amount.setText("26000");
        transfer.findViewById(R.id.btn_send_money).performClick();
        clickYes();
        // 26000 is more than the 25000 limit, so the server refuses the transfer.
        waitFor(() -> dialogSays("above the sender's remaining limit"));

        amount.setText("6000");
        transfer.findViewById(R.id.btn_send_money).performClick();
        clickYes();
        // 6000 is within the limit, and the success card appears.
        waitFor(() -> transfer.findViewById(R.id.card_success).getVisibility() == View.VISIBLE);
        // 5000 at 1% and 1000 at Rs 10
        assertEquals("18940.00", Store.s(server.store.user("DS1001"), "MainBalance"));
        // The balance works out as 25000 − 6000 − 50 − 10 = 18940.00. The limit falls by the
        // amount alone: 25000 − 6000 = 19000.00.
        assertEquals("19000.00", Store.s(server.store.find("ezSenders", "Mobile", SENDER), "Limit"));
    }

    @Test
    public void menuAddBeneficiarySortsBanksAndAdds() throws Exception {
        EzBeneficiaryListActivity list = start(EzBeneficiaryListActivity.class, listIntent());
        // The menu item opens a separate add screen, which is built from the intent it started.
        tapMenu(list, R.id.menu_add_beneficiary);
        MoneyEZMoneyAddBeneficiary a = Robolectric.buildActivity(MoneyEZMoneyAddBeneficiary.class, next(list)).setup().get();
        Spinner banks = a.findViewById(R.id.spinnerMasterBankList);
        waitFor(() -> banks.getAdapter() != null);
        // Banks are listed in sorted order with Axis Bank first. Selecting index 1 fills IFSC
        // PUNB0000001.
        assertEquals("Axis Bank", banks.getAdapter().getItem(0).toString());
        banks.setSelection(1);
        waitFor(() -> ((EditText) a.findViewById(R.id.edIfscCode)).getText().toString().equals("PUNB0000001"));
        ((EditText) a.findViewById(R.id.edBankAccountNumber)).setText("40100200300");
        a.findViewById(R.id.txtValidate).performClick();
        waitFor(() -> ((EditText) a.findViewById(R.id.edBeneficiaryName)).getText().toString().equals("Kiran Das"));
        a.findViewById(R.id.btnAddBeneficary).performClick();
        // Account 40100200300 already belongs to this sender, so the add is refused.
        waitFor(() -> dialogSays("Beneficiary already added"));

        ((EditText) a.findViewById(R.id.edBankAccountNumber)).setText("99999");
        ((EditText) a.findViewById(R.id.edBeneficiaryName)).setText("Asha Rao");
        // A new account number with a typed name is accepted. Yes on the confirmation dialog
        // returns to the list screen.
        a.findViewById(R.id.btnAddBeneficary).performClick();
        waitFor(() -> dialogSays("Beneficiary Asha Rao added"));
        clickYes();
        assertEquals(EzBeneficiaryListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuAddBeneficiaryShowsHttpErrors() throws Exception {
        EzBeneficiaryListActivity list = start(EzBeneficiaryListActivity.class, listIntent());
        tapMenu(list, R.id.menu_add_beneficiary);
        Intent intent = next(list);
        MoneyEZMoneyAddBeneficiary a = Robolectric.buildActivity(MoneyEZMoneyAddBeneficiary.class, intent).setup().get();
        waitFor(() -> ((Spinner) a.findViewById(R.id.spinnerMasterBankList)).getAdapter() != null);
        ((EditText) a.findViewById(R.id.edIfscCode)).setText("PUNB0000001");
        ((EditText) a.findViewById(R.id.edBankAccountNumber)).setText("40100200300");
        // The IFSC is typed by hand, so validation fails only because of the cut path.
        server.route("EzMoney/ValidateBeneficiary", null);
        a.findViewById(R.id.txtValidate).performClick();
        waitFor(() -> dialogSays("404"));
        ((EditText) a.findViewById(R.id.edBeneficiaryName)).setText("Kiran Das");
        server.route("EzMoney/AddBeneficiary", null);
        a.findViewById(R.id.btnAddBeneficary).performClick();
        waitFor(() -> dialogSays("404"));
        server.route("EzMoney/GetMasterIfsc", null);
        // A fresh screen built from the same intent, with GetMasterIfsc cut, fails while loading
        // banks.
        Robolectric.buildActivity(MoneyEZMoneyAddBeneficiary.class, intent).setup();
        waitFor(() -> dialogSays("404"));
    }

    @Test
    public void menuSenderInfoShowsLimits() throws Exception {
        // The extra given to the list screen is expected to reach the sender-info screen
        // unchanged.
        EzBeneficiaryListActivity list = start(EzBeneficiaryListActivity.class, listIntent().putExtra("nonkyclimit", "50000"));
        tapMenu(list, R.id.menu_sender_info);
        BeneInfoMoneyEZ a = Robolectric.buildActivity(BeneInfoMoneyEZ.class, next(list)).setup().get();
        assertEquals(" 25000.00", ((TextView) a.findViewById(R.id.txtAvailableLimit)).getText().toString());
        assertEquals("50000", ((TextView) a.findViewById(R.id.nonkyclimit)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.benename)).getText().toString().contains("Ravi Kumar"));
    }

    @Test
    public void rowSplitTransferOpensSheetThenSplitScreenThatSendsParts() throws Exception {
        EzBeneficiaryListActivity host = start(EzBeneficiaryListActivity.class, listIntent());
        // The main balance is saved in preferences before the sheet opens.
        PrefUtils.saveToPrefs(host, "Wallet_Main_Balance", "25000.00");
        waitFor(() -> rows(host, R.id.view_beneficiary_list) == 2);
        ((RecyclerView) host.findViewById(R.id.view_beneficiary_list)).getChildAt(0).findViewById(R.id.btn_split_transfer).performClick();
        // The sheet is a fragment tagged "split_transfer". Both the fragment and its view are
        // created after the click, hence the two waits.
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("split_transfer") != null);
        BottomSheetMoneyTransferDialogEasy_Pay sheet = (BottomSheetMoneyTransferDialogEasy_Pay) host.getSupportFragmentManager().findFragmentByTag("split_transfer");
        waitFor(() -> sheet.getView() != null);
        // The sheet is pre-filled with the account of the first row.
        assertEquals("30100200300", ((EditText) sheet.getView().findViewById(R.id.editAcountNumber)).getText().toString());
        EditText amount = sheet.getView().findViewById(R.id.editAmount);
        sheet.getView().findViewById(R.id.btnTransfer).performClick();
        // An empty amount fails locally and starts nothing.
        assertEquals("Enter Amount", amount.getError().toString());
        amount.setText("7000");
        ((EditText) sheet.getView().findViewById(R.id.ediTPIN)).setText("1234");
        sheet.getView().findViewById(R.id.btnTransfer).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        // The split screen starts during the click, so its intent is read without waiting. It
        // carries transferType "58".
        assertEquals("58", next.getStringExtra("transferType"));

        MoneyEzSplitTransfer split = Robolectric.buildActivity(MoneyEzSplitTransfer.class, next).setup().get();
        // 7000 is split into two parts. Sending is allowed only once both parts are listed, and
        // the parts show charges of 0.0, 1.0% and 15.0.
        waitFor(() -> split.findViewById(R.id.btn_split_send).isEnabled() && rows(split, R.id.view_split_list) == 2);
        String shown = texts(split.findViewById(R.id.view_split_list));
        assertTrue(shown, shown.contains("SCharge:0.0") && shown.contains("1.0%") && shown.contains("SCharge:15.0"));
        split.findViewById(R.id.btn_split_send).performClick();
        // Splitting on "Success" with limit -1 gives one more piece than there are matches, so 3
        // pieces means both parts succeeded. The balance is then 25000 − 7000 − 50 − 15 =
        // 17935.00.
        waitFor(() -> texts(split.findViewById(R.id.view_split_list)).split("Success", -1).length == 3);
        // 5000 at 1% and 2000 at Rs 15
        assertEquals("17935.00", Store.s(server.store.user("DS1001"), "MainBalance"));

        server.route("EzMoney/TransferMoney", null);
        // The same intent is sent again with TransferMoney cut, so the parts now fail with a 404.
        MoneyEzSplitTransfer again = Robolectric.buildActivity(MoneyEzSplitTransfer.class, next).setup().get();
        waitFor(() -> again.findViewById(R.id.btn_split_send).isEnabled());
        again.findViewById(R.id.btn_split_send).performClick();
        waitFor(() -> dialogSays("404"));
    }

    @Test
    public void menuHistoryChecksStatusAndRefundsByOtp() throws Exception {
        captureLog();
        EzBeneficiaryListActivity list = start(EzBeneficiaryListActivity.class, listIntent());
        waitFor(() -> rows(list, R.id.view_beneficiary_list) == 2);
        ((RecyclerView) list.findViewById(R.id.view_beneficiary_list)).getChildAt(1).findViewById(R.id.btn_send).performClick();
        Dialog transfer = dialog();
        ((EditText) transfer.findViewById(R.id.text_amount)).setText("1000");
        ((EditText) transfer.findViewById(R.id.edit_tpin)).setText("1234");
        transfer.findViewById(R.id.btn_send_money).performClick();
        clickYes();
        waitFor(() -> transfer.findViewById(R.id.card_success).getVisibility() == View.VISIBLE);
        tapMenu(list, R.id.menu_history);
        // The history screen is built from the intent the menu item started.
        moneyEzMoneyHistory a = Robolectric.buildActivity(moneyEzMoneyHistory.class, next(list)).setup().get();
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.my_recycler_view)).getChildCount() == 1);
        View row = ((RecyclerView) a.findViewById(R.id.my_recycler_view)).getChildAt(0);
        assertTrue(texts(row).contains("Ben Code : B1002") && texts(row).contains("Remark:Bank is down"));
        row.findViewById(R.id.txtCheckStatus).performClick();
        // Checking the status reports the transfer as waiting for a refund.
        waitFor(() -> dialogSays("is Refund Pending"));

        row.findViewById(R.id.txtReIniate).performClick();
        waitFor(() -> dialog().findViewById(R.id.otpET) != null);
        Dialog otpDialog = dialog();
        ((EditText) otpDialog.findViewById(R.id.otpET)).setText("1");
        otpDialog.findViewById(R.id.verifyOtpBtn).performClick();
        waitFor(() -> dialogSays("Invalid OTP"));
        ((EditText) otpDialog.findViewById(R.id.otpET)).setText(otp("ezrefund:" + Store.s(server.store.table("ezTransfers").get(0).getAsJsonObject(), "TranRefNo")));
        otpDialog.findViewById(R.id.verifyOtpBtn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // After the refund, the balance is back to the starting 25000.00 and the transfer is
        // marked Refunded.
        assertEquals("25000.00", Store.s(server.store.user("DS1001"), "MainBalance"));
        assertEquals("Refunded", Store.s(server.store.table("ezTransfers").get(0).getAsJsonObject(), "Status"));

        ((RecyclerView) list.findViewById(R.id.view_beneficiary_list)).getChildAt(1).findViewById(R.id.btn_send).performClick();
        Dialog again = dialog();
        ((EditText) again.findViewById(R.id.text_amount)).setText("1000");
        ((EditText) again.findViewById(R.id.edit_tpin)).setText("1234");
        again.findViewById(R.id.btn_send_money).performClick();
        clickYes();
        waitFor(() -> again.findViewById(R.id.card_success).getVisibility() == View.VISIBLE);
        tapMenu(list, R.id.menu_history);
        moneyEzMoneyHistory b = Robolectric.buildActivity(moneyEzMoneyHistory.class, next(list)).setup().get();
        RecyclerView rows = b.findViewById(R.id.my_recycler_view);
        // A second failed transfer gives two history rows. The wait needs both drawn children and
        // the adapter count, because the rows arrive with a reload.
        waitFor(() -> rows.getChildCount() > 0 && rows.getAdapter().getItemCount() == 2);
        View pending = rows.getChildAt(0);
        pending.findViewById(R.id.txtReIniate).performClick();
        waitFor(() -> dialog().findViewById(R.id.otpET) != null);
        Dialog second = dialog();
        ((EditText) second.findViewById(R.id.otpET)).setText("1");
        // Each refund and status path is cut in turn on the same row, so every action must surface
        // its own 404.
        server.route("EzMoney/VerifyRefundOTP", null);
        second.findViewById(R.id.verifyOtpBtn).performClick();
        waitFor(() -> dialogSays("404"));
        server.route("EzMoney/GetRefundOTP", null);
        pending.findViewById(R.id.txtReIniate).performClick();
        waitFor(() -> dialogSays("404"));
        server.route("EzMoney/CheckTransactionStatus", null);
        pending.findViewById(R.id.txtCheckStatus).performClick();
        waitFor(() -> dialogSays("404"));
    }
}

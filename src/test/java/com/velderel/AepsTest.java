/*
 * Robolectric tests for the AEPS balance screens and the bundled AEPS library activity. They run
 * against the server reached through the base class's server field, whose store is read after each
 * UI action to check balances, bank rows and deletion flags. Each test logs in, builds an
 * activity, drives its views, waits for asynchronous responses with waitFor, then compares dialog
 * texts and stored balances. The numbers assume DS1001 starts with an AEPS balance of 3500.00,
 * which the failure cases confirm stays unchanged.
 */
package com.velderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelbevik.aepslib.AepsActivity;
import com.velderel.activities.DashBoardDistributorActivity;
import com.velderel.activities.WithdrawCashStatus;
import com.velderel.bank_settlement_pack.activities.AEPStowalletTransfer;
import com.velderel.bank_settlement_pack.activities.AepsToBankTransferActvity;
import com.velderel.bank_settlement_pack.activities.BankSettlementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AepsTest extends StandInTest {

    /** Waits until a v7 alert dialog has shown the text. */
    private void waitForMessage(String text) throws Exception {
        waitFor(() -> {
            // Every dialog shown so far is scanned, not only the latest, so an earlier message
            // still counts after a later dialog appears.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && ((TextView) d.findViewById(android.R.id.message)).getText().toString().equals(text)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Waits until the latest dialog is a v7 alert dialog with the title. */
    private void waitForTitle(String title) throws Exception {
        // The title is read through the appcompat alertTitle view. Unlike waitForMessage, only the
        // latest dialog is checked.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && title.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString()));
    }

    private String aeps(String user) {
        // The balance is read as the stored string, so comparisons include the two decimal places.
        return server.store.user(user).get("AEPSBalance").getAsString();
    }

    private AepsToBankTransferActvity bankScreen() throws Exception {
        logIn("DS1001", "dist@123");
        AepsToBankTransferActvity a = Robolectric.buildActivity(AepsToBankTransferActvity.class).setup().get();
        // The screen loads the user's banks asynchronously. Waiting for a non-empty spinner
        // ensures the payout button has a bank to use.
        waitFor(() -> ((Spinner) a.findViewById(R.id.SpinnerUserBank)).getCount() > 0);
        return a;
    }

    private void payOut(Activity a, String amount) {
        ((EditText) a.findViewById(R.id.EditAmount)).setText(amount);
        a.findViewById(R.id.internaltransferbutton).performClick();
    }

    @Test
    public void settlementMenuOpensBothTransfers() throws Exception {
        logIn("DS1001", "dist@123");
        BankSettlementActivity a = Robolectric.buildActivity(BankSettlementActivity.class).setup().get();
        a.findViewById(R.id.RealtiveTransferToBank).performClick();
        // Each click starts an activity, and getNextStartedActivity consumes them in order, so the
        // second assertion sees the wallet screen.
        assertEquals(AepsToBankTransferActvity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.RealtiveTransferToWallet).performClick();
        assertEquals(AEPStowalletTransfer.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aepsBalanceMovesToMainWallet() throws Exception {
        logIn("DS1001", "dist@123");
        AEPStowalletTransfer a = Robolectric.buildActivity(AEPStowalletTransfer.class).setup().get();
        ((EditText) a.findViewById(R.id.EditAmount)).setText("500");
        a.findViewById(R.id.internaltransferbutton).performClick();
        // A finishing screen marks a successful transfer: 3500.00 minus 500 leaves 3000.00 in
        // AEPS, and the main wallet is expected at 25500.00.
        waitFor(a::isFinishing);
        assertEquals("3000.00", aeps("DS1001"));
        assertEquals("25500.00", server.store.user("DS1001").get("MainBalance").getAsString());
    }

    @Test
    public void walletTransferRefusesALonePointAndTellsOfAFailedRequest() throws Exception {
        logIn("DS1001", "dist@123");
        AEPStowalletTransfer a = Robolectric.buildActivity(AEPStowalletTransfer.class).setup().get();
        // A lone point fails the amount check, so the error lands on the field. Stopping the
        // server then turns the next attempt into a Failure dialog, and the balance is left
        // untouched.
        payOut(a, ".");
        assertEquals("Enter Edit Amount", ((EditText) a.findViewById(R.id.EditAmount)).getError().toString());
        server.stop();
        payOut(a, "500");
        waitForTitle("Failure");
        assertEquals("3500.00", aeps("DS1001"));
    }

    @Test
    public void payoutToBankIsRecordedAndRefusedAboveTheAepsBalance() throws Exception {
        AepsToBankTransferActvity a = bankScreen();
        // Sending 1000 out of 3500.00 leaves 2500.00. The 2600 request then exceeds that, is
        // refused with the message below, and the balance stays the same.
        payOut(a, "1000");
        waitForMessage("Rs 1000.00 sent to State Bank of India A/c 30012345678");
        assertEquals("2500.00", aeps("DS1001"));
        payOut(a, "2600");
        waitForMessage("Insufficient AEPS balance");
        assertEquals("2500.00", aeps("DS1001"));
    }

    @Test
    public void payoutTellsOfAnHttpErrorAndAFailedRequest() throws Exception {
        AepsToBankTransferActvity a = bankScreen();
        // The test expects a null route to show up as Not Found, and a stopped server as the
        // Failure title. Neither changes the balance.
        server.route("Userservice/BankWalletSettlement", null);
        payOut(a, "100");
        waitForMessage("Not Found");
        server.stop();
        payOut(a, "100");
        waitForTitle("Failure");
        assertEquals("3500.00", aeps("DS1001"));
    }

    @Test
    public void addBankFromTheSheet() throws Exception {
        AepsToBankTransferActvity a = bankScreen();
        a.findViewById(R.id.AddBankTxt).performClick();
        waitFor(() -> !a.getSupportFragmentManager().getFragments().isEmpty());
        // The add-bank sheet is the only fragment, so it sits at index 0. Its fields are filled
        // before the confirm button is pressed.
        View sheet = a.getSupportFragmentManager().getFragments().get(0).getView();
        ((EditText) sheet.findViewById(R.id.EditHolderName)).setText("Asha Verma");
        ((EditText) sheet.findViewById(R.id.EditAccountNumber)).setText("4455667788");
        ((EditText) sheet.findViewById(R.id.EditBankName)).setText("Bank of Baroda");
        ((EditText) sheet.findViewById(R.id.EditIFSC)).setText("BARB0000123");
        sheet.findViewById(R.id.Btninternaltransferbutton).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ((Spinner) a.findViewById(R.id.SpinnerUserBank)).getCount() == 2);
        assertEquals("Bank of Baroda", ((Spinner) a.findViewById(R.id.SpinnerUserBank)).getAdapter().getItem(1).toString());
    }

    @Test
    public void bankScreenLeftBeforeTheBankIsAdded() throws Exception {
        logIn("DS1001", "dist@123");
        ActivityController<AepsToBankTransferActvity> screen = Robolectric.buildActivity(AepsToBankTransferActvity.class).setup();
        AepsToBankTransferActvity a = screen.get();
        a.findViewById(R.id.AddBankTxt).performClick();
        waitFor(() -> !a.getSupportFragmentManager().getFragments().isEmpty());
        View sheet = a.getSupportFragmentManager().getFragments().get(0).getView();
        ((EditText) sheet.findViewById(R.id.EditHolderName)).setText("Asha Verma");
        ((EditText) sheet.findViewById(R.id.EditAccountNumber)).setText("4455667788");
        ((EditText) sheet.findViewById(R.id.EditBankName)).setText("Bank of Baroda");
        ((EditText) sheet.findViewById(R.id.EditIFSC)).setText("BARB0000123");
        sheet.findViewById(R.id.Btninternaltransferbutton).performClick();
        // The screen is destroyed while the add request is in flight. The test waits until the
        // second bank row reaches the store, then another 500 ms so that any late callback on the
        // dead activity gets to run. There is no assertion, so only an exception can fail the
        // test.
        screen.pause().stop().destroy();
        waitFor(() -> server.store.table("settlementBanks").size() == 2);
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void bankListWithoutItsBanksShowsNoBank() throws Exception {
        // The bank list is answered with a balance but no bank entries, so the spinner falls back
        // to its No Bank placeholder.
        server.route("Userservice/GetBankList", req -> "{\"StatusCode\":1,\"Message\":\"\",\"Data\":{\"Balance\":\"3500.00\"}}");
        AepsToBankTransferActvity a = bankScreen();
        assertEquals("No Bank", ((Spinner) a.findViewById(R.id.SpinnerUserBank)).getSelectedItem());
        a.findViewById(R.id.TxtViewBankList).performClick();
        waitForMessage("No Bank Found");
    }

    @Test
    public void deletedBankIsListedNoMoreAndRefusesPayouts() throws Exception {
        AepsToBankTransferActvity a = bankScreen();
        a.findViewById(R.id.TxtViewBankList).performClick();
        waitFor(() -> !a.getSupportFragmentManager().getFragments().isEmpty()
                && a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.TxtDelete) != null);
        View row = a.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("A/c No : 30012345678", ((TextView) row.findViewById(R.id.TxtAccountNu)).getText().toString());
        row.findViewById(R.id.TxtDelete).performClick();
        waitForMessage("Bank deleted successfully");
        waitForMessage("No Bank Found");
        // Deletion only flags row 501 as deleted; the row itself stays in the table, which is why
        // find still returns it.
        assertTrue(server.store.find("settlementBanks", "ID", "501").get("IsDelete").getAsBoolean());
        waitFor(() -> "No Bank".equals(((Spinner) a.findViewById(R.id.SpinnerUserBank)).getSelectedItem()));
        payOut(a, "100");
        // With only the placeholder left, the payout just shows a toast, and the balance stays at
        // 3500.00.
        assertEquals("Add Bank Details", ShadowToast.getTextOfLatestToast());
        assertEquals("3500.00", aeps("DS1001"));
    }

    @Test
    public void aepsDrawerItemOpensTheWithdrawalsStatus() throws Exception {
        DashBoardDistributorActivity home = dashboard("DS1001", "dist@123");
        // The drawer item launches the AEPS library for a result. Robolectric does not pass
        // results between activities by itself, so the test feeds the result back with
        // receiveResult. The dashboard then answers by starting the status screen.
        Intent call = drawer(home, R.id.nav_aeps);
        AppCompatActivity library = aeps(call);
        submit(library, 0, "234567890124", "500");
        waitFor(library::isFinishing);
        shadowOf(home).receiveResult(call, shadowOf(library).getResultCode(), shadowOf(library).getResultIntent());
        Intent status = shadowOf(home).getNextStartedActivity();
        WithdrawCashStatus a = Robolectric.buildActivity(WithdrawCashStatus.class, status).setup().get();
        assertEquals("Cash withdrawal successful", ((TextView) a.findViewById(R.id.message)).getText().toString());
        // 11500.00 is the account balance after the 500 withdrawal, consistent with the 12000.00
        // that the balance-enquiry test reports.
        assertEquals("Current Balance:11500.00", ((TextView) a.findViewById(R.id.CurrentBalance)).getText().toString());
        assertEquals("Txn Id:" + call.getStringExtra("clientTransactionId"), ((TextView) a.findViewById(R.id.TransactionId)).getText().toString());
        a.findViewById(R.id.imgclose).performClick();
        assertTrue(a.isFinishing());
        // A second instance checks that the toolbar's home item also closes the screen.
        WithdrawCashStatus up = Robolectric.buildActivity(WithdrawCashStatus.class, status).setup().get();
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());
    }

    private AppCompatActivity aeps(Intent intent) {
        // Pins the intent to the library activity class inside the app's package, so Robolectric
        // builds that activity whatever component the intent named.
        return Robolectric.buildActivity(AepsActivity.class, intent.setClassName("com.velderel", AepsActivity.class.getName())).setup().get();
    }

    /** Fills the library's tab (0 withdrawal, 1 balance enquiry) and submits it. */
    private View submit(AppCompatActivity a, int tab, String aadhaar, String amount) {
        // Assumes every tab fragment is already present in the fragment manager when the form is
        // filled.
        Fragment f = a.getSupportFragmentManager().getFragments().get(tab);
        View v = f.getView();
        ((EditText) v.findViewById(R.id.edit_aadhaar)).setText(aadhaar);
        ((EditText) v.findViewById(R.id.edit_mobile)).setText("9876543210");
        ((EditText) v.findViewById(R.id.edit_amount)).setText(amount);
        v.findViewById(R.id.btn_submit).performClick();
        return v;
    }

    private Intent libraryCall() {
        // These are the extras a calling app hands the library. The missing-ID test below shows
        // that clientTransactionId is required.
        return new Intent().putExtra("clientTransactionId", "TXN100001").putExtra("agent_id", "DS1001")
                .putExtra("password", "dist@123").putExtra("developer_id", "DEV01");
    }

    /** Submits the tab of a library call and returns the result handed back to the caller. */
    private Intent result(int tab, String amount) throws Exception {
        AppCompatActivity a = aeps(libraryCall());
        submit(a, tab, "234567890124", amount);
        waitFor(a::isFinishing);
        // Fails fast if the library finished with anything other than RESULT_OK, before the caller
        // inspects its data.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent();
    }

    @Test
    public void libraryWithdrawalCreditsTheAgentAndReturnsTheResult() throws Exception {
        Intent result = result(0, "500");
        // A statusCode of 0 signals success. The withdrawal credits 500 to the agent's AEPS
        // balance, taking it from 3500.00 to 4000.00, while the account balance drops to 11500.00.
        assertEquals(0, result.getIntExtra("statusCode", -1));
        assertTrue(result.getStringExtra("data").contains("\"BalanceAmountActual\":\"11500.00\""));
        assertEquals("4000.00", aeps("DS1001"));
    }

    @Test
    public void libraryBalanceEnquiry() throws Exception {
        Intent result = result(1, "");
        assertEquals("Balance enquiry successful", result.getStringExtra("message"));
        assertTrue(result.getStringExtra("data").contains("\"BalanceAmountActual\":\"12000.00\""));
        // An enquiry moves no money, so the AEPS balance stays at 3500.00.
        assertEquals("3500.00", aeps("DS1001"));
    }

    @Test
    public void libraryRefusesAMissingClientTransactionId() {
        // Without the ID, the library finishes during setup with statusCode 1 and the exact
        // message asserted below.
        AppCompatActivity a = aeps(libraryCall().putExtra("clientTransactionId", (String) null));
        assertTrue(a.isFinishing());
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("statusCode", -1));
        assertEquals("clientTransactionId Not Recieved,Please add>", shadowOf(a).getResultIntent().getStringExtra("message"));
    }

    @Test
    public void libraryRejectsAnInvalidAadhaarNumber() {
        AppCompatActivity a = aeps(libraryCall());
        // This number differs from the accepted one only in its last digit. The form flags the
        // field and stays open.
        View form = submit(a, 0, "234567890125", "500");
        assertEquals("Enter a valid Aadhaar number", ((EditText) form.findViewById(R.id.edit_aadhaar)).getError().toString());
        assertFalse(a.isFinishing());
    }
}

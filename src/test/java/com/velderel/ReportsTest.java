/*
 * Sends payment requests, credits and a recharge through the real screens, then opens the
 * request-history and report screens and checks their first rows against the server's store.
 * sendRequest and credit leave records behind that the later reports read. The row helpers wait
 * until position 0 of a RecyclerView is laid out. waitDialogMessage compares the newest dialog
 * with one captured before the click, so an older message is never mistaken for the new one. Error
 * paths are forced by setting a server route to null, and the screen is then expected to show Not
 * Found. The balances asserted fit DS1001 starting at 25000.00 and RT3001 at 1500.00.
 */
package com.velderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velderel.activities.ChildPaymentRequestHistoryActivity;
import com.velderel.activities.CommissionActivity;
import com.velderel.activities.CreditBalanceActivity;
import com.velderel.activities.DashBoardDistributorActivity;
import com.velderel.activities.DistTransactionActivity;
import com.velderel.activities.DistTransactionDetailsActivity;
import com.velderel.activities.HistoryActivity;
import com.velderel.activities.RechargeConfirmationActivity;
import com.velderel.activities.DistStatementReportActivity;
import com.velderel.activities.PayRequestHistoryActivity;
import com.velderel.activities.PaymentLoadDistActivity;
import com.velderel.activities.PaymentRequestActivity;
import com.velderel.activities.PaymentTransferReportActivity;
import com.velderel.activities.ViewPaymentRequestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.Store;

/** Payment requests and the reports (issues 5 and 6). */
public class ReportsTest extends StandInTest {

    @Test
    public void requestFormRefusesEmptyAmountThenSendsPendingToParent() throws Exception {
        // The form is filled as the retailer, whose parent in the store is DS1001.
        logIn("RT3001", "ret@123");
        Activity form = Robolectric.buildActivity(PaymentRequestActivity.class).setup().get();
        // An empty amount must set a field error before any request is sent.
        form.findViewById(R.id.btn_send_request).performClick();
        assertEquals("Enter Amount", ((EditText) form.findViewById(R.id.edit_amount)).getError().toString());
        // sendRequest logs in again as the same user before filling a new form, so the first
        // form's error does not carry over.
        sendRequest("RT3001", "ret@123", "500");
        JsonObject request = server.store.find("paymentRequests", "UserName", "RT3001");
        assertEquals("DS1001", request.get("Parent").getAsString());
        assertEquals("Pending", request.get("Status").getAsString());
        // sendRequest builds the UTR as "UTR" plus the amount, so 500 gives UTR500.
        assertEquals("UTR500", request.get("UTRNumber").getAsString());
    }

    @Test
    public void ownRequestHistoryShowsStatusAndEmptyRange() throws Exception {
        // Leaves RT3001 logged in, so the history that follows is that retailer's own.
        sendRequest("RT3001", "ret@123", "700");
        Activity history = Robolectric.buildActivity(PayRequestHistoryActivity.class).setup().get();
        assertEquals("Pending", rowText(history, R.id.recycle_transactions, R.id.text_status));
        // Months are zero-based, as in DatePicker; both ends are chosen so the range is expected
        // to hold no requests.
        pickDate(history, R.id.text_fromdate, 2020, 0, 1);
        pickDate(history, R.id.text_todate, 2020, 0, 2);
        // An empty own-history shows "Not Available", unlike the statement's "No records found".
        assertEquals("Not Available", waitText(history, R.id.text_no_content));
    }

    @Test
    public void pendingChildRequestIsApprovedWithTheMoney() throws Exception {
        sendRequest("RT3001", "ret@123", "500");
        // Switches to the parent, who sees the child's pending request.
        logIn("DS1001", "dist@123");
        Activity pending = Robolectric.buildActivity(ViewPaymentRequestActivity.class).setup().get();
        assertEquals("Rs 500", rowText(pending, R.id.view_payment_list, R.id.text_amount));
        // Captured before the click, so only a dialog raised by the approval counts.
        Dialog before = ShadowDialog.getLatestDialog();
        row(pending, R.id.view_payment_list).findViewById(R.id.btn_approve).performClick();
        assertEquals("Payment request approved", waitDialogMessage(before));
        // Approving pays the child out of the parent: 25000.00 minus 500 leaves 24500.00.
        assertEquals("24500.00", server.store.user("DS1001").get("MainBalance").getAsString());
        assertEquals("Approved", server.store.find("paymentRequests", "UserName", "RT3001").get("Status").getAsString());
        // Once decided, the row's approve and reject area is hidden.
        assertEquals(View.GONE, row(pending, R.id.view_payment_list).findViewById(R.id.linear_action).getVisibility());
    }

    @Test
    public void approvalTellsOfAnHttpError() throws Exception {
        sendRequest("RT3001", "ret@123", "500");
        logIn("DS1001", "dist@123");
        Activity pending = Robolectric.buildActivity(ViewPaymentRequestActivity.class).setup().get();
        assertEquals("Rs 500", rowText(pending, R.id.view_payment_list, R.id.text_amount));
        // With the update route nulled, the approval must fail and show Not Found.
        server.route("PaymentRequest/UpdatePaymentRequest", null);
        Dialog before = ShadowDialog.getLatestDialog();
        row(pending, R.id.view_payment_list).findViewById(R.id.btn_approve).performClick();
        assertEquals("Not Found", waitDialogMessage(before));
        // A failed update must leave the request pending.
        assertEquals("Pending", server.store.find("paymentRequests", "UserName", "RT3001").get("Status").getAsString());
    }

    @Test
    public void childRequestHistoryListsOnlyDecidedRequests() throws Exception {
        sendRequest("RT3001", "ret@123", "300");
        sendRequest("RT3002", "ret@456", "400");
        // Marks the second request as decided directly in the store, with no screen involved.
        server.store.find("paymentRequests", "UserName", "RT3002").addProperty("Status", "Rejected");
        logIn("DS1001", "dist@123");
        Activity history = Robolectric.buildActivity(ChildPaymentRequestHistoryActivity.class).setup().get();
        assertEquals("Rs 400", rowText(history, R.id.recycle_transactions, R.id.text_amount));
        // Exactly one row: RT3001's request is still Pending, so only the rejected 400 appears.
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.recycle_transactions)).getAdapter().getItemCount());
    }

    @Test
    public void statementShowsCreditWithNewBalanceAndFiltersByChild() throws Exception {
        credit("RT3001", "1000");
        Activity statement = Robolectric.buildActivity(DistStatementReportActivity.class).setup().get();
        // After crediting 1000 the distributor's new balance is 25000.00 minus 1000, or 24000.00.
        assertEquals("New Bal:  Rs 24000.00", rowText(statement, R.id.recycle_transactions, R.id.text_oldbal_));
        assertEquals("Rs 1000.00", rowText(statement, R.id.recycle_transactions, R.id.text_amount_));
        ((EditText) statement.findViewById(R.id.edit_search)).setText("RT3001");
        statement.findViewById(R.id.btn_search).performClick();
        // The search reloads the list, so the wait needs both a row and the Credit type in that
        // row.
        waitFor(() -> row(statement, R.id.recycle_transactions) != null
                && "TxnType: Credit".equals(rowText(statement, R.id.recycle_transactions, R.id.text_paymode)));
        // A date range expected to hold no records must replace the list with the empty text.
        pickDate(statement, R.id.text_fromdate, 2020, 0, 1);
        pickDate(statement, R.id.text_todate, 2020, 0, 2);
        assertEquals("No records found", waitText(statement, R.id.text_no_content));
    }

    @Test
    public void paymentTransferReportListsCreditsGivenAndAsksFromDateFirst() throws Exception {
        credit("RT3001", "1000");
        Activity report = Robolectric.buildActivity(PaymentTransferReportActivity.class).setup().get();
        assertEquals("Credit: RT3001", rowText(report, R.id.recycle_transactions, R.id.text_credituser));
        // The opening balance is the distributor's before the credit: 25000.00.
        assertEquals("Old Bal: Rs 25000.00", rowText(report, R.id.recycle_transactions, R.id.text_opening));
        // Setting only the end date must leave the from-date field with an error.
        pickDate(report, R.id.text_todate, 2020, 0, 2);
        assertEquals("Select from date first", ((EditText) report.findViewById(R.id.text_fromdate)).getError().toString());
    }

    @Test
    public void orderHistoryTellsOfAnHttpError() throws Exception {
        DashBoardDistributorActivity home = dashboard("DS1001", "dist@123");
        // The order-history request is nulled before the history screen is opened.
        server.route("Recharge/OrderHistory", null);
        Dialog before = ShadowDialog.getLatestDialog();
        history(home, 0);
        assertEquals("Not Found", waitDialogMessage(before));
    }

    @Test
    public void historyLeftBeforeItsRequestsFail() throws Exception {
        DashBoardDistributorActivity home = dashboard("DS1001", "dist@123");
        // Opening history records an intent on the dashboard; it is built from that intent.
        home.findViewById(R.id.linear_history).performClick();
        ActivityController<HistoryActivity> history = Robolectric.buildActivity(HistoryActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        // Waits until both tabs exist, so each can be clicked below.
        waitFor(() -> history.get().getSupportFragmentManager().getFragments().size() == 2);
        // Stopping the server makes every request started below fail.
        server.stop();
        for (Fragment tab : history.get().getSupportFragmentManager().getFragments()) {
            for (int field : new int[]{R.id.text_fromdate, R.id.text_todate}) {
                // Each date field opens its own picker, which is confirmed at once, so each tab
                // sends two date-filtered requests.
                tab.getView().findViewById(field).performClick();
                DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
                picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
            }
        }
        // The screen is torn down while those requests are still pending.
        history.pause().stop().destroy();
        // Waits 500 ms so the failures come back after destroy. The test has no assertion and
        // fails only if handling those late results throws.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void paymentLoadReportListsLoadsReceived() throws Exception {
        // The credit runs as DS1001, then the retailer logs in to see it from the receiving side.
        credit("RT3001", "1000");
        logIn("RT3001", "ret@123");
        Activity report = Robolectric.buildActivity(PaymentLoadDistActivity.class).setup().get();
        assertEquals("Debit: DS1001", rowText(report, R.id.recycle_transactions, R.id.text_debituser));
        // RT3001 goes from 1500.00 to 2500.00 with the 1000 credit.
        assertEquals("New Bal: Rs 2500.00", rowText(report, R.id.recycle_transactions, R.id.text_closing));
    }

    @Test
    public void reportTilesShowAnErrorStatus() throws Exception {
        DashBoardDistributorActivity home = dashboard("DS1001", "dist@123");
        // Tiles and paths are paired by index; each tile's report is expected to fail on its own
        // path.
        int[] tiles = {R.id.linear_transactions, R.id.linear_payment_load, R.id.linear_payent_transfer};
        String[] paths = {"Reports/DistTransactionReport", "Reports/PaymentLoadReport", "Reports/PaymentTransferReport"};
        for (int i = 0; i < tiles.length; i++) {
            // Nulled paths stay nulled, so by the last tile all three are off.
            server.route(paths[i], null);
            home.findViewById(tiles[i]).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            // Captured before setup, because these reports send their request while being created.
            Dialog before = ShadowDialog.getLatestDialog();
            // The report class is taken from the started intent, so one loop covers three activity
            // types.
            Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            assertEquals("Not Found", waitDialogMessage(before));
        }
    }

    @Test
    public void commissionScreenOpensTheMarginDialog() throws Exception {
        // drawer returns the intent for the commission menu item, and the screen is built from it.
        Activity commission = Robolectric.buildActivity(CommissionActivity.class, drawer(dashboard("DS1001", "dist@123"), R.id.nav_commission)).setup().get();
        commission.findViewById(R.id.layout_commission).performClick();
        RecyclerView margins = null;
        // Keeps the first shown dialog that holds the margin list; the ternary stops later dialogs
        // from replacing it with null.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            margins = margins != null ? margins : (RecyclerView) dialog.findViewById(R.id.view_commissionlist);
        }
        // Copied into an effectively final local so the lambda below can capture it.
        RecyclerView list = margins;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void transactionsListChildServiceRowsAndOpenDetails() throws Exception {
        logIn("RT3001", "ret@123");
        // A data card recharge by the child makes one ledger row that the distributor's
        // transaction report lists.
        Activity confirm = Robolectric.buildActivity(RechargeConfirmationActivity.class, new Intent()
                .putExtra("MOBILE_NO", "9876543210").putExtra("AMOUNT", "199").putExtra("CALL", "DATA_CARD")
                .putExtra("OPERATOR", "Skyline Data").putExtra("TPIN", "3456")).setup().get();
        confirm.findViewById(R.id.btn_confirm).performClick();
        // The ledger starts empty here, so a size of 1 means the recharge has been recorded.
        waitFor(() -> server.store.table("ledger").size() == 1);
        logIn("DS1001", "dist@123");
        Activity report = Robolectric.buildActivity(DistTransactionActivity.class).setup().get();
        waitFor(() -> row(report, R.id.recycle_transactions) != null);
        assertEquals("RT3001", rowText(report, R.id.recycle_transactions, R.id.text_rt_user));
        // Only the child's single recharge is listed.
        assertEquals(1, ((RecyclerView) report.findViewById(R.id.recycle_transactions)).getAdapter().getItemCount());
        // Clicking a row starts the details screen, which is built from that intent.
        row(report, R.id.recycle_transactions).performClick();
        Intent details = shadowOf(report).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(DistTransactionDetailsActivity.class, details).setup().get();
        assertEquals("Transaction of Skyline Data 9876543210", ((TextView) screen.findViewById(R.id.TxtNumber)).getText().toString());
        // The child's balance before the 199 recharge: 1500.00.
        assertEquals("Old Balance Rs 1500.00", ((TextView) screen.findViewById(R.id.TxtOpeningBalance)).getText().toString());
        // The retry button goes back to the distributor dashboard, not back to a recharge.
        screen.findViewById(R.id.ButtonRetryPayment).performClick();
        assertEquals(DashBoardDistributorActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Sends a payment request through the form as the given user. */
    private void sendRequest(String user, String password, String amount) throws Exception {
        logIn(user, password);
        Activity form = Robolectric.buildActivity(PaymentRequestActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.edit_amount)).setText(amount);
        ((EditText) form.findViewById(R.id.edit_bank_name)).setText("State Bank of India");
        ((EditText) form.findViewById(R.id.edit_utr_number)).setText("UTR" + amount);
        // Held so waitDialogMessage ignores any dialog already showing before the request is sent.
        Dialog before = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.btn_send_request).performClick();
        // Only the message ending is checked, so the start of the text can vary.
        assertTrue(waitDialogMessage(before).endsWith("sent for approval"));
    }

    /** DS1001 credits the child through the credit-balance screen; the stand-in records both sides. */
    private void credit(String child, String amount) throws Exception {
        logIn("DS1001", "dist@123");
        Activity screen = Robolectric.buildActivity(CreditBalanceActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_current_username)).setText(child);
        // Looks up the child; the owner-name field fills in only when the lookup returns, and
        // adding money before that would send an incomplete form.
        screen.findViewById(R.id.check_user).performClick();
        EditText owner = screen.findViewById(R.id.edit_ownername);
        waitFor(() -> owner.getText().length() > 0);
        ((EditText) screen.findViewById(R.id.edit_amount)).setText(amount);
        // Counts existing rows so the wait works however many earlier credits or recharges are
        // already in the ledger.
        int rows = server.store.table("ledger").size();
        screen.findViewById(R.id.btn_add_money).performClick();
        // One credit adds two ledger rows, so the wait ends only when both are written.
        waitFor(() -> server.store.table("ledger").size() == rows + 2);
    }

    /**
     * Confirms through the picker's positive button, then idles the main looper so the selection
     * handler and any work it posts run before the caller checks the screen.
     */
    static void pickDate(Activity activity, int field, int year, int month, int day) {
        activity.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Position 0 only. It is null while the adapter is unset or the first row is not laid out, so
     * callers wait on it.
     */
    static View row(Activity activity, int list) {
        RecyclerView.ViewHolder holder = ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Waits for the first row, then reads one of its text views.
     */
    private String rowText(Activity activity, int list, int id) throws Exception {
        waitFor(() -> row(activity, list) != null);
        return ((TextView) row(activity, list).findViewById(id)).getText().toString();
    }

    /**
     * The empty-state view exists all along, so the wait is on its visibility rather than on a
     * lookup.
     */
    private String waitText(Activity activity, int id) throws Exception {
        waitFor(() -> activity.findViewById(id).getVisibility() == View.VISIBLE);
        return text(activity, id);
    }

    /**
     * Reads a text view as it is, without waiting.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the next message dialog shown after the caller's click. */
    private String waitDialogMessage(Dialog before) throws Exception {
        // Requires the support-library AlertDialog, so platform dialogs such as the date picker do
        // not count.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Reads the standard message view of that newest dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}

package com.velderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.velderel.activities.BBPS_ListActivity;
import com.velderel.activities.BbpsReceiptActivity;
import com.velderel.activities.BillDetailsActivity;
import com.velderel.activities.BillFetchFormActivity;
import com.velderel.activities.CommissionActivity;
import com.velderel.activities.DashBoardDistributorActivity;
import com.velderel.activities.DataCardRechargeActivity;
import com.velderel.activities.OperatorsActivity;
import com.velderel.activities.PlansActivity;
import com.velderel.activities.RechargeConfirmationActivity;
import com.velderel.activities.SubCategoryListActivity;
import com.velderel.activities.TransactionDetails;
import com.velderel.cc_avenue_pack.activities.NewBillFetchFormActivity;
import com.velderel.fragments.plan.ThreeGFragment;
import com.velderel.fragments.plan.TopupFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Bill payment (categories, billers, bill form, receipt), data-card recharge, its commission, order history and plan tabs. */
public class BillsTest extends StandInTest {

    /**
     * Builds the activity with the given intent and runs it through create, start and resume, so
     * its views and first requests exist before the test touches them.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Takes the next intent the activity recorded as started and removes it from the queue, so
     * calling it twice returns different intents, or null once none remain.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void set(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when no error is set, so callers that call toString on the result fail with a
     * NullPointerException unless the validation fired.
     */
    private static CharSequence error(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    /** The row of the list that shows the text, after a layout pass; null while there is none. */
    private static View row(RecyclerView list, String text) {
        // Robolectric does not lay out a RecyclerView by itself, so it has no child rows until it
        // is measured and laid out. The fixed size of 1080 by 4000 pixels is enough to bind every
        // row these tests look for. Each call lays the list out again, so rows that arrive after
        // data loads are found on a later poll.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Only bound children are scanned, so a row that falls outside the 4000 pixel height is
        // reported as absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Searches the view and all its descendants depth first for a TextView whose text contains the
     * given string as a substring, so "Rs 199.00" also matches a longer label that includes it.
     */
    private static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void clickRow(Activity activity, int listId, String text) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        // The list fills asynchronously after the server replies, so this polls until the row
        // exists. The row is then looked up again, because the next layout may rebind a different
        // child view.
        waitFor(() -> row(list, text) != null);
        row(list, text).performClick();
    }

    private BillFetchFormActivity billForm() throws Exception {
        // The extras describe a biller that allows validation but not partial payment, so the form
        // takes its fetch path. The test without a fetch leaves both flags unset.
        Intent intent = new Intent().putExtra("biller_id", 601).putExtra("category", 6).putExtra("category_image", "cpdl.png")
                .putExtra("category_txt", "City Power Distribution").putExtra("operator", "CPDL")
                .putExtra("Validateallow", true).putExtra("Partialallow", false);
        BillFetchFormActivity form = start(BillFetchFormActivity.class, intent);
        // The first input frame only becomes visible after the biller parameters have loaded, so
        // the form cannot be filled before that.
        waitFor(() -> form.findViewById(R.id.frame_first).getVisibility() == View.VISIBLE);
        return form;
    }

    /**
     * Proceeds from the bill dialog of a form, with the quick second tap of a double tap where the button still
     * shows, and waits for the form to hand over to the receipt.
     */
    private BbpsReceiptActivity proceed(Activity form) throws Exception {
        // The check is on the support library AlertDialog class. A framework ProgressDialog does
        // not match it, so a progress dialog that is still showing does not end the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        View proceed = ShadowDialog.getLatestDialog().findViewById(R.id.btn_proceed_pay);
        proceed.performClick();
        // A second tap goes through only if the first one left the button on screen. This
        // exercises the double-tap guard without failing when the first tap already closed the
        // dialog.
        if (proceed.isShown()) {
            proceed.performClick();
        }
        // The form finishes once it hands over to the receipt, so the receipt intent is read only
        // after that point.
        waitFor(form::isFinishing);
        return start(BbpsReceiptActivity.class, next(form));
    }

    private static void fill(Activity form, String consumer, String tpin) {
        set(form, R.id.edit_first, consumer);
        set(form, R.id.edit_mobile, "9876543210");
        set(form, R.id.edit_tpin, tpin);
    }

    /** Taps the form's pay button and returns the bill dialog that it opens. */
    private Dialog bill(Activity form) throws Exception {
        // The pay button first validates the form and then fetches the bill. The wait ends when an
        // alert dialog is showing, so on a validation error the call keeps waiting.
        form.findViewById(R.id.btn_bill_Payment).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the message dialog that follows the progress dialog of the last tap; returns its message. */
    private String message() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Reads the standard android message text of the alert dialog, which is where the app's
        // error and status messages appear.
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message);
    }

    /** Waits for the progress dialog that the last tap or start showed to close. */
    private void progressCloses() throws Exception {
        // This must be called directly after the action that opened the progress dialog. Any later
        // dialog would be captured here in its place.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
    }

    /** Fills the form, asks for the bill and pays it from the bill dialog; returns the receipt screen. */
    private BbpsReceiptActivity pay(BillFetchFormActivity form, String consumer, String tpin, String[] amount) throws Exception {
        fill(form, consumer, tpin);
        // The amount is taken from the bill dialog before paying, so callers can compare it with
        // the receipt and the debit.
        amount[0] = text(bill(form).getWindow().getDecorView(), R.id.text_price);
        return proceed(form);
    }

    @Test
    public void payABillFromTheCategoryListAndSeeTheReceiptAndTheLowerBalance() throws Exception {
        logIn("DS1001", "dist@123");
        BBPS_ListActivity categories = start(BBPS_ListActivity.class, new Intent());
        clickRow(categories, R.id.operator_recyclerView, "Electricity");
        SubCategoryListActivity billers = start(SubCategoryListActivity.class, next(categories));
        clickRow(billers, R.id.operator_recyclerView, "City Power Distribution");
        BillFetchFormActivity form = start(BillFetchFormActivity.class, next(billers));
        // The label of the first field comes from the selected biller's parameters. Waiting for it
        // shows that the form has loaded them.
        waitFor(() -> text(form.getWindow().getDecorView(), R.id.text_first).equals("Consumer Number"));

        // A one-element array lets pay hand back the fetched amount alongside its return value.
        String[] amount = new String[1];
        BbpsReceiptActivity receipt = pay(form, "1234567890", "1234", amount);
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.check).getVisibility());
        assertEquals("1234567890", text(receipt.getWindow().getDecorView(), R.id.text_customer_number));
        assertEquals(amount[0], text(receipt.getWindow().getDecorView(), R.id.text_amount_receipt));
        assertTrue(text(receipt.getWindow().getDecorView(), R.id.text_message).contains("City Power Distribution"));
        // The store started this user at 25000. The expected balance is that minus the fetched
        // bill, formatted by the store's own money formatter, so both sides use the same decimal
        // format.
        assertEquals(standin.Store.money(25000 - Double.parseDouble(amount[0])), server.store.user("DS1001").get("MainBalance").getAsString());

        receipt.findViewById(R.id.btn_done_receipt).performClick();
        assertEquals("com.velderel.activities.DashBoardDistributorActivity", next(receipt).getComponent().getClassName());
    }

    @Test
    public void aWrongTpinFailsThePaymentAndKeepsTheBalance() throws Exception {
        logIn("DS1001", "dist@123");
        // TPIN 9999 does not match the user's TPIN of 1234. The server still produces a receipt,
        // but in its failed state.
        BbpsReceiptActivity receipt = pay(billForm(), "1234567890", "9999", new String[1]);
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.image_failed).getVisibility());
        assertEquals("Invalid TPIN", text(receipt.getWindow().getDecorView(), R.id.text_message));
        // The balance stays at exactly 25000.00, so a declined payment must not debit anything.
        assertEquals("25000.00", server.store.user("DS1001").get("MainBalance").getAsString());
    }

    @Test
    public void theBillFormChecksTheMobileNumberAndTheBillersMinimumLength() throws Exception {
        logIn("DS1001", "dist@123");
        BillFetchFormActivity form = billForm();
        set(form, R.id.edit_first, "1234567890");
        set(form, R.id.edit_tpin, "1234");
        // The mobile field is still empty here, so the mobile check is the one that fires.
        form.findViewById(R.id.btn_bill_Payment).performClick();
        assertEquals("Enter correct Mobile number", error(form, R.id.edit_mobile).toString());

        set(form, R.id.edit_mobile, "9876543210");
        set(form, R.id.edit_first, "12345");
        // A five-digit consumer number is below the biller's ten-character minimum, so the form
        // sets an error on that field.
        form.findViewById(R.id.btn_bill_Payment).performClick();
        assertEquals("Character lenght between 10 to 12", error(form, R.id.edit_first).toString());
        // No bill dialog may have opened, because validation has to stop the tap before the fetch.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof AlertDialog));
    }

    @Test
    public void payABillOnTheOlderBillDetailsForm() throws Exception {
        logIn("DS1001", "dist@123");
        Intent intent = new Intent().putExtra("biller_id", 701).putExtra("category", 7).putExtra("category_txt", "Metro Gas").putExtra("operator", "MGL");
        BillDetailsActivity form = start(BillDetailsActivity.class, intent);
        // The consumer section is shown only after the biller's parameters ask for it.
        waitFor(() -> form.findViewById(R.id.background_consumer).getVisibility() == View.VISIBLE);
        set(form, R.id.edit_consumer, "12345678");
        set(form, R.id.edit_mobile, "9876543210");
        set(form, R.id.edit_tpin, "1234");
        form.findViewById(R.id.btn_bill_Payment).performClick();
        BbpsReceiptActivity receipt = proceed(form);
        String paid = text(receipt.getWindow().getDecorView(), R.id.text_amount_receipt);
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.check).getVisibility());
        assertEquals("12345678", text(receipt.getWindow().getDecorView(), R.id.text_customer_number));
        assertEquals(standin.Store.money(25000 - Double.parseDouble(paid)), server.store.user("DS1001").get("MainBalance").getAsString());
    }

    @Test
    public void theOlderBillFormShowsHttpErrorsAndNoCycleSectionTheBillerDoesNotAskFor() throws Exception {
        logIn("DS1001", "dist@123");
        Intent intent = new Intent().putExtra("biller_id", 602).putExtra("category", 6).putExtra("category_txt", "Rural Electricity Board").putExtra("operator", "REB");
        BillDetailsActivity form = start(BillDetailsActivity.class, intent);
        waitFor(() -> form.findViewById(R.id.background_billing).getVisibility() == View.VISIBLE);
        set(form, R.id.edit_consumer, "123456");
        set(form, R.id.edit_billing, "AB12");
        set(form, R.id.edit_mobile, "9876543210");
        set(form, R.id.edit_tpin, "1234");
        // Biller 602's parameters include a billing unit but no cycle, so that section stays
        // hidden.
        assertEquals(View.GONE, form.findViewById(R.id.background_cycle).getVisibility());
        // Per the assertions below, routing a path to null makes the server answer it with Not
        // Found. Each route is broken just before the step that uses it, so every step is checked
        // against its own failure.
        server.route("Recharge/BillPayment", null);
        bill(form).findViewById(R.id.btn_proceed_pay).performClick();
        assertEquals("Not Found", message());
        server.route("Recharge/BillFetch", null);
        form.findViewById(R.id.btn_bill_Payment).performClick();
        assertEquals("Not Found", message());
        server.route("RGBBPSASERVICES/Billerparams", null);
        // Restarting the form under the broken parameters route checks the error path of the
        // form's first load.
        start(BillDetailsActivity.class, intent);
        assertEquals("Not Found", message());
    }

    @Test
    public void payAFetchedBillOnTheNewBillForm() throws Exception {
        logIn("DS1001", "dist@123");
        Intent intent = new Intent().putExtra("biller_id", 601).putExtra("category", 6).putExtra("category_txt", "City Power Distribution")
                .putExtra("operator", 9601).putExtra("Validateallow", true).putExtra("Partialallow", false);
        NewBillFetchFormActivity form = start(NewBillFetchFormActivity.class, intent);
        waitFor(() -> form.findViewById(R.id.frame_first).getVisibility() == View.VISIBLE);
        fill(form, "1234567890", "1234");
        // The delete icon closes the bill dialog. The pay button then opens it again, which shows
        // that the dialog can be reopened.
        bill(form).findViewById(R.id.image_delete).performClick();
        Spinner amounts = bill(form).findViewById(R.id.spinner_Amount);
        // The amount spinner offers exactly one choice for this bill.
        assertEquals(1, amounts.getCount());
        BbpsReceiptActivity receipt = proceed(form);
        String paid = text(receipt.getWindow().getDecorView(), R.id.text_amount_receipt);
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.check).getVisibility());
        assertEquals(standin.Store.money(25000 - Double.parseDouble(paid)), server.store.user("DS1001").get("MainBalance").getAsString());
    }

    @Test
    public void theNewBillFormShowsAnHttpErrorChecksAMandatoryFieldOfTheOtherReplyAndClosesItsProgressOnFailures() throws Exception {
        logIn("DS1001", "dist@123");
        Intent intent = new Intent().putExtra("biller_id", 601).putExtra("category", 6).putExtra("category_txt", "City Power Distribution")
                .putExtra("operator", 9601).putExtra("Validateallow", true).putExtra("Partialallow", false);
        NewBillFetchFormActivity form = start(NewBillFetchFormActivity.class, intent);
        waitFor(() -> form.findViewById(R.id.frame_first).getVisibility() == View.VISIBLE);
        fill(form, "1234567890", "1234");
        // The bill dialog is kept so that it can be used later, after the server is stopped.
        Dialog bill = bill(form);

        server.route("RGBBPSASERVICES/BillerparamsCCA", null);
        start(NewBillFetchFormActivity.class, intent);
        assertEquals("Not Found", message());
        // The reply nests the biller's input parameters a few levels deep. Here the consumer
        // number is mandatory, numeric and 10 to 12 characters long, so the second form has to
        // enforce those limits from this reply.
        server.route("RGBBPSASERVICES/BillerparamsCCA", req -> Map.of("ResponseStatus", "1", "Data", Map.of("billerInfoResponse", Map.of("biller",
                Map.of("billerFetchRequiremet", "MANDATORY", "billerInputParams", Map.of("paramInfo", Map.of("paramName", "Consumer Number",
                        "minLength", "10", "maxLength", "12", "isOptional", "false", "dataType", "NUMERIC")))))));
        NewBillFetchFormActivity other = start(NewBillFetchFormActivity.class, intent);
        waitFor(() -> other.findViewById(R.id.frame_first).getVisibility() == View.VISIBLE);
        fill(other, "12345", "1234");
        other.findViewById(R.id.btn_bill_Payment).performClick();
        assertEquals("Character lenght between 10 to 12", error(other, R.id.edit_first).toString());

        // With the server stopped, requests fail outright instead of returning an HTTP error. Each
        // progress dialog must still close.
        server.stop();
        bill.findViewById(R.id.btn_proceed_pay).performClick();
        progressCloses();
        form.findViewById(R.id.btn_bill_Payment).performClick();
        progressCloses();
    }

    @Test
    public void theBillFormShowsHttpErrorsAndADeclineAndClosesItsProgressOnFailures() throws Exception {
        logIn("DS1001", "dist@123");
        BillFetchFormActivity form = billForm();
        server.route("RGBBPSASERVICES/Billerparams", null);
        start(BillFetchFormActivity.class, form.getIntent());
        assertEquals("Not Found", message());

        fill(form, "1234567890", "1234");
        // A status of "0" is a decline, and its text is expected as the dialog message.
        server.route("Recharge/BillPayment", req -> standin.Store.status("0", "Payment declined"));
        bill(form).findViewById(R.id.btn_proceed_pay).performClick();
        assertEquals("Payment declined", message());

        // The bill is fetched again before the server stops, so the proceed tap below is what
        // meets the failure.
        Dialog bill = bill(form);
        server.stop();
        bill.findViewById(R.id.btn_proceed_pay).performClick();
        progressCloses();
        form.findViewById(R.id.btn_bill_Payment).performClick();
        progressCloses();
        // Starting the form with no server reached checks that the progress dialog of the
        // parameters load also closes.
        start(BillFetchFormActivity.class, form.getIntent());
        progressCloses();
    }

    @Test
    public void theBillerListShowsAnHttpErrorAndClosesItsProgressOnAFailure() throws Exception {
        logIn("DS1001", "dist@123");
        BBPS_ListActivity categories = start(BBPS_ListActivity.class, new Intent());
        clickRow(categories, R.id.operator_recyclerView, "Electricity");
        Intent billers = next(categories);
        // The intent to the biller list is kept so the list can be restarted under each failure,
        // first a Not Found reply and then no server at all.
        server.route("RGBBPSASERVICES/SubCategories", null);
        start(SubCategoryListActivity.class, billers);
        assertEquals("Not Found", message());
        server.stop();
        start(SubCategoryListActivity.class, billers);
        progressCloses();
    }

    @Test
    public void withoutAFetchBothBillFormsPayTheTypedAmount() throws Exception {
        logIn("DS1001", "dist@123");
        // Without the validate and partial flags, neither form fetches a bill, so the amount has
        // to be typed.
        Intent intent = new Intent().putExtra("biller_id", 601).putExtra("category", 6).putExtra("category_txt", "City Power Distribution");
        Activity[] forms = {start(BillFetchFormActivity.class, new Intent(intent).putExtra("operator", "CPDL")),
                start(NewBillFetchFormActivity.class, new Intent(intent).putExtra("operator", 9601))};
        for (int i = 0; i < forms.length; i++) {
            Activity form = forms[i];
            waitFor(() -> form.findViewById(R.id.frame_first).getVisibility() == View.VISIBLE);
            fill(form, "1234567890", "1234");
            EditText price = bill(form).findViewById(R.id.text_price);
            // The price field must accept touch focus here, since it is the only place to enter an
            // amount.
            assertTrue(price.isFocusableInTouchMode());
            price.setText("500");
            BbpsReceiptActivity receipt = proceed(form);
            assertEquals("500", text(receipt.getWindow().getDecorView(), R.id.text_amount_receipt));
            // Each pass debits another 500 from 25000. The first pass leaves 24500 and the second
            // leaves 24000.
            assertEquals(standin.Store.money(25000 - 500 * (i + 1)), server.store.user("DS1001").get("MainBalance").getAsString());
        }
    }

    /** Opens the data-card recharge screen from the dashboard's drawer. */
    private DataCardRechargeActivity dataCard(DashBoardDistributorActivity home) {
        // The drawer item's intent is taken from the dashboard and started directly.
        return start(DataCardRechargeActivity.class, drawer(home, R.id.nav_datacard));
    }

    /** Picks the operator on the operator list that the recharge screen opens. */
    private void pickOperator(DataCardRechargeActivity recharge, String operator) throws Exception {
        recharge.findViewById(R.id.edit_card_operator).performClick();
        Intent pick = next(recharge);
        OperatorsActivity operators = start(OperatorsActivity.class, pick);
        clickRow(operators, R.id.operator_recyclerView, operator);
        // Tapping an operator row must finish the list with its choice.
        assertTrue(operators.isFinishing());
        // The list's result is delivered back to the recharge screen, as the system would do when
        // the list finishes. The screen then shows the chosen operator's name.
        shadowOf(recharge).receiveResult(pick, Activity.RESULT_OK, shadowOf(operators).getResultIntent());
        assertEquals(operator, text(recharge.getWindow().getDecorView(), R.id.edit_card_operator));
    }

    /** Recharges 9876543210 on Skyline Data from the drawer's Data Card Recharge and waits for the result dialog. */
    private void recharge(DashBoardDistributorActivity home, String amount, String tpin) throws Exception {
        DataCardRechargeActivity recharge = dataCard(home);
        set(recharge, R.id.edit_card_consumer_id, "9876543210");
        set(recharge, R.id.edit_card_amount, amount);
        pickOperator(recharge, "Skyline Data");

        set(recharge, R.id.EditTPin, tpin);
        recharge.findViewById(R.id.btn_card_Recharge).performClick();
        // The recharge button only starts the confirmation screen. The request is sent when the
        // confirmation is confirmed.
        RechargeConfirmationActivity confirm = start(RechargeConfirmationActivity.class, next(recharge));
        confirm.findViewById(R.id.btn_confirm).performClick();
        // The result dialog is an alert dialog, so the wait ends with it and not with the progress
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void rechargeADataCardAndSeeItInTheOrderHistory() throws Exception {
        DashBoardDistributorActivity home = dashboard("DS1001", "dist@123");
        recharge(home, "199", "1234");
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message).contains("successful"));
        // 25000 minus the recharge of 199 gives 24801.00.
        assertEquals("24801.00", server.store.user("DS1001").get("MainBalance").getAsString());

        // The first history tab is expected to list the new order, showing the number, the amount
        // in rupees and the status.
        Fragment history = history(home, 0);
        RecyclerView list = history.getView().findViewById(R.id.recycle_transactions);
        waitFor(() -> row(list, "Skyline Data") != null);
        View order = row(list, "Skyline Data");
        assertTrue(contains(order, "9876543210") && contains(order, "Rs 199.00") && contains(order, "Success"));
        order.performClick();
        TransactionDetails details = start(TransactionDetails.class, next(history.getActivity()));
        assertEquals("199.00", text(details.getWindow().getDecorView(), R.id.TxtAmount));
        // The raise button on the row starts a screen whose TXNID extra must equal the transaction
        // id on the details screen.
        order.findViewById(R.id.btn_raise).performClick();
        assertEquals(text(details.getWindow().getDecorView(), R.id.TxtTransactionID), next(history.getActivity()).getStringExtra("TXNID"));
    }

    @Test
    public void aRechargeEarnsTheCommissionOfItsDates() throws Exception {
        DashBoardDistributorActivity home = dashboard("RT3001", "ret@123");
        recharge(home, "200", "3456");
        CommissionActivity commission = start(CommissionActivity.class, drawer(home, R.id.nav_commission));
        View screen = commission.getWindow().getDecorView();
        RecyclerView list = commission.findViewById(R.id.view_commissions);
        waitFor(() -> row(list, "Skyline Data") != null);
        // Of this retailer's recharge of 200, 5.00 is credited as commission.
        assertTrue(contains(row(list, "Skyline Data"), "5.00 Rs"));
        assertEquals("Total Commission: Rs 5.00", text(screen, R.id.text_total_commission));
        assertEquals(View.GONE, commission.findViewById(R.id.text_no_content).getVisibility());

        // Months are zero-based as in Calendar. The chosen range holds none of the recharges, and
        // the message below shows the month one-based. Each pick waits for its date dialog to
        // close before going on.
        ReportsTest.pickDate(commission, R.id.edit_from_date, 2020, 0, 1);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        ReportsTest.pickDate(commission, R.id.edit_to_date, 2020, 0, 31);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, list.getAdapter().getItemCount());
        // With no rows, the total is blanked rather than shown as zero.
        assertEquals("", text(screen, R.id.text_total_commission));
        assertEquals(View.VISIBLE, commission.findViewById(R.id.text_no_content).getVisibility());
        assertEquals("No commission from 1/1/2020 to 1/31/2020", text(screen, R.id.text_no_content));
    }

    @Test
    public void theRechargeScreenAsksForEachEmptyField() throws Exception {
        DataCardRechargeActivity recharge = dataCard(dashboard("DS1001", "dist@123"));
        // Browsing plans needs an operator, so it is refused while the operator field is empty.
        recharge.findViewById(R.id.text_browse_plans).performClick();
        assertEquals("Select operator", error(recharge, R.id.edit_card_operator).toString());
        // Each tap reports only the first empty field, in the order number, operator, amount,
        // TPIN. So each field is filled in turn before the next tap.
        View submit = recharge.findViewById(R.id.btn_card_Recharge);
        submit.performClick();
        assertEquals("Enter number", error(recharge, R.id.edit_card_consumer_id).toString());
        set(recharge, R.id.edit_card_consumer_id, "9876543210");
        submit.performClick();
        assertEquals("Select operator", error(recharge, R.id.edit_card_operator).toString());
        set(recharge, R.id.edit_card_operator, "Skyline Data");
        submit.performClick();
        assertEquals("Enter amount", error(recharge, R.id.edit_card_amount).toString());
        set(recharge, R.id.edit_card_amount, "199");
        submit.performClick();
        assertEquals("Enter TPIN", error(recharge, R.id.EditTPin).toString());
        // With the TPIN missing, no confirmation screen is started.
        assertNull(next(recharge));
    }

    /** The list of the plan tab of that kind, once it has its plans. */
    private RecyclerView plans(PlansActivity screen, Class<? extends Fragment> kind) throws Exception {
        // The fragment is held in a one-element array because the lambda cannot assign to a local
        // variable. Each poll keeps the last fragment of the requested class.
        Fragment[] tab = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                tab[0] = kind.isInstance(f) ? f : tab[0];
            }
            // The tab's root view is the RecyclerView itself. The adapter is set only once the
            // plans have loaded, so a null adapter means the list is still waiting.
            return tab[0] != null && ((RecyclerView) tab[0].getView()).getAdapter() != null;
        });
        return (RecyclerView) tab[0].getView();
    }

    @Test
    public void plansTheServerRefusesShowItsStatus() throws Exception {
        DataCardRechargeActivity recharge = dataCard(dashboard("DS1001", "dist@123"));
        pickOperator(recharge, "Skyline Data");
        // The plans screen reports the refused request's HTTP status and reason in a toast.
        server.route("Recharge/Plans", null);
        recharge.findViewById(R.id.text_browse_plans).performClick();
        start(PlansActivity.class, next(recharge));
        waitFor(() -> "404 Not Found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void browsedPlansOfTheOperatorFillTheAmount() throws Exception {
        DataCardRechargeActivity recharge = dataCard(dashboard("DS1001", "dist@123"));
        pickOperator(recharge, "Skyline Data");
        recharge.findViewById(R.id.text_browse_plans).performClick();
        Intent browse = next(recharge);
        PlansActivity screen = start(PlansActivity.class, browse);
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView topups = plans(screen, TopupFragment.class);
        RecyclerView dataPlans = plans(screen, ThreeGFragment.class);
        assertEquals(2, topups.getAdapter().getItemCount());
        assertEquals(1, dataPlans.getAdapter().getItemCount());
        assertTrue(row(dataPlans, "1.5 GB/day 4G data") != null);
        // Tapping a top-up of Rs 500 finishes the plans screen with a result. Once that result is
        // delivered, the recharge screen's amount field reads 500.
        row(topups, "Rs 500").performClick();
        assertTrue(screen.isFinishing());
        shadowOf(recharge).receiveResult(browse, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("500", text(recharge.getWindow().getDecorView(), R.id.edit_card_amount));
    }
}

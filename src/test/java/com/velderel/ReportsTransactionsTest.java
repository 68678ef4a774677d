package com.velderel;

import static com.velderel.ReportsTest.row;
import static com.velderel.ReportsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velderel.activities.DashBoardDistributorActivity;
import com.velderel.activities.DistTransactionActivity;
import com.velderel.activities.DistTransactionDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The transactions report and its details (issue 6); its screens start the dashboard, so they build with it. */
public class ReportsTransactionsTest extends StandInTest {

    @Test
    public void transactionsListChildServiceRowsAndOpenDetails() throws Exception {
        ReportsTest.transfer(server.store, "DS1001", "RT3001", 1000);
        JsonObject recharge = ReportsTest.row("Debit", "Recharge");
        recharge.addProperty("Provider", "Airtel");
        recharge.addProperty("CustomerNumber", "9876543210");
        server.store.post(server.store.user("RT3001"), "MainBalance", -199, recharge);
        logIn("DS1001", "dist@123");
        Activity report = Robolectric.buildActivity(DistTransactionActivity.class).setup().get();
        waitFor(() -> row(report, R.id.recycle_transactions) != null);
        assertEquals("RT3001", ((TextView) row(report, R.id.recycle_transactions).findViewById(R.id.text_rt_user)).getText().toString());
        assertEquals(1, ((RecyclerView) report.findViewById(R.id.recycle_transactions)).getAdapter().getItemCount());
        row(report, R.id.recycle_transactions).performClick();
        Intent details = shadowOf(report).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(DistTransactionDetailsActivity.class, details).setup().get();
        assertEquals("Transaction of Airtel 9876543210", text(screen, R.id.TxtNumber));
        assertEquals("Old Balance Rs 1000.00", text(screen, R.id.TxtOpeningBalance));
        screen.findViewById(R.id.ButtonRetryPayment).performClick();
        assertEquals(DashBoardDistributorActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}

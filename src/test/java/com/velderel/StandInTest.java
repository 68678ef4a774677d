/*
 * Gives each test a fresh StandInServer and helpers that drive the app's screens as a user would,
 * all built on waitFor. logIn fills and taps the login form and returns the intent the login
 * screen starts. dashboard builds that intent into a live dashboard, and drawer and history both
 * start from such a dashboard. Any helper that expects a network reply polls with waitFor instead
 * of asserting at once, because replies come back on other threads and reach the screen only
 * through the main looper.
 */
package com.velderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.pelbevik.aepslib.utils.ApiClient;
import com.velderel.activities.DashBoardDistributorActivity;
import com.velderel.activities.HistoryActivity;
import com.velderel.activities.LoginActivity;
import com.velderel.services.ApiService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

import standin.StandInServer;

/**
 * Base of the app's tests: the stand-in server runs in-process on a free port, fresh from its seed for
 * each test, with the app's and the AEPS library's base URLs pointed at it; waitFor runs the main looper
 * until a reply has changed the screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    /**
     * Replaced in every setup, so subclasses only ever read and change the current test's store
     * and routes.
     */
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 leaves the choice of port to the system, so the URLs below must use the port read
        // back from the server.
        server = StandInServer.start(0);
        ApiService.BASE_URL = "http://localhost:" + server.port() + "/";
        // Both static URLs are set before any test builds an activity, because the screens under
        // test call through both clients.
        ApiClient.BASE_URL = ApiService.BASE_URL;
    }

    @After
    public void stopServer() {
        // Stopping after each test frees the port and drops every store change, so no test sees
        // another's data.
        server.stop();
    }

    /** Logs in through the login screen and answers the intent it starts (the dashboard). */
    protected Intent logIn(String userName, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_username)).setText(userName);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // waitFor declares Exception, and wrapping it here lets logIn be called without a throws
        // clause. A timeout from fail is already an AssertionError and passes through unwrapped.
        try {
            waitFor(() -> login.isFinishing());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Consumes the recorded intent, so a later getNextStartedActivity on this shadow will not
        // return it again. Null when the login screen started nothing.
        return shadowOf(login).getNextStartedActivity();
    }

    /** Logs in and opens the dashboard that the login screen starts, once it shows the balance. */
    protected DashBoardDistributorActivity dashboard(String user, String password) throws Exception {
        Intent intent = logIn(user, password);
        // Fails early, naming the class, if the login screen routed anywhere but the dashboard,
        // for example after a refused password.
        assertEquals(DashBoardDistributorActivity.class.getName(), intent.getComponent().getClassName());
        DashBoardDistributorActivity activity = Robolectric.buildActivity(DashBoardDistributorActivity.class, intent).setup().get();
        TextView balance = activity.findViewById(R.id.textbalance);
        // The balance text stays empty until the dashboard's balance reply has been applied.
        waitFor(() -> balance.getText().length() > 0);
        return activity;
    }

    /** Picks the item of the dashboard's drawer menu and returns the intent that it starts. */
    protected static Intent drawer(DashBoardDistributorActivity dashboard, int item) {
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // performIdentifierAction runs the item's handler as a real tap would, so the intent it
        // started can be read back at once.
        return shadowOf(dashboard).getNextStartedActivity();
    }

    /** Taps the dashboard's History tile, then the tab; returns the tab's fragment once it shows. */
    protected Fragment history(DashBoardDistributorActivity dashboard, int tab) throws Exception {
        dashboard.findViewById(R.id.linear_history).performClick();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        ((TabLayout) history.findViewById(R.id.tabs)).getTabAt(tab).select();
        // FragmentPagerAdapter tags its pages this way, so tab 3 gives "android:switcher:" plus
        // the pager id plus ":3". A fragment exists under that tag only after the pager has
        // created it.
        String tag = "android:switcher:" + R.id.viewpager + ":" + tab;
        waitFor(() -> history.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return history.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        // 1000 rounds of a 10 ms looper advance plus a 10 ms real sleep give the 10 s limit. The
        // sleep lets background request threads finish, and the next idle runs the callbacks they
        // posted to the main thread.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // Checked after each idle, so the condition sees what the callbacks just run have
            // changed. An exception thrown by the condition ends the wait at once.
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out waiting for the screen to change");
    }
}

package com.velderel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

import standin.StandInServer;

/**
 * Base of the app's tests: the stand-in server runs in-process on the app's base URL, fresh from its
 * seed for each test, and waitFor runs the main looper until a reply has changed the screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        com.velderel.services.ApiService.BASE_URL = "http://localhost:" + server.port() + "/";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in as the user, leaving what the login saves for the other screens. */
    protected void logIn(String userName, String password) {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        com.velderel.pojoclass.PrefUtils.saveToPrefs(context, "username", userName);
        com.velderel.pojoclass.PrefUtils.saveToPrefs(context, "password", password);
        com.velderel.pojoclass.PrefUtils.saveToPrefs(context, "encript_password", password);
        ConstantClass.setType = server.store.user(userName).get("UserType").getAsString();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out waiting for the screen to change");
    }
}

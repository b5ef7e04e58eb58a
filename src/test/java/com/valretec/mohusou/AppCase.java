package com.valretec.mohusou;

import android.app.Application;

import com.valretec.mohusou.gaodeMap.LocationHelper;
import com.valretec.mohusou.mohusou.MyContext;
import com.valretec.mohusou.stubserver.BackendServer;
import com.valretec.mohusou.utils.SaveUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * Base of the screen tests: a fresh backend stub per test, and the app's process-wide singletons
 * pointed at this test's application (Robolectric keeps static fields from test to test, where a
 * real process would start anew).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppCase {

    protected BackendServer server;
    protected Application app;

    @Before
    public void startApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MyContext.init(app);
        reset(SaveUtil.class, "save");
        reset(LocationHelper.class, "instance");
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Stores the seeded user as the login screen does after a login. */
    protected void signedIn() {
        SaveUtil.getInstance().saveString("uid", "1");
        SaveUtil.getInstance().saveString("token", "9f3c2a7e5b1d4c8e");
        SaveUtil.getInstance().saveString("cnname", "墨虎用户");
        SaveUtil.getInstance().saveString("integral", "80");
    }

    private static void reset(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }
}

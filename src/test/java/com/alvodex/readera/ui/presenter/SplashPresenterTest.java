/*
 * Robolectric tests of SplashPresenter's device login, with a View that records which callback
 * arrived. login builds a presenter on the app's reader API, attaches the view, logs in and waits
 * for either callback. The tests check the stored id and token, one id per device, and the error
 * path when nothing listens at the API address.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.ReaderApplication;
import com.alvodex.readera.ReaderTestBase;
import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.Logintest;
import com.alvodex.readera.ui.contract.SplashContract;
import com.alvodex.readera.utils.SharedPreferencesUtil;

import org.junit.Test;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SplashPresenterTest extends ReaderTestBase {

    static class View implements SplashContract.View {
        Logintest success;
        boolean error;

        @Override
        public void onNormalLoginSuccess(Logintest data) {
            success = data;
        }

        @Override
        public void onNormalLoginError() {
            error = true;
        }

        /**
         * Not recorded; the tests look only at the two login callbacks.
         */
        @Override
        public void showError() {
        }

        @Override
        public void complete() {
        }
    }

    private View login(String device) {
        SplashPresenter presenter = new SplashPresenter(ReaderApplication.getsInstance().getAppComponent().getReaderApi());
        final View view = new View();
        presenter.attachView(view);
        presenter.normalLogin(device, "official");
        waitFor("device login", () -> view.success != null || view.error);
        return view;
    }

    @Test
    public void deviceLoginStoresIdAndTokenAndTellsTheView() {
        View view = login("device-a");

        String id = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);
        assertEquals(view.success.id, id);
        assertEquals(view.success.token, SharedPreferencesUtil.getInstance().getString(Constant.loginMessagetoken));
        assertEquals("device-a", backend.state.user(id).deviceId);
        // The same device logs in again to the same id, and a different device gets a new one.
        assertEquals(id, login("device-a").success.id);
        assertNotEquals(id, login("device-b").success.id);
    }

    @Test
    public void backendDownTellsTheViewOfTheError() throws Exception {
        int port;
        // Port 0 asks for a free port. The socket closes when the try block ends, so the address
        // set below should have no listener when login runs.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty(Constant.API_URL_SETTING, "http://127.0.0.1:" + port);
        BookApi.instance = null;

        View view = login("device-c");

        assertTrue(view.error);
        assertNull(view.success);
        // Nothing is stored on error, and the id key then reads as "" from SharedPreferencesUtil.
        assertEquals("", SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid));
    }
}

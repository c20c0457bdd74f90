/*
 * Exercises UserManager's split of logins by login type: each type keeps its own user, isLogin
 * reports only the current type's login, and loginAsAuto posts driver_login to a path chosen by
 * the type. The backend's last recorded driver_login shows the path and parameters sent. The
 * second test covers loginAsAuto without a saved login, and loginOut.
 */
package com.solraro.mifengtech.mmyueche.driver.manager;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.callback.SimpleCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverLoginResult;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The login type decides where a driver's login is kept, whether one is saved, and which service logs in again. */
public class UserManagerTest extends AppTestCase {

    /**
     * Callback for auto logins whose answer is not checked here; only the request the backend
     * recorded matters.
     */
    private final SimpleCallback<BaseResponse<DriverLoginResult>> ignore = new SimpleCallback<BaseResponse<DriverLoginResult>>() {
        @Override
        public void onSuccess(BaseResponse<DriverLoginResult> response, int requestCode) {
        }
    };

    private static DriverLoginResult user(String id, String phone) {
        DriverLoginResult user = new DriverLoginResult();
        user.id = id;
        user.phone = phone;
        // The password is derived from the id, so "pw3001" later proves which user's login was
        // sent.
        user.password = "pw" + id;
        return user;
    }

    @Test
    public void eachTypeKeepsItsLoginApartAndLogsInAgainAtItsOwnService() {
        UserManager users = MmApplication.getInstance().getUserManager();
        // A fresh application starts on login type 2.
        assertEquals(2, users.getLoginType());
        users.setBusUser(user("3001", "13800000003"));
        // The bus user is stored but does not count as a login under type 2; under type 3 it does.
        assertFalse(users.isLogin());
        users.setLoginType(3);
        assertTrue(users.isLogin());

        // Indexed by login type, with slot 0 unused: type 1 expects a null path, types 2 and 3
        // share "/interCity/driver", 4 is "/cjgj" and 5 is "/bc".
        String[] paths = {null, "/kc", "/interCity/driver", "/interCity/driver", "/cjgj", "/bc"};
        for (int type = 1; type <= 5; type++) {
            users.setLoginType(type);
            // The intercity user, phone and password are set again on every pass, so each type
            // starts with the same stored data.
            users.setInterCityUser(user("2001", "13800000002"));
            users.setPhone("13800000001");
            users.setPassword("pw1");
            users.loginAsAuto(ignore);
            app.settle();
            assertEquals(paths[type], backend.last("driver_login").path);
            // login_type is sent as "2" whatever the current type is.
            assertEquals("2", backend.last("driver_login").param("login_type"));
        }
        // After the loop's last pass, type 5, the phone sent is the intercity user's 13800000002
        // rather than the 13800000001 set through setPhone.
        assertEquals("13800000002", backend.last("driver_login").param("phone"));
        users.setLoginType(3);
        users.loginAsAuto(ignore);
        app.settle();
        // Type 3 logs in with the bus user stored at the start: phone 13800000003 and password
        // pw3001.
        assertEquals("13800000003", backend.last("driver_login").param("phone"));
        assertEquals("pw3001", backend.last("driver_login").param("password"));
    }

    @Test
    public void withoutASavedLoginNothingIsSentAndTheLoginFails() {
        UserManager users = MmApplication.getInstance().getUserManager();
        users.setLoginType(5);
        assertFalse(users.isLogin());
        final ResponseException[] error = new ResponseException[1];
        users.loginAsAuto(new SimpleCallback<BaseResponse<DriverLoginResult>>() {
            @Override
            public void onSuccess(BaseResponse<DriverLoginResult> response, int requestCode) {
            }

            @Override
            public void onError(ResponseException e, int requestCode) {
                error[0] = e;
            }
        });
        // No settle is needed: the error is delivered during loginAsAuto itself, with state -2.
        assertEquals(-2, error[0].getResult_state());
        // Nothing reached the backend.
        assertNull(backend.last("driver_login"));

        users.setDriverId("5001");
        assertTrue(users.isLogin());
        users.loginOut();
        assertFalse(users.isLogin());
        // loginOut also resets the login type to 2.
        assertEquals(2, users.getLoginType());
    }
}

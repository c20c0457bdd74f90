/*
 * Feeds encrypted answer bodies to StringCallBackWrap and records what reaches the wrapped
 * callback. Each test checks one branch on result_state: 0 parses the result, other values become
 * a ResponseException, and an undecryptable body becomes one too. 401 goes to neither callback and
 * sends the app to the login page.
 */
package com.solraro.mifengtech.mmyueche.driver.http.callback;

import com.common.core.utils.Des3Util;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.UmKeySecretResult;
import com.solraro.mifengtech.mmyueche.driver.ui.login.LoginOrRegisterWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** How an answer's result_state reaches the screen: success, an error with the server's message, or a new login. */
@RunWith(RobolectricTestRunner.class)
public class StringCallBackWrapTest {

    /**
     * Keeps the last success or error it received, so a test can assert that the other one never
     * came.
     */
    static class Recorder extends SimpleCallback<BaseResponse<UmKeySecretResult>> {
        BaseResponse<UmKeySecretResult> success;
        ResponseException error;

        @Override
        public void onSuccess(BaseResponse<UmKeySecretResult> response, int requestCode) {
            success = response;
        }

        @Override
        public void onError(ResponseException e, int requestCode) {
            error = e;
        }
    }

    private static Recorder answer(String json) throws Exception {
        Recorder recorder = new Recorder();
        // Encrypts the JSON with Des3Util, the same way an answer body arrives, then passes it
        // with a null second argument and request code 1.
        new StringCallBackWrap(recorder, true).onSuccess(Des3Util.encrypt("YOUR_DES3_KEY", "12345678", json), null, 1);
        return recorder;
    }

    @Test
    public void successParsesTheResultIntoTheCallbacksType() throws Exception {
        // The result is a JSON array, and getResult returns its first element typed as
        // UmKeySecretResult.
        Recorder recorder = answer("{\"result_state\":0,\"result\":[{\"umeng_app_key\":\"k1\"}]}");
        assertNull(recorder.error);
        assertEquals("k1", recorder.success.getResult().umeng_app_key);
    }

    @Test
    public void otherStatesAreErrorsWithTheServersMessage() throws Exception {
        Recorder recorder = answer("{\"result_state\":325,\"result_msg\":\"余额不足\"}");
        assertNull(recorder.success);
        assertEquals(325, recorder.error.getResult_state());
        assertEquals("余额不足", recorder.error.getResult_msg());

        // A body without result_state is still an error, reported with state -2.
        assertEquals(-2, answer("{\"result_msg\":\"no state\"}").error.getResult_state());
    }

    @Test
    public void anUndecryptableBodyIsAnError() {
        Recorder recorder = new Recorder();
        // A plain, unencrypted body fails decryption and is reported as an error with the
        // wrapper's own message, not the server's.
        new StringCallBackWrap(recorder, true).onSuccess("not encrypted", null, 1);
        assertEquals("解密失败", recorder.error.getResult_msg());
    }

    @Test
    public void state401EndsTheSessionAndOpensTheLoginPage() throws Exception {
        MmApplication app = MmApplication.getInstance();
        // Login type 2 is set first, so the 401 check below can show the type survives ending the
        // session.
        app.getUserManager().setLoginType(2);
        Recorder recorder = answer("{\"result_state\":401,\"result_msg\":\"token失效\"}");
        assertNull(recorder.success);
        // Neither callback runs: a 401 is handled by the app itself.
        assertNull(recorder.error);
        assertTrue(app.isShowTokenTips);
        assertEquals(2, app.getUserManager().getLoginType());
        assertEquals(LoginOrRegisterWebViewActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

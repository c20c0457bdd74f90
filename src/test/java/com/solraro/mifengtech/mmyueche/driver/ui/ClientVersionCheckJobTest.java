/*
 * Launches the app with the protocol already accepted and a version-check answer newer than the
 * installed one, then checks the upgrade dialog in both forms. In the optional form, the upgrade
 * button downloads the apk from update_url into the apk download directory and hands it to the
 * installer. In the forced form there is no skip button and back keeps the dialog. Closing the
 * optional dialog lets start-up go on to the login screen.
 */
package com.solraro.mifengtech.mmyueche.driver.ui;

import com.solraro.mifengtech.mmyueche.driver.AppDriver;
import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.common.utils.GlobalData;
import com.solraro.mifengtech.mmyueche.driver.manager.FileManager;
import com.solraro.mifengtech.mmyueche.driver.ui.login.LoginOrRegisterWebViewActivity;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J02: a newer version on the server offers the upgrade; the driver's tap downloads the apk, or start-up goes on. */
public class ClientVersionCheckJobTest extends AppTestCase {

    /**
     * %s is is_must_upgrade: "1" for a forced upgrade and "0" for an optional one.
     */
    private static final String NEWER = "{\"client_version_check\":{\"result_state\":0,\"result\":[{\"last_version\":\"2.0\","
            + "\"update_url\":\"http://dl.example/tfxdriver.apk\",\"is_must_upgrade\":\"%s\",\"upgrade_content\":\"修复了若干问题\"}]}}";

    @Test
    public void upgradeDownloadsTheNewApk() throws Exception {
        answers(String.format(NEWER, "0"));
        // Robolectric's package manager is set to allow package installs, which the install step
        // needs.
        shadowOf(AppDriver.app().getPackageManager()).setCanRequestPackageInstalls(true);
        GlobalData.getInstance().saveProtocolStatus();
        app.launch();
        assertTrue(app.shows("升级提示2.0"));
        assertEquals("1.0", backend.last("client_version_check").param("system_version"));

        app.click("btn_upgrade");
        assertTrue(backend.requests().stream().anyMatch(request -> request.path.equals("/tfxdriver.apk")));
        // Exactly one file must be in the download directory, named with some prefix before
        // _tfxdriver.apk. Its bytes are the backend's reply body, which contains the requested
        // path.
        File[] saved = new File(FileManager.getInstance().getApkDownPath("")).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith("_tfxdriver.apk"));
        assertTrue(new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8).contains("/tfxdriver.apk"));
        // then the system installer is asked to install it
        assertEquals("application/vnd.android.package-archive", app.left.get(app.left.size() - 1).getType());
    }

    @Test
    public void aForcedUpgradeHasNoCloseButAnOptionalOneMayBeSkipped() {
        answers(String.format(NEWER, "1"));
        GlobalData.getInstance().saveProtocolStatus();
        app.launch();
        assertTrue(app.shows("立即升级"));
        assertFalse(app.shows("暂不升级"));
        app.back();
        assertTrue(app.shows("立即升级"));

        answers(String.format(NEWER, "0"));
        app.top().finish();
        app.launch();
        app.click("btn_close");
        assertEquals(LoginOrRegisterWebViewActivity.class, app.top().getClass());
        assertTrue(backend.last("get_system_config") != null);
    }
}

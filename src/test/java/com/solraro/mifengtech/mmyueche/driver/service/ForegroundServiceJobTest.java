/*
 * Signs in as type 2, lands on the intercity home, and inspects the running ForegroundService
 * through Robolectric's shadows. Its last foreground notification must carry the expected text and
 * a content intent that opens IntercityCarMainActivity.
 */
package com.solraro.mifengtech.mmyueche.driver.service;

import android.app.Notification;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.ui.IntercityCarMainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J21: the intercity home keeps the app alive with a foreground service whose notification leads back to it. */
public class ForegroundServiceJobTest extends AppTestCase {

    @Test
    public void theIntercityHomeRunsTheForegroundService() {
        // An empty list of unread orders is enough for the intercity home to open.
        answers("{\"driver_wait_read_order_list\":{\"result_state\":0,\"result\":[]}}");
        login(2);
        ForegroundService service = app.running(ForegroundService.class);
        assertNotNull(service);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("正在后台运行", shadowOf(notification).getContentText().toString());
        // The PendingIntent's saved intent must name IntercityCarMainActivity.
        assertEquals(IntercityCarMainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}

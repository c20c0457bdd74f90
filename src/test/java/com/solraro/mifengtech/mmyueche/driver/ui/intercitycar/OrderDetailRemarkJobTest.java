/*
 * Opens the day list with MoreTaskJobTest.DAY, unfolds the class and taps its remark row to reach
 * the full remarks. The dispatcher and driver remarks are then copied and read back from the
 * system clipboard, and closing returns to the day list rather than the main screen.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.content.ClipboardManager;
import android.content.Context;

import com.solraro.mifengtech.mmyueche.driver.AppDriver;
import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J62: an order's remarks, read in full and copied, from the day list of classes. */
public class OrderDetailRemarkJobTest extends AppTestCase {

    @Test
    public void readsAndCopiesTheRemarks() {
        answers("{" + OrderQrCodeJobTest.classes("\"status\":1") + "," + MoreTaskJobTest.DAY + "}");
        login(2);
        app.click("btn_task_more");
        app.click("iv_folding");
        // the list shows a long remark cut short
        assertTrue(app.shows("请在北广场出口等候..."));
        // In the list the thirteen-character customer remark shows as its first nine characters
        // plus "...", and the remark row opens the full text.
        app.click("ll_remark_layout");
        assertEquals(OrderDetailRemarkActivity.class, app.top().getClass());
        assertTrue(app.shows("请在北广场出口等候我们谢谢") && app.shows("乘客带大件行李") && app.shows("已电话联系"));

        // The clipboard is taken from the application context, so the test reads what the copy
        // placed there.
        ClipboardManager clipboard = (ClipboardManager) AppDriver.app().getSystemService(Context.CLIPBOARD_SERVICE);
        app.click("ll_dispather_remark_copy");
        assertEquals("复制成功!", app.toast());
        assertEquals("乘客带大件行李", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        app.click("driver_remark_copy");
        // The second copy replaces the clip, so item 0 now holds the driver remark.
        assertEquals("已电话联系", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        app.click("tv_close");
        assertEquals(MoreTaskActivity.class, app.top().getClass());
    }
}

/*
 * Opens the service-quality screen with a type-2 login and canned answers for the score, today's
 * task and whatever a single test adds. The tests then check the score screen, the deduction list,
 * completing a task with one uploaded photo, and the task-record calendar. Every test goes through
 * openScreen, which also answers the class list and the unread-order list with empty results.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.sq;

import androidx.recyclerview.widget.RecyclerView;

import com.solraro.mifengtech.mmyueche.driver.AppTestCase;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J80–J83: the service-quality score and today's tasks, deductions, a task done with a photo, the task-record calendar. */
public class ServiceQualityJobTest extends AppTestCase {

    /**
     * These are the fields shared by today's task, the task detail and the record detail. The wide
     * execution window and can_submit 1 keep the task open for submission while the current time
     * lies inside that window.
     */
    private static final String TASK = "\"service_task_sn\":\"ST1\",\"task_name\":\"车内卫生检查\",\"task_desc\":\"拍摄车厢照片\","
            + "\"classes_time\":\"2026-12-14 09:30\",\"exec_start_time\":\"2026-01-01 00:00:00\",\"exec_end_time\":\"2099-12-31 23:59:59\",\"can_submit\":1";

    /**
     * more is spliced in just before the closing brace, so it must be empty or begin with a comma;
     * otherwise the JSON breaks.
     */
    private void openScreen(String more) {
        answers("{\"get_driver_classes_list\":{\"result_state\":0,\"result\":[]},\"driver_wait_read_order_list\":{\"result_state\":0,\"result\":[]},"
                + "\"sq_driver_score_current\":{\"result_state\":0,\"result\":{\"current_score\":92,\"total_score\":100}},"
                + "\"sq_driver_task_today\":{\"result_state\":0,\"result\":[{" + TASK + ",\"task_status\":1,\"score_value\":5}]}" + more + "}");
        login(2);
        app.click("btn_service_task");
        assertEquals(ServiceQualityActivity.class, app.top().getClass());
    }

    @Test
    public void scoreAndTodaysTasks() {
        openScreen(",\"get_protocols\":{\"result_state\":0,\"result\":{\"content\":\"每月100分\"}}");
        assertTrue(app.shows("车内卫生检查"));
        assertTrue(app.shows("去完成"));
        assertTrue(app.shows("每月100分"));
        assertEquals("1", backend.last("sq_driver_score_current").param("business_type"));
        assertEquals("CJ001", backend.last("sq_driver_task_today").param("driver_sn"));
    }

    @Test
    public void deductionsAreListed() {
        openScreen(",\"sq_driver_score_deduction\":{\"result_state\":0,\"result\":[{\"reason\":1,\"deduction_date\":\"2026-12-10\","
                + "\"deduction_time\":\"10:00\",\"task_name\":\"车内卫生检查\",\"deduction_score\":3,\"remaining_score\":97}]}");
        app.click("tv_score_detail");
        assertEquals(ScoreDetailActivity.class, app.top().getClass());
        // The row must show deduction_score 3 as -3分 and remaining_score 97 inside its sentence,
        // which pins the formatting of both fields.
        assertTrue(app.shows("-3分"));
        assertTrue(app.shows("剩余分数97分"));
    }

    @Test
    public void taskIsDoneWithAPhoto() throws Exception {
        openScreen(",\"sq_driver_task_detail\":{\"result_state\":0,\"result\":{" + TASK + ",\"task_status\":1,\"need_upload_num\":1,"
                + "\"line_name\":\"双流-黄水\",\"plate_num\":\"川A55555\",\"completion_standard\":\"座椅整洁\"}}");
        app.click("ll_task_status");
        assertEquals(TaskExecuteActivity.class, app.top().getClass());
        // need_upload_num 1 appears as the required photo count, and completion_standard appears
        // behind its label.
        assertTrue(app.shows("需上传1张照片"));
        assertTrue(app.shows("完成标准：座椅整洁"));
        // The submit text must come after the upload prompt in the screen's text order, so the
        // button sits below the photo area.
        assertTrue(app.texts().indexOf("提交") > app.texts().indexOf("上传照片：需上传1张照片"));
        app.waitFor(1000); // the picker ignores a tap within 600 ms of the device clock's start
        ((RecyclerView) app.view("rv_upload_images")).getChildAt(0).performClick();
        // settle lets the tap's pending work run before a photo is picked.
        app.settle();
        // A real 40 by 30 PNG is written so the picked file can be decoded and uploaded like a
        // camera photo.
        File photo = File.createTempFile("cabin", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.OutputStream out = Files.newOutputStream(photo.toPath())) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        app.pick(photo);
        // Picking a photo uploads it at once; the object key of that oss_put_object request is
        // kept to compare with what the submit sends.
        String key = backend.last("oss_put_object").param("key");
        app.click("tv_submit");
        assertEquals("提交成功", app.toast());
        // upload_images must carry exactly that one key, since the task needs one photo.
        assertEquals(key, backend.last("sq_driver_task_submit").param("upload_images"));
        assertEquals(ServiceQualityActivity.class, app.top().getClass());
    }

    @Test
    public void recordCalendarListsADayAndReUploads() {
        openScreen(",\"sq_driver_task_record\":{\"result_state\":0,\"result\":[{\"service_date\":\"2026-12-10\",\"service_status\":\"2\"}]},"
                + "\"sq_driver_task_record_detail\":{\"result_state\":0,\"result\":[{" + TASK + ",\"line_name\":\"双流-黄水\",\"task_status\":2}]}");
        app.click("tv_task_record");
        assertEquals(TaskRecordActivity.class, app.top().getClass());
        assertTrue(app.shows("线路名称：双流-黄水"));
        // The record request must start at the first day of the current month by the device clock,
        // so the expected prefix is built from today's date.
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
        assertTrue(backend.last("sq_driver_task_record").param("start_date").startsWith(month + "-01"));
        // task_status 2 in the record detail is expected to offer re-upload, and tapping it opens
        // the execute screen again.
        assertTrue(app.shows("重新上传"));
        app.click("tv_task_status");
        assertEquals(TaskExecuteActivity.class, app.top().getClass());
    }
}

/*
 * Opens ImageActivity directly with three photos, as the feedback screen does, and checks its
 * delete mode. The counter shows the position and the total. Deleting drops the current photo, so
 * the total falls from 3 to 2. Going back finishes the viewer with RESULT_OK and only the removed
 * ImageUnits, under return_imageunits.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.image;

import android.app.Activity;
import android.content.Intent;

import com.solraro.mifengtech.mmyueche.driver.AppDriver;
import com.solraro.mifengtech.mmyueche.driver.AppTestCase;
import com.solraro.mifengtech.mmyueche.driver.model.ImageUnit;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18: the image viewer pages through a screen's photos; in delete mode it hands back the ones the driver removed. */
public class ImageViewerJobTest extends AppTestCase {

    @Test
    public void deleteAPhotoAndHandItBack() {
        ArrayList<ImageUnit> photos = new ArrayList<>();
        for (String path : new String[]{"/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg"}) {
            photos.add(new ImageUnit(path));
        }
        // as the feedback screen opens it on the second photo
        Intent intent = new Intent(AppDriver.app(), ImageActivity.class);
        intent.putExtra("imageunits", photos);
        // The index counts from 1. Index 2 shows as 2/3, and deleting there removes b.jpg, the
        // second path.
        intent.putExtra("index", 2);
        Activity viewer = app.start(intent);
        assertTrue(app.shows("2/3"));

        app.click("iv_shanchu");
        assertTrue(app.shows("2/2"));
        app.back();
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        // The result holds the removed photo alone, not the photos that remain.
        ArrayList<?> removed = (ArrayList<?>) shadowOf(viewer).getResultIntent().getSerializableExtra("return_imageunits");
        assertEquals(1, removed.size());
        assertEquals("/sdcard/b.jpg", ((ImageUnit) removed.get(0)).path);
    }
}

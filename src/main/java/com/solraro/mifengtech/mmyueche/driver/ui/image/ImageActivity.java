/*
 * Full-screen image viewer that pages through either a list of ImageUnit objects or a list of
 * string pictures, and shows a "current/total" counter above the pager. When ImageUnits are
 * supplied, the ImageAdapter2 mode is used and the delete icon is shown; otherwise ImageAdapter
 * shows the strings and deletion is hidden. Removed units are collected and handed back to the
 * caller as the activity result, either when the last image is deleted or on the back key.
 * initLoad relies on the fields that initData reads from the launching Intent. A static helper
 * copies a file into the system image gallery.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.image;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.CmLog;
import com.common.core.utils.ToastUtils;
import com.common.core.widget.photoview.PViewPager;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.ImageUnit;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.ImageAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.ImageAdapter2;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 图片查看器
 */
public class ImageActivity extends DefaultActivity {

    @BindView(R.id.viewpager_image)
    PViewPager viewpager_image;

    @BindView(R.id.iv_shanchu)
    ImageView iv_shanchu;

    @BindView(R.id.tv_current_number)
    TextView tv_current_number;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Intent extra keys used when launching the viewer: EXTRA_PICTURE holds an ArrayList<String>,
     * EXTRA_IMAGES holds an ArrayList<ImageUnit>, and EXTRA_INDEX holds the 1-based page to open
     * first.
     */
    public final static String EXTRA_PICTURE = "pictures";
    public final static String EXTRA_INDEX = "index";
    public final static String EXTRA_IMAGES = "imageunits";

    /**
     * Result extra key under which the list of removed ImageUnits is returned.
     */
    public final static String DATA_REMOVE_IMAGES = "return_imageunits";

    public final static String DATA_HIDE_DELETE = "hide_delete";

    public final static String DATA_HIDE_BACK = "hide_back";

    public final static String IS_SAVE_IMAGE = "isSaveImage";

    private ArrayList<String> mPictures;
    private ArrayList<ImageUnit> mImageUnits;

    /**
     * Units removed with the delete icon, in removal order; setResult returns this list to the
     * caller, and it may be empty.
     */
    private ArrayList<ImageUnit> mSelectImageUnits = new ArrayList<>();

    /**
     * 1-based position shown in the counter; the pager is 0-based, so every setCurrentItem call
     * passes mCurrentIndex - 1.
     */
    private int mCurrentIndex;
    /**
     * Page count of whichever list is active; it is recomputed after each delete.
     */
    private int mTotalPictureNumber;
    private ImageAdapter mImageAdapter;
    private ImageAdapter2 mImageAdapter2;

    private boolean hide_delete = false;
    private boolean hide_back = false;

    //是否需要长按保存的图片
    private boolean isSaveImage = false;

    @Override
    public boolean initData() {
        Intent intent = getIntent();
        // With no Intent there is nothing to show, so the activity closes with a message.
        if (intent == null) {
            return destroyActivity("图片不存在");
        }
        //初始图片
        mPictures = (ArrayList<String>) intent
                .getSerializableExtra(EXTRA_PICTURE);
        //初始图片
        mImageUnits = (ArrayList<ImageUnit>) intent
                .getSerializableExtra(EXTRA_IMAGES);

        hide_delete = getIntent().getBooleanExtra(DATA_HIDE_DELETE, false);

        // Defaults to 1, which opens the first page when the caller gives no index.
        mCurrentIndex = intent.getIntExtra(EXTRA_INDEX, 1);

        hide_back = getIntent().getBooleanExtra(DATA_HIDE_BACK, false);

        isSaveImage = getIntent().getBooleanExtra(IS_SAVE_IMAGE, false);

        return super.initData();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    @OnClick({R.id.iv_shanchu, R.id.iv_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_shanchu) {
            //删除
            if (mImageUnits == null) return;
            // Deletion uses the pager's 0-based position, not mCurrentIndex, to pick the unit to
            // remove.
            int currentIndex = viewpager_image.getCurrentItem();
            if (currentIndex > mImageUnits.size()) return;
            mSelectImageUnits.add(mImageUnits.remove(currentIndex));
            mTotalPictureNumber = mImageUnits.size();
            // When the last unit has been removed, the result is returned and the viewer closes at
            // once.
            if (mTotalPictureNumber == 0) {
                setResult();
                return;
            }
            // Keeps the counter in range after a delete. Example: viewing 3/3 and deleting gives a
            // total of 2, so the index becomes 2, the counter shows "2/2" and the pager moves to
            // item 1.
            if ((mCurrentIndex) >= mTotalPictureNumber) {
                mCurrentIndex = mTotalPictureNumber;
            }
            tv_current_number.setText(mCurrentIndex + "/" + mTotalPictureNumber);
            // The adapter shares the mImageUnits list, so it has to be notified after the removal.
            mImageAdapter2.notifyDataSetChanged();
            viewpager_image.setCurrentItem(mCurrentIndex - 1);
        } else if (id == R.id.iv_back) {

            finishActivity();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image;
    }


    /**
     * Always reports RESULT_OK, even when nothing was removed, and then finishes.
     */
    private void setResult() {
        Intent data = new Intent();
        data.putExtra(DATA_REMOVE_IMAGES, mSelectImageUnits);
        setResult(Activity.RESULT_OK, data);
        finishActivity();
    }

    @Override
    public void initLoad() {
        // The ImageUnit list takes priority over the string list when both are present.
        if (mImageUnits!=null && mImageUnits.size()>0){
            iv_shanchu.setVisibility(View.VISIBLE);
            mImageAdapter2 = new ImageAdapter2(this, mImageUnits);
            viewpager_image.setAdapter(mImageAdapter2);
            mTotalPictureNumber = mImageUnits.size();

            mImageAdapter2.setImageCallBack(new ImageAdapter2.ImageCallBack() {
                @Override
                public void callback() {
                }
            });
        }else{
            // Neither list has entries, so the viewer closes instead of showing an empty pager.
            if (null == mPictures || 0 == mPictures.size()) {
                finishWithAnim();
                return;
            }
            iv_shanchu.setVisibility(View.GONE);
            mImageAdapter = new ImageAdapter(this, mPictures);
            viewpager_image.setAdapter(mImageAdapter);
            mTotalPictureNumber = mPictures.size();
        }

        // Initial counter. Example: EXTRA_INDEX 2 with five pictures shows "2/5" and opens pager
        // item 1.
        tv_current_number.setText(mCurrentIndex + "/" + mTotalPictureNumber);

        viewpager_image.setCurrentItem(mCurrentIndex - 1);
        viewpager_image.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the 0-based page back to the 1-based index used by the counter and the
                // delete logic.
                mCurrentIndex = position + 1;
                tv_current_number.setText(mCurrentIndex + "/" + mTotalPictureNumber);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //隐藏删除功能
        if (hide_delete && iv_shanchu != null) {
            iv_shanchu.setVisibility(View.GONE);
        }

        // A true DATA_HIDE_BACK value makes the back icon visible.
        if (hide_back) {
            iv_back.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A visible delete icon means ImageUnit mode. In that mode the back key returns the
        // removed units through setResult instead of using the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && iv_shanchu.getVisibility() == View.VISIBLE) {
            setResult();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows a success toast for what 200 and a failure toast for what 500; other codes do nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    ToastUtils.show(getActivity(), "保存成功");
                    break;
                case 500:
                    ToastUtils.show(getActivity(), "保存失败");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 保存图片到系统相册
     */
    public static void insertImage(Context context, File desFile, String title, String description) {

        // Describes the gallery entry: display name, description, JPEG type and a subfolder under
        // the standard Pictures directory.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title);
        values.put(MediaStore.Images.Media.DESCRIPTION, description);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/tfx");
        Uri external = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);

        // On Android Q and later, a MediaStore row is inserted and the file's bytes are streamed
        // into it in 1024-byte chunks. Earlier versions pass the file path to
        // MediaStore.Images.Media.insertImage instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            Uri insertUri = resolver.insert(external, values);

            if (insertUri != null) {
                // try-with-resources closes both streams. An IOException is only printed, so the
                // caller gets no failure signal.
                try (OutputStream os = resolver.openOutputStream(insertUri)) {
                    try (InputStream fis = new FileInputStream(desFile)) {
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = fis.read(buf)) != -1) {
                            os.write(buf, 0, len);
                        }
                        // Asks the media scanner to index the newly written content URI.
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", insertUri);
                        context.sendBroadcast(intent);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } else {
            try {
                MediaStore.Images.Media.insertImage(context.getContentResolver(), desFile.getAbsolutePath(), title, description);
                // 最后通知图库更新
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // On older versions, the scan broadcast targets the source file's own file URI.
                intent.setData(Uri.fromFile(desFile));
                context.sendBroadcast(intent);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                CmLog.e("日志", "异常了====" + e.getMessage());
            }
        }
    }

}

package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.activity.BaseActivity;
import com.common.core.utils.CmLog;
import com.common.core.utils.ToastUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionCheck;
import com.solraro.mifengtech.mmyueche.driver.model.MultimediaMode;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.component.CircleImageView;
import com.solraro.mifengtech.mmyueche.driver.ui.component.RoundImageView;
import com.solraro.mifengtech.mmyueche.driver.ui.image.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * 图片选择
 */
public class TcuBusConfirmPickUpDialog extends DefaultDialog {

    /**
     * Shown only while mmList is empty; tapping it runs the permission check first and opens the
     * picker only if that succeeds.
     */
    @BindView(R.id.tv_pic)
    RoundImageView tv_pic;

    @BindView(R.id.et_content)
    EditText et_content;
    /**
     * Row holding one thumbnail frame per picked picture; it is visible only while mmList has at
     * least one entry.
     */
    @BindView(R.id.ll_img_item)
    LinearLayout ll_img_item;
    @BindView(R.id.iv_01)
    ImageView iv_01;
    /**
     * Used for toasts, inflation, dp conversion and the cache dir. It is also cast to BaseActivity
     * for the permission check, so the dialog must be created with a BaseActivity.
     */
    private Context mContext;

    public void setAction(CancelAccountDialogAction action) {
        this.action = action;
    }

    /**
     * May stay null, in which case a valid confirm tap does nothing.
     */
    private CancelAccountDialogAction action;

    List<MultimediaMode> mmList = new ArrayList<>();//上传的图片等系列

    public TcuBusConfirmPickUpDialog(Context context) {
        super(context);
        this.mContext = context;
    }


    @OnClick({R.id.tv_pic, R.id.btn_cancel, R.id.btn_confirm,R.id.iv_close,R.id.iv_01})
    public void onClick(View v) {

        // Only cancel and the close icon dismiss here. Confirm leaves the dialog open, so the
        // listener decides whether to close it.
        switch (v.getId()) {
            case R.id.btn_cancel:
            case R.id.iv_close:
                dismiss();
                break;

            case R.id.btn_confirm:
                // With no picture the toast is shown and the note is never read, so the listener
                // is only called with at least one picture.
                if(mmList==null || mmList.size()==0){
                    ToastUtils.show(mContext, "请添加图片");
                    return ;
                }
                String content = et_content.getText().toString();
                if (action != null) {
                    // The note may be empty; only leading and trailing whitespace is stripped
                    // before it is passed on.
                    action.btnConfirm(mmList, content.trim());
                }

                break;

            case R.id.tv_pic:
                //先检查权限，检查成功后，再去选图片
                int type = 6;//拍照
                PermissionCheck.PermissionCheckCallback(type, ((BaseActivity) mContext), "\"示例应用\"请求获取\"相机\"权限，是否同意？用于闪送确认取件拍照上传。", new PermissionCheck.CheckCallback() {
                    @Override
                    public void checkSuccessTodo() {
                        todoPic();
                    }

                    @Override
                    public void checkErrorTodo() {

                    }
                });
                break;

            case R.id.iv_01:
                todoPic();
                break;
        }
    }


    public void setMessage(String message) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tcubus_confirm_pickup;
    }

    @Override
    protected void initLoad() {
        super.initLoad();

        tv_pic.setBorderRadius(8);//设置圆角度数

    }

    @Override
    protected void initView() {
        super.initView();


    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams params) {
        super.onUpdateWindowLayoutParams(params);
    }

    /**
     * btnConfirm gets the live mmList, not a copy, plus the trimmed note, on every confirm tap
     * that passes the empty-list check.
     */
    public interface CancelAccountDialogAction {

        /**
         * 确认
         *
         * @param pictures 图片
         * @param content  输入内容
         */
        void btnConfirm(List<MultimediaMode> pictures, String content);

    }


    /**
     * 选图片
     */
    private  void todoPic() {
        // With six pictures held, the picker is not opened at all. Otherwise the free slots become
        // the selection limit; for example, 2 held gives maxSelectNum 4.
        if(mmList.size()==6){
            return;
        }
        int maxSelectNum = 6-mmList.size();//最多6张图片
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .setMaxSelectNum(maxSelectNum)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // Luban writes into the dialog's cache dir and leaves files under its
                        // ignoreBy threshold of 100 KB uncompressed. Each result is then shrunk
                        // further by compressToSize before its path is reported back under the
                        // source key.
                        Luban.with(context).load(source).ignoreBy(100)
                                .setTargetDir(mContext.getCacheDir().getAbsolutePath())
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        // 200 * 1024 = 204800 bytes is the size cap; a file
                                        // already at or under it comes back unchanged.
                                        File compressFile1 = compressToSize(compressFile, 200 * 1024);//200KB
                                        if (call != null) {
                                            call.onCallback(source, compressFile1.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        // Reporting null leaves the LocalMedia without a compress
                                        // path, and onResult then falls back to the real path.
                                        if (call != null) {
                                            call.onCallback(source, null);
                                        }
                                    }
                                }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A cancelled or empty pick changes neither the list nor the views.
                        if (result == null || result.size() == 0) {
                            return;
                        }

                        for (int i = 0; i < result.size(); i++) {
                            LocalMedia localMedia = result.get(i);

                            MultimediaMode multimediaMode = new MultimediaMode();

                            multimediaMode.multimedia_path = localMedia.getRealPath();
                            //获取已经压缩的地址，没有则是 null
                            String compressPath = localMedia.getCompressPath();
                            // Uses the compressed copy for upload when one exists; otherwise the
                            // original path.
                            if (!TextUtils.isEmpty(compressPath)) {
                                multimediaMode.multimedia_path = compressPath;
                            } else {
                                multimediaMode.multimedia_path = localMedia.getRealPath();
                            }

                            // Type 1 marks a picture, and getPicCount counts only entries of this
                            // type.
                            multimediaMode.multimedia_type=1;
                            mmList.add(multimediaMode);

                            // Each pick gets its own 30dp square frame. The 5dp margins are set on
                            // the params object already attached to the frame, so they still take
                            // effect.
                            FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_pictureselector_item, null);
                            LinearLayout.LayoutParams frameLayoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mContext,30), DisplayUtil.dip2px(mContext,30));
                            frameLayout.setLayoutParams(frameLayoutParams);
                            int i1 = DisplayUtil.dip2px(mContext, 5);
                            frameLayoutParams.setMargins(i1,i1,i1,i1);
                            CircleImageView imageView = frameLayout.findViewById(R.id.civ_pic);
                            imageView.setRectAdius(20);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    }
                                });
                            // The preview decodes the full-size original from the real path, not
                            // the compressed copy.
                            imageView.setImageBitmap(openImage(localMedia.getRealPath()) );
                            // Runs right after the add, so the index equals the new entry's
                            // position in mmList and frames follow picking order.
                            ll_img_item.addView(frameLayout,mmList.size()-1);
                            ImageView closeView = (ImageView) frameLayout.findViewById(R.id.vi_close);
                            closeView.setVisibility(View.VISIBLE);
                            // The path is the removal key: the close handler removes the first
                            // mmList entry whose path equals this tag.
                            closeView.setTag(multimediaMode.multimedia_path);

                            closeView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String tag = (String) closeView.getTag();
                                    int deleteIndex=0 ;
                                    for (int i1 = 0; i1 < mmList.size(); i1++) {
                                        if(mmList.get(i1).multimedia_path.equals(tag)){
                                            deleteIndex = i1;
                                            break;
                                        }
                                    }
                                    //删除view,删除列表
                                    mmList.remove(deleteIndex);
                                    // Only this frame leaves the row. With duplicate paths, the
                                    // entry removed from the list still carries the same path.
                                    ll_img_item.removeView(frameLayout);
                                    // Any removal frees a slot, so iv_01 becomes available again.
                                    iv_01.setVisibility(View.VISIBLE);

                                    // Same rule as after picking: tv_pic is shown only when the
                                    // list is empty, and the row only when it is not.
                                    if(mmList.size()>0){
                                        tv_pic.setVisibility(View.GONE);
                                        ll_img_item.setVisibility(View.VISIBLE);
                                    }else{
                                        tv_pic.setVisibility(View.VISIBLE);
                                        ll_img_item.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }

                        //界面更新
                        if(mmList.size()>=6){
                            // Every entry added in this dialog has type 1, so once six are held
                            // both checks pass and iv_01 is hidden; for example, 4 held plus 2
                            // picked.
                            if(getPicCount(mmList)>=6)
                            iv_01.setVisibility(View.GONE);
                        }

                        // After at least one pick the list is non-empty, so this takes the first
                        // branch and swaps tv_pic for the thumbnail row.
                        if(mmList.size()>0){
                            tv_pic.setVisibility(View.GONE);
                            ll_img_item.setVisibility(View.VISIBLE);
                        }else{
                            tv_pic.setVisibility(View.VISIBLE);
                            ll_img_item.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * Decodes a full-size Bitmap from a file path. It returns null when the file is missing,
     * cannot be read, or is not a decodable image.
     */
    public static Bitmap openImage(String path) {
        // 带缓冲的文件输入流
        BufferedInputStream bis;
        Bitmap bt = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(path));
            // 将文件解码为bitmap
            bt = BitmapFactory.decodeStream(bis);
            bis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bt;
    }




    /**
     * 获取非视频文件数量
     */
    private int getPicCount(List<MultimediaMode> mediaModelList){
        int picSize=0;

        if(mediaModelList==null || mediaModelList.size()==0){
            return picSize;
        }

        for (MultimediaMode multimediaMode : mediaModelList) {
            if(multimediaMode.multimedia_type==1){
                picSize++;
            }
        }
        return picSize;
    }

    /**
     * Shrinks an image to at most maxSizeBytes by halving its dimensions until width is at most
     * 1920 and height at most 1080, then stepping JPEG quality down. A file already small enough,
     * or one BitmapFactory cannot decode, is returned as is. Otherwise a new compress_<millis>.jpg
     * is written beside the original and returned.
     */
    private  File  compressToSize(File originalFile, int maxSizeBytes) {
        final long maxSize = maxSizeBytes;
        if (originalFile.length() <= maxSize) {
            CmLog.e("压缩","已满足要求，直接返回");
            return originalFile;
        }

        // 缩小图片尺寸
        Bitmap bitmap = BitmapFactory.decodeFile(originalFile.getAbsolutePath());
        if (bitmap == null) {
            CmLog.e("压缩","错误: BitmapFactory.decodeFile返回null!");
            return originalFile;
        }
        // 输出Bitmap原始尺寸
        CmLog.e("压缩","Bitmap尺寸: " + bitmap.getWidth() + "x" + bitmap.getHeight());

        int maxWidth = 1920;
        int maxHeight = 1080; // 1080p
        Bitmap scaledBitmap = bitmap;
        // Each pass halves both sides; for example, 4000x3000 becomes 2000x1500 and then 1000x750,
        // after which the loop stops.
        while (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight) {
            int newWidth = bitmap.getWidth() / 2;
            int newHeight = bitmap.getHeight() / 2;
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            if(scaledBitmap == bitmap) {
                // 返回同一对象时无法继续缩小
                break;
            }
            // The old bitmap is recycled only after a different one has replaced it, so the bitmap
            // still in use is never recycled.
            bitmap.recycle();
            bitmap = scaledBitmap;
            CmLog.e("压缩","缩小尺寸至: " + newWidth + "x" + newHeight);
        }

        int quality = 85;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        File compressedFile = new File(originalFile.getParentFile(), "compress_" + System.currentTimeMillis() + ".jpg");

        // 逐步降低质量压缩
        while (quality > 10) { // 最低质量10%
            // Each attempt re-encodes into the emptied buffer, trying quality 85, 70, 55, 40 and
            // 25. The loop stops at the first size within maxSize; if none fits, the buffer keeps
            // the quality 25 bytes while quality has already dropped to 10.
            baos.reset();
            boolean compressSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            if (!compressSuccess) {
                CmLog.e("压缩","Bitmap.compress失败! quality=" + quality);
                break;
            }
            long size = baos.size();
            CmLog.e("压缩","quality=" + quality + ", 压缩后: " + (size / 1024) + " KB");
            if (size <= maxSize) {
                CmLog.e("压缩","已达到目标大小，退出循环");
                break;
            }
            quality -= 15;
        }
        CmLog.e("压缩","最终quality=" + quality + ", 最终大小: " + (baos.size() / 1024) + " KB");
        // From here on only the encoded bytes are needed, so the scaled bitmap is released.
        bitmap.recycle();

        // 写入文件
        try (FileOutputStream fos = new FileOutputStream(compressedFile)) {
            // The enclosing try closes the stream. A write failure is only logged, and
            // compressedFile is still returned to the caller.
            fos.write(baos.toByteArray());
            CmLog.e("压缩","文件写入成功: " + compressedFile.getAbsolutePath() + ", 大小: " + (compressedFile.length() / 1024) + " KB");
        } catch (IOException e) {
            CmLog.e("压缩","文件写入失败!");
            e.printStackTrace();
        }

        return compressedFile;
    }

}

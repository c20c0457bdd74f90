/*
 * Shows download progress as a percentage, a progress bar and a downloaded/total size line.
 * initView fixes the bar's maximum at 100 so that setUpgradeProgress can pass the percentage
 * straight to it.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.common.core.utils.FileUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

public class OnlineUpgradeDialog extends DefaultDialog {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_file_size)
    TextView tv_file_size;

    public OnlineUpgradeDialog(Context context) {
        super(context);
    }


    public OnlineUpgradeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public OnlineUpgradeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void initView() {
        progressBar.setMax(100);
    }

    public void setUpgradeProgress(long progress, long max) {

        // This is a float percentage truncated to int; for example, 512 of 2048 gives 25. When max
        // is 0, a positive progress casts to Integer.MAX_VALUE and a progress of 0 casts to 0.
        int maxInt = (int) ((progress * 100f) / max);
        // The title changes only when the truncated value is exactly 100, so 2047 of 2048 (99)
        // leaves it unchanged.
        if (maxInt == 100) {
            tv_title.setText("下载完成");
        }
        tv_progress.setText(maxInt + "%");
        progressBar.setProgress(maxInt);
        // Both byte counts are formatted by FileUtils.getFileSizeStr and joined with a slash.
        tv_file_size.setText(FileUtils.getFileSizeStr(progress) + "/" + FileUtils.getFileSizeStr(max));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_online_upgrade;
    }
}

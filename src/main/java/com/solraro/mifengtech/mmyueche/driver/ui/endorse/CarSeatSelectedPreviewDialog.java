/*
 * Shows a read-only preview of a vehicle's seat grid in a centred, full-width, cancelable dialog.
 * When the dialog loads, createSeatLayout reads the grid size from rage (x by y) and builds
 * columns of ImageViews, tagging each image with its 1-based "x,y" position. setSeatImg then looks
 * up each matrix entry by that tag and sets the driver icon or a status icon, or hides the cell.
 * Grids larger than 3 by 4 go into the lengthways container and all others into the horizontal
 * seat row. Both methods repeat the same size test, so a change to one must be made in the other.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.endorse;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.DeviceInfo;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.model.response.SeatInfoMatrixResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.SeatInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

public class CarSeatSelectedPreviewDialog extends DefaultDialog {

    @BindView(R.id.cv_stroke_child_notice_close)
    ImageView mCloseView;

    @BindView(R.id.ll_seat)
    LinearLayout ll_seat;//最外层的布局

    @BindView(R.id.ll_seat_layout)
    LinearLayout ll_seat_layout;//横向的座位布局

    @BindView(R.id.ll_transverse_layout)
    LinearLayout ll_transverse_layout;//横向最外层的布局

    @BindView(R.id.ll_lengthways_layout)
    LinearLayout ll_lengthways_layout;//纵向的座位布局

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Seat grid to draw. Only the constructor that takes a result sets it, so a dialog built with
     * any other constructor opens with no seats.
     */
    private SeatInfoResult mSeatInfoResult;
    /**
     * Used to build the seat views and to read the screen width. Every constructor sets it.
     */
    private Context mContext;

    public CarSeatSelectedPreviewDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public CarSeatSelectedPreviewDialog(Context context) {
        super(context);
        mContext = context;
    }

    public CarSeatSelectedPreviewDialog(Context context, SeatInfoResult result) {
        super(context);
        mSeatInfoResult = result;
        mContext = context;
    }

    public CarSeatSelectedPreviewDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_carseat_preview_selected;
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        // Runs after super.initLoad, so the base setup comes first. createSeatLayout then fills
        // the bound containers.
        createSeatLayout();
    }

    @Override
    public void setTitle(CharSequence title) {
        tv_title.setText(title);
        tv_title.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams params) {
        // Makes the window span the full screen width, makes it cancelable and centres it. lp is
        // the window's own attribute object, changed in place.
        super.onUpdateWindowLayoutParams(params);
        setFullScreenWidth();
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (lp != null) {
            lp.gravity = Gravity.CENTER;
        }
    }

    @OnClick({R.id.cv_stroke_child_notice_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_stroke_child_notice_close:
                dismiss();
                break;
        }
    }

    /**
     * 创建座位布局
     */
    private void createSeatLayout() {
        // With no grid the containers stay empty and nothing below runs.
        if (mSeatInfoResult == null) return;

        // Large grids (x above 3 and y above 4) use the lengthways container: one vertical column
        // per x, each holding y images. For example, x=4, y=5 gives 4 columns of 5 seats.
        // setSeatImg repeats this same test.
        if (mSeatInfoResult.rage.x > 3 && mSeatInfoResult.rage.y > 4){
            ll_transverse_layout.setVisibility(View.GONE);
            ll_lengthways_layout.setVisibility(View.VISIBLE);
            int w;
            if (mSeatInfoResult.rage.y > 4){
                // Each column takes a fifth of 60% of the screen width. For example, a screen 1080
                // px wide gives (int)(648 / 5) = 129 px.
                w = (int) ((DeviceInfo.getScreenWidth(mContext) * 0.6) / 5);
            }else{
                w = (int) ((DeviceInfo.getScreenWidth(mContext) * 0.6) / 4);
            }

            LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(
                    w,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            LinearLayout.LayoutParams imgLayoutParames = new LinearLayout.LayoutParams(
                    DisplayUtil.dip2px(mContext, 25),
                    DisplayUtil.dip2px(mContext, 25));
            // Margins are in raw pixels, not dp, so the spacing changes with screen density. One
            // params object is shared by every image in this layout.
            imgLayoutParames.setMargins(0, 20, 0, 20);

            for (int i = 0; i < mSeatInfoResult.rage.x; i++) {
                LinearLayout linearLayout = new LinearLayout(mContext);
                linearLayout.setLayoutParams(parames);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setGravity(Gravity.CENTER);

                for (int y = 0; y < mSeatInfoResult.rage.y; y++) {
                    ImageView imageView = new ImageView(mContext);
                    imageView.setLayoutParams(imgLayoutParames);
                    imageView.setEnabled(false);
                    // Tags are 1-based "column,row" strings. setSeatImg finds seats only by
                    // matching these exactly.
                    imageView.setTag((i + 1) + "," + (y + 1));
                    linearLayout.addView(imageView);
                }

                ll_lengthways_layout.addView(linearLayout);
            }

            setSeatImg(ll_lengthways_layout);

        }else{

            int w;
            // All other grids use the horizontal row, with one vertical column per y. When x is at
            // most 2, each column is a third of 60% of the screen width; wider grids get a fifth.
            if (mSeatInfoResult.rage.x <= 2){
                w = (int) ((DeviceInfo.getScreenWidth(mContext) * 0.6) / 3);
            }else{
                w = (int) ((DeviceInfo.getScreenWidth(mContext) * 0.6) / 5);
            }


            LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(
                    w,
                    DisplayUtil.dip2px(mContext, 110));


            LinearLayout.LayoutParams imgLayoutParames;
            // When x is above 3, the icons shrink to 20 dp with 10 px margins so they fit the 110
            // dp column. Otherwise the icons are 25 dp, and columns grow to 140 dp tall when y is
            // above 3, or get 60 px extra width when it is not. For example, x=3, y=2 gives 25 dp
            // icons in columns w+60 px wide and 110 dp tall.
            if (mSeatInfoResult.rage.x > 3){
                imgLayoutParames = new LinearLayout.LayoutParams(
                        DisplayUtil.dip2px(mContext, 20),
                        DisplayUtil.dip2px(mContext, 20));
                imgLayoutParames.setMargins(0, 10, 0, 10);
            }else{
                imgLayoutParames = new LinearLayout.LayoutParams(
                        DisplayUtil.dip2px(mContext, 25),
                        DisplayUtil.dip2px(mContext, 25));
                imgLayoutParames.setMargins(0, 20, 0, 20);

                if (mSeatInfoResult.rage.y > 3){
                    parames = new LinearLayout.LayoutParams(
                            w,
                            DisplayUtil.dip2px(mContext, 140));
                }else{
                    parames = new LinearLayout.LayoutParams(
                            w + 60,
                            DisplayUtil.dip2px(mContext, 110));
                }
            }

            ll_transverse_layout.setVisibility(View.VISIBLE);
            ll_lengthways_layout.setVisibility(View.GONE);

            for (int i = 0; i < mSeatInfoResult.rage.y; i++) {
                LinearLayout linearLayout = new LinearLayout(mContext);
                linearLayout.setLayoutParams(parames);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setGravity(Gravity.CENTER);

                // x counts down, so in each column the highest x is at the top and x=1 at the
                // bottom. The tag still pairs that x with the 1-based column index.
                for (int x = mSeatInfoResult.rage.x; x > 0; x--) {
                    ImageView imageView = new ImageView(mContext);
                    imageView.setLayoutParams(imgLayoutParames);
                    imageView.setEnabled(false);
                    imageView.setTag(x + "," + (i + 1));
                    linearLayout.addView(imageView);
                }

                ll_seat_layout.addView(linearLayout);
            }

            setSeatImg(ll_seat_layout);

        }


    }

    /**
     * Styles each seat listed in matrix inside the given container. Each entry's x and y must lie
     * within rage; otherwise findViewWithTag returns null and the next call on imageView throws.
     * Cells with no matrix entry keep no image.
     */
    private void setSeatImg(LinearLayout linearLayout) {
        for (SeatInfoMatrixResult seatInfoMatrixResult : mSeatInfoResult.matrix) {

            ImageView imageView = (ImageView) linearLayout.findViewWithTag(seatInfoMatrixResult.x + "," + seatInfoMatrixResult.y);
            // type 0 marks the driver seat. Its icon is turned -90 degrees in the lengthways
            // layout and -180 degrees in the horizontal one, using the same size test as
            // createSeatLayout.
            if (seatInfoMatrixResult.type == 0) {
                //司机位置
                if (mSeatInfoResult.rage.x > 3 && mSeatInfoResult.rage.y > 4){
                    imageView.setRotation(-90);
                }else{
                    imageView.setRotation(-180);
                }
                imageView.setImageResource(R.mipmap.icon_car_eat_jsw);

            } else {
                // sell_status 1 and 2 each pick their own icon, using the _s variants in the
                // lengthways layout.
                if (seatInfoMatrixResult.sell_status == 1) {
                    if (mSeatInfoResult.rage.x > 3 && mSeatInfoResult.rage.y > 4){
                        imageView.setImageResource(R.mipmap.icon_car_seat_fj_s);
                    }else{
                        imageView.setImageResource(R.mipmap.icon_car_seat_fj);
                    }
                } else if (seatInfoMatrixResult.sell_status == 2) {
                    if (mSeatInfoResult.rage.x > 3 && mSeatInfoResult.rage.y > 4){
                        imageView.setImageResource(R.mipmap.icon_car_seat_yxz_s);
                    }else{
                        imageView.setImageResource(R.mipmap.icon_car_seat_yxz);
                    }
                } else {
                    // Any other status hides the seat. INVISIBLE keeps the seat's space, so the
                    // grid stays aligned.
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}

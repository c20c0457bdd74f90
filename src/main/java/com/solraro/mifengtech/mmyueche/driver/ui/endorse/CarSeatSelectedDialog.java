/*
 * Draws a vehicle seat map in a dialog and highlights the seats named in a comma-separated
 * seat-number string. On initLoad it builds a grid of ImageViews sized by the seat range (rage.x
 * by rage.y), tags each view with its 1-based "x,y" coordinate, then walks the seat matrix to give
 * each seat an icon. After that it writes a title listing the chosen seats. A range with x > 3 and
 * y > 4 gets one column per x; any other range gets one column per y. Only the three-argument
 * constructor sets the seat data and seat string, so the other constructors draw no grid.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.endorse;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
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

public class CarSeatSelectedDialog extends DefaultDialog {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_seat)
    LinearLayout ll_seat;
    @BindView(R.id.ll_seat_layout)
    LinearLayout ll_seat_layout;
    @BindView(R.id.ll_transverse_layout)
    LinearLayout ll_transverse_layout;
    @BindView(R.id.ll_lengthways_layout)
    LinearLayout ll_lengthways_layout;
    @BindView(R.id.cv_stroke_child_notice_close)
    ImageView mCloseView;
    /**
     * Null unless the three-argument constructor was used; createSeatLayout then builds nothing.
     */
    private SeatInfoResult mSeatInfoResult;
    private Context mContext;
    /**
     * Comma-separated seat numbers, compared by exact string match in isSelected.
     */
    private String mSeatNo;

    public CarSeatSelectedDialog(Context context) {
        super(context);
        mContext = context;
    }

    public CarSeatSelectedDialog(Context context, SeatInfoResult seatInfoResult,String seatNo) {
        super(context);
        mSeatInfoResult = seatInfoResult;
        mSeatNo = seatNo;
        mContext = context;
    }

    public CarSeatSelectedDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public CarSeatSelectedDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_carseat_selected;
    }


    @Override
    protected void initLoad() {
        // The grid is built before the title logic, so an early return below still leaves the seat
        // map drawn.
        super.initLoad();
        createSeatLayout();
        // With no seat string it calls dismissProgressDialog and keeps the layout's own title
        // text.
        if(mSeatNo==null){
            dismissProgressDialog();
        }else {
            String [] seatNoes = mSeatNo.split(",");
            // split never returns null, but "," splits to a zero-length array, and that case
            // returns early.
            if(seatNoes==null || seatNoes.length==0 ){
                return;
            }
            String text = "";
            for ( int i=0;i<seatNoes.length;i++){
                // text only holds the initial empty literal before the first append, so only the
                // first entry is added without a leading comma. For example, "3,5" becomes
                // "3号,5号".
                if(text==""){
                    text = seatNoes[i]+"号";
                }else {
                    text+=","+seatNoes[i]+"号";
                }
            }
            // The list is wrapped in a font tag so that Html.fromHtml colours the seat numbers
            // inside the sentence.
            text = "您已选<font color='#FF56B3'>"+text+"</font>座位,请上车时对号入座!";
            tv_title.setText(Html.fromHtml(text));
        }
    }

    /**
     * Writes straight into tv_title, so the views must be bound first; it also makes the title
     * visible.
     */
    @Override
    public void setTitle(CharSequence title) {
        tv_title.setText(title);
        tv_title.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onUpdateWindowLayoutParams(final WindowManager.LayoutParams lp) {
        super.onUpdateWindowLayoutParams(lp);
        setFullScreenWidth();
        setCancelable(true);
        // Gravity is set on the window's current attributes rather than on lp.
        WindowManager.LayoutParams lpapp = getWindow().getAttributes();
        if(lpapp != null){
            lpapp.gravity = Gravity.CENTER;
        }
    }

    @OnClick({ R.id.cv_stroke_child_notice_close })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_stroke_child_notice_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void createSeatLayout() {
        // Seat info is null, so nothing is added and both layout containers keep their XML
        // visibility.
        if (mSeatInfoResult != null) {
            //x大于3且y大于4时竖向布局,否则横向布局
            if (mSeatInfoResult.rage.x > 3 && mSeatInfoResult.rage.y > 4) {
                ll_transverse_layout.setVisibility(View.GONE);
                ll_lengthways_layout.setVisibility(View.VISIBLE);

                int w ;
                // In this branch rage.y > 4 holds, so w is a fifth of 60% of screen width. For
                // example, 1080 gives 648 / 5 = 129 px.
                if (mSeatInfoResult.rage.y > 4) {
                    w = ((int) (DeviceInfo.getScreenWidth(mContext) * 0.6)) / 5;
                } else {
                    w = ((int) (DeviceInfo.getScreenWidth(mContext) * 0.6)) / 4;
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mContext, 25),
                        DisplayUtil.dip2px(mContext, 25));
                // setMargins takes pixels, so these 20 px gaps do not scale with density as the 25
                // dp icons do.
                imageLayoutParams.setMargins(0, 20, 0, 20);
                //x轴为布局
                for (int x = 0; x < mSeatInfoResult.rage.x; x++) {
                    LinearLayout linearLayout = new LinearLayout(mContext);
                    linearLayout.setLayoutParams(layoutParams);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.setGravity(Gravity.CENTER);
                    for (int y = 0; y < mSeatInfoResult.rage.y; y++) {
                        ImageView imageView = new ImageView(mContext);
                        imageView.setLayoutParams(imageLayoutParams);
                        imageView.setEnabled(false);
                        //以坐标 "x,y" 作为tag
                        imageView.setTag((x + 1) + "," + (y + 1));
                        linearLayout.addView(imageView);
                    }
                    ll_lengthways_layout.addView(linearLayout);
                }

                setSeatImg(ll_lengthways_layout);
            } else {
                int w ;
                // Narrow ranges get wider columns. On a 1080 px screen, x ≤ 2 gives 648 / 3 = 216
                // px and larger x gives 129 px.
                if(mSeatInfoResult.rage.x<=2){
                    w = ((int) (DeviceInfo.getScreenWidth(mContext) * 0.6)) / 3;
                }else {
                    w = ((int) (DeviceInfo.getScreenWidth(mContext) * 0.6)) / 5;
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, DisplayUtil.dip2px(mContext, 110));
                LinearLayout.LayoutParams imageLayoutParams;
                // More than three seats per column use 20 dp icons with 10 px margins. Otherwise
                // the icons are 25 dp, and the column is 60 px wider for y ≤ 3 or 140 dp tall for
                // larger y.
                if (mSeatInfoResult.rage.x > 3) {
                    imageLayoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mContext, 20),
                            DisplayUtil.dip2px(mContext, 20));
                    imageLayoutParams.setMargins(0, 10, 0, 10);
                }else {
                    imageLayoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mContext, 25),
                            DisplayUtil.dip2px(mContext, 25));
                    imageLayoutParams.setMargins(0, 20, 0, 20);
                    if(mSeatInfoResult.rage.y<=3){
                        layoutParams = new LinearLayout.LayoutParams(w+60, DisplayUtil.dip2px(mContext, 110));
                    }else {
                        layoutParams = new LinearLayout.LayoutParams(w, DisplayUtil.dip2px(mContext, 140));
                    }
                }
                ll_transverse_layout.setVisibility(View.VISIBLE);
                ll_lengthways_layout.setVisibility(View.GONE);

                // Each y becomes a column, and the inner loop counts x down, so x = 1 sits at the
                // bottom. For example, with rage.x = 3 the first column's tags from top to bottom
                // are "3,1", "2,1" and "1,1".
                for (int i = 0; i < mSeatInfoResult.rage.y; i++) {
                    //y轴为布局
                    LinearLayout linearLayout = new LinearLayout(mContext);

                    linearLayout.setLayoutParams(layoutParams);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.setGravity(Gravity.CENTER);
                    for (int j = mSeatInfoResult.rage.x; j > 0; j--) {
                        ImageView imageView = new ImageView(mContext);
                        imageView.setLayoutParams(imageLayoutParams);
                        imageView.setEnabled(false);
                        imageView.setTag(j + "," + (i + 1));
                        linearLayout.addView(imageView);
                    }
                    // Columns go into ll_seat_layout, and that is the container setSeatImg
                    // searches for the tags.
                    ll_seat_layout.addView(linearLayout);
                }

                setSeatImg(ll_seat_layout);
            }
        }
    }

    /**
     * True only when no equals one whole entry of the seat string. With "3,5", the number "5"
     * matches but "35" does not.
     */
    private boolean isSelected(String no) {
        boolean isSelect = false;
        if(no==null || no=="" || mSeatNo==null){
            return isSelect;
        }
        String [] seatNoes = mSeatNo.split(",");
        if(seatNoes==null || seatNoes.length==0){
            return isSelect;
        }
        for ( int i=0;i<seatNoes.length;i++){
            if(no.equals(seatNoes[i])){
                isSelect = true;
                break;
            }
        }
        return isSelect;
    }

    private void setSeatImg(LinearLayout linearLayout) {
        // Each matrix coordinate must fall inside the built grid, because findViewWithTag returns
        // null when no view carries that tag.
        for (SeatInfoMatrixResult seat : mSeatInfoResult.matrix) {
            ImageView imageView = linearLayout.findViewWithTag(seat.x + "," + seat.y);
            // Selection takes priority: a selected seat gets the selected icon whatever its type
            // or sell status. The "_s" icon variants are used only in the x > 3 and y > 4 layout.
            if(isSelected(seat.no)){
                if (mSeatInfoResult.rage.x > 3 && mSeatInfoResult.rage.y > 4) {
                    imageView.setImageResource(R.mipmap.icon_car_seat_yxz_s);
                } else {
                    imageView.setImageResource(R.mipmap.icon_car_seat_yxz);
                }
            }else {
                // Type 0 seats get one icon of their own, rotated -90 degrees in the per-x layout
                // and -180 degrees in the per-y layout.
                if (seat.type == 0) {
                    if (mSeatInfoResult.rage.x > 3 && mSeatInfoResult.rage.y > 4) {
                        imageView.setRotation(-90);
                    } else {
                        imageView.setRotation(-180);
                    }
                    imageView.setImageResource(R.mipmap.icon_car_eat_jsw);
                } else {
                    // sell_status 1 takes the selectable icon, and every other value takes the
                    // not-selectable icon.
                    if(seat.sell_status ==1 ){
                        //可选
                        if (mSeatInfoResult.rage.x > 3 && mSeatInfoResult.rage.y > 4) {
                            imageView.setImageResource(R.mipmap.icon_car_seat_wxz_s);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_car_seat_wxz);
                        }
                    }else {
                        //不可选
                        if (mSeatInfoResult.rage.x > 3 && mSeatInfoResult.rage.y > 4) {
                            imageView.setImageResource(R.mipmap.icon_car_seat_fj_s);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_car_seat_fj);
                        }
                    }
                }
            }
        }
    }
}

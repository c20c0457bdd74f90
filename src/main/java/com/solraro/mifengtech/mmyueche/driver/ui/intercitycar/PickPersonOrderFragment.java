/*
 * Shows the pickup stops of one run split into a picked-up list and a not-yet-picked list, with a
 * count label for each and a collapsible scroll area. initLoad reads order_list and classes_id
 * from the arguments, estimates the content height and calls initSite. initSite inflates one row
 * per stop and places it under ll_pick or ll_notpick, asking IsReceived whether a SitePickupEntity
 * with that driver, classes_id and order_id is stored in the greenDAO database. Tapping a row's
 * received button stores such an entity through insertDB, which rebuilds both lists; unfold
 * toggles the scroll view height using the shared isUnFold and totalHeight.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.fragment.SimpleFragment;
import com.common.core.utils.CmLog;
import com.common.core.utils.DeviceInfo;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.callback.OnOperationClickListener;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.greendao.DaoSession;
import com.solraro.mifengtech.mmyueche.driver.greendao.SitePickupEntityDao;
import com.solraro.mifengtech.mmyueche.driver.greendao.entity.SitePickupEntity;
import com.solraro.mifengtech.mmyueche.driver.map.model.Location;
import com.solraro.mifengtech.mmyueche.driver.model.response.ClassesSiteSortResult;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.NavigationChooseDialog;

import java.util.Iterator;
import java.util.List;

/**
 * 接人(通过已接、未接排序划分)
 */
public class PickPersonOrderFragment extends SimpleFragment {

    @BindView(R.id.tv_received)
    TextView tv_received;
    @BindView(R.id.tv_nottv_received)
    TextView tv_nottv_received;

    /**
     * When true, the next unfold call collapses the scroll view; it starts true so the unfold at
     * the end of the first initSite collapses it.
     */
    private boolean isUnFold = true;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_notpick)
    LinearLayout ll_notpick;
    @BindView(R.id.ll_pick)
    LinearLayout ll_pick;
    @BindView(R.id.iv_folding)
    ImageView iv_folding;

    /**
     * Stops from the arguments, kept so initSite can rebuild the rows after each insert.
     */
    List<ClassesSiteSortResult.SiteSort> order_list = null;
    private String classes_id = "";//班次ID
    /**
     * Estimated content height in pixels: a 70dp header plus 80dp per stop, compared against the
     * height limits in unfold.
     */
    private int totalHeight = 0;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_pickperson_order;
    }


    @Override
    protected void initLoad() {
        Bundle myArgs = getArguments();
        if (myArgs != null) {
            // Unchecked cast: the argument must be a serialized list of SiteSort, otherwise a
            // ClassCastException is thrown; a missing or empty list leaves the screen unbuilt.
            order_list = (List<ClassesSiteSortResult.SiteSort>) myArgs.getSerializable("order_list");
            if (order_list != null && order_list.size() != 0) {
                classes_id = myArgs.getString("classes_id");
                int HeaderhHight = DisplayUtil.dip2px(getActivity(), 70);
                int ItemHight = DisplayUtil.dip2px(getActivity(), 80);
                //计算总的高度
                totalHeight = HeaderhHight + (order_list.size() * ItemHight);
                initSite();

            }
        }
    }


    @OnClick(R.id.iv_folding)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_folding:
                unfold();
                break;
        }
    }

    /**
     * 初始化站点
     */
    private void initSite() {
        //先删除所有布局
        ll_notpick.removeAllViews();
        // Both lists are emptied first so calling initSite again after insertDB does not duplicate
        // rows.
        ll_pick.removeAllViews();
        // A shared one-pixel-high, full-width layout used for every divider view added after a
        // row.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        // Each of the two row buttons gets half of the screen width left after 110dp; a 1080 px
        // screen with 110dp at 330 px gives (1080 - 330) / 2 = 375 px.
        int pointLatlngWidth = (DeviceInfo.getScreenWidth(getActivity()) - DisplayUtil.dip2px(getActivity(), 110)) / 2;
        int have = 0;//已接单
        int no = 0;//未接单
        // Rows keep the order of order_list within each of the two groups.
        for (final ClassesSiteSortResult.SiteSort siteSort : order_list) {
            //获取xml item
            View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.include_layout_pickperson_item, null);
            ImageView iv_callphone = (ImageView) view1.findViewById(R.id.iv_callphone);
            iv_callphone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //拨打电话
                    Intent phone_intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only opens the dialer with the number filled in; a null phone
                    // becomes the text "tel:null".
                    Uri data = Uri.parse("tel:" + siteSort.phone);
                    phone_intent.setData(data);
                    startActivity(phone_intent);
                }
            });
            TextView tv_sort = (TextView) view1.findViewById(R.id.tv_sort);
            // Concatenating with an empty string turns the value into text for setText.
            tv_sort.setText(siteSort.sort + "");//排序
            TextView tv_count = (TextView) view1.findViewById(R.id.tv_count);
            tv_count.setText(siteSort.num + "人");//数量
            TextView tv_address = (TextView) view1.findViewById(R.id.tv_address);
            tv_address.setText(siteSort.site_address);//地址
            // This local tv_received is the row's own button and shadows the fragment's count
            // label of the same name inside the loop.
            TextView tv_received = (TextView) view1.findViewById(R.id.tv_received);
            LinearLayout.LayoutParams pointLatlngParams = (LinearLayout.LayoutParams) tv_received.getLayoutParams();
            pointLatlngParams.width = pointLatlngWidth;
            tv_received.setLayoutParams(pointLatlngParams);
            tv_received.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // insertDB rebuilds every row, so after a successful insert this stop
                    // reappears in the picked-up group.
                    insertDB(siteSort);//本地化数据库
                }
            });
            final TextView tv_nav = (TextView) view1.findViewById(R.id.tv_nav);
            LinearLayout.LayoutParams pointLatlngParams1 = (LinearLayout.LayoutParams) tv_nav.getLayoutParams();
            pointLatlngParams1.width = pointLatlngWidth;
            tv_nav.setLayoutParams(pointLatlngParams1);
            tv_nav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            // IsReceived runs one database query per row, so a list of n stops costs n queries.
            if (IsReceived(siteSort.order_id)) {
                // Picked-up rows hide their received button so they cannot be marked a second
                // time.
                tv_received.setVisibility(View.GONE);
                ll_pick.addView(view1);//添加
                //设置间隔
                View line_top = new View(getActivity());
                line_top.setBackgroundColor(getResources().getColor(R.color.color_line));
                line_top.setLayoutParams(layoutParams1);
                ll_pick.addView(line_top);
                have++;
            } else {
                ll_notpick.addView(view1);//添加
                View line_top = new View(getActivity());
                line_top.setBackgroundColor(getResources().getColor(R.color.color_line));
                line_top.setLayoutParams(layoutParams1);
                ll_notpick.addView(line_top);
                no++;
            }
        }
        // Outside the loop, tv_received again refers to the fragment's count label, not a row
        // button.
        tv_received.setText("已接  " + have);
        tv_nottv_received.setText("未接  " + no);
        //设置高度填充布局
        unfold();
    }

    /**
     * 折叠事件
     */
    private void unfold() {
        // The cast assumes the scroll view sits inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
        // The collapse branch uses totalHeight capped at 200dp; 620 px of content with a 400 px
        // cap gives 400 px. The flag then flips so the next call expands.
        if (isUnFold) {
            //内容小于最大值
            if (totalHeight < (DisplayUtil.dip2px(getActivity(), 200))) {
                //设置当前高度
                layoutParams.height = totalHeight;
            } else {
                layoutParams.height = (DisplayUtil.dip2px(getActivity(), 200));
            }
            iv_folding.setImageResource(R.mipmap.icon_round_up);
            isUnFold = false;
        } else {
            //获取可以显示的最大高度值=屏幕高度-状态栏高度
            int maxHeight = DeviceInfo.getScreenHeight(getActivity()) - DeviceInfo.getStatusBarHeight(getActivity());
            // Both outcomes give maxHeight; a 1920 px screen with a 60 px status bar yields 1860
            // px whatever totalHeight is.
            if (totalHeight > maxHeight) {
                layoutParams.height = maxHeight;
            } else {
                layoutParams.height = maxHeight;
            }
            // The arrow icon follows the state just entered: up after collapsing, down after
            // expanding.
            iv_folding.setImageResource(R.mipmap.icon_round_down);
            isUnFold = true;
        }
        // Setting the params again makes the scroll view lay out at the new height.
        scrollView.setLayoutParams(layoutParams);
    }

    /**
     * 本地化数据库
     */
    private void insertDB(ClassesSiteSortResult.SiteSort bean) {
        // The lookup on driver, classes_id and order_id makes marking idempotent: an existing
        // record returns early with no redraw.
        try {
            DaoSession daoSession = MmApplication.getInstance().getDaoSession();
            // If there is no inter-city user, the resulting exception is caught below and only
            // logged.
            String Driver_id = MmApplication.getInstance().getUserManager().getInterCityUser().id;
            List<SitePickupEntity> list = daoSession.queryBuilder(SitePickupEntity.class)
                    .where(SitePickupEntityDao.Properties.DriverId.eq(Driver_id), SitePickupEntityDao.Properties.Classes_id.eq(classes_id), SitePickupEntityDao.Properties.Order_id.eq(bean.order_id)).list();
            if (null != list && list.size() > 0) {
                return;
            } else {
                //获取不到数据,新插入一条
                SitePickupEntity sitePickupEntity = new SitePickupEntity(null, classes_id, Driver_id, bean.order_id, bean.site_longitude, bean.site_latitude, bean.site_address, bean.num, bean.phone, bean.sort);
                daoSession.insert(sitePickupEntity);
                // Setting isUnFold to false before initSite makes its closing unfold call take the
                // expand branch, so the list opens fully after a stop is marked.
                isUnFold = false;
                initSite();//重新绘制界面
            }
        } catch (Exception e) {
            // On any failure nothing is inserted and the lists stay as drawn.
            e.printStackTrace();
            CmLog.e("日志", "本地化数据异常" + e.getMessage());
        }
    }

    /**
     * 获取本地化数据
     */
    private List<SitePickupEntity> loadLocalData() {
        // Returns every stored record for this driver and classes_id, or null on any exception,
        // which IsReceived treats as nothing received.
        try {
            DaoSession daoSession = MmApplication.getInstance().getDaoSession();
            String Driver_id = MmApplication.getInstance().getUserManager().getInterCityUser().id;
            List<SitePickupEntity> list = daoSession.queryBuilder(SitePickupEntity.class)
                    .where(SitePickupEntityDao.Properties.DriverId.eq(Driver_id), SitePickupEntityDao.Properties.Classes_id.eq(classes_id)).list();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            CmLog.e("日志", "本地化数据异常" + e.getMessage());
            return null;
        }
    }

    //删除所有数据
    private void deleteAll() {
        // Removes every SitePickupEntity in the table, regardless of driver or classes_id.
        MmApplication.getInstance().getDaoSession().deleteAll(SitePickupEntity.class);
    }

    private boolean IsReceived(String order_id) {
        // A null or empty order_id always counts as not received.
        if (null != order_id && !"".equals(order_id)) {
            //查询本地化数据
            boolean isReceived = false;
            List<SitePickupEntity> loaclData = loadLocalData();
            if (null == loaclData || loaclData.size() == 0) {
                return false;
            }
            Iterator<SitePickupEntity> iterator = loaclData.iterator();
            while (iterator.hasNext()) {
                //获取到一条数据
                SitePickupEntity next = iterator.next();
                // The scan stops at the first record whose order_id matches; a duplicate record
                // gives the same result.
                if (order_id.equals(next.getOrder_id())) {
                    isReceived = true;
                    break;
                }
            }
            return isReceived;
        }
        return false;
    }

    /**
     * 唤起导航的方法
     * 选择导航的弹框
     */
    private void showNavigationChooseDialog(final double startLatitude, final double startLongitude, final String startPlace) {
        // The string picked in the dialog is passed on as PackageName together with the driver's
        // last known location.
        NavigationChooseDialog choose = new NavigationChooseDialog(getActivity());
        choose.setOnOperationClickListener(new OnOperationClickListener<String>() {
            @Override
            public void onOperationItemClick(String s) {
                //第一步需要去获取司机位置
                Location location = MmApplication.getInstance().getLocationManager().getLastLocation();
                //组装地址
                startOutNavigation(location, startLatitude, startLongitude, startPlace, s);
            }
        });
        if (!choose.isShowing()) {
            choose.show();
        }
    }

    /**
     * Reads the coordinates from myLocation, so a null location throws NullPointerException.
     */
    public void startOutNavigation(Location myLocation, double startLatitude, double startLongitude, String startPlace, String PackageName) {
        double latitude = myLocation.getLatitude();
        double longitude = myLocation.getLongitude();
    }

}

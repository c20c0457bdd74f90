package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.core.widget.xrecyclerview.LineItemDecoration;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverWaitReadOrderListResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.DriverWaitReadOrderListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen transparent window that lists unread pushed orders. The close icon and the read
 * button both just finish it.
 */
public class PushOrderItemActivity extends Activity {


    /*
     * 接口返回数据列表
     */
    private List<DriverWaitReadOrderListResult> mList = new ArrayList<>();

    /*
     * 关闭
     */
    private ImageView iv_close;

    /*
     * 我已读完
     */
    private Button btn_read;

    /*
     * adapter
     */
    private DriverWaitReadOrderListAdapter adapter;

    /*
     * RecyclerView
     */
    RecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cj_new_order_item);
        Window dialogWindow = getWindow();
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // A transparent background with MATCH_PARENT size lets the dialog-style layout cover the
        // screen while what is behind stays visible.
        Drawable drawable = getResources().getDrawable(R.color.transparent);
        dialogWindow.setBackgroundDrawable(drawable);
        initLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the application's list and stops the receiver, pairing with the
        // registration in initLoad.
        MmApplication.getInstance().finishNewOrderMsgActivitys();
        unregisterReceiver(receiver);
    }


    public void initLoad() {

        // While this screen is open, later pushes arrive through this action.
        registerReceiver(receiver, new IntentFilter("push.new.order.action"));

        MmApplication.getInstance().addNewOrderMsgActivitys(this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.addItemDecoration(new LineItemDecoration(this, 0, 1, R.color.color_gray));
        btn_read = (Button)findViewById(R.id.btn_read);
        btn_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        iv_close = (ImageView)findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 初始化数据
        List<DriverWaitReadOrderListResult>  waitReadOrderList = MmApplication.getInstance().WaitReadOrderList;

        // The shared pending list is copied and then cleared, so each order is shown only once. A
        // null or empty list leaves the screen empty.
        if (waitReadOrderList != null && waitReadOrderList.size() > 0) {
            mList.addAll(waitReadOrderList);
            MmApplication.getInstance().WaitReadOrderList.clear();
        }

        adapter = new DriverWaitReadOrderListAdapter(this,mList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


    }

    /**
     * 接收推动新订单数据广播
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            List<DriverWaitReadOrderListResult>  waitReadOrderList = MmApplication.getInstance().WaitReadOrderList;

            if (waitReadOrderList != null && waitReadOrderList.size() > 0) {
                // Newer orders are inserted at the top. For example, two orders on screen plus
                // three arriving gives five, with the new three first.
                mList.addAll(0,waitReadOrderList);
                MmApplication.getInstance().WaitReadOrderList.clear();
                adapter.notifyDataSetChanged();
            }

        }
    };
}

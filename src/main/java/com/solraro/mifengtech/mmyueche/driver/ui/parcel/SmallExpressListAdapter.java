/*
 * Binds each parcel order in a RecyclerView-style list to one item row. The row shows goods and
 * price text, sender and receiver names and addresses with phone buttons, an optional
 * service-point row, and a set of action buttons chosen by order_status and service_type. Every
 * user action goes to the one SmallExpressListAdapterListener set through setmListener, with an
 * int operation code saying which button was tapped; only the service-point rows start an activity
 * directly. Each optional view is hidden or cleared first and then re-shown for the current item,
 * so nothing carries over from an item the holder showed before.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.parcel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.SmallExpressAddressResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.SmallExpressResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.MmRecyclerDefaultAdapter;

import java.util.List;

public class SmallExpressListAdapter extends MmRecyclerDefaultAdapter<SmallExpressResult> {

    public SmallExpressListAdapter(Context context) {
        super(context);
    }

    public SmallExpressListAdapter(Context context, List<SmallExpressResult> list) {
        super(context, list);
    }


    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_small_express_list_item;
    }

    @Override
    protected void bindItemViewData(ViewHolder holder, final SmallExpressResult item) {

        // The detail link passes the whole item, not just an id, to orderInfo.
        holder.setOnClickListener(R.id.tv_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.orderInfo(item);
                }
            }
        });


        // Name, weight and unit are joined with no separator, e.g. name "Box" and weight 3 give
        // "Box3kg".
        holder.setText(R.id.tv_goods_info, item.item_info.item_name + item.total_weight + "kg");
        holder.setText(R.id.tv_express_amount, "￥" + item.total_price);

        // Empty defaults keep the name and address fields blank, rather than stale, when
        // customer_info or one of its sides is missing.
        String sendName = "";
        String sendAddress = "";
        String sendArea = "";
        String receiveName = "";
        String receiveAddress = "";
        String receiveArea = "";
        SmallExpressAddressResult sendAddressResult;
        SmallExpressAddressResult receiveAddressResult;
        // Both dialer listeners are cleared first so an item without a phone number cannot keep
        // the listener from an earlier binding of this holder.
        holder.setOnClickListener(R.id.iv_jjr_phone, null);
        holder.setOnClickListener(R.id.iv_sjr_phone, null);
        if (item.customer_info != null) {
            if (item.customer_info.send_customer_info != null) {
                sendAddressResult = item.customer_info.send_customer_info;
                sendName = sendAddressResult.send_customer_name;
                sendAddress = sendAddressResult.send_address;
                sendArea = sendAddressResult.send_site_name;
                // A non-empty phone is appended to the shown name, e.g. "A" and "555" give
                // "A(555)", and only then does the sender phone icon dial.
                if (sendAddressResult.send_customer_phone != null && !"".equals(sendAddressResult.send_customer_phone)) {
                    sendName = sendName + "(" + sendAddressResult.send_customer_phone + ")";
                    holder.setOnClickListener(R.id.iv_jjr_phone, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.callPhone(sendAddressResult.send_customer_phone);
                            }
                        }
                    });
                }

            }
            if (item.customer_info.receive_customer_info != null) {
                receiveAddressResult = item.customer_info.receive_customer_info;
                receiveName = receiveAddressResult.receive_customer_name;
                receiveAddress = receiveAddressResult.receive_address;
                receiveArea = receiveAddressResult.receive_site_name;
                // Same rule as the sender side, using the receiver's phone and icon.
                if (receiveAddressResult.receive_customer_phone != null && !"".equals(receiveAddressResult.receive_customer_phone)) {
                    receiveName = receiveName + "(" + receiveAddressResult.receive_customer_phone + ")";
                    holder.setOnClickListener(R.id.iv_sjr_phone, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.callPhone(receiveAddressResult.receive_customer_phone);
                            }
                        }
                    });
                }
            }
        }

        // Both service-point rows start hidden; at most one branch below re-shows one of them.
        holder.setVisibility(R.id.ll_service_point_start, false);
        holder.setVisibility(R.id.ll_service_point_end, false);
        holder.setText(R.id.tv_jjr, sendName);
        holder.setText(R.id.tv_sjr, receiveName);
        holder.setText(R.id.tv_jjr_dz, sendAddress);
        holder.setText(R.id.tv_sjr_dz, receiveAddress);
        // Applies only to service_type 2, with three order_status bands: below 3 and exactly 3
        // show the start point from sendArea, and above 3 shows the end point from receiveArea.
        // E.g. status 2 with a sendArea shows the start row; status 5 with an empty receiveArea
        // shows neither row.
        if ( item.order_status < 3 && item.service_type == 2 ) {
            if (!TextUtils.isEmpty(sendArea)) {
                holder.setText(R.id.tv_service_point_start, sendArea);
                holder.setOnClickListener(R.id.tv_service_point_start, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // customer_info is checked again at click time. The extra
                        // service_point_type is 1 when the sender-side info is passed and 2 for
                        // the receiver side.
                        if (item.customer_info != null && item.customer_info.send_customer_info != null) {
                            Intent intent = new Intent(mContext, ServicePointInfoActivity.class);
                            intent.putExtra("service_point_info", item.customer_info.send_customer_info);
                            intent.putExtra("service_point_type", 1);
                            mContext.startActivity(intent);
                        }
                    }
                });
                holder.setVisibility(R.id.ll_service_point_start, true);
            }
        } else if (item.order_status == 3 && item.service_type == 2 && !TextUtils.isEmpty(sendArea)) {
            holder.setText(R.id.tv_service_point_start, sendArea);
            holder.setOnClickListener(R.id.tv_service_point_start, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.customer_info != null && item.customer_info.send_customer_info != null) {
                        Intent intent = new Intent(mContext, ServicePointInfoActivity.class);
                        intent.putExtra("service_point_info", item.customer_info.send_customer_info);
                        intent.putExtra("service_point_type", 1);
                        mContext.startActivity(intent);
                    }
                }
            });
            holder.setVisibility(R.id.ll_service_point_start, true);
        } else if (!TextUtils.isEmpty(receiveArea) && item.order_status > 3 && item.service_type == 2) {
            holder.setText(R.id.tv_service_point_end, receiveArea);
            holder.setOnClickListener(R.id.tv_service_point_end, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.customer_info != null && item.customer_info.receive_customer_info != null) {
                        Intent intent = new Intent(mContext, ServicePointInfoActivity.class);
                        intent.putExtra("service_point_info", item.customer_info.receive_customer_info);
                        intent.putExtra("service_point_type", 2);
                        mContext.startActivity(intent);
                    }
                }
            });
            holder.setVisibility(R.id.ll_service_point_end, true);
        }


        // The location icon is wired for every item regardless of status.
        holder.setOnClickListener(R.id.iv_cjss_location, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.locationInfo(item);
                }
            }
        });

        // All four action buttons start hidden, and the status branches below show the ones that
        // apply.
        holder.setVisibility(R.id.btn_qj, false);
        holder.setVisibility(R.id.btn_qs, false);
        holder.setVisibility(R.id.btn_ddfwd, false);
        holder.setVisibility(R.id.btn_tj, false);

        // For order_status 1 or 2 the pickup button is shown whatever the service_type, but its
        // label is set only for types 1 and 2.
        if (item.order_status == 1 || item.order_status == 2) {
            if (item.service_type == 1) {
                holder.setText(R.id.btn_qj, "揽件");
            } else if (item.service_type == 2) {    //服务点
                holder.setText(R.id.btn_qj, "服务点取件");

            }
            holder.setVisibility(R.id.btn_qj, true);
            holder.setOnClickListener(R.id.btn_qj, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Service type 1 reports operation 1; any other type reports operation 2.
                        if (item.service_type == 1) {
                            mListener.operationType(item, 1);
                        } else {
                            mListener.operationType(item, 2);
                        }
                    }
                }
            });
        } else if (item.order_status == 3 && item.service_type == 2) {
            holder.setText(R.id.btn_qj, "服务点取件");
            holder.setVisibility(R.id.btn_qj, true);
            holder.setOnClickListener(R.id.btn_qj, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.operationType(item, 2);
                    }
                }
            });
        } else if (item.order_status == 3 || item.order_status == 4) {
            holder.setVisibility(R.id.btn_qs, true);
            holder.setOnClickListener(R.id.btn_qs, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.operationType(item, 3);
                    }
                }
            });
            if (item.service_type == 2) {
                holder.setVisibility(R.id.btn_ddfwd, true);
                holder.setOnClickListener(R.id.btn_ddfwd, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.operationType(item, 4);
                        }
                    }
                });
            } else {
                holder.setVisibility(R.id.btn_ddfwd, false);
            }
            // Statuses outside 1 to 4 fall through every branch and keep all four buttons hidden.
            holder.setVisibility(R.id.btn_tj, true);
            holder.setOnClickListener(R.id.btn_tj, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.operationType(item, 5);
                    }
                }
            });
        }

        // The cast requires ll_item_layout to be a LinearLayout in the item layout, or binding
        // throws ClassCastException.
        LinearLayout view = (LinearLayout) holder.getView(R.id.ll_item_layout);
        // Statuses 1 to 4 get the white background and any other value the grey one, matching the
        // rows that can show action buttons.
        if (item.order_status == 1 || item.order_status == 2 || item.order_status == 3 || item.order_status == 4) {
            view.setBackgroundResource(R.drawable.rounded_white_bg);
        } else {
            view.setBackgroundResource(R.drawable.rounded_e8e8e8_bg_5);
        }
    }

    /**
     * Stays null until setmListener is called; every click handler checks it, so taps do nothing
     * without a listener.
     */
    private SmallExpressListAdapterListener mListener;

    public void setmListener(SmallExpressListAdapterListener listener) {
        mListener = listener;
    }

    /**
     * operationType receives codes 1 to 5 from the action buttons as wired in bindItemViewData.
     */
    public interface SmallExpressListAdapterListener {
        void operationType(SmallExpressResult smallExpressResult, int type);

        void locationInfo(SmallExpressResult smallExpressResult);

        void orderInfo(SmallExpressResult smallExpressResult);

        void callPhone(String phone);

    }
}

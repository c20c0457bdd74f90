/*
 * Binds one row per intercity class showing its route, ticket and express counts and tag labels,
 * then fills the ll_site container with one sub-row per passenger order and one per express order.
 * Passenger sub-rows handle phone switching, dialing and remark viewing, and hand taps to
 * MoreTaskListener.nav for navigation. Express sub-rows dial the sender or receiver. hashSet
 * records which classes are expanded by classes_id, so the fold state survives view recycling and
 * rebinding. The folding icon changes that state.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.model.response.GetDriverAllClassesListResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderResult;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.OrderDetailRemarkActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MoreTaskAdapter extends MmRecyclerDefaultAdapter<GetDriverAllClassesListResult> {
    /**
     * Holds the classes_id of each class whose sub-row list is expanded. Opening a collapsed list
     * adds its id and closing it removes the id. Bind reads the set to restore the state, and a
     * class absent from it starts collapsed.
     */
    public Set<Integer> hashSet;
    private MoreTaskListener moreTaskListener;

    public MoreTaskAdapter(Context context, List<GetDriverAllClassesListResult> list) {
        super(context, list);
        hashSet = new HashSet<>();
        hashSet.clear();
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_intercitycar_moretask;
    }

    @Override
    protected void bindItemViewData(final ViewHolder viewHolder, final GetDriverAllClassesListResult item) {
        // The holder may have shown another class before, so every label below is set for both the
        // shown and hidden case. Nothing from the previous item should stay visible.
        viewHolder.setText(R.id.tv_start, item.start_area_name);
        viewHolder.setText(R.id.tv_end, item.arrive_area_name);
        //是否显示班次排序
        if (item.classes_type != null && item.classes_type == 1) {
            // classes_type is a boxed Integer, hence the null check. Only type 1 shows send_time
            // in the sort label; null or any other value hides it.
            viewHolder.setText(R.id.tv_sort, item.send_time);
            viewHolder.setVisibility(R.id.tv_sort, true);
        } else {
            viewHolder.setVisibility(R.id.tv_sort, false);
        }
        //总票数
        if (item.total_ticket_num > 0) {
            // A count of zero or less hides the label instead of writing a new text.
            viewHolder.setText(R.id.tv_total_ticket_num, item.total_ticket_num + "");
            viewHolder.setVisibility(R.id.tv_total_ticket_num, true);
        } else {
            viewHolder.setVisibility(R.id.tv_total_ticket_num, false);
        }

        //总快递
        if (item.express_order_num > 0) {
            viewHolder.setText(R.id.tv_express_order_num, item.express_order_num + "");
            viewHolder.setVisibility(R.id.tv_express_order_num, true);
        } else {
            viewHolder.setVisibility(R.id.tv_express_order_num, false);
        }

        //携童
        if (item.baby_num > 0) {
            // The text goes to tv_baby_num while the visibility is set on iv_baby. For example,
            // baby_num 2 gives "携童  2".
            viewHolder.setText(R.id.tv_baby_num, "携童  " + item.baby_num);
            viewHolder.setVisibility(R.id.iv_baby, true);
        } else {
            viewHolder.setVisibility(R.id.iv_baby, false);
        }

        //是否是临时班次
        if (item.category != null && item.category == 2) {
            // category is boxed too. Only 2 shows the tv_ls tag; null or any other value hides it.
            viewHolder.setVisibility(R.id.tv_ls, true);
        } else {
            viewHolder.setVisibility(R.id.tv_ls, false);
        }
        //是否是包车票
        if (item.business_mode == 2) {
            // business_mode 2 shows tv_bc and line_type 2 shows tv_jb. line_type also decides
            // below whether source icons and prices appear in the order sub-rows.
            viewHolder.setVisibility(R.id.tv_bc, true);
        } else {
            viewHolder.setVisibility(R.id.tv_bc, false);
        }

        //是否是加班车
        if (item.line_type == 2) {
            viewHolder.setVisibility(R.id.tv_jb, true);
        } else {
            viewHolder.setVisibility(R.id.tv_jb, false);
        }

        // ll_site is the container for all sub-rows and the target of the fold toggle. It is final
        // so the click listeners below can capture it.
        final LinearLayout linearLayout = (LinearLayout) viewHolder.getView(R.id.ll_site);
        // The holder is reused, so the container is cleared first; otherwise the previous class's
        // sub-rows would stay and the new ones would be appended after them.
        linearLayout.removeAllViews();
        if (item.order_list != null && item.order_list.size() > 0) {
            for (final OrderResult orderResult : item.order_list) {
                // Each passenger order gets its own view inflated without a parent. It is attached
                // to the container at the end of the loop body.
                final View view = LayoutInflater.from(mContext).inflate(R.layout.include_layout_more_site, null);
                final ImageView imageView = view.findViewById(R.id.iv_source);
                imageView.setVisibility(View.VISIBLE);
                //1：代驾直接指派、2：代驾点找 显示
                if (orderResult.source != null && (orderResult.source == 1 || orderResult.source == 2) && item.line_type == 1) {
                    // The source icon shows only when source is 1 or 2 on a line_type 1 class.
                    // Source 1 uses icon_daixia_new and source 2 uses icon_dianzhao_new. A null
                    // source or any other value hides the icon.
                    imageView.setVisibility(View.VISIBLE);
                    //1：代驾直接指派、2：代驾点找
                    if (orderResult.source == 1) {
                        imageView.setImageResource(R.mipmap.icon_daixia_new);
                    } else {
                        imageView.setImageResource(R.mipmap.icon_dianzhao_new);
                    }
                } else {
                    imageView.setVisibility(View.GONE);
                }

                // The switch icon appears only when customer_phone is non-empty and differs from
                // contacts_phone; otherwise there is just one number to show.
                ImageView iv_phone_switch = view.findViewById(R.id.iv_phone_switch);
                //没有乘车人电话，不显示切换联系人
                if (orderResult.customer_phone == null || "".equals(orderResult.customer_phone)) {
                    iv_phone_switch.setVisibility(View.GONE);
                } else {
                    //乘车人电话与联系人电话相同，也不显示切换联系人
                    if (orderResult.customer_phone.equals(orderResult.contacts_phone)) {
                        iv_phone_switch.setVisibility(View.GONE);
                    } else {
                        iv_phone_switch.setVisibility(View.VISIBLE);
                        iv_phone_switch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // tv_phone's tag records which raw number is on screen. The row
                                // starts on contacts_phone, so the first tap shows customer_phone
                                // and the next tap goes back. The call button reads the same tag,
                                // so after a switch it dials the number shown.
                                TextView tv_phone = view.findViewById(R.id.tv_phone);
                                if (orderResult.customer_phone.equals(tv_phone.getTag())) {
                                    tv_phone.setText(Utils.getPhone(orderResult.contacts_phone));
                                    tv_phone.setTag(orderResult.contacts_phone);
                                } else {
                                    tv_phone.setText(Utils.getPhone(orderResult.customer_phone));
                                    tv_phone.setTag(orderResult.customer_phone);
                                }
                            }
                        });
                    }
                }

                // Tapping the row body or the location icon hands the same order to
                // MoreTaskListener.nav. With no listener set, both taps are ignored.
                view.findViewById(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (moreTaskListener != null) {
                            moreTaskListener.nav(orderResult);
                        }
                    }
                });

                view.findViewById(R.id.iv_location).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (moreTaskListener != null) {
                            moreTaskListener.nav(orderResult);
                        }
                    }
                });


                // The customer remark, dispatcher remark and flight number share ll_remark_layout.
                // Each has its own line shown only when its value is non-empty.
                LinearLayout ll_remark_layout = view.findViewById(R.id.ll_remark_layout);
                LinearLayout ll_has_order_ck_remarks = view.findViewById(R.id.ll_has_order_ck_remarks);
                LinearLayout ll_has_order_dd_remarks = view.findViewById(R.id.ll_has_order_dd_remarks);
                LinearLayout ll_flight_info = view.findViewById(R.id.ll_flight_info);

                //标记订单是否有备注信息显示
                if (orderResult.customer_remark != null && !"".equals(orderResult.customer_remark)) {
                    ll_has_order_ck_remarks.setVisibility(View.VISIBLE);

                    TextView tv_ck_remark = view.findViewById(R.id.tv_ck_remark);
                    // A remark over 10 characters shows its first 9 followed by "...". For
                    // example, a 12-character remark shows 9 characters and the dots, while one of
                    // exactly 10 shows whole.
                    if (orderResult.customer_remark.length() > 10) {
                        tv_ck_remark.setText(orderResult.customer_remark.substring(0, 9) + "...");
                    } else {
                        tv_ck_remark.setText(orderResult.customer_remark);
                    }
                } else {
                    ll_has_order_ck_remarks.setVisibility(View.GONE);
                }

                if (orderResult.dispather_remark != null && !"".equals(orderResult.dispather_remark)) {
                    ll_has_order_dd_remarks.setVisibility(View.VISIBLE);

                    TextView tv_dd_remark = view.findViewById(R.id.tv_dd_remark);
                    // This uses the same cut as the customer remark but with four dots. A
                    // 15-character dispatcher remark shows 9 characters and "....".
                    if (orderResult.dispather_remark.length() > 10) {
                        tv_dd_remark.setText(orderResult.dispather_remark.substring(0, 9) + "....");
                    } else {
                        tv_dd_remark.setText(orderResult.dispather_remark);
                    }
                } else {
                    ll_has_order_dd_remarks.setVisibility(View.GONE);
                }

                // A null flight_info, or a null or empty flight_no, hides the flight line.
                // Otherwise the number is cut like the remarks.
                if(orderResult.flight_info != null && orderResult.flight_info.flight_no != null && !"".equals(orderResult.flight_info.flight_no)){
                    ll_flight_info.setVisibility(View.VISIBLE);
                    TextView flight_no = view.findViewById(R.id.tv_flight_no);
                    if (orderResult.flight_info.flight_no.length() > 10) {
                        flight_no.setText(orderResult.flight_info.flight_no.substring(0, 9) + "....");
                    } else {
                        flight_no.setText(orderResult.flight_info.flight_no);
                    }
                }else {
                    ll_flight_info.setVisibility(View.GONE);
                }

                // The condition repeats the three checks above. && binds tighter than ||, so it is
                // true when any one of the three values is non-empty.
                if (orderResult.customer_remark != null && !"".equals(orderResult.customer_remark) || orderResult.dispather_remark != null && !"".equals(orderResult.dispather_remark) || orderResult.flight_info != null && orderResult.flight_info.flight_no != null && !"".equals(orderResult.flight_info.flight_no)) {
                    ll_remark_layout.setVisibility(View.VISIBLE);
                    //查看订单备注
                    ll_remark_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The remark screen receives the whole OrderResult as the
                            // "mOrderResult" extra. putExtra accepts it because OrderResult is
                            // Serializable or Parcelable.
                            Intent carIntent = new Intent(mContext, OrderDetailRemarkActivity.class);
                            carIntent.putExtra("mOrderResult", orderResult);
                            mContext.startActivity(carIntent);
                        }
                    });

                } else {
                    ll_remark_layout.setVisibility(View.GONE);
                }
                // tv_phone starts on contacts_phone, formatted by Utils.getPhone. The raw number
                // goes into the tag used by the switch and call handlers.
                final TextView tv_phone = view.findViewById(R.id.tv_phone);

                tv_phone.setText(Utils.getPhone(orderResult.contacts_phone));

                if (orderResult.contacts_phone != null) {
                    tv_phone.setTag(orderResult.contacts_phone);
                }

                // The call handler is attached only when contacts_phone is non-null. It reads the
                // tag at tap time and opens the dialer with a tel: URI, which fills in the number
                // without placing the call.
                if (orderResult.contacts_phone != null) {
                    view.findViewById(R.id.ll_call).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (tv_phone.getTag() == null) {
                                return;
                            }
                            String phone = tv_phone.getTag().toString();
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            mContext.startActivity(dialIntent);
                        }
                    });
                }

                TextView tv_detail = view.findViewById(R.id.tv_detail);
                StringBuffer stringBuffer = new StringBuffer();
                // Counts are appended without separators. For example, adult_num 2 and
                // children_num 1 give "成人 * 2儿童 * 1", and all zeros leave the line empty.
                if (orderResult.adult_num > 0) {
                    stringBuffer.append("成人 * " + orderResult.adult_num);
                }
                if (orderResult.children_num > 0) {
                    stringBuffer.append("儿童 * " + orderResult.children_num);
                }
                if (orderResult.baby_num > 0) {
                    stringBuffer.append("携童 * " + orderResult.baby_num);
                }
                tv_detail.setText(stringBuffer.toString());


                TextView price = view.findViewById(R.id.tv_price);
                // The amount follows "￥" as Java prints it. The price is hidden on line_type 2
                // classes whatever amount they carry.
                price.setText("￥" + orderResult.amount + "");

                if (item.line_type == 2) {
                    price.setVisibility(View.GONE);
                } else {
                    price.setVisibility(View.VISIBLE);
                }

                TextView tv_start = view.findViewById(R.id.tv_start);
                tv_start.setText(orderResult.get_on_address);

                TextView tv_end = view.findViewById(R.id.tv_end);
                tv_end.setText(orderResult.get_down_address);

                TextView tv_time = view.findViewById(R.id.tv_time);

                // The time is send_time, then a space and send_time_suffix, and either may be
                // null. For example, "08:30" with suffix "X" gives "08:30 X", and a null send_time
                // with a suffix leaves a leading space.
                String time = "";
                if (orderResult.send_time != null) {
                    time = orderResult.send_time;
                }
                if (orderResult.send_time_suffix != null) {
                    time = time + " " + orderResult.send_time_suffix;
                }
                tv_time.setText(time);
                linearLayout.addView(view);
            }

            // Fold state is restored from hashSet after the sub-rows are built. An id in the set
            // shows the list with icon_xiala; otherwise the list is hidden and icon_shouqi is
            // shown.
            if (hashSet.contains(item.classes_id)) {
                viewHolder.setImageResource(R.id.iv_folding, R.mipmap.icon_xiala);
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.setImageResource(R.id.iv_folding, R.mipmap.icon_shouqi);
                linearLayout.setVisibility(View.GONE);
            }

            viewHolder.setVisibility(R.id.iv_folding, true);
            viewHolder.setOnClickListener(R.id.iv_folding, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The decision reads the container's visibility before it changes. A hidden
                    // list gets its id added and is shown; a visible one gets its id removed and
                    // is hidden. The change goes through the ll_site id, which names this same
                    // container.
                    if (linearLayout.getVisibility() != View.VISIBLE) {
                        hashSet.add(item.classes_id);
                        viewHolder.setImageResource(R.id.iv_folding, R.mipmap.icon_xiala);
                    } else {
                        hashSet.remove(item.classes_id);
                        viewHolder.setImageResource(R.id.iv_folding, R.mipmap.icon_shouqi);
                    }
                    viewHolder.setVisibility(R.id.ll_site, linearLayout.getVisibility() != View.VISIBLE);
                }
            });
        }


        //显示快递站点
        if (item.express_order_list != null && item.express_order_list.size() > 0) {
            for (final OrderResult expressOrder : item.express_order_list) {
                // Express orders go into the same ll_site container after the passenger sub-rows.
                // A null goods_info hides the goods line; otherwise it shows goods_type_value, a
                // space, the weight and "kg".
                final View view = LayoutInflater.from(mContext).inflate(R.layout.include_layout_cjss_more_task, null);
                TextView tv_goods_info = view.findViewById(R.id.tv_goods_info);
                if (expressOrder.goods_info != null) {
                    tv_goods_info.setText(expressOrder.goods_info.goods_type_value + " " + expressOrder.goods_info.weight + "kg");
                    tv_goods_info.setVisibility(View.VISIBLE);
                } else {
                    tv_goods_info.setText("");
                    tv_goods_info.setVisibility(View.GONE);
                }
                TextView tv_jjr = view.findViewById(R.id.tv_jjr);
                // The sender's name, phone and collection address fill the jjr fields. The
                // receiver's name, phone and address fill the sjr fields further down.
                tv_jjr.setText(expressOrder.sender_info.sender);

                TextView tv_jjr_dh = view.findViewById(R.id.tv_jjr_dh);
                tv_jjr_dh.setText(expressOrder.sender_info.sender_phone);

                TextView tv_jjr_dz = view.findViewById(R.id.tv_jjr_dz);
                tv_jjr_dz.setText(expressOrder.sender_info.collection_address);

                ImageView iv_call1 = view.findViewById(R.id.iv_call1);
                iv_call1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The call icons dial the raw phone stored on the order, not the text in
                        // the views.
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + expressOrder.sender_info.sender_phone));
                        mContext.startActivity(dialIntent);
                    }
                });

                TextView tv_sjr = view.findViewById(R.id.tv_sjr);
                tv_sjr.setText(expressOrder.receiver_info.receiver);

                TextView tv_sjr_dh = view.findViewById(R.id.tv_sjr_dh);
                tv_sjr_dh.setText(expressOrder.receiver_info.receiver_phone);

                TextView tv_sjr_dz = view.findViewById(R.id.tv_sjr_dz);
                tv_sjr_dz.setText(expressOrder.receiver_info.receive_address);

                ImageView iv_call2 = view.findViewById(R.id.iv_call2);
                iv_call2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + expressOrder.receiver_info.receiver_phone));
                        mContext.startActivity(dialIntent);
                    }
                });

                linearLayout.addView(view);


                // The fold state and toggle are applied again for each express order. This gives a
                // class that has only express orders a working fold icon too.
                if (hashSet.contains(item.classes_id)) {
                    viewHolder.setImageResource(R.id.iv_folding, R.mipmap.icon_xiala);
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.setImageResource(R.id.iv_folding, R.mipmap.icon_shouqi);
                    linearLayout.setVisibility(View.GONE);
                }

                viewHolder.setVisibility(R.id.iv_folding, true);
                viewHolder.setOnClickListener(R.id.iv_folding, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (linearLayout.getVisibility() != View.VISIBLE) {
                            hashSet.add(item.classes_id);
                            viewHolder.setImageResource(R.id.iv_folding, R.mipmap.icon_xiala);
                        } else {
                            hashSet.remove(item.classes_id);
                            viewHolder.setImageResource(R.id.iv_folding, R.mipmap.icon_shouqi);
                        }
                        viewHolder.setVisibility(R.id.ll_site, linearLayout.getVisibility() != View.VISIBLE);
                    }
                });
            }

        }
        if (item.order_list == null && item.express_order_list == null) {
            // When both lists are null, the fold icon and the container are hidden outright.
            viewHolder.setVisibility(R.id.iv_folding, false);
            viewHolder.setVisibility(R.id.ll_site, false);
        }
    }


    /**
     * Stores the callback used by the row-body and location taps. It is read at tap time, so
     * setting it after binding still takes effect.
     */
    public void setMoreTaskListener(MoreTaskListener moreTaskListener) {
        this.moreTaskListener = moreTaskListener;

    }

    /**
     * Receives the order whose row body or location icon was tapped.
     */
    public interface MoreTaskListener {
        void nav(OrderResult orderResult);
    }
}

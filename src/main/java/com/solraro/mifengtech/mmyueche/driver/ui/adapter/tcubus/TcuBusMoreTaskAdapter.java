/*
 * Binds one class record per list row: route endpoints, an optional send time, plate number,
 * ticket counts and badge flags go into the row views, then each stop in site_list is inflated
 * into the ll_site container as a timeline entry. Each row can be folded or unfolded with
 * iv_folding. Unfolded rows are remembered as classes_id values in hashSet, which bindItemViewData
 * reads on every bind so that a recycled view shows the state of the item now bound to it, and
 * which the click handler updates.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter.tcubus;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.GetDriverAllClassesListResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.SiteResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.MmRecyclerDefaultAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.MoreTaskAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TcuBusMoreTaskAdapter extends MmRecyclerDefaultAdapter<GetDriverAllClassesListResult> {
    public TcuBusMoreTaskAdapter(Context context, List<GetDriverAllClassesListResult> list) {
        super(context, list);
        hashSet.clear();
    }

    private MoreTaskAdapter.MoreTaskListener moreTaskListener;
    /**
     * Holds the classes_id of each row whose stop list is unfolded. It is public, so callers can
     * read or reset it, and only the iv_folding click handler adds to it or removes from it.
     */
    public Set<Integer> hashSet = new HashSet<>();


    @Override
    protected void bindItemViewData(ViewHolder viewHolder, GetDriverAllClassesListResult item) {
        viewHolder.setText(R.id.tv_start, item.start_area_name);
        viewHolder.setText(R.id.tv_end, item.arrive_area_name);
        // classes_type is checked for null before the comparison, so a missing value hides the
        // send time instead of failing when it is unboxed.
        if (item.classes_type != null && item.classes_type == 1) {
            viewHolder.setText(R.id.tv_sort, item.send_time);
            viewHolder.setVisibility(R.id.tv_sort, true);
        } else {
            viewHolder.setVisibility(R.id.tv_sort, false);

        }
        viewHolder.setText(R.id.tv_plate_num, item.plate_num);

        // A count of zero or less hides this label, while the seat-ticket line below is always
        // shown; for example, total_ticket_num 0 still renders that line with 0.
        if (item.total_ticket_num>0){
            viewHolder.setText(R.id.tv_total_ticket_num, "票数"+item.total_ticket_num);
            viewHolder.setVisibility(R.id.tv_total_ticket_num, true);
        }else {
            viewHolder.setVisibility(R.id.tv_total_ticket_num, false);
        }
        // Html.fromHtml renders the count inside a coloured font span, and the sold and remaining
        // ticket lines use the same pattern.
        viewHolder.setText(R.id.tv_total_ticket_num_zw, Html.fromHtml("座位票数 <font color='#5F67EC'>" + item.total_ticket_num + "</font>"));
        viewHolder.setVisibility(R.id.tv_total_ticket_num_zw, true);

        viewHolder.setText(R.id.tv_sold_ticket_num, Html.fromHtml("已售票 <font color='#5F67EC'>" + item.sold_ticket_num + "</font>"));
        viewHolder.setVisibility(R.id.tv_sold_ticket_num,true);

        viewHolder.setText(R.id.tv_sell_ticket_num, Html.fromHtml("余票 <font color='#5F67EC'>" + item.sell_ticket_num + "</font>"));
        viewHolder.setVisibility(R.id.tv_sell_ticket_num, true);


        // A positive baby_num sets the label text and shows iv_baby; otherwise only iv_baby is
        // hidden.
        if (item.baby_num > 0) {
            viewHolder.setText(R.id.tv_baby_num, "携童  " + item.baby_num);
            viewHolder.setVisibility(R.id.iv_baby, true);
        } else {
            viewHolder.setVisibility(R.id.iv_baby, false);
        }
        if (item.category != null && item.category == 2) {
            viewHolder.setVisibility(R.id.tv_ls, true);
        } else {
            viewHolder.setVisibility(R.id.tv_ls, false);
        }
        if (item.business_mode == 2) {
            viewHolder.setVisibility(R.id.tv_bc, true);
        } else {
            viewHolder.setVisibility(R.id.tv_bc, false);
        }
        if (item.line_type == 2) {
            viewHolder.setVisibility(R.id.tv_jb, true);
        } else {
            viewHolder.setVisibility(R.id.tv_jb, false);
        }
        // The row starts folded, and ll_num is shown again below only when the row has stops and
        // its id is in hashSet.
        viewHolder.setVisibility(R.id.ll_num, false);

        LinearLayout ll_site_item = (LinearLayout) viewHolder.getView(R.id.ll_site);
        // The row view may be recycled, so stop entries from an earlier bind are removed before
        // new ones are added.
        ll_site_item.removeAllViews();
        if (item.site_list != null && item.site_list.size() > 0) {
            for (int i = 0; i < item.site_list.size(); i++) {
                SiteResult site = item.site_list.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.include_order_preview_site, null);
                LinearLayout ll_dashed_view = view.findViewById(R.id.ll_dashed_view);
                ImageView iv_start_site_icon = view.findViewById(R.id.iv_start_site_icon);
                TextView tv_site_name = view.findViewById(R.id.tv_site_name);
                TextView tv_site_count = view.findViewById(R.id.tv_site_count);

                // The dashed connector links a stop to the one above it, so the first stop has
                // none.
                if (i == 0) {
                    ll_dashed_view.setVisibility(View.GONE);
                } else {
                    ll_dashed_view.setVisibility(View.VISIBLE);
                }

                // The first and last stops get the start and end icons in bold, and the others get
                // the middle icon in normal weight. With three stops, index 0 is the start, 1 the
                // middle and 2 the end; with a single stop, index 0 takes the start branch.
                if (i == 0) {
                    iv_start_site_icon.setImageResource(R.mipmap.icon_order_preview_site_start);
                    tv_site_name.setTypeface(null, Typeface.BOLD);
                } else if (i == item.site_list.size() - 1) {
                    iv_start_site_icon.setImageResource(R.mipmap.icon_order_preview_site_end);
                    tv_site_name.setTypeface(null, Typeface.BOLD);
                } else {
                    iv_start_site_icon.setImageResource(R.mipmap.ic_site_middle);
                    tv_site_name.setTypeface(null, Typeface.NORMAL);
                }

                // Name and time are joined with a space when each is present: name A with time
                // 08:00 gives "A 08:00", and an empty name with that time gives " 08:00".
                String site_name = "";
                if (!TextUtils.isEmpty(site.site_name)) site_name = site.site_name;
                if (!TextUtils.isEmpty(site.site_time))
                    site_name = site_name + " " + site.site_time;

                tv_site_name.setText(site_name);
                // site_type 1 shows the boarding count, 2 the alighting count and 3 both, while
                // any other value clears the count text.
                if (site.site_type == 1) {
                    tv_site_count.setText(Html.fromHtml
                            ("上<font color='#5F67EC'>" + site.get_on_ticket_num + "</font>人"));
                } else if (site.site_type == 2) {
                    tv_site_count.setText(Html.fromHtml
                            ("下<font color='#FF56B3'>" + site.get_off_ticket_num + "</font>人"));
                } else if (site.site_type == 3) {
                    tv_site_count.setText(Html.fromHtml
                            ("上<font color='#5F67EC'>" + site.get_on_ticket_num + "</font>人/下<font color='#FF56B3'>" + site.get_off_ticket_num + "</font>人"));
                } else {
                    tv_site_count.setText("");
                }
                ll_site_item.addView(view);
                // The fold state is applied from hashSet each time a stop is added, so every stop
                // of the row ends in the same state; an id present in the set means unfolded.
                if (hashSet.contains(item.classes_id)) {
                    viewHolder.setImageResource(R.id.iv_folding, R.mipmap.icon_xiala);
                    viewHolder.setVisibility(R.id.ll_num, true);
                    ll_site_item.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.setVisibility(R.id.ll_num, false);
                    viewHolder.setImageResource(R.id.iv_folding, R.mipmap.icon_shouqi);
                    ll_site_item.setVisibility(View.GONE);
                }
                viewHolder.setVisibility(R.id.iv_folding, true);
                // Each pass through the loop replaces the listener, so the row ends with one
                // handler, which captures this item and this view holder.
                viewHolder.setOnClickListener(R.id.iv_folding, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Visibility is read before anything changes: if the stops are hidden, the
                        // tap unfolds the row, adding the id and showing ll_num; otherwise it
                        // removes the id and hides ll_num.
                        if (ll_site_item.getVisibility() != View.VISIBLE) {
                            hashSet.add(item.classes_id);
                            viewHolder.setImageResource(R.id.iv_folding, R.mipmap.icon_xiala);
                            viewHolder.setVisibility(R.id.ll_num, true);
                        } else {
                            hashSet.remove(item.classes_id);
                            viewHolder.setImageResource(R.id.iv_folding, R.mipmap.icon_shouqi);
                            viewHolder.setVisibility(R.id.ll_num, false);
                        }
                        // Sets ll_site to the opposite of its visibility at tap time, matching the
                        // hashSet change made above.
                        viewHolder.setVisibility(R.id.ll_site, ll_site_item.getVisibility() == View.VISIBLE ? false : true);
                    }
                });
            }
        } else {
            // Without stops there is nothing to fold, so the toggle, the stop list and ll_num are
            // all hidden.
            viewHolder.setVisibility(R.id.iv_folding, false);
            viewHolder.setVisibility(R.id.ll_site, false);
            viewHolder.setVisibility(R.id.ll_num, false);
        }
    }

    public void setMoreTaskListener(MoreTaskAdapter.MoreTaskListener moreTaskListener) {
        this.moreTaskListener = moreTaskListener;
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_tcubus_moretask;
    }

    public interface MoreTaskListener {
        void nav(OrderResult result);
    }
}

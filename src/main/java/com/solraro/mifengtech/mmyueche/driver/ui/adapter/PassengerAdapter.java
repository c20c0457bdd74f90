/*
 * Binds each passenger record into a row of layout_passenger_item, showing name, ID card and
 * ticket type, and lets adult rows toggle a carry-baby flag on the record itself. The two settings
 * sell_num and is_sell_children_ticket are read only at bind time, so they should be set before
 * the list binds or be followed by a refresh. Edit and delete taps pass the bound record to the
 * registered PassengerAdapterCallback, and nothing is removed from the list here.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.PassengerResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerDefaultAdapter;

import java.util.List;

/**
 * @Description 乘车人
 */
public class PassengerAdapter extends MmRecyclerDefaultAdapter<PassengerResult> {

    /**
     * Receives edit and delete taps. It may stay null, and then those taps do nothing.
     */
    private PassengerAdapterCallback mPassengerAdapterCallback;
    /**
     * When zero or less, adult rows hide the carry-baby toggle with INVISIBLE, so the row keeps
     * its layout space.
     */
    private int sell_num = 0;
    /**
     * Only the value 1 labels non-adult rows as child tickets. Any other value labels them with
     * the adult text.
     */
    private int is_sell_children_ticket = 1;

    public PassengerAdapter(Context context, List<PassengerResult> items) {
        super(context, items);
    }

    public void setIs_sell_children_ticket(int is_sell_children_ticket) {
        this.is_sell_children_ticket = is_sell_children_ticket;
    }

    public void setSell_num(int sell_num) {
        this.sell_num = sell_num;
    }

    @Override
    protected void bindItemViewData(final ViewHolder viewHolder, final PassengerResult item) {
        // Names longer than six characters are cut to the first six plus "...", so a
        // nine-character name shows six characters and the ellipsis. An empty or null name is
        // passed to setText unchanged.
        if (!TextUtils.isEmpty(item.passenger_name) && item.passenger_name.length() > 6) {
            viewHolder.setText(R.id.tv_name, item.passenger_name.substring(0, 6) + "...");
        } else {
            viewHolder.setText(R.id.tv_name, item.passenger_name);
        }
        viewHolder.setText(R.id.tv_idCard, item.id_card);

        // passenger_type 1 is the adult case, and every other value falls to the else branch.
        if (item.passenger_type == 1) {
            viewHolder.setText(R.id.tv_passenger_type, "成人票");
            if (item.is_carry_baby == 1) {
                viewHolder.setImageResource(R.id.iv_baby, R.mipmap.icon_radio_selected);
            } else {
                viewHolder.setImageResource(R.id.iv_baby, R.mipmap.icon_radio_default);
            }
            // The toggle is reset to VISIBLE on every bind because a recycled row may still hold
            // INVISIBLE from an earlier non-adult or sell_num case.
            viewHolder.getView(R.id.ll_is_baby).setVisibility(View.VISIBLE);
            viewHolder.setOnClickListener(R.id.ll_is_baby, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click flips the field on the bound PassengerResult itself, so the choice
                    // lives in the list data and survives rebinds. Only this row's icon is
                    // redrawn, and the adapter is not notified.
                    if (item.is_carry_baby == 1) {
                        item.is_carry_baby = 0;
                        viewHolder.setImageResource(R.id.iv_baby, R.mipmap.icon_radio_default);
                    } else {
                        item.is_carry_baby = 1;
                        viewHolder.setImageResource(R.id.iv_baby, R.mipmap.icon_radio_selected);
                    }
                }
            });
            // This check runs after the VISIBLE reset, so it wins whenever sell_num is not
            // positive.
            if (sell_num <= 0) {
                viewHolder.getView(R.id.ll_is_baby).setVisibility(View.INVISIBLE);
            }
        } else {
            if (is_sell_children_ticket != 1) {
                viewHolder.setText(R.id.tv_passenger_type, "成人票");
            } else {
                viewHolder.setText(R.id.tv_passenger_type, "儿童票");
            }
            viewHolder.getView(R.id.ll_is_baby).setVisibility(View.INVISIBLE);
        }
        viewHolder.setOnClickListener(R.id.iv_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPassengerAdapterCallback != null) {
                    mPassengerAdapterCallback.editPassenger(item);
                }
            }
        });
        viewHolder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPassengerAdapterCallback != null) {
                    mPassengerAdapterCallback.deletePassenger(item);
                }
            }
        });

    }

    public void setmPassengerAdapterCallback(PassengerAdapterCallback mPassengerAdapterCallback) {
        this.mPassengerAdapterCallback = mPassengerAdapterCallback;
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.layout_passenger_item;
    }

    public interface PassengerAdapterCallback {

        void deletePassenger(PassengerResult result);

        void editPassenger(PassengerResult result);
    }
}

/*
 * Binds emergency contact rows with a name, a phone number and a call icon, and passes taps on the
 * icon to EmergencyCenterAdapterListener with that row's item. The single-argument constructor
 * calls the base constructor without a list.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;
import android.view.View;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.ContactInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.MmRecyclerDefaultAdapter;

import java.util.List;

public class EmergencyCenterAdapter extends MmRecyclerDefaultAdapter<ContactInfoResult> {
  private EmergencyCenterAdapterListener mEmergencyCenterAdapterListener;

  public EmergencyCenterAdapter(Context context) {
    super(context);
  }

  public EmergencyCenterAdapter(Context mContext, List<ContactInfoResult> mList) {
    super(mContext, mList);
  }

  @Override
  protected void bindItemViewData(ViewHolder holder, final ContactInfoResult item) {


    // A missing number clears the text and hides the call icon, so a recycled row never keeps the
    // previous contact's number or tap target on screen.
    if (item.phone_num != null) {
      holder.setText(R.id.tv_phone_number, item.phone_num);
      holder.setOnClickListener(R.id.iv_call, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The listener is read when the icon is tapped, so it may be set after rows are bound;
          // without one the tap does nothing.
          if (mEmergencyCenterAdapterListener != null) {
            mEmergencyCenterAdapterListener.onCallClick(item);
          }
        }
      });
      holder.setVisibility(R.id.iv_call, true);
    } else {
      holder.setText(R.id.tv_phone_number, "");
      holder.setVisibility(R.id.iv_call, false);
    }


    if (item.name != null) {
      holder.setText(R.id.tv_center_name, item.name);
    } else {
      holder.setText(R.id.tv_center_name, "");
    }
  }

  public void setEmergencyCenterAdapterListener(EmergencyCenterAdapterListener phoneCallListener) {
    this.mEmergencyCenterAdapterListener = phoneCallListener;
  }

  @Override
  public int getAdapterLayoutId() {
    return R.layout.adpater_emergency_center_phone;
  }

  public interface EmergencyCenterAdapterListener {
    void onCallClick(ContactInfoResult item);
  }
}

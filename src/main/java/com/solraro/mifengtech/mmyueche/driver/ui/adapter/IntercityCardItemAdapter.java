/*
 * Shows one bank card per row, where each item is a JSON string whose bank_name field goes into
 * the row's name view.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;

import com.solraro.mifengtech.mmyueche.driver.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行卡列表
 */

public class IntercityCardItemAdapter extends MmRecyclerDefaultAdapter<String> {

  public IntercityCardItemAdapter(Context context, List<String> list) {
    super(context, list);
  }

  @Override
  protected void bindItemViewData(ViewHolder holder,String o) {
    JSONObject object = null;
    // A string that is not valid JSON, or one that lacks bank_name, makes the parse or getString
    // throw JSONException. The name is then blanked instead of keeping stale text from a reused
    // row.
    try {
      object = new JSONObject(o);
      holder.setText(R.id.tv_bank_name,object.getString("bank_name"));
    } catch (JSONException e) {
      e.printStackTrace();
      holder.setText(R.id.tv_bank_name,"");
    }
  }


  @Override
  public int getAdapterLayoutId() {
    return R.layout.adpater_intercitycar_card_item;
  }

}

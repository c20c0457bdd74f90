/*
 * Shows emergency contacts as one flat list that mixes group headings and phone rows, with each
 * item's type field choosing the row kind. Type 1 inflates a title row that shows only the name.
 * Any other type inflates a phone row with name, number and a call icon. Taps on the icon go to a
 * listener of the EmergencyCenterAdapter listener type, the same type that adapter uses.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.ContactInfoResult;

import java.util.List;

public class ContactGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ContactInfoResult> mDataList;
    private EmergencyCenterAdapter.EmergencyCenterAdapterListener mEmergencyCenterAdapterListener;

    public ContactGroupAdapter(List<ContactInfoResult> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type is passed straight through as the view type, which onCreateViewHolder
        // then receives as i.
        return mDataList.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Only the value 1 means a heading; every other value, including 0 or an unknown type,
        // gets the phone layout.
        if (i == 1) {
            //是标题
            View inflate = inflater.inflate(R.layout.adpater_emergency_center_group_name, viewGroup, false);
            return new GroupTitleHolder(inflate);
        } else {
            View inflate = inflater.inflate(R.layout.adpater_emergency_center_phone, viewGroup, false);
            return new GroupChildHolder(inflate);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // RecyclerView binds only positions below getItemCount, which is 0 for a null list, so
        // this get is never reached with a null list.
        final ContactInfoResult bean = mDataList.get(i);
        if (holder instanceof GroupTitleHolder) {
            //设置标题内容
            ((GroupTitleHolder) holder).tv_group_name.setText(bean.name);
        } else if (holder instanceof GroupChildHolder) {
            ((GroupChildHolder) holder).tv_center_name.setText(bean.name);
            ((GroupChildHolder) holder).tv_phone_number.setText(bean.phone_num);

            ((GroupChildHolder) holder).iv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The field is read at tap time, so a listener set after this row was bound
                    // still gets the call; with none set the tap does nothing.
                    if (mEmergencyCenterAdapterListener != null) {
                        mEmergencyCenterAdapterListener.onCallClick(bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Takes EmergencyCenterAdapter's listener interface, not the interface declared in this class.
     */
    public void setEmergencyCenterAdapterListener(EmergencyCenterAdapter.EmergencyCenterAdapterListener phoneCallListener) {
        this.mEmergencyCenterAdapterListener = phoneCallListener;
    }

    public interface EmergencyCenterAdapterListener {
        void onCallClick(ContactInfoResult item);
    }

    static class GroupTitleHolder extends RecyclerView.ViewHolder {
        TextView tv_group_name;

        public GroupTitleHolder(@NonNull View itemView) {
            super(itemView);
            tv_group_name = (TextView) itemView.findViewById(R.id.tv_group_name);
        }
    }

    static class GroupChildHolder extends RecyclerView.ViewHolder {
        TextView tv_phone_number;
        TextView tv_center_name;
        ImageView iv_call;

        public GroupChildHolder(@NonNull View itemView) {
            super(itemView);
            tv_phone_number = (TextView) itemView.findViewById(R.id.tv_phone_number);
            tv_center_name = (TextView) itemView.findViewById(R.id.tv_center_name);
            iv_call = (ImageView) itemView.findViewById(R.id.iv_call);
        }
    }
}

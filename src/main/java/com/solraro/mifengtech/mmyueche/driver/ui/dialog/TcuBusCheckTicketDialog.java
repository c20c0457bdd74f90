/*
 * Shows a bottom-anchored, full-width dialog that lists a trip order's tickets so the driver can
 * confirm boarding or mark passengers as not boarded. It is built with the three-argument
 * constructor, and initLoad fills it from the order's ticket_list in one of two modes chosen by
 * action_type. A summary line and a count of tickets already handled are built in the same pass.
 * On confirm, onClick joins the tags of the ticked rows into a comma-separated string and hands
 * it, with the order, to the listener set through setTcuBusCheckTicketDialogListener.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.ScreenUtils;
import com.common.core.utils.ToastUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.model.tcubus.TaskOrderResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultDialog;

public class TcuBusCheckTicketDialog extends DefaultDialog {
    public TcuBusCheckTicketDialog(Context context) {
        super(context);
    }

    public TcuBusCheckTicketDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    /**
     * The only constructor that sets the order and the mode. With the other constructors
     * mTaskOrderResult stays null and initLoad stops before filling anything in.
     */
    public TcuBusCheckTicketDialog(Context context,TaskOrderResult mTaskOrderResult,int action_type){
        super(context);
        this.mTaskOrderResult = mTaskOrderResult;
        this.action_type = action_type;
    }
    public TcuBusCheckTicketDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @BindView(R.id.btn_checkin)
    Button btn_checkin;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_check_info)
    TextView tv_check_info ;
    @BindView(R.id.ll_check_ticket_item)
    LinearLayout ll_check_ticket_item ;
    @BindView(R.id.tv_checking_num)
    TextView tv_checking_num ;
    @BindView(R.id.v_checking)
    View v_checking ;
    @BindView(R.id.tv_action_type)
    TextView tv_action_type ;
    @BindView(R.id.tv_action_type_num)
    TextView tv_action_type_num ;
    /**
     * Order whose ticket_list drives the rows and counts, and whose ticket_num is shown as the
     * passenger total.
     */
    private TaskOrderResult mTaskOrderResult ;
    /**
     * Mode of the dialog, defaulting to 1. Value 1 lists status 1 or 4 tickets pre-ticked and
     * keyed by check_code. Value 2 lists status 1 tickets unticked and keyed by ticket_sn. Any
     * other value sets no titles and adds no rows.
     */
    private int action_type = 1;

    @Override
    public void initView() {
        setFullScreenWidth();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tcubus_check_ticket;
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams params) {
        // Setting y to the full screen height pushes the window to the bottom edge of the screen.
        params.y = ScreenUtils.getScreenHeight(getContext());
        setFullScreenWidth();
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        // Set before the null check, so even an empty dialog can be dismissed by tapping outside.
        setCanceledOnTouchOutside(true);

        if(mTaskOrderResult == null){
            return;
        }
        // Header and button texts depend on the mode; modes other than 1 or 2 keep whatever the
        // layout defines.
        if(action_type == 1){
            tv_action_type.setText("验票操作");
            tv_action_type_num.setText("待验票乘客信息");
            btn_checkin.setText("确认验票");
        }else if(action_type == 2){
            tv_action_type.setText("未上车操作");
            tv_action_type_num.setText("未验票乘客信息");
            btn_checkin.setText("未上车");
        }
        // A null or empty list leaves the rows, summary and handled-count views as the layout
        // defines them.
        if(mTaskOrderResult.ticket_list != null && mTaskOrderResult.ticket_list.size() > 0){
            // Clears rows from any earlier run so a repeated initLoad does not duplicate them.
            ll_check_ticket_item.removeAllViews(); ;
            int all_man_num = 0 ;
            int all_baby_num = 0 ;
            int all_carry_baby_man_num = 0 ;
            int all_check_man_num = 0 ;
            // A single pass both counts passengers and inflates a row for each ticket the mode
            // selects; the counts cover every ticket, not just the listed ones.
            for(TaskOrderResult taskOrderResult:mTaskOrderResult.ticket_list){
                // Type 1 is counted as adult and type 0 as child; any other type adds to neither
                // count.
                if(taskOrderResult.type == 1){
                    all_man_num++;
                }else if(taskOrderResult.type == 0){
                    all_baby_num++;
                }
                if(taskOrderResult.is_carry_baby == 1){
                    all_carry_baby_man_num++;
                }
                // Counts tickets already handled in this mode: status 2 in mode 1, status 4 in
                // mode 2.
                if(action_type == 1 && taskOrderResult.check_status == 2){
                    all_check_man_num++ ;
                }else if (action_type == 2 && taskOrderResult.check_status == 4){
                    all_check_man_num++ ;
                }
                if(action_type == 1){
                    // In mode 1 both status 1 and status 4 tickets get a row.
                    if(taskOrderResult.check_status == 1 || taskOrderResult.check_status == 4){
                        LinearLayout ll_content = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.include_tcubus_ticket_check_ticket,null);

                        TextView tv_name = ll_content.findViewById(R.id.tv_name);
                        tv_name.setText(taskOrderResult.name);
                        TextView tv_id_num = ll_content.findViewById(R.id.tv_id_num);
                        // The ID line is hidden when the ticket has no id_num; otherwise it shows
                        // the id_num after it is passed through Utils.getDlNumber.
                        if(TextUtils.isEmpty(taskOrderResult.id_num)){
                            tv_id_num.setVisibility(View.GONE);
                        }else {
                            tv_id_num.setText(Utils.getDlNumber(taskOrderResult.id_num));
                            tv_id_num.setVisibility(View.VISIBLE);
                        }
                        TextView tv_type = ll_content.findViewById(R.id.tv_type);
                        if(taskOrderResult.type == 1){
                            tv_type.setText("成人");
                        }else {
                            tv_type.setText("儿童");
                        }
                        TextView tv_boby = ll_content.findViewById(R.id.tv_boby);
                        if(taskOrderResult.is_carry_baby == 1){
                            tv_boby.setVisibility(View.VISIBLE);
                        }else {
                            tv_boby.setVisibility(View.GONE);
                        }
                        CheckBox cb_checkticket = ll_content.findViewById(R.id.cb_checkticket);
                        // Inside the mode 1 branch this test is false, so the tag is check_code
                        // and the box starts ticked.
                        if(action_type == 2){
                            cb_checkticket.setTag(taskOrderResult.ticket_sn);
                        }else {
                            cb_checkticket.setTag(taskOrderResult.check_code);
                            cb_checkticket.setChecked(true);
                        }

                        ll_check_ticket_item.addView(ll_content);
                    }
                }else if(action_type == 2){
                    // In mode 2 only status 1 tickets get a row.
                    if(taskOrderResult.check_status == 1){
                        LinearLayout ll_content = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.include_tcubus_ticket_check_ticket,null);

                        TextView tv_name = ll_content.findViewById(R.id.tv_name);
                        tv_name.setText(taskOrderResult.name);
                        TextView tv_id_num = ll_content.findViewById(R.id.tv_id_num);
                        if(TextUtils.isEmpty(taskOrderResult.id_num)){
                            tv_id_num.setVisibility(View.GONE);
                        }else {
                            tv_id_num.setText(Utils.getDlNumber(taskOrderResult.id_num));
                            tv_id_num.setVisibility(View.VISIBLE);
                        }
                        TextView tv_type = ll_content.findViewById(R.id.tv_type);
                        if(taskOrderResult.type == 1){
                            tv_type.setText("成人");
                        }else {
                            tv_type.setText("儿童");
                        }
                        TextView tv_boby = ll_content.findViewById(R.id.tv_boby);
                        if(taskOrderResult.is_carry_baby == 1){
                            tv_boby.setVisibility(View.VISIBLE);
                        }else {
                            tv_boby.setVisibility(View.GONE);
                        }
                        CheckBox cb_checkticket = ll_content.findViewById(R.id.cb_checkticket);
                        // Inside the mode 2 branch the tag is ticket_sn and the box starts
                        // unticked, so the driver must tick each passenger.
                        if(action_type == 2){
                            cb_checkticket.setTag(taskOrderResult.ticket_sn);
                        }else {
                            cb_checkticket.setTag(taskOrderResult.check_code);
                            cb_checkticket.setChecked(true);
                        }

                        ll_check_ticket_item.addView(ll_content);
                    }
                }
            }
            // Example: ticket_num 3 with two type 1 tickets, one of them carrying a child, and one
            // type 0 ticket gives the total 3 followed by adult*2, carrying-child*1 and child*1.
            // The total comes from ticket_num, not from the list size.
            String str_info = "乘客人数： <font color='#5F67EC'>"+mTaskOrderResult.ticket_num+"</font>人 ";
            if(all_man_num > 0){
                str_info += " 成人*"+all_man_num;
            }
            if(all_carry_baby_man_num > 0){
                str_info += " 携童*"+all_carry_baby_man_num;
            }
            if(all_baby_num > 0){
                str_info += " 儿童*"+all_baby_num;
            }
            // The handled-count line and its separator view are shown only when at least one
            // ticket matched the mode's handled status.
            if(all_check_man_num > 0){
                if(action_type == 1)
                    tv_checking_num.setText(Html.fromHtml("已验票操作：<font color='#3FBB74'>"+all_check_man_num+"</font>人"));
                else
                    tv_checking_num.setText(Html.fromHtml("已操作未上车：<font color='#FF5250'>"+all_check_man_num+"</font>人"));

                tv_checking_num.setVisibility(View.VISIBLE);
                v_checking.setVisibility(View.VISIBLE);
            }else {
                tv_checking_num.setVisibility(View.GONE);
                v_checking.setVisibility(View.GONE);
            }
            tv_check_info.setText(Html.fromHtml(str_info));
        }
    }

    @Override
    protected int getWindowAnimations() {
        return R.style.Animation_DialogFragmentTranslate;
    }

    @OnClick({R.id.iv_close,R.id.btn_checkin})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_checkin:
                // Builds a comma-separated list from the tags of ticked rows in display order. For
                // example, ticked rows tagged A and C give "A,C".
                String check_codes = null ;
                int count = ll_check_ticket_item.getChildCount() ;
                for(int i  = 0 ; i < count ; i++){
                    View view = ll_check_ticket_item.getChildAt(i);
                    // Every child of the container was inflated from the same row layout, so each
                    // one has this checkbox.
                    CheckBox cb_checkticket = view.findViewById(R.id.cb_checkticket);
                    if(cb_checkticket.isChecked()){
                        if(TextUtils.isEmpty(check_codes)){
                            check_codes = cb_checkticket.getTag().toString();
                        }else {
                            check_codes += ","+cb_checkticket.getTag().toString();

                        }
                    }
                }
                // With nothing ticked, a toast is shown and the dialog stays open.
                if(TextUtils.isEmpty(check_codes)){
                    ToastUtils.show(getContext(),"请选择乘客");
                    return;
                }
                // The dialog is dismissed before the callback runs. With no listener set, the
                // click does nothing and the dialog stays open.
                if(tcuBusCheckTicketDialogListener != null){
                    dismiss();
                    tcuBusCheckTicketDialogListener.actionType(mTaskOrderResult,check_codes);
                }
                break;
        }
    }

    /**
     * Receives the order passed to the constructor and the joined tags: check_codes in mode 1,
     * ticket_sns in mode 2.
     */
    public interface TcuBusCheckTicketDialogListener{
        void actionType(TaskOrderResult mTaskOrderResult,String check_codes);
    }

    private TcuBusCheckTicketDialogListener tcuBusCheckTicketDialogListener ;

    public void setTcuBusCheckTicketDialogListener(TcuBusCheckTicketDialogListener tcuBusCheckTicketDialogListener) {
        this.tcuBusCheckTicketDialogListener = tcuBusCheckTicketDialogListener;
    }
}

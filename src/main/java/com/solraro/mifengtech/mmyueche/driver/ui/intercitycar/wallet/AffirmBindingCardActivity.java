/*
 * Shows the driver's name, ID number, the chosen card number in groups of four and the bank name,
 * then submits the card binding with the reserved phone number the driver types. initLoad reads
 * the card number from the launching Intent and starts the bank lookup. That lookup's callback
 * fills bankName, which httpBindDriverBank needs before it will send anything. A successful bind
 * closes both this screen and the card-entry screen BindingCardActivity.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.manager.AppManager;
import com.common.core.utils.StringUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.BindDriverBankParam;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AffirmBindingCardActivity extends DefaultActivity {
    /**
     * Intent extra key under which BindingCardActivity passes the raw card number, which may still
     * contain spaces.
     */
    public static final String INTENT_CARDNUM = "card_num";
    @BindView(R.id.tv_name)     TextView tv_name;
    @BindView(R.id.tv_idCard)   TextView tv_idCard;
    @BindView(R.id.tv_card)     TextView tv_card;
    @BindView(R.id.et_phone)    EditText et_phone;
    @BindView(R.id.tv_bank_name)    TextView tv_bank_name;

    /**
     * Card number with spaces removed, set once in initLoad and sent both to the bank lookup and
     * to the bind request.
     */
    String cardNum;
    /**
     * Stays null until the bank lookup succeeds, so it doubles as the "bank known" flag checked
     * before binding.
     */
    String bankName;

    @OnClick({R.id.btn_binding})
    public void OnClick(View view){
        int viewId = view.getId();
        if (viewId == R.id.btn_binding) {
            httpBindDriverBank();
        }
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("绑定银行卡");
        cardNum = getIntent().getStringExtra(INTENT_CARDNUM);
        // With no usable card number there is nothing to confirm, so the screen closes at once and
        // skips the lookup.
        if ((cardNum == null)||("".equals(cardNum.trim()))){
            finishActivity();
            return;
        }
        // Strips every single space so the number is digits only before it is displayed, looked up
        // and submitted.
        cardNum = cardNum.replace(" ","");
        tv_name.setText(getUserManager().getInterCityUser().name);
        tv_idCard.setText(StringUtils.encryptionID3(getUserManager().getInterCityUser().id_card));
        // Inserts two spaces after every fourth character: "6222021234" becomes "6222  0212  34",
        // and a length that is a multiple of four leaves a trailing "  ".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < cardNum.length(); i++){
            if ((i + 1) % 4 == 0){
                sb.append(cardNum.substring(i,i+1) + "  ");
            } else {
                sb.append(cardNum.substring(i,i+1));
            }
        }

        tv_card.setText(sb.toString());
        // The bank name arrives asynchronously. If the lookup fails or has no bank_name,
        // tv_bank_name keeps its layout text and binding is not submitted.
        httpGetBankInfo();
    }

    private void httpBindDriverBank(){
        String phone = et_phone.getText().toString();
        // Blank input and input rejected by Utils.isMobileNum get the same toast, and neither
        // sends a request.
        if (phone == null || "".equals(phone.trim())){
            showToast("请输入正确的预留手机号!");
            return;
        }
        if (!Utils.isMobileNum(phone)){
            showToast("请输入正确的预留手机号!");
            return;
        }
        if (bankName == null){
            showToast("未获取到银行信息!");
            return;
        }

        InterCityCarServiceTask serviceTask = new InterCityCarServiceTask(this);
        BindDriverBankParam param = new BindDriverBankParam();
        param.driver_id = getUserManager().getInterCityUser().id;
        param.reserved_phone = et_phone.getText().toString();
        param.bank_account = cardNum;
        param.bank_name = bankName;
        serviceTask.bindDriverBank(param, new ProgressResponseCallback<BaseResponse<String>>(){

            @Override
            public void onSuccess(BaseResponse<String> response, int flag) {
                // Closes the card-entry screen too, so going back after a successful bind does not
                // land on the form.
                AppManager.getAppManager().finishActivity(BindingCardActivity.class);
                AffirmBindingCardActivity.this.showToast("绑卡成功!");
                AffirmBindingCardActivity.this.finishActivity();
            }
        });
    }

    private void httpGetBankInfo(){
        InterCityCarServiceTask taskService = new InterCityCarServiceTask(this);
        taskService.getBankInfo(cardNum, new ProgressResponseCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response, int flag) {
                // A null response leaves bankName null and the label unchanged.
                if (response == null){
                    return;
                }
                JSONObject myJsonObject = null;
                try {
                    // The result string is parsed as a JSON object, and getString throws if
                    // bank_name is absent. The label and bankName are set only after that
                    // succeeds, so they always agree.
                    myJsonObject = new JSONObject(response.getResult());
                    String name = myJsonObject.getString("bank_name");
                    tv_bank_name.setText(name);
                    bankName = name;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intercity_bindingcard_affirm;
    }

}

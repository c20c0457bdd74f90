/*
 * Collects a bank card number for the signed-in driver and hands it to AffirmBindingCardActivity
 * for confirmation. It also links to CardItemActivity, the list of supported banks. The screen
 * shows the driver's name and ID number and attaches BankCardTextWatcher to the card field in
 * initLoad.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.StringUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.BankCardTextWatcher;

public class BindingCardActivity extends DefaultActivity {

    @BindView(R.id.tv_name)     TextView tv_name;
    @BindView(R.id.tv_idCard)   TextView tv_idCard;
    @BindView(R.id.et_card)     EditText et_card;

    @OnClick({R.id.btn_next, R.id.tv_card_item})
    public void OnClick(View view){
        int viewId = view.getId();
        if (viewId == R.id.btn_next) {
            // The text is sent as typed, spaces included; AffirmBindingCardActivity removes them
            // itself.
            String bankNum = et_card.getText().toString();
            // Only an empty or whitespace-only entry is refused here; checking the number is left
            // to the confirm screen's bank lookup.
            if ((bankNum == null) || ("".equals(bankNum.trim()))){
                showToast("请输入银行卡号");
                return;
            }
            Intent intent = new Intent(this,AffirmBindingCardActivity.class);
            intent.putExtra(AffirmBindingCardActivity.INTENT_CARDNUM, bankNum);
            // This screen stays open, so AffirmBindingCardActivity closes it after a successful
            // bind.
            startActivityWithAnim(intent, false);
        } else if (viewId == R.id.tv_card_item) {
            toActivityWithAnim(CardItemActivity.class);
        }
    }

    @Override
    public void initLoad() {
        showNavTitleDefault("绑定银行卡");
        tv_name.setText(getUserManager().getInterCityUser().name);
        tv_idCard.setText(StringUtils.encryptionID3(getUserManager().getInterCityUser().id_card));
        BankCardTextWatcher.bind(et_card);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intercity_bindingcard;
    }

}

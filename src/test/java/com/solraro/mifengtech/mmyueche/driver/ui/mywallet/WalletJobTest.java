/*
 * Binds an Alipay account in the wallet and withdraws. loginKc gets two get_user_wallet replies:
 * the first is unbound and the second is bound with a nickname. The test binds Alipay, returns to
 * a wallet showing the bound account, taps tv_get_all and withdraws. The amount sent is the
 * withdrawable 480.50, not the balance 520.00.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.mywallet;

import com.solraro.mifengtech.mmyueche.driver.ui.register.KcTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J37: the driver binds an Alipay account in the wallet, then withdraws the whole withdrawable balance. */
public class WalletJobTest extends KcTestCase {

    @Test
    public void bindsAlipayAndWithdrawsAll() {
        // Balance and withdrawable amount differ so the withdrawal shows which one tv_get_all
        // takes.
        String wallet = "\"balance\":\"520.00\",\"can_withdraw_balance\":\"480.50\",\"is_withdraw\":1";
        loginKc("\"get_user_wallet\":[{\"result_state\":0,\"result\":[{" + wallet + ",\"is_bind_alipay\":0}]},"
                + "{\"result_state\":0,\"result\":[{" + wallet + ",\"is_bind_alipay\":1,\"alipay_nickname\":\"张建国\"}]}]");
        app.click("iv_back");
        app.click("ll_mywallet");
        assertEquals(MyWalletActivity.class, app.top().getClass());
        assertTrue(app.shows("¥520.00"));
        app.click("tv_alipay");
        assertEquals(BindAlipayActivity.class, app.top().getClass());
        app.type("et_alipay_real_name", "张建国");
        app.type("et_alipay_account", "13800000001");
        app.click("tv_confirm");
        assertEquals("绑定成功!", app.toast());
        assertEquals("13800000001", backend.last("user_bind_alipay_account").param("alipay_account"));
        assertEquals(MyWalletActivity.class, app.top().getClass());
        // The name shown now is alipay_nickname from the second wallet reply.
        assertTrue(app.shows("张建国"));
        app.click("tv_get_all");
        app.click("btn_withdraw");
        assertEquals("提现申请成功!", app.toast());
        // tv_get_all filled in can_withdraw_balance, 480.50, not the balance.
        assertEquals("480.50", backend.last("withdraw_apply").param("withdraw_amount"));
    }
}

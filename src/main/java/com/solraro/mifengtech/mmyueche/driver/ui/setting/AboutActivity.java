/*
 * Shows the about screen: initLoad sets the nav title, fills one text view with the customer
 * service phone number from SystemConfigManager and another with a label built from the installed
 * package's versionName; getLayoutId supplies the layout both fields are bound from.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.manager.SystemConfigManager;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

public class AboutActivity extends DefaultActivity {
	@BindView(R.id.tv_custom_phonenumber)
	TextView tv_custom_phonenumber;
	@BindView(R.id.tv_appname)
	TextView tv_appname;


	@Override
	public void initLoad() {
		showNavTitleDefault("关于云途");
		tv_custom_phonenumber.setText(SystemConfigManager.getInstance().getCustomer_service_phone());
		try
		{
			PackageManager packageManager = getPackageManager();
			// Flag 0 asks for no extra package data, since only versionName is read.
			PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
			String versionName = packInfo.versionName;
			tv_appname.setText("云途司机 V" + versionName);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_aboutmm;
	}
}

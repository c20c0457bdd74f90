/*
 * Displays the message of a ServerStatusCheckResult passed in the launching intent under
 * EXTRA_SERVERSTATUSCHECKRESULT.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.setting;

import android.widget.TextView;

import butterknife.BindView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.ServerStatusCheckResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

public class ServerMaintenanceActivity extends DefaultActivity {
	@BindView(R.id.tv_service_status)
	TextView tv_service_status;

	public static final String EXTRA_SERVERSTATUSCHECKRESULT = "ServerStatusCheckResult";

	@Override
	public void initLoad() {
		ServerStatusCheckResult result = (ServerStatusCheckResult) getIntent().getSerializableExtra(EXTRA_SERVERSTATUSCHECKRESULT);
		// With no such extra, the status text stays as the layout defines it; callers must put a
		// Serializable ServerStatusCheckResult under this key.
		if(result != null){
			tv_service_status.setText(result.message);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_server_maintenance;
	}
}

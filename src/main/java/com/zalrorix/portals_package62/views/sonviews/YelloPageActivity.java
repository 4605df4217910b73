/*
 * Shows one company's details from the EnterpriseIntro in the enterpriseIntro extra: the name as
 * it is, then each other field as a localised label, a full-width colon and the value. The back
 * button only finishes the screen.
 */
package com.zalrorix.portals_package62.views.sonviews;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalrorix.portals_package62.R;
import com.zalrorix.portals_package62.parse.yellow1_7.EnterpriseIntro;

/**
 * 企业介绍页，显示Intent中的enterpriseIntro
 */
public class YelloPageActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yellow_page);

		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The enterpriseIntro extra must be present, since its fields are read without a check.
		EnterpriseIntro intro = (EnterpriseIntro) getIntent().getSerializableExtra("enterpriseIntro");
		((TextView) findViewById(R.id.name)).setText(intro.getName());
		// An empty field still shows its label followed by the colon, because the value is
		// appended as it is.
		setText(R.id.introduction, R.string.yellow_intro, intro.getIntroduction());
		setText(R.id.tel, R.string.tel, intro.getTel());
		setText(R.id.fax, R.string.chuanzhen, intro.getFax());
		setText(R.id.email, R.string.email, intro.getEmail());
		setText(R.id.website, R.string.web_website, intro.getWebsite());
		setText(R.id.address, R.string.contact_address, intro.getAddress());
	}

	// 显示为“名称：值”
	private void setText(int viewId, int nameId, String value) {
		((TextView) findViewById(viewId)).setText(getString(nameId) + "：" + value);
	}
}

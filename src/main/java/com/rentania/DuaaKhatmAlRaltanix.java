/*
 * Shows the string resources duaa and duaa2 in two TextViews below a header, all three set in the
 * islamic typeface; each string is parsed with Html.fromHtml inside a bare font tag, so any inline
 * HTML markup in the resources is rendered.
 */
package com.rentania;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class DuaaKhatmAlRaltanix extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.duaa_khatm_al_raltanix);

		initVars();

	}

	/**
	 * Must run after setContentView in onCreate, because findViewById searches the inflated layout
	 * and returns null before it exists.
	 */
	public void initVars() {

		islamic = Typeface.createFromAsset(getAssets(), "fonts/islamic.ttf");
		andalus = Typeface.createFromAsset(getAssets(), "fonts/Andalus.ttf");

		tvKhatm1 = (TextView) findViewById(R.id.tvKhatm1);
		tvKhatm2 = (TextView) findViewById(R.id.tvKhatm2);
		tvDuaaKhatmHeader = (TextView) findViewById(R.id.tvDuaaKhatmHeader);

		tvDuaaKhatmHeader.setTypeface(islamic);
		tvKhatm1.setTypeface(islamic);
		tvKhatm2.setTypeface(islamic);

		tvKhatm1.setText(Html.fromHtml("<font>" + getString(R.string.duaa) + "</font>"));
		tvKhatm2.setText(Html.fromHtml("<font>" + getString(R.string.duaa2) + "</font>"));
	}

	public void changeFontSize(int fontSize) {

	}

	Typeface islamic, andalus;
	float fontSize = 12;
	TextView tvKhatm1, tvKhatm2, tvDuaaKhatmHeader;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

}

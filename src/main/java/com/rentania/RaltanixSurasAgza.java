package com.rentania;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TabHost;
import android.widget.TextView;

/**
 * Content of Raltanix's first tab: a tab screen with the suras (RaltanixSuras) and the agza
 * (RaltanixAgza).
 */
public class RaltanixSurasAgza extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.raltanix_suras_agza);

		Typeface andalus = Typeface.createFromAsset(getAssets(), "fonts/Andalus.ttf");
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("suras")
				.setIndicator(getTabIndicator(this, andalus, "السور"))
				.setContent(new Intent(this, RaltanixSuras.class)));
		tabHost.addTab(tabHost.newTabSpec("agza")
				.setIndicator(getTabIndicator(this, andalus, "الأجزاء"))
				.setContent(new Intent(this, RaltanixAgza.class)));
	}

	/** A tab title in the given font; TafseerTypeSuras uses it too. */
	static View getTabIndicator(Activity activity, Typeface font, String title) {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.raltanix_agza_tab_layout, null);
		TextView tv = (TextView) view.findViewById(R.id.textView);
		tv.setTypeface(font);
		tv.setText(title);
		return view;
	}
}

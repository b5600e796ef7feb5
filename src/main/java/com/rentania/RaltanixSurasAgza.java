package com.rentania;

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
		addTab(this, andalus, "suras", "السور", RaltanixSuras.class);
		addTab(this, andalus, "agza", "الأجزاء", RaltanixAgza.class);
	}

	/**
	 * Adds a tab that shows the content activity, its title in the given font; TafseerTypeSuras
	 * uses it too.
	 */
	static void addTab(TabActivity activity, Typeface font, String tag, String title,
			Class<?> content) {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.raltanix_agza_tab_layout, null);
		TextView tv = (TextView) view.findViewById(R.id.textView);
		tv.setTypeface(font);
		tv.setText(title);
		TabHost tabHost = activity.getTabHost();
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(view)
				.setContent(new Intent(activity, content)));
	}
}

/*
 * Builds the main tabbed screen. initVars adds three tabs, each hosting the activity its Intent
 * names and each with a custom indicator view built by getTabIndicator. onCreate also starts
 * loading an interstitial ad with this activity as its listener, and onReceiveAd shows the ad once
 * it is ready. The other listener callbacks and onClick have empty bodies.
 */
package com.rentania;

import android.annotation.SuppressLint;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

/**
 * Tab screen with three tabs (RaltanixSurasAgza, Notes, Bookmarks). It also shows an interstitial ad
 * as soon as one is received.
 */
public class Raltanix extends TabActivity implements View.OnClickListener,
		AdListener {

	Typeface islamic;
	Typeface andalus;
	private InterstitialAd interstitialAds = null;

	public static int suraNumber = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.raltanix);

		interstitialAds = new InterstitialAd(this,
				"YOUR_AD_UNIT_ID");
		// The listener is set before loadAd so that the result of this request reaches
		// onReceiveAd.
		interstitialAds.setAdListener(this);
		AdRequest adr = new AdRequest();
		interstitialAds.loadAd(adr);

		initVars();

	}

	private void initVars() {
		islamic = Typeface.createFromAsset(getAssets(), "fonts/islamic.ttf");
		andalus = Typeface.createFromAsset(getAssets(), "fonts/Andalus.ttf");

		TabHost tabHost = getTabHost();
		Intent raltanixAgzaIntent = new Intent(this, RaltanixSurasAgza.class);
		Intent notesIntent = new Intent(this, Notes.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Intent bookmarksIntent = new Intent(this, Bookmarks.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// Tabs appear in the order of these calls. Each tag string is the key that identifies its
		// tab in the TabHost.
		setNewTab(this, tabHost, "raltanix", "القرآن",
				R.drawable.raltanix_tab_selector, raltanixAgzaIntent);
		setNewTab(this, tabHost, "notes", "ملحوظات",
				R.drawable.notes_tab_selector, notesIntent);
		setNewTab(this, tabHost, "bookmarks", "العناوين",
				R.drawable.bookmarks_tab_selector, bookmarksIntent);

		// Runs after all three setNewTab calls, because each one adds one child to the tab widget.
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			View v = tabHost.getTabWidget().getChildAt(i);
			v.setBackgroundColor(Color.WHITE);
		}

	}

	private void setNewTab(Context context, TabHost tabHost, String tag,
			String title, int icon, Intent intent) {
		TabHost.TabSpec tabSpec = tabHost.newTabSpec(tag);
		// The indicator is inflated with the TabHost's own context, not the context parameter.
		tabSpec.setIndicator(getTabIndicator(tabHost.getContext(), title, icon));
		tabSpec.setContent(intent);
		tabHost.addTab(tabSpec);
	}

	@SuppressLint("ResourceAsColor")
	private View getTabIndicator(Context context, String title, int icon) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.raltanix_tab_layout, null);
		ImageView iv = (ImageView) view.findViewById(R.id.ivRaltanixTab);
		iv.setImageDrawable(getResources().getDrawable(icon));
		TextView tv = (TextView) view.findViewById(R.id.tvRaltanixTab);
		// A color state list, so the title color follows the tab's selected state instead of
		// staying fixed.
		tv.setTextColor(getResources().getColorStateList(R.color.raltanix_tab_text_selector));
		tv.setTypeface(andalus);
		tv.setText(title);

		return view;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onDismissScreen(Ad arg0) {

	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {

	}

	@Override
	public void onLeaveApplication(Ad arg0) {

	}

	@Override
	public void onPresentScreen(Ad arg0) {

	}

	@Override
	public void onReceiveAd(Ad ad) {
		// Checks isReady before show, so show is only called on an ad that has finished loading.
		if (interstitialAds.isReady()) {
			interstitialAds.show();

		}

	}
}

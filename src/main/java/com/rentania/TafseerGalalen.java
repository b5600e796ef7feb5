/*
 * Loads into a WebView the page that SuraAyat.getGalalenWebpagePath returns for the value of the
 * static TafseerTypeSuras.ayaNumberOrder at creation time. It then loads a banner ad into the
 * layout's AdView.
 */
package com.rentania;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.raltanix.utils.SuraAyat;

public class TafseerGalalen extends Activity{

	WebView wvTafseerAya;
	TextView tvAyaName;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.tafseer_ibn_kather);
		// Runs after setContentView, because the findViewById calls need the inflated layout.
		initVars();
		
		AdView ad = (AdView)findViewById(R.id.ad);
		ad.loadAd(new AdRequest());
	}
	
	
	private void initVars(){
		wvTafseerAya = (WebView)findViewById(R.id.wvTafseer);
		wvTafseerAya.loadUrl(SuraAyat.getGalalenWebpagePath(TafseerTypeSuras.ayaNumberOrder));
	}
}

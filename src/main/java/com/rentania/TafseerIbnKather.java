/*
 * Full-screen activity without a title bar that shows an ad banner and loads, in a WebView, the
 * page that SuraAyat gives for the aya order number held in the static field
 * TafseerTypeSuras.ayaNumberOrder.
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

public class TafseerIbnKather extends Activity {

	WebView wvTafseerAya;
	TextView tvAyaName;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature is requested before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.tafseer_ibn_kather);

		initVars();
		
		//Ads
		AdView ad = (AdView)findViewById(R.id.ad);
		ad.loadAd(new AdRequest()); 

	}

	private void initVars() 

	{
				
		wvTafseerAya = (WebView)findViewById(R.id.wvTafseer);
		// The order number is read from static state that TafseerSura sets before the next screen
		// opens.
		wvTafseerAya.loadUrl(SuraAyat.getIbnKatherWebpagePath(TafseerTypeSuras.ayaNumberOrder));
		
	}
	
	
}

package com.rentania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TabHost;
import android.widget.TextView;

import com.google.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class RaltanixTest {

	@Test
	public void startShowsThreeTabsAndTheQuranTabsActivity() throws Exception {
		Raltanix main = Robolectric.buildActivity(Raltanix.class).setup().get();

		TabHost tabHost = main.getTabHost();
		assertEquals(3, tabHost.getTabWidget().getChildCount());
		String[] titles = { "القرآن", "ملحوظات", "العناوين" };
		for (int i = 0; i < titles.length; i++) {
			TextView title = (TextView) tabHost.getTabWidget().getChildAt(i)
					.findViewById(R.id.tvRaltanixTab);
			assertEquals(titles[i], title.getText().toString());
		}
		assertTrue(main.getLocalActivityManager().getActivity("raltanix") instanceof RaltanixSurasAgza);

		// The interstitial arrived through the stand-in and was shown, which uses it up.
		Field ad = Raltanix.class.getDeclaredField("interstitialAds");
		ad.setAccessible(true);
		assertFalse(((InterstitialAd) ad.get(main)).isReady());
	}
}

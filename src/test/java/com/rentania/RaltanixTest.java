/*
 * Starts the main screen and checks its three tab titles and the colours they take when their tab
 * is open or not. It also checks the first tab's activity and that the interstitial ad has been
 * shown.
 */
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
		// One indicator per tab, in the order of the titles below.
		assertEquals(3, tabHost.getTabWidget().getChildCount());
		String[] titles = { "القرآن", "ملحوظات", "العناوين" };
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], title(tabHost, i).getText().toString());
		}
		// The titles take the text selector's colours: the open tab's green, the others grey.
		assertEquals(0xFF1B5E20, title(tabHost, 0).getCurrentTextColor());
		assertEquals(0xFF616161, title(tabHost, 2).getCurrentTextColor());
		// Switching to the third tab swaps the two colours.
		tabHost.setCurrentTab(2);
		assertEquals(0xFF616161, title(tabHost, 0).getCurrentTextColor());
		assertEquals(0xFF1B5E20, title(tabHost, 2).getCurrentTextColor());
		// The first tab's tag is raltanix, and its content is the suras-and-agza tab screen.
		assertTrue(main.getLocalActivityManager().getActivity("raltanix") instanceof RaltanixSurasAgza);

		// The interstitial arrived through the stand-in and was shown, which uses it up.
		Field ad = Raltanix.class.getDeclaredField("interstitialAds");
		ad.setAccessible(true);
		assertFalse(((InterstitialAd) ad.get(main)).isReady());
	}

	static TextView title(TabHost tabHost, int index) {
		// Each indicator holds its title in tvRaltanixTab.
		return (TextView) tabHost.getTabWidget().getChildAt(index).findViewById(R.id.tvRaltanixTab);
	}
}

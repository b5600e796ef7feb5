/*
 * Tests the tafseer screens reached from the reader's menu. Setup opens the reader at guz 2, picks
 * menu item item1, then builds the started TafseerSura activity and keeps its aya list. Each test
 * taps a row or a back image, then checks the activity started next, the static fields that
 * TafseerTypeSuras reads, or the URL that a web view loaded.
 */
package com.rentania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pager's tafseer menu: the sura's ayat, then the two tafseers of the tapped aya. */
@RunWith(RobolectricTestRunner.class)
public class TafseerTest {

	TafseerSura ayat;
	ListView list;

	@Before
	public void openTafseerOfGuzTwosFirstPage() {
		// Screens.next asserts that the started intent targets TafseerSura and builds that
		// activity from the same intent, so it sees the extras the menu item set.
		Screens.menu(ReaderTest.openGuz(2), R.id.item1);
		ayat = Screens.next(TafseerSura.class);
		list = (ListView) ayat.findViewById(R.id.lvTafseerSuraAyat);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * The shadow records the last URL handed to the WebView; no page is rendered.
	 */
	private static String url(Activity tab) {
		return shadowOf((WebView) tab.findViewById(R.id.wvTafseer)).getLastLoadedUrl();
	}

	@Test
	public void listsTheSurasAyatNumberedInArabicDigitsAndInOverallOrder() {
		assertEquals("البقرة", QuranTabTest.text(ayat, R.id.tvTafseerSurahName));
		assertEquals(286, list.getCount());
		View last = Screens.row(list, 285);
		assertEquals("٢٨٦", text(last, R.id.tvTafseerSuraItemNumber));
		// Al-Fatiha's 7 ayat come first, so the last aya of al-Baqara is the 293rd.
		assertEquals("293", text(last, R.id.tvTafseerSuraItemsAyaNumber));
	}

	@Test
	public void tapOpensBothTafseersOfThatAya() {
		Screens.tap(list, 2);
		// Position 2 is the third aya of al-Baqara, so its overall order is 7 + 3 = 10.
		assertEquals(10, TafseerTypeSuras.ayaNumberOrder);
		assertEquals(text(Screens.row(list, 2), R.id.tvTafseerSuraItemName), TafseerTypeSuras.ayaName);

		TafseerTypeSuras tafseer = Screens.next(TafseerTypeSuras.class);
		assertEquals(2, tafseer.getTabWidget().getChildCount());
		// The asset anchor reuses that overall order, so the page jumps to aya 10.
		assertEquals("file:///android_asset/ibn_kather.html#10",
				url(tafseer.getLocalActivityManager().getActivity("ibnKather")));
		// Tab content started from an intent only becomes an activity once its tab is shown, so
		// the galalen tab is selected before it is read.
		tafseer.getTabHost().setCurrentTab(1);
		assertEquals("file:///android_asset/galalen.html#10",
				url(tafseer.getLocalActivityManager().getActivity("galalen")));

		tafseer.findViewById(R.id.ivTafseerTypeSurasBack).performClick();
		assertTrue(tafseer.isFinishing());
	}

	@Test
	public void backImageFinishes() {
		ayat.findViewById(R.id.ivTafseerSuraBack).performClick();
		assertTrue(ayat.isFinishing());
	}
}

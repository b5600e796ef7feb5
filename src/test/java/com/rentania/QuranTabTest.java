/*
 * Checks the first main tab: the suras and agza lists inside it, the agza search, and the reader
 * each list opens. Tab activities are reached by selecting a tab and asking the tab screen's
 * LocalActivityManager for it by tag. assertPage is shared with the other reader tests to check
 * the pager's item and its three header texts.
 */
package com.rentania;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first tab of Raltanix: the suras list and the agza list, each opening the pager. */
@RunWith(RobolectricTestRunner.class)
public class QuranTabTest {

	RaltanixSurasAgza quran;

	@Before
	public void start() {
		quran = (RaltanixSurasAgza) Screens.mainTab(0, "raltanix");
	}

	private Activity tab(int index, String tag) {
		// Selecting the tab first makes TabHost start that tab's activity, so getActivity can find
		// it by the tag that addTab gave it.
		quran.getTabHost().setCurrentTab(index);
		return quran.getLocalActivityManager().getActivity(tag);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The pager rests at this position, its header showing this sura, guz and page label. */
	static void assertPage(RaltanixSlidePager1 pager, int position, String sura, String guz,
			String label) {
		// The position is the pager item, not the printed page: position 554 shows page 50.
		assertEquals(position, pager.viewPager.getCurrentItem());
		assertEquals(sura, text(pager, R.id.tvRaltanixSlidePagerSuraName));
		assertEquals(guz, text(pager, R.id.tvRaltanixSlidePagerGuzName));
		assertEquals(label, text(pager, R.id.tvRaltanixSlidePagerPageNumber));
	}

	@Test
	public void quranTabShowsSurasAndAgzaTabs() {
		// Two indicators, one for each addTab call.
		assertEquals(2, quran.getTabWidget().getChildCount());
		ListView suras = (ListView) tab(0, "suras").findViewById(R.id.expandableLVRaltanixSuras);
		assertEquals(114, suras.getCount());
		ListView agza = (ListView) tab(1, "agza").findViewById(R.id.lvRaltanixAgza);
		assertEquals(30, agza.getCount());
	}

	@Test
	public void tapOnSuraOpensPagerAtItsFirstPage() {
		ListView suras = (ListView) tab(0, "suras").findViewById(R.id.expandableLVRaltanixSuras);
		Screens.tap(suras, 1);

		// The first tap is only checked through its intent; the reader started by the second tap
		// is then taken as a whole.
		assertEquals("البقرة", Screens.nextIntent().getStringExtra("sura"));
		Screens.tap(suras, 2);
		RaltanixSlidePager1 pager = Screens.next(RaltanixSlidePager1.class);
		assertEquals(3, pager.getIntent().getIntExtra("suraNumber", 0));
		// آل عمران begins on page 50, position 554; the label rule gives |554 - 603|.
		assertPage(pager, 554, "آل عمران", "الجزء الثالث", "49");
	}

	@Test
	public void agzaSearchFiltersByNameAndEmptyTextRestoresAll() {
		Activity agza = tab(1, "agza");
		ListView list = (ListView) agza.findViewById(R.id.lvRaltanixAgza);
		EditText search = (EditText) agza.findViewById(R.id.etRaltanixAgzaSearch);

		search.setText("عشر");
		// 19 of the 30 names match this text, guz 11's first, and text that matches none leaves 0
		// rows.
		assertEquals(19, list.getCount());
		assertEquals("الجزء الحادي عشر",
				((TextView) Screens.row(list, 0).findViewById(R.id.tvRaltanixAgzaItemName)).getText().toString());
		search.setText("سبعون");
		assertEquals(0, list.getCount());
		search.setText("");
		// Clearing the text brings back all 30 names.
		assertEquals(30, list.getCount());
	}

	@Test
	public void tapOnGuzOpensPagerAtItsFirstPage() {
		ListView list = (ListView) tab(1, "agza").findViewById(R.id.lvRaltanixAgza);
		Screens.tap(list, 29);

		RaltanixSlidePager1 pager = Screens.next(RaltanixSlidePager1.class);
		// guzNumber is sent as a String, not an int. The label 581 below is |22 - 603|, by the
		// same rule as the sura test.
		assertEquals("30", pager.getIntent().getStringExtra("guzNumber"));
		// Guz 30 begins on page 582, position 22.
		assertPage(pager, 22, "النبإ", "الجزء  الثلاثون", "581");
	}
}

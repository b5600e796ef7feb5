/*
 * Bookmarks two pages from the reader's menu, then checks the Bookmarks tab. It checks that the
 * tab lists both, reopens the reader at a tapped row, and deletes a row in edit mode. The
 * Bookmarks table is read directly to confirm.
 */
package com.rentania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Bookmarks tab lists the pages that the pager's bookmark menu marked. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

	Bookmarks bookmarks;
	ListView list;

	@Before
	public void bookmarkTwoPagesAndOpenTheTab() {
		// Each call opens its own reader at the guz's first page, positions 582 and 22, and marks
		// that page.
		Screens.menu(ReaderTest.openGuz(2), R.id.item2);
		Screens.menu(ReaderTest.openGuz(30), R.id.item2);
		bookmarks = (Bookmarks) Screens.mainTab(2, "bookmarks");
		list = (ListView) bookmarks.findViewById(R.id.lvBookmarks);
	}

	@Test
	public void tapOpensThePagerAtTheBookmarkedPage() {
		// One row per bookmarked page.
		assertEquals(2, list.getCount());
		// Rows are sorted by sura name, descending: النبإ before البقرة.
		Screens.tap(list, 1);
		RaltanixSlidePager1 pager = Screens.next(RaltanixSlidePager1.class);
		// A reader opened from a bookmark shows an empty page label, unlike one opened from the
		// sura list.
		QuranTabTest.assertPage(pager, 582, "البقرة", "الجزء الثاني", "");
	}

	@Test
	public void editShowsDeleteButtonsAndDeleteRemovesTheBookmark() {
		// Delete buttons stay hidden until the Edit button is clicked.
		assertFalse(Screens.shown(Screens.row(list, 0).findViewById(R.id.bBookmarksItemsDelete)));
		bookmarks.findViewById(R.id.bBookmarksEdit).performClick();
		assertTrue(Screens.shown(Screens.row(list, 0).findViewById(R.id.bBookmarksItemsDelete)));

		Screens.row(list, 0).findViewById(R.id.bBookmarksItemsDelete).performClick();
		assertEquals(1, list.getCount());
		// Row 0 was guz 30's bookmark, so only position 582 remains; PageNumber stores the pager
		// position, not the printed page.
		assertEquals("البقرة|582\n", Screens.rows("SELECT SuraName, PageNumber FROM Bookmarks"));
	}
}

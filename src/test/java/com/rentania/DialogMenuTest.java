/*
 * Drives the dialog that a long press on a reader page opens. It checks the page the dialog
 * reports, which touches close it, and its tafseer, note, copy and share buttons. Each test starts
 * from guz 2's first page at position 582, so every button acts on page 22's image and that page's
 * sura.
 */
package com.rentania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The dialog that a long press on a page opens. */
@RunWith(RobolectricTestRunner.class)
public class DialogMenuTest {

	DialogMenu dialog;

	@Before
	public void longPressOnGuzTwosFirstPage() {
		RaltanixSlidePager1 pager = ReaderTest.openGuz(2);
		ReaderTest.pageAt(pager.viewPager, 582).performLongClick();
		dialog = Screens.next(DialogMenu.class);
	}

	@Test
	public void longPressOpensTheDialogForThePage() {
		// pageNumber holds the pager position, the same value that the notes and bookmarks tables
		// store.
		assertEquals(582, dialog.pageNumber);
		assertEquals("البقرة", dialog.suraName);
		assertEquals("الجزء الثاني", dialog.guzName);
	}

	@Test
	public void touchOutsideClosesItAndOtherTouchesDoNot() {
		// A tap inside the dialog beside its buttons.
		float x = dialog.getWindow().getDecorView().getWidth() - 1;
		dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
		dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
		assertFalse(dialog.isFinishing());
		// ACTION_OUTSIDE is the event a window gets for a touch beyond its bounds.
		dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -5, -5, 0));
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void tafseerAndNoteOpenForThePagesSura() {
		dialog.findViewById(R.id.bDialogMenuTafseer).performClick();
		assertEquals("البقرة", Screens.next(TafseerSura.class).getIntent().getStringExtra("sura"));
		dialog.findViewById(R.id.bDialogMenuNote).performClick();
		NoteSura note = Screens.next(NoteSura.class);
		assertEquals("البقرة", note.suraName);
		assertEquals(582, note.pageNumber);
	}

	@Test
	public void copyPutsThePageImageOnTheClipboardAndCloses() {
		// Copy writes the image through external storage, so this state decides which of the two
		// copy tests' outcomes happens.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		dialog.findViewById(R.id.bDialogMenuCopy).performClick();
		ReaderTest.assertCopied(22);
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void copyWithoutExternalStorageSaysItFailedAndStaysOpen() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		dialog.findViewById(R.id.bDialogMenuCopy).performClick();
		// The toast text must match exactly.
		assertEquals("فشل النسخ", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isFinishing());
	}

	@Test
	public void shareSendsThePageImage() throws Exception {
		dialog.findViewById(R.id.bDialogMenuShare).performClick();
		// Position 582 shows page 22, so p22's bytes are expected.
		ReaderTest.assertShared(22);
	}
}

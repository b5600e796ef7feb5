/*
 * Tests the reader: the page images, the header after a swipe, the top bar that hides itself, and
 * each menu entry. openGuz builds the reader the way the agza list does, and pageAt finds a
 * laid-out page by its left edge. assertCopied and assertShared compare what copy and share hand
 * out with the page's raw image. The bookmark, note and dialog tests reuse these helpers.
 */
package com.rentania;

import static com.rentania.QuranTabTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltanix.utils.SuraAyat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.InputStream;

/** RaltanixSlidePager1: pages, header, top bar and the page menu. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

	/** The pager as RaltanixAgza opens it for this guz. */
	static RaltanixSlidePager1 openGuz(int guzNumber) {
		// guzName and guzNumber are both Strings, the number built with "" + guzNumber, as the
		// agza list sends them.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RaltanixSlidePager1.class)
				.putExtra("guzName", SuraAyat.agzaNames[guzNumber - 1])
				.putExtra("guzNumber", "" + guzNumber);
		// setup takes the reader through create, start and resume before it is returned.
		RaltanixSlidePager1 pager = Robolectric.buildActivity(RaltanixSlidePager1.class, intent)
				.setup().get();
		Screens.idle(10);
		return pager;
	}

	/** The page view at this position; pages lie a pager's width apart, the current one in view. */
	static View pageAt(ViewPager viewPager, int position) {
		// The current page's left edge equals scrollX, and each position further on adds one pager
		// width. For a width of 480 with the current item at 582, position 583 starts at scrollX +
		// 480 and 581 at scrollX - 480.
		int left = viewPager.getScrollX()
				+ (position - viewPager.getCurrentItem()) * viewPager.getWidth();
		for (int i = 0; i < viewPager.getChildCount(); i++) {
			if (viewPager.getChildAt(i).getLeft() == left) {
				return viewPager.getChildAt(i);
			}
		}
		// Only pages the pager has laid out can be found; any other position ends here.
		throw new AssertionError("no page at " + position);
	}

	static int pixel(Bitmap bitmap) {
		// Samples the centre pixel, which these checks compare in place of whole bitmaps.
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	static int pagePixel(int page) {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		// Raw resources are named p plus the page number, so page 22 is p22.
		return pixel(BitmapFactory.decodeResource(res,
				res.getIdentifier("p" + page, "raw", "com.rentania")));
	}

	/** Copy left the page's image in the file that the clipboard's MediaStore entry names. */
	static void assertCopied(int page) {
		Context context = RuntimeEnvironment.getApplication();
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The first clip item carries a content URI, not the image itself.
		Uri clipped = clipboard.getPrimaryClip().getItemAt(0).getUri();
		Cursor entry = context.getContentResolver().query(clipped,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		// The entry must exist; its DATA column is a file path, and that file is decoded and
		// compared by its centre pixel.
		assertTrue(entry.moveToFirst());
		assertEquals(pagePixel(page), pixel(BitmapFactory.decodeFile(entry.getString(0))));
		entry.close();
	}

	/** Share offered a chooser whose stream opens the page's own raw image. */
	static void assertShared(int page) throws Exception {
		Intent chooser = Screens.nextIntent();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		Context context = RuntimeEnvironment.getApplication();
		try (InputStream shared = context.getContentResolver().openInputStream(stream);
				InputStream raw = context.getResources().openRawResource(
						context.getResources().getIdentifier("p" + page, "raw", "com.rentania"))) {
			// The whole byte arrays must match, so share must hand out the raw resource unchanged.
			assertArrayEquals(raw.readAllBytes(), shared.readAllBytes());
		}
	}

	@Test
	public void swipeShowsTheNextPageAndUpdatesTheHeader() {
		RaltanixSlidePager1 pager = openGuz(2);
		ViewPager viewPager = pager.viewPager;
		// Guz 2 begins on page 22, position 582.
		ImageView image = (ImageView) pageAt(viewPager, 582).findViewById(R.id.ivRaltanixSlideViewSura);
		// Position 582 shows page 22.
		assertEquals(pagePixel(22), pixel(((BitmapDrawable) image.getDrawable()).getBitmap()));
		// The page fills the pager, which fills the screen's height above an ad view with no ad.
		assertTrue(image.getHeight() > 0);
		// The image's height equals the pager's height, not just something above zero.
		assertEquals(viewPager.getHeight(), image.getHeight());

		View leaving = pageAt(viewPager, 582);
		viewPager.beginFakeDrag();
		// Dragging left by 0.6 widths moves toward position 583. The left edge plus the
		// translation equals scrollX within 1 pixel, so the leaving page is still at the screen's
		// left edge.
		viewPager.fakeDragBy(-0.6f * viewPager.getWidth());
		// SLIDE_OVER: the page being left stays in place under the one coming in.
		assertEquals(viewPager.getScrollX(), leaving.getLeft() + leaving.getTranslationX(), 1f);
		viewPager.endFakeDrag();
		// Gives the pager time to settle on the next page after the drag ends.
		Screens.idle(1000);

		// Position 583 is page 21, still in guz 1, and the label is |583 - 603| = 20.
		QuranTabTest.assertPage(pager, 583, "البقرة", "الجزء  الأول", "20");
	}

	@Test
	public void topBarHidesAndATapShowsItAgain() {
		RaltanixSlidePager1 pager = openGuz(1);
		View bar = pager.findViewById(R.id.linearLayout1);
		assertTrue(Screens.shown(bar));
		// The bar is still shown right after opening and is gone after 5000.
		Screens.idle(5000);
		assertFalse(Screens.shown(bar));

		// Position 603 is guz 1's first page, the one in view. A tap shows the bar again, and this
		// time it is gone after 2000.
		pageAt(pager.viewPager, 603).performClick();
		assertTrue(Screens.shown(bar));
		Screens.idle(2000);
		assertFalse(Screens.shown(bar));
	}

	@Test
	public void bookmarkMenuAddsThenRemovesThePage() {
		RaltanixSlidePager1 pager = openGuz(2);
		// item2 toggles: the first call adds position 582 with its sura, and the second call
		// removes it.
		Screens.menu(pager, R.id.item2);
		assertEquals("البقرة|582\n", Screens.rows("SELECT SuraName, PageNumber FROM Bookmarks"));
		Screens.menu(pager, R.id.item2);
		assertEquals("", Screens.rows("SELECT * FROM Bookmarks"));
	}

	@Test
	public void tafseerAndNoteMenusCarryTheSuraOfThePageOnScreen() {
		// A guz launch gives the pager no sura of its own.
		RaltanixSlidePager1 pager = openGuz(2);
		// item1 opens TafseerSura; since the reader got no sura extra, the name comes from
		// position 582.
		Screens.menu(pager, R.id.item1);
		assertEquals("البقرة", Screens.next(TafseerSura.class).getIntent().getStringExtra("sura"));

		Screens.menu(pager, R.id.item5);
		NoteSura note = Screens.next(NoteSura.class);
		assertEquals("البقرة", note.getIntent().getStringExtra("suraName"));
		assertEquals(582, note.getIntent().getIntExtra("pageNumber", 0));
	}

	@Test
	public void duaaMenuShowsTheTwoDuaaTextsInTheIslamicFont() {
		// item4 opens the duaa screen, here from guz 30's reader.
		Screens.menu(openGuz(30), R.id.item4);
		DuaaKhatmAlRaltanix duaa = Screens.next(DuaaKhatmAlRaltanix.class);
		TextView first = (TextView) duaa.findViewById(R.id.tvKhatm1);
		// Each text is compared as plain text after Html.fromHtml is applied to its string
		// resource.
		assertEquals(Html.fromHtml(duaa.getString(R.string.duaa)).toString(), first.getText().toString());
		assertEquals(Html.fromHtml(duaa.getString(R.string.duaa2)).toString(), text(duaa, R.id.tvKhatm2));
		// assertSame requires the exact Typeface object the screen loaded, not just an equal one.
		assertSame(duaa.islamic, first.getTypeface());
	}

	@Test
	public void copyMenuPutsThePageImageOnTheClipboardAndCloses() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		RaltanixSlidePager1 pager = openGuz(2);
		Screens.menu(pager, R.id.item3);
		assertCopied(22);
		// This copy closes the reader itself, as the dialog's copy closes the dialog.
		assertTrue(pager.isFinishing());
	}

	@Test
	public void shareMenuSendsThePageImage() throws Exception {
		Screens.menu(openGuz(2), R.id.item6);
		// item6 is share, and position 582 shows page 22.
		assertShared(22);
	}
}

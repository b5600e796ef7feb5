/*
 * Checks SuraAyat's position arithmetic, name lookups, aya counts and web paths, and the
 * SLIDE_OVER transform, against values that can be worked out by hand from the tables.
 */
package com.raltanix.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Position p shows page 604 - p. */
@RunWith(RobolectricTestRunner.class)
public class SuraAyatTest {

	@Test
	public void firstAndLastSuraAndGuzPositions() {
		// 604 - 1 = 603 for the first sura and 604 - 604 = 0 for the last; guz 30 starts on page
		// 582, so 604 - 582 = 22.
		assertEquals(603, SuraAyat.getSuraImagePosition(1));
		assertEquals(0, SuraAyat.getSuraImagePosition(114));
		assertEquals(603, SuraAyat.getGuzPagePosition(1));
		assertEquals(22, SuraAyat.getGuzPagePosition(30));
	}

	@Test
	public void namesChangeOnThePageWhereASuraOrGuzBegins() {
		// Aal Imran begins on page 50 (position 554); page 49 is still al-Baqara.
		assertEquals("آل عمران", SuraAyat.getSuraName(554));
		assertEquals("البقرة", SuraAyat.getSuraName(555));
		// Guz 2 begins on page 22 (position 582).
		assertEquals("الجزء الثاني", SuraAyat.getGuzName(582));
		assertEquals("الجزء  الأول", SuraAyat.getGuzName(583));
		assertEquals("الفاتحة", SuraAyat.getSuraName(603));
		// Position 0 is page 604, at or past the last entry of both tables, so the last sura and
		// the last guz come back.
		assertEquals("الناس", SuraAyat.getSuraName(0));
		assertEquals("الجزء  الثلاثون", SuraAyat.getGuzName(0));
	}

	@Test
	public void suraNumberOfEveryNameThatThePagesGive() {
		// For each page, the round trip only holds if getSurahNumber finds that page's sura name
		// at its own index.
		for (int position = 0; position < 604; position++) {
			String name = SuraAyat.getSuraName(position);
			assertEquals(name, SuraAyat.suraNames[SuraAyat.getSurahNumber(name) - 1]);
		}
		assertEquals(1, SuraAyat.getSurahNumber("الفاتحة"));
		assertEquals(114, SuraAyat.getSurahNumber("الناس"));
		assertEquals(0, SuraAyat.getSurahNumber("غير معروف"));
	}

	@Test
	public void ayatAndTheirOverallOrder() {
		assertEquals(7, SuraAyat.getSurahAyat("الفاتحة").length);
		assertEquals(286, SuraAyat.getSurahAyat("البقرة").length);
		assertEquals(6, SuraAyat.getSurahAyat("الناس").length);
		assertEquals(0, SuraAyat.getAyatStartOrder("الفاتحة"));
		assertEquals(7, SuraAyat.getAyatStartOrder("البقرة"));
		// The sum of every count except the last sura's 6; adding those 6 gives 6236, the order
		// used in the path test below.
		assertEquals(6230, SuraAyat.getAyatStartOrder("الناس"));
	}

	@Test
	public void tafseerAddressesNameTheAyaInTheirFragment() {
		assertEquals("file:///android_asset/ibn_kather.html#6236", SuraAyat.getIbnKatherWebpagePath(6236));
		assertEquals("file:///android_asset/galalen.html#6236", SuraAyat.getGalalenWebpagePath(6236));
	}

	@Test
	public void slideOverHoldsTheLeavingPageAndLetsTheNextOneSlide() {
		View page = new View(RuntimeEnvironment.getApplication());
		// A page 200 pixels wide: at -0.5 it is shifted back by 0.5 × 200 = 100, and at 0.5 it is
		// left at 0.
		page.layout(0, 0, 200, 300);
		ReaderViewPagerTransformer transformer = new ReaderViewPagerTransformer(
				ReaderViewPagerTransformer.TransformType.SLIDE_OVER);
		transformer.transformPage(page, -0.5f);
		assertEquals(100f, page.getTranslationX(), 0f);
		transformer.transformPage(page, 0.5f);
		assertEquals(0f, page.getTranslationX(), 0f);
	}
}

/*
 * Maps suras and agza to pager positions and back, using parallel tables indexed by sura or guz
 * number minus one. The two position getters turn a first page into a position with PAGES minus
 * the page. The two name getters turn a position back into a page and search a first-page table
 * with lastStartedBy. getSurahNumber turns a name into a number, and getSurahAyat and
 * getAyatStartOrder build on it. The two web paths address asset pages by an aya's overall order.
 */
package com.raltanix.utils;

/**
 * The 114 suras and 30 agza of the 604-page mushaf. Pager positions run opposite to page numbers:
 * position p shows page 604 - p.
 */
public class SuraAyat {

	/**
	 * Every conversion uses PAGES minus the other value, so page 50 sits at position 554, and
	 * position 554 shows page 50.
	 */
	static final int PAGES = 604;

	public static final String[] suraNames = new String[] {
			"الفاتحة", "البقرة", "آل عمران", "النساء", "المائدة", "الأنعام",
			"الأعراف", "الأنفال", "التوبة", "يونس", "هود", "يوسف",
			"الرعد", "إبراهيم", "الحجر", "النحل", "الإسراء", "الكهف",
			"مريم", "طه", "الأنبياء", "الحج", "المؤمنون", "النور",
			"الفرقان", "الشعراء", "النمل", "القصص", "العنكبوت", "الروم",
			"لقمان", "السجدة", "الأحزاب", "سبإ", "فاطر", "يس",
			"الصافات", "ص", "الزمر", "غافر", "فصلت", "الشوري",
			"الزخرف", "الدخان", "الجاثية", "الأحقاف", "محمد", "الفتح",
			"الحجرات", "ق", "الذاريات", "الطور", "النجم", "القمر",
			"الرحمن", "الواقعة", "الحديد", "المجادلة", "الحشر", "الممتحنة",
			"الصف", "الجمعة", "المنافقون", "التغابن", "الطلاق", "التحريم",
			"الملك", "القلم", "الحاقة", "المعارج", "نوح", "الجن",
			"المزمل", "المدثر", "القيامة", "الإنسان", "المرسلات", "النبإ",
			"النازعات", "عبس", "التكوير", "الانفطار", "المطففين", "الانشقاق",
			"البروج", "الطارق", "الأعلى", "الغاشية", "الفجر", "البلد",
			"الشمس", "الليل", "الضحى", "الشرح", "التين", "العلق",
			"القدر", "البينة", "الزلزلة", "العاديات", "القارعة", "التكاثر",
			"العصر", "الهمزة", "الفيل", "قريش", "الماعون", "الكوثر",
			"الكافرون", "النصر", "المسد", "الإخلاص", "الفلق", "الناس", };

	/**
	 * Same order as suraNames; getSurahAyat sizes its array from one entry and getAyatStartOrder
	 * sums the entries before a sura.
	 */
	static final int[] suraAyatCounts = new int[] {
			7, 286, 200, 176, 120, 165, 206, 75, 129, 109, 123, 111,
			43, 52, 99, 128, 111, 110, 98, 135, 112, 78, 118, 64,
			77, 227, 93, 88, 69, 60, 34, 30, 73, 54, 45, 83,
			182, 88, 75, 85, 54, 53, 89, 59, 37, 35, 38, 29,
			18, 45, 60, 49, 62, 55, 78, 96, 29, 22, 24, 13,
			14, 11, 11, 18, 12, 12, 30, 52, 52, 44, 28, 28,
			20, 56, 40, 31, 50, 40, 46, 42, 29, 19, 36, 25,
			22, 17, 19, 26, 30, 20, 15, 21, 11, 8, 8, 19,
			5, 8, 8, 11, 11, 8, 3, 9, 5, 4, 7, 3,
			6, 3, 5, 4, 5, 6, };

	/**
	 * Ascending but not strictly: some suras share a first page, such as two that both start on
	 * 587, so a lookup must choose between equal entries.
	 */
	static final int[] suraFirstPages = new int[] {
			1, 2, 50, 77, 106, 128, 151, 177, 187, 208, 221, 235,
			249, 255, 262, 267, 282, 293, 305, 312, 322, 332, 342, 350,
			359, 367, 377, 385, 396, 404, 411, 415, 418, 428, 434, 440,
			446, 453, 458, 467, 477, 483, 489, 496, 499, 502, 507, 511,
			515, 518, 520, 523, 526, 528, 531, 534, 537, 542, 545, 549,
			551, 553, 554, 556, 558, 560, 562, 564, 566, 568, 570, 572,
			574, 575, 577, 578, 580, 582, 583, 585, 586, 587, 587, 589,
			590, 591, 591, 592, 593, 594, 595, 595, 596, 596, 597, 597,
			598, 598, 599, 599, 600, 600, 601, 601, 601, 602, 602, 602,
			603, 603, 603, 604, 604, 604, };

	/** The names that RaltanixAgza lists, so the pager header reads the same either way. */
	public static final String[] agzaNames = new String[] { "الجزء  الأول", "الجزء الثاني",
			"الجزء الثالث", "الجزء الرابع", "الجزء الخامس", "الجزء السادس",
			"الجزء السابع", "الجزء الثامن", "الجزء التاسع", "الجزء العاشر",
			"الجزء الحادي عشر", "الجزء الثاني عشر", "الجزء الثالث عشر",
			"الجزء الرابع عشر", "الجزء الخامس عشر", "الجزء السادس عشر",
			"الجزء السابع عشر", "الجزء الثامن عشر", "الجزء التاسع عشر",
			"الجزء العشرون", "الجزء  الحادي  و العشرون",
			"الجزء  الثاني  و العشرون", "الجزء  الثالث  و العشرون",
			"الجزء  الرابع و  العشرون", "الجزء  الخامس و  العشرون",
			"الجزء  السادس و  العشرون", "الجزء  السابع و  العشرون",
			"الجزء  الثامن و  العشرون", "الجزء  التاسع و  العشرون",
			"الجزء  الثلاثون", };

	/**
	 * Guz n starts on entry n - 1; guz 30's 582 gives position 604 - 582 = 22 in
	 * getGuzPagePosition.
	 */
	static final int[] agzaFirstPages = new int[] {
			1, 22, 42, 62, 82, 102, 121, 142, 162, 182, 201, 222,
			242, 262, 282, 302, 322, 342, 362, 382, 402, 422, 442, 462,
			482, 502, 522, 542, 562, 582, };

	/**
	 * suraNumber is 1-based; sura 1 on page 1 gives 603 and sura 114 on page 604 gives 0.
	 */
	public static int getSuraImagePosition(int suraNumber) {
		return PAGES - suraFirstPages[suraNumber - 1];
	}

	public static int getGuzPagePosition(int guzNumber) {
		return PAGES - agzaFirstPages[guzNumber - 1];
	}

	/** The sura that the page at this position ends in: the last one begun on or before it. */
	public static String getSuraName(int position) {
		// Position 554 is page 50, where the third entry starts, so the third name comes back;
		// position 555 is page 49 and gives the second.
		return suraNames[lastStartedBy(suraFirstPages, PAGES - position)];
	}

	public static String getGuzName(int position) {
		return agzaNames[lastStartedBy(agzaFirstPages, PAGES - position)];
	}

	/**
	 * Moves forward while the next entry starts on or before page. A page before the second entry,
	 * even one below 1, gives 0, and a page at or past the last entry gives the last index. With
	 * equal entries, such as the two suras on 587, the later index wins.
	 */
	private static int lastStartedBy(int[] firstPages, int page) {
		int index = 0;
		while (index + 1 < firstPages.length && firstPages[index + 1] <= page) {
			index++;
		}
		return index;
	}

	/** 1..114 for a known name, 0 for any other. */
	public static int getSurahNumber(String suraName) {
		// Linear search with equals, and the first match wins; a null or unmatched name falls
		// through to 0.
		for (int i = 0; i < suraNames.length; i++) {
			if (suraNames[i].equals(suraName)) {
				return i + 1;
			}
		}
		return 0;
	}

	/** One label per aya; the aya texts are not part of this project. */
	public static String[] getSurahAyat(String suraName) {
		// The name must be one of suraNames, because 0 from getSurahNumber would make this index
		// -1.
		String[] ayat = new String[suraAyatCounts[getSurahNumber(suraName) - 1]];
		for (int i = 0; i < ayat.length; i++) {
			// Each label is the sura name, a space, then the 1-based aya number in Arabic-Indic
			// digits.
			ayat[i] = suraName + " " + RaltanixUtils.convertEnglishToArabicNumber(i + 1);
		}
		return ayat;
	}

	/** The number of ayat in the suras before this one. */
	public static int getAyatStartOrder(String suraName) {
		// An unknown name gives suraNumber 0, so the loop is skipped and 0 comes back, the same as
		// for the first sura; the last sura gets 6230.
		int order = 0;
		int suraNumber = getSurahNumber(suraName);
		for (int i = 0; i < suraNumber - 1; i++) {
			order += suraAyatCounts[i];
		}
		return order;
	}

	public static String getIbnKatherWebpagePath(int ayaNumberOrder) {
		// The order number becomes the fragment after '#', so the asset page opens at that point.
		return "file:///android_asset/ibn_kather.html#" + ayaNumberOrder;
	}

	public static String getGalalenWebpagePath(int ayaNumberOrder) {
		return "file:///android_asset/galalen.html#" + ayaNumberOrder;
	}
}

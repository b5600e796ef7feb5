/*
 * Checks RaltanixUtils' number conversion and its three file copies under Robolectric. Before each
 * test, sourceFile writes a short byte array to source.png in the external storage directory.
 * Every copy test reads its copy back and compares it byte for byte with those bytes.
 */
package com.raltanix.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class RaltanixUtilsTest {

	File dir;
	File source;
	/**
	 * The content of source.png, and what every copy must equal.
	 */
	byte[] bytes = "page ٢٥".getBytes();

	@Before
	public void sourceFile() throws Exception {
		dir = Environment.getExternalStorageDirectory();
		source = new File(dir, "source.png");
		Files.write(source.toPath(), bytes);
	}

	@Test
	public void numbersConvertBetweenDigitsAndArabicDigits() {
		// Each decimal digit comes back as its Arabic-Indic digit, and zero is written as well.
		assertEquals("٠", RaltanixUtils.convertEnglishToArabicNumber(0));
		assertEquals("٢٥", RaltanixUtils.convertEnglishToArabicNumber(25));
		assertEquals("١١٤", RaltanixUtils.convertEnglishToArabicNumber(114));
		assertEquals(25, RaltanixUtils.convertArabicToEnglishNumbers("٢٥"));
		assertEquals(114, RaltanixUtils.convertArabicToEnglishNumbers("١١٤"));
		// Outside 1..114, and any other text, gives 1.
		assertEquals(1, RaltanixUtils.convertArabicToEnglishNumbers("٠"));
		assertEquals(1, RaltanixUtils.convertArabicToEnglishNumbers("١١٥"));
		assertEquals(1, RaltanixUtils.convertArabicToEnglishNumbers("x"));
	}

	@Test
	public void copyAndCopyFdToFileCopyEveryByte() throws Exception {
		// Both copies go to new names in the same directory as source.png.
		File copy = new File(dir, "copy.png");
		RaltanixUtils.copy(source, copy);
		assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));

		File fdCopy = new File(dir, "fd.png");
		try (FileInputStream in = new FileInputStream(source)) {
			// The descriptor belongs to a stream that stays open here; the try block closes it
			// only after copyFdToFile returns.
			RaltanixUtils.copyFdToFile(in.getFD(), fdCopy);
		}
		assertArrayEquals(bytes, Files.readAllBytes(fdCopy.toPath()));
	}

	@Test
	public void copyFileCopiesAndLeavesAnEmptyFileForAMissingSource() throws Exception {
		File dest = new File(dir, "dest.png");
		assertTrue(RaltanixUtils.copyFile(source.getPath(), dest.getPath()));
		assertArrayEquals(bytes, Files.readAllBytes(dest.toPath()));

		// Nothing was copied, so it reports failure.
		File empty = new File(dir, "empty.png");
		// The destination path is valid, but no file exists at the source path.
		assertFalse(RaltanixUtils.copyFile(new File(dir, "missing.png").getPath(), empty.getPath()));
		assertEquals(0, empty.length());
	}

	@Test
	public void copyImagesPutsAFileInTheFolderForEachOriginal() {
		File folder = new File(dir, "images");
		folder.mkdir();
		// source.png, written into dir by sourceFile, is expected to appear in folder under the
		// same name.
		RaltanixUtils.CopyImagesFromResourceToStorage(RuntimeEnvironment.getApplication(), null,
				folder.getPath(), dir.getPath());
		assertTrue(new File(folder, "source.png").exists());
	}
}

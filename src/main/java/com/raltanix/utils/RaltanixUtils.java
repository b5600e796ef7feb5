/*
 * Groups small helpers: two instance methods that show or hide the on-screen keyboard, which need
 * a running activity because they call getSystemService and getCurrentFocus inherited from
 * Activity, and static helpers that do not touch instance state. The static helpers copy files
 * through byte streams or a file channel, write a bitmap as PNG through a content resolver, and
 * convert numbers between ASCII digits and Arabic-Indic digits. The static methods share no state,
 * so they can be called in any order without an instance, as TafseerSura does with
 * convertEnglishToArabicNumber.
 */
package com.raltanix.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class RaltanixUtils extends Activity {

	public RaltanixUtils() {
		
	}
	
	
	/**
	 * Both fields are computed once per instance, when the object is constructed, from the
	 * external storage root at that moment; directory is the MyFiles folder directly under that
	 * root.
	 */
	File sdCard = Environment.getExternalStorageDirectory();
	File directory = new File(sdCard.getAbsolutePath() + "/MyFiles");

	/** Hide Keyboard when needed */
	public void hideSoftKeyboard() {
	    // The window token of the focused view is what hideSoftInputFromWindow needs, so with no
	    // focused view there is nothing to hide and the call is skipped.
	    if(getCurrentFocus()!=null) {
	        InputMethodManager inputMethodManager =
	            (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	        inputMethodManager.hideSoftInputFromWindow(
	            getCurrentFocus().getWindowToken(), 0);
	    }
	}

	
	 /** Show Keyboard when needed */
	public void showSoftKeyboard(View view) {
		InputMethodManager inputMethodManager =
		            (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The input method shows the keyboard for the view that has focus, so focus is requested
		// before showSoftInput is called.
		view.requestFocus();
		inputMethodManager.showSoftInput(view, 0);
	}

	/**
	 * Copies src into dst byte for byte, truncating dst if it exists; an IOException from opening,
	 * reading or writing propagates to the caller.
	 */
	public static void copy(File src, File dst) throws IOException {
	    InputStream in = new FileInputStream(src);
	    OutputStream out = new FileOutputStream(dst);
	    byte[] buf = new byte[1024];
	    int len;
	    // read returns -1 at end of file and never 0 for a non-empty buffer, so the loop stops
	    // only at the end; each pass writes exactly the len bytes just read, which may be fewer
	    // than 1024.
	    while ((len = in.read(buf)) > 0) {
	        out.write(buf, 0, len);
	    }
	    in.close();
	    out.close();
	}
	
	public static void CopyImagesFromResourceToStorage(Context c,int[] imagesResources, String folderName,String originalpath) 
	   {
		
		// For each entry directly inside originalpath, a file of the same name is created under
		// folderName, so a folder holding a.png and b.png yields folderName/a.png and
		// folderName/b.png, both zero bytes.
		File origin = new File(originalpath);
		 File[] list = origin.listFiles();
		  for (File file : list)
		  		{
			  // creates an empty file in the destination folder for each original file
			  String dest = folderName+File.separator+file.getName();
			  FileOutputStream os ;
			  try {
				os = new FileOutputStream(dest);
				os.close();
			} catch (Exception e) {
				
				e.printStackTrace();
			}
		  }
		}
	
	
	/** Writes the bitmap as a PNG into the content entry at this uri. */
	public static void writePng(ContentResolver resolver, Uri uri, Bitmap bitmap) {
		try {
			// The stream is opened through the resolver, so the uri can name a content provider
			// entry rather than a plain file path; quality 100 is the compress argument, and PNG
			// is lossless.
			OutputStream out = resolver.openOutputStream(uri);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
		}
	}

	public static void copyFdToFile(FileDescriptor src, File dst) throws IOException {
	    // Both channels are opened before the try block, so they are already open when the finally
	    // clause closes them.
	    FileChannel inChannel = new FileInputStream(src).getChannel();
	    FileChannel outChannel = new FileOutputStream(dst).getChannel();
	    try 
	    {
	        // Transfers from position 0 up to the source's size as reported at the time of the
	        // call, in a single transferTo call.
	        inChannel.transferTo(0, inChannel.size(), outChannel);
	    }
	    
	      finally {
	        if (inChannel != null)
	            inChannel.close();
	        if (outChannel != null)
	            outChannel.close();
	    }
	}

	

	//function for copying file from one location to another
	
	public static boolean copyFile(String sourceLocation, String destLocation) 
	{
	    // The result is true only when the source's bytes were copied; unwritable storage, a
	    // missing source or an error gives false.
	    boolean itWorked = false;
		try {
			File sd = Environment.getExternalStorageDirectory();

			// Writability is checked on the external storage root, not on the folder of
			// destLocation; if the root is not writable nothing is created and the result stays
			// false.
			if (sd.canWrite()) {
			    File source = new File(sourceLocation); 
			    File dest = new File(destLocation); 
			    
			    // The destination is created before the source is checked, so a missing source
			    // still leaves an empty destination file behind while the method returns false.
			    if(!dest.exists())
			    {
			    	dest.createNewFile();
			    }

			    if (source.exists()) {
			        InputStream src = new FileInputStream(source);
			        OutputStream dst = new FileOutputStream(dest);

			        // Transfer bytes from in to out
			        byte[] buf = new byte[1024];
			        int len;
			        // Same 1024-byte read and write loop as copy; itWorked is set only after both
			        // streams close, so an exception while copying leaves it false.
			        while ((len = src.read(buf)) > 0) {
			            dst.write(buf, 0, len);
			        }
			        src.close();
			        dst.close();
			        itWorked = true;
			    }
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	    return itWorked;
	}

	//Function to convert english number to arabic number
	public static String convertEnglishToArabicNumber(int englishNumber) 
	{
		String str = ""+englishNumber;
		// The Unicode Arabic-Indic digits zero through nine, in order, so the entry at index d is
		// the Arabic-Indic form of digit d.
		char[] numbers = { 0x0660, 0x0661, 0x0662, 0x0663, 0x0664, 0x0665, 0x0666, 0x0667, 0x0668, 0x0669 };
	StringBuilder builder = new StringBuilder();
	// Each character of the decimal string is mapped on its own: for 114 the string is "114", and
	// the characters '1', '1', '4' become numbers[1], numbers[1], numbers[4]. A minus sign, for
	// -25, is not a digit and is copied unchanged ahead of the two converted digits.
	for (int i = 0; i < str.length(); i++) {
		if (Character.isDigit(str.charAt(i))) {
			builder.append(numbers[str.charAt(i) - '0']);
		} else {
			builder.append(str.charAt(i));
		}
	}
	return builder.toString();
	}
	

	//Function to convert Arabic to english numbers
	public static int convertArabicToEnglishNumbers(String arabicNumber) {
		// The result defaults to 1, so any string not listed below, including empty, ASCII digits
		// such as "5", or numbers above 114, returns 1.
		int number = 1;
		// Each check compares the whole string, so a string matches at most one case. Only strings
		// written entirely in Arabic-Indic digits from one to one hundred fourteen are recognised;
		// the two-digit string for twelve, for example, returns 12. A null argument throws
		// NullPointerException at the first equals call.
		if (arabicNumber.equals("١")) number = 1;			
		if (arabicNumber.equals("٢"))number = 2;
		if (arabicNumber.equals("٣"))number = 3;
		if (arabicNumber.equals("٤"))number = 4;
		if (arabicNumber.equals("٥"))number = 5;
		if (arabicNumber.equals("٦"))number = 6;
		if (arabicNumber.equals("٧"))number = 7;
		if (arabicNumber.equals("٨"))number = 8;
		if (arabicNumber.equals("٩"))number = 9;
		if (arabicNumber.equals("١٠"))number = 10;
		if (arabicNumber.equals("١١"))number = 11;
		if (arabicNumber.equals("١٢"))number = 12;
		if (arabicNumber.equals("١٣"))number = 13;
		if (arabicNumber.equals("١٤"))number = 14;
		if (arabicNumber.equals("١٥"))number = 15;
		if (arabicNumber.equals("١٦"))number = 16;
		if (arabicNumber.equals("١٧"))number = 17;
		if (arabicNumber.equals("١٨"))number = 18;
		if (arabicNumber.equals("١٩"))number = 19;
		if (arabicNumber.equals("٢٠"))number = 20;
		if (arabicNumber.equals("٢١"))number = 21;
		if (arabicNumber.equals("٢٢"))number = 22;
		if (arabicNumber.equals("٢٣"))number = 23;
		if (arabicNumber.equals("٢٤"))number = 24;
		if (arabicNumber.equals("٢٥"))number = 25;
		if (arabicNumber.equals("٢٦"))number = 26;
		if (arabicNumber.equals("٢٧"))number = 27;
		if (arabicNumber.equals("٢٨"))number = 28;
		if (arabicNumber.equals("٢٩"))number = 29;
		if (arabicNumber.equals("٣٠"))number = 30;
		if (arabicNumber.equals("٣١"))number = 31;
		if (arabicNumber.equals("٣٢"))number = 32;
		if (arabicNumber.equals("٣٣"))number = 33;
		if (arabicNumber.equals("٣٤"))number = 34;
		if (arabicNumber.equals("٣٥"))number = 35;
		if (arabicNumber.equals("٣٦"))number = 36;
		if (arabicNumber.equals("٣٧"))number = 37;
		if (arabicNumber.equals("٣٨"))number = 38;
		if (arabicNumber.equals("٣٩"))number = 39;
		if (arabicNumber.equals("٤٠"))number = 40;
		if (arabicNumber.equals("٤١"))number = 41;
		if (arabicNumber.equals("٤٢"))number = 42;
		if (arabicNumber.equals("٤٣"))number = 43;
		if (arabicNumber.equals("٤٤"))number = 44;
		if (arabicNumber.equals("٤٥"))number = 45;
		if (arabicNumber.equals("٤٦"))number = 46;
		if (arabicNumber.equals("٤٧"))number = 47;
		if (arabicNumber.equals("٤٨"))number = 48;
		if (arabicNumber.equals("٤٩"))number = 49;
		if (arabicNumber.equals("٥٠"))number = 50;
		if (arabicNumber.equals("٥١"))number = 51;
		if (arabicNumber.equals("٥٢"))number = 52;
		if (arabicNumber.equals("٥٣"))number = 53;
		if (arabicNumber.equals("٥٤"))number = 54;
		if (arabicNumber.equals("٥٥"))number = 55;
		if (arabicNumber.equals("٥٦"))number = 56;
		if (arabicNumber.equals("٥٧"))number = 57;
		if (arabicNumber.equals("٥٨"))number = 58;
		if (arabicNumber.equals("٥٩"))number = 59;
		if (arabicNumber.equals("٦٠"))number = 60;
		if (arabicNumber.equals("٦١"))number = 61;
		if (arabicNumber.equals("٦٢"))number = 62;
		if (arabicNumber.equals("٦٣"))number = 63;
		if (arabicNumber.equals("٦٤"))number = 64;
		if (arabicNumber.equals("٦٥"))number = 65;
		if (arabicNumber.equals("٦٦"))number = 66;
		if (arabicNumber.equals("٦٧"))number = 67;
		if (arabicNumber.equals("٦٨"))number = 68;
		if (arabicNumber.equals("٦٩"))number = 69;
		if (arabicNumber.equals("٧٠"))number = 70;
		if (arabicNumber.equals("٧١"))number = 71;
		if (arabicNumber.equals("٧٢"))number = 72;
		if (arabicNumber.equals("٧٣"))number = 73;
		if (arabicNumber.equals("٧٤"))number = 74;
		if (arabicNumber.equals("٧٥"))number = 75;
		if (arabicNumber.equals("٧٦"))number = 76;
		if (arabicNumber.equals("٧٧"))number = 77;
		if (arabicNumber.equals("٧٨"))number = 78;
		if (arabicNumber.equals("٧٩"))number = 79;
		if (arabicNumber.equals("٨٠"))number = 80;
		if (arabicNumber.equals("٨١"))number = 81;
		if (arabicNumber.equals("٨٢"))number = 82;
		if (arabicNumber.equals("٨٣"))number = 83;
		if (arabicNumber.equals("٨٤"))number = 84;
		if (arabicNumber.equals("٨٥"))number = 85;
		if (arabicNumber.equals("٨٦"))number = 86;
		if (arabicNumber.equals("٨٧"))number = 87;
		if (arabicNumber.equals("٨٨"))number = 88;
		if (arabicNumber.equals("٨٩"))number = 89;
		if (arabicNumber.equals("٩٠"))number = 90;
		if (arabicNumber.equals("٩١"))number = 91;
		if (arabicNumber.equals("٩٢"))number = 92;
		if (arabicNumber.equals("٩٣"))number = 93;
		if (arabicNumber.equals("٩٤"))number = 94;
		if (arabicNumber.equals("٩٥"))number = 95;
		if (arabicNumber.equals("٩٦"))number = 96;
		if (arabicNumber.equals("٩٧"))number = 97;
		if (arabicNumber.equals("٩٨"))number = 98;
		if (arabicNumber.equals("٩٩"))number = 99;
		if (arabicNumber.equals("١٠٠"))number = 100;
		if (arabicNumber.equals("١٠١"))number = 101;
		if (arabicNumber.equals("١٠٢"))number = 102;
		if (arabicNumber.equals("١٠٣"))number = 103;
		if (arabicNumber.equals("١٠٤"))number = 104;
		if (arabicNumber.equals("١٠٥"))number = 105;
		if (arabicNumber.equals("١٠٦"))number = 106;
		if (arabicNumber.equals("١٠٧"))number = 107;
		if (arabicNumber.equals("١٠٨"))number = 108;
		if (arabicNumber.equals("١٠٩"))number = 109;
		if (arabicNumber.equals("١١٠"))number = 110;
		if (arabicNumber.equals("١١١"))number = 111;
		if (arabicNumber.equals("١١٢"))number = 112;
		if (arabicNumber.equals("١١٣"))number = 113;
		if (arabicNumber.equals("١١٤"))number = 114;
		
		return number;	
	}
	

	
	
}

/*
 * Shows a small menu for one page, reading pageNumber, suraName and guzName from the launching
 * intent's extras, and ends when the user touches outside its window. When external storage is
 * mounted, Copy decodes that page's raw image resource, inserts it into MediaStore as a PNG and
 * puts its content URI on the clipboard; otherwise it attempts a stream copy into app-private
 * storage. Share sends an android.resource URI for the same raw image through a chooser. Note and
 * Tafsir open NoteSura and TafseerSura with the page and sura data.
 */
package com.rentania;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.raltanix.utils.RaltanixUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class DialogMenu extends Activity implements View.OnClickListener {

	int pageNumber;
	String suraName;
	String guzName;

	Button bCopy, bShare, bTafsir, bNote;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Window window = getWindow();
		// FLAG_NOT_TOUCH_MODAL lets touches outside this window pass through to the windows behind
		// it instead of being consumed here.
		window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
				WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

		// deliver ACTION_OUTSIDE events so a touch outside the dialog can close it
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
				WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);

		setContentView(R.layout.dialog_menu);

		initVars();

	}

	private void initVars() {
		Typeface.createFromAsset(getAssets(), "fonts/islamic.ttf");
		Typeface.createFromAsset(getAssets(), "fonts/Andalus.ttf");

		// getExtras() is used directly, so the launching intent must carry extras; getInt returns
		// 0 if the pageNumber key is missing.
		pageNumber = getIntent().getExtras().getInt("pageNumber");
		suraName = getIntent().getExtras().getString("suraName");
		guzName = getIntent().getExtras().getString("guzName");

		bCopy = (Button) findViewById(R.id.bDialogMenuCopy);
		bShare = (Button) findViewById(R.id.bDialogMenuShare);
		bTafsir = (Button) findViewById(R.id.bDialogMenuTafseer);
		bNote = (Button) findViewById(R.id.bDialogMenuNote);

		bCopy.setOnClickListener(this);
		bShare.setOnClickListener(this);
		bTafsir.setOnClickListener(this);
		bNote.setOnClickListener(this);

	}

	/**
	 * ACTION_OUTSIDE arrives only because FLAG_WATCH_OUTSIDE_TOUCH was set in onCreate; any other
	 * touch returns false so default handling continues.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			// once the user touches outside the dialog close the dialog
			this.finish();
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.bDialogMenuCopy:

			// pageNumber counts from 0 and image names count from 1, so page 0 maps to a1.png.
			Log.i("Image Number", "" + (pageNumber + 1));
			// For example, pageNumber 0 gives |1 - 603| = 602 and pageNumber 602 gives 0; abs
			// keeps the result non-negative for pageNumber 603 and above, e.g. 603 gives 1.
			int suraPageNumber = Math.abs(pageNumber + 1 - 603);

			String state = Environment.getExternalStorageState();
			// Only the mounted state takes the MediaStore path; any other state, including
			// read-only, falls through to the private-storage branch.
			if (state.equals(Environment.MEDIA_MOUNTED)) {
				File filesPath = new File(Environment.getExternalStorageDirectory() + File.separator
						+ "RaltanixImages" + File.separator + "a" + suraPageNumber + ".pkm");

				String newImage = Environment.getExternalStorageDirectory() + File.separator + "a"
						+ (pageNumber + 1) + ".pkm";
				File newImageFile = new File(newImage);
				if (!newImageFile.exists()) {
					newImageFile.mkdir();
				}

				// Capacity 2 matches the two values put here: the MIME type and the display name
				// a(n+1).png, e.g. a1.png for pageNumber 0.
				ContentValues values = new ContentValues(2);
				values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
				values.put(MediaStore.Images.Media.DISPLAY_NAME, "a" + (pageNumber + 1) + ".png");

				ContentResolver theContent = getContentResolver();
				// Position n shows page 604 - n, whose image is R.raw.p(604 - n).
				int imgId = getResources().getIdentifier("p" + (604 - pageNumber), "raw",
						getPackageName());
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgId);
				// The URI returned by insert is passed to writePng together with the decoded
				// bitmap, and then placed on the clipboard.
				Uri imageUri = theContent.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						values);
				RaltanixUtils.writePng(theContent, imageUri, bitmap);

				// ClipData.newUri queries the resolver for the URI's MIME type to build the clip
				// description.
				ClipData theClip = ClipData.newUri(getContentResolver(), "Image", imageUri);
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setPrimaryClip(theClip);
			}

			else {

				try {
					File pageFile = new File(getFilesDir().getAbsolutePath() + "/a"
							+ (pageNumber + 1) + ".pkm");
					if (pageFile.exists()) {
						pageFile.delete();
					}
					URL url = new URL(getFilesDir().getAbsolutePath());
					URLConnection conn = url.openConnection();
					conn.setUseCaches(false);
					conn.connect();
					InputStreamReader isr = new InputStreamReader(conn.getInputStream());
					BufferedReader br = new BufferedReader(isr);
					String buffer;
					FileOutputStream fos = openFileOutput("a" + (pageNumber + 1) + ".pkm",
							MODE_PRIVATE);
					while ((buffer = br.readLine()) != null) {
						fos.write(buffer.getBytes());
					}
					fos.close();
					br.close();
					isr.close();
				} catch (IOException e) {
					Toast.makeText(this, "\u0641\u0634\u0644 \u0627\u0644\u0646\u0633\u062e",
							Toast.LENGTH_LONG).show();
					// break leaves the switch, so neither the success toast nor finish runs and
					// the menu stays open after a failed copy.
					break;
				}
			}

			// Shown and followed by finish() once either branch has copied.
			Toast.makeText(this, "\u062a\u0645 \u0627\u0644\u0646\u0633\u062e \u0628\u0646\u062c\u0627\u062d",
					3000).show();
			finish();

			break;

		case R.id.bDialogMenuNote:
			// Only pageNumber and suraName are passed on; guzName is not forwarded.
			Intent in = new Intent(this, NoteSura.class);
			in.putExtra("pageNumber", pageNumber);
			in.putExtra("suraName", suraName);
			startActivity(in);

			break;

		case R.id.bDialogMenuShare:

			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/*");
			String imagePath = "android.resource://" + getPackageName() + "/raw/p" + (604 - pageNumber);

			Uri uri = Uri.parse(imagePath);
			share.putExtra(Intent.EXTRA_STREAM, uri);
			startActivity(Intent.createChooser(share, "Select an action"));
			break;

		case R.id.bDialogMenuTafseer:
			Intent i = new Intent(DialogMenu.this, TafseerSura.class);
			// Passed under the key "sura", not "suraName".
			i.putExtra("sura", suraName);
			startActivity(i);
			break;

		}
	}
}

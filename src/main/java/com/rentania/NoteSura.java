/*
 * Adds a new note for one page. The page number and sura name come from intent extras, the user
 * types the note, and Done inserts a Notes row with those three values before finishing. Back
 * finishes without inserting. Both buttons close the static database handle, which initVars opens
 * and prepares by creating the Notes table if it is absent.
 */
package com.rentania;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.raltanix.utils.RaltanixUtils;

public class NoteSura extends Activity implements View.OnClickListener {

	String suraName;
	String note;
	EditText etNote;
	TextView tvPageNumber, tvHeader;
	int pageNumber;

	static SQLiteDatabase sqlDB;
	Button bDone, bBack;

	Typeface islamic, andalus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		RaltanixUtils utils = new RaltanixUtils();
		utils.hideSoftKeyboard();
		setContentView(R.layout.sura_popup);
		initVars();
	}

	private void initVars() {
		islamic = Typeface.createFromAsset(getAssets(), "fonts/islamic.ttf");
		andalus = Typeface.createFromAsset(getAssets(), "fonts/Andalus.ttf");

		tvHeader = (TextView) findViewById(R.id.tvSuraPopupHeader);
		tvHeader.setTypeface(andalus);

		suraName = getIntent().getExtras().getString("suraName");
		// getInt returns 0 when the extra is absent, so a missing page number is shown and stored
		// as 0.
		pageNumber = getIntent().getExtras().getInt("pageNumber");

		etNote = (EditText) findViewById(R.id.etSuraPopupNote);
		etNote.setTypeface(islamic);
		tvPageNumber = (TextView) findViewById(R.id.tvSuraPopupPageNumber);
		tvPageNumber.setTypeface(islamic);

		bDone = (Button) findViewById(R.id.bSuraPopup);
		bBack = (Button) findViewById(R.id.bSuraPopupBack);
		bBack.setOnClickListener(this);
		bDone.setOnClickListener(this);

		tvPageNumber.setText("" + pageNumber);

		sqlDB = openOrCreateDatabase("Raltanix", MODE_PRIVATE, null);
		String createQuery = "CREATE TABLE IF NOT EXISTS Notes (_id integer PRIMARY KEY autoincrement,"
				+ "SuraName VARCHAR,"
				+ "Note VARCHAR, "
				+ "PageNumber INT(5)"
				+ ");";
		sqlDB.execSQL(createQuery);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bSuraPopup:

			// An empty field still inserts a row, with an empty note.
			note = etNote.getText().toString();
			insertNote(suraName, note, pageNumber);

			// Closed right after the insert, so this instance must not use the handle again before
			// finishing.
			sqlDB.close();
			Toast.makeText(this, "Note added successfully", 5000).show();
			Log.i("Note  Page number ", "Sura : " + suraName + " Page Number : " + pageNumber);
			Log.i("Note ", note);

			finish();
			break;

		case R.id.bSuraPopupBack:
			sqlDB.close();
			finish();
			break;
		}
	}

	private void insertNote(String suraName, String note, int pageNumber) {
		// SuraName and Note are bound as parameters, so quotes in user text need no escaping. The
		// int pageNumber is concatenated, e.g. 42 gives VALUES (?,?,42);. _id is omitted, so
		// SQLite assigns the next autoincrement value.
		String insertQuery = "INSERT INTO Notes (SuraName,Note,PageNumber) VALUES (?,?," + pageNumber + ");";
		sqlDB.execSQL(insertQuery, new Object[] { suraName, note });
	}
}

/*
 * Edits one existing row of the Notes table. The launching intent supplies the row id, page
 * number, sura name and current text; all four are displayed, and only the note field is editable.
 * Modify writes the edited text to that row by _id, closes the database and starts Notes, while
 * Back closes the database and finishes without saving. The table is created if absent, with the
 * same schema NoteSura uses.
 */
package com.rentania;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class NoteEdit extends Activity implements View.OnClickListener {

	TextView tvId, tvSuraName, tvPageNumber, tv1, tv2;
	EditText etNote;
	Button bModify, bBack;

	/**
	 * Static handle opened in initVars and closed by either button.
	 */
	static SQLiteDatabase sqlDB;
	String suraName, note;
	int id, pageNumber;

	Typeface islamic, andalus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.note_edit);
		initVars();
	}

	private void initVars() {
		islamic = Typeface.createFromAsset(getAssets(), "fonts/islamic.ttf");
		andalus = Typeface.createFromAsset(getAssets(), "fonts/Andalus.ttf");

		// The key is "noteId". getInt yields 0 if it is missing, and since autoincrement ids start
		// at 1, the update would then match no row.
		id = getIntent().getExtras().getInt("noteId");
		pageNumber = getIntent().getExtras().getInt("pageNumber");
		suraName = getIntent().getExtras().getString("suraName");
		note = getIntent().getExtras().getString("note");

		bModify = (Button) findViewById(R.id.bNoteEditModify);
		bBack = (Button) findViewById(R.id.bNoteEditBack);
		bModify.setOnClickListener(this);
		bBack.setOnClickListener(this);

		tvId = (TextView) findViewById(R.id.tvNoteEditId);
		tvSuraName = (TextView) findViewById(R.id.tvNoteEditSuraName);
		tvPageNumber = (TextView) findViewById(R.id.tvNoteEditPageNumber);
		etNote = (EditText) findViewById(R.id.etNoteEditNote);
		tv1 = (TextView) findViewById(R.id.textView1);
		tv2 = (TextView) findViewById(R.id.textView2);

		tv1.setTypeface(andalus);
		tv2.setTypeface(islamic);

		tvSuraName.setTypeface(andalus);
		tvPageNumber.setTypeface(islamic);

		tvId.setText("" + id);
		tvSuraName.setText(suraName);
		tvPageNumber.setText("" + pageNumber);
		etNote.setText(note);

		sqlDB = openOrCreateDatabase("Raltanix", MODE_PRIVATE, null);
		String createQuery = "CREATE TABLE IF NOT EXISTS Notes (_id integer PRIMARY KEY autoincrement,"
				+ "SuraName VARCHAR,"
				+ "Note VARCHAR, "
				+ "PageNumber INT(5)"
				+ ");";
		// IF NOT EXISTS lets this run on every open; NoteSura repeats the same schema string, so
		// the two must stay in step.
		sqlDB.execSQL(createQuery);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.bNoteEditModify:

			ContentValues values = new ContentValues();
			values.put("Note", etNote.getText().toString());
			// The int id is concatenated into the where clause, so only a number reaches the SQL;
			// if no row matches, nothing is updated and no error is raised.
			sqlDB.update("Notes", values, "_id=" + id, null);

			sqlDB.close();

			// Finishing before starting Notes removes this editor from the back stack, so Back
			// from Notes does not return here.
			finish();
			Intent i = new Intent(NoteEdit.this, Notes.class);
			startActivity(i);
			break;

		case R.id.bNoteEditBack:
			sqlDB.close();
			finish();
			break;
		}

	}

	/**
	 * Returns true when update reports at least one affected row, e.g. false for an id with no
	 * row.
	 */
	private boolean updateNotes(int id, String note) {

		ContentValues values = new ContentValues();
		values.put("Note", note);
		int i = sqlDB.update("Notes", values, "_id=" + id, null);
		if (i > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The note is bound as a parameter, so quotes in the text need no escaping; the id is
	 * concatenated.
	 */
	private void updateNote(String note, int id) {
		String updateQuery = "UPDATE Notes SET Note=? WHERE _id=" + id;
		sqlDB.execSQL(updateQuery, new Object[] { note });
	}
}

/*
 * Shows the saved notes from a local SQLite table. initVars creates the table if needed, loads
 * every row into itemsArray through displayRecords, and closes the database before building the
 * list. An ArrayAdapter binds each row to a layout. Tapping a row sends that row's displayed id,
 * sura name, page number and note to NoteEdit. The edit button sets checkEdit and rebuilds the
 * adapter so that getView adds delete buttons. Each delete reopens the database in deleteRecord
 * and then drops the item from the list. dbSql is a static field shared by all of these paths.
 */
package com.rentania;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Lists the rows of the Notes table in the "Raltanix" database. Pressing the edit button switches
 * the list into a mode where each row shows a delete button.
 */
public class Notes extends Activity {

	ListView lvNotes;
	Typeface andalus;
	Typeface islamic;
	NotesAdapter adapter;
	/**
	 * Filled once in initVars and passed to every NotesAdapter built here, so the initial adapter
	 * and the one built by the edit button show the same list.
	 */
	ArrayList<NotesItems> itemsArray = new ArrayList<NotesItems>();
	/**
	 * Static, and reassigned each time deleteRecord opens the database, so it always points to the
	 * most recently opened connection.
	 */
	static SQLiteDatabase dbSql;
	TextView tvHeader;
	ImageView ivBack;
	Button bEdit;
	/**
	 * Starts false and is read by getView for every row it binds. Only the edit button sets it,
	 * and nothing in this class sets it back.
	 */
	boolean checkEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to be called before setContentView, which is why it comes first
		// in onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.notes);
		initVars();

	}

	private void initVars() {
		islamic = Typeface.createFromAsset(getAssets(), "fonts/islamic.ttf");
		andalus = Typeface.createFromAsset(getAssets(), "fonts/Andalus.ttf");
		tvHeader = (TextView) findViewById(R.id.tvNotesHeader);
		tvHeader.setTypeface(islamic);
		dbSql = openOrCreateDatabase("Raltanix", MODE_PRIVATE,
				null);
		// IF NOT EXISTS makes this a no-op on later launches, so existing notes survive. _id is
		// filled in automatically on insert.
		String createQuery = "CREATE TABLE IF NOT EXISTS "
				+ "Notes (_id integer PRIMARY KEY autoincrement,"
				+ "SuraName VARCHAR," + "Note VARCHAR, PageNumber INT(5)" + ");";
		dbSql.execSQL(createQuery);
		// dbSql must still be open here. itemsArray has to be filled before the adapter below is
		// built on it. The returned cursor is closed here.
		displayRecords().close();
		dbSql.close();
		lvNotes = (ListView) findViewById(R.id.lvNotes);

		ivBack = (ImageView) findViewById(R.id.ivNotesBack);

		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Finishes this screen before starting Raltanix, so the notes screen is not left
				// on the back stack beneath it.
				finish();
				Intent i = new Intent(Notes.this, Raltanix.class);
				startActivity(i);

			}
		});

		adapter = new NotesAdapter(this, R.layout.notes_items, itemsArray);
		lvNotes.setItemsCanFocus(false);
		lvNotes.setAdapter(adapter);

		lvNotes.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Values come from the tapped row's text views, not from itemsArray. noteId and
				// pageNumber are parsed back from the text getView wrote; for example, a row bound
				// to id 7 shows "7" and sends 7.
				TextView tvSuraName = (TextView) view
						.findViewById(R.id.tvNotesItemsSuraName);
				TextView tvPageNumber = (TextView) view
						.findViewById(R.id.tvNotesItemsPageNumber);
				TextView tvId = (TextView) view.findViewById(R.id.tvNotesItemsID);
				TextView tvNote = (TextView) view.findViewById(R.id.tvNotesItemsSuraNote);
				dbSql.close();
				Intent i = new Intent(Notes.this, NoteEdit.class);
				i.putExtra("suraName", tvSuraName.getText().toString());
				
				i.putExtra("noteId", Integer.parseInt(tvId.getText().toString()));
				i.putExtra("pageNumber", Integer.parseInt(tvPageNumber.getText().toString()));
				i.putExtra("note", tvNote.getText().toString());
				
				startActivity(i);
				
			}
		});

		bEdit = (Button) findViewById(R.id.bNotesEdit);

		bEdit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Setting the flag alone would not change rows already on screen. Giving the list
				// a new adapter over the same itemsArray makes it rebind every row, this time with
				// delete buttons.
				checkEdit = true;
				
				adapter = new NotesAdapter(Notes.this,
						R.layout.notes_items, itemsArray);
				lvNotes.setItemsCanFocus(false);
				lvNotes.setAdapter(adapter);

			}
		});
	}

	/**
	 * One row of the Notes table, holding the four columns that displayRecords reads.
	 */
	private class NotesItems {

		public NotesItems(int id, String suraName, int pageNumber, String note) {
			super();
			this.id = id;
			this.suraName = suraName;
			this.pageNumber = pageNumber;
			this.note = note;
		}

		int id;
		String suraName;
		int pageNumber;
		String note;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getSuraName() {
			return suraName;
		}

		public void setSuraName(String suraName) {
			this.suraName = suraName;
		}

		public String getNote() {
			return note;
		}

		public void setNote(String note) {
			this.note = note;
		}

		public int getPageNumber() {
			return pageNumber;
		}

		public void setPageNumber(int pageNumber) {
			this.pageNumber = pageNumber;
		}
	}

	public class NotesAdapter extends ArrayAdapter<NotesItems> {

		Context context;
		int layoutResourceId;

		ArrayList<NotesItems> data = new ArrayList<NotesItems>();

		public NotesAdapter(Context context, int layoutResourceId,
				ArrayList<NotesItems> data) {
			super(context, layoutResourceId, data);
			this.context = context;
			this.layoutResourceId = layoutResourceId;
			this.data = data;

		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View row = convertView;
			// Rows are recycled through the NotesHolder kept in the view tag, so the view lookups
			// run only when a row is first inflated.
			NotesHolder holder = null;
			if (row == null) {

				LayoutInflater inflater = ((Activity) context)
						.getLayoutInflater();
				row = inflater.inflate(layoutResourceId, parent, false);

				holder = new NotesHolder();

				holder.tvSuraName = (TextView) row
						.findViewById(R.id.tvNotesItemsSuraName);
				holder.tvID = (TextView) row.findViewById(R.id.tvNotesItemsID);
				holder.tvPageNumber = (TextView) row
						.findViewById(R.id.tvNotesItemsPageNumber);
				holder.tvNote = (TextView) row
						.findViewById(R.id.tvNotesItemsSuraNote);
				holder.bDelete = (Button) row
						.findViewById(R.id.bNotesItemsDelete);
				row.setTag(holder);
			}

			else {
				holder = (NotesHolder) row.getTag();
			}

			NotesItems items = data.get(position);

			holder.tvID.setText("" + items.getId());
			holder.tvSuraName.setText(items.getSuraName());
			holder.tvPageNumber.setText("" + items.getPageNumber());

			holder.tvNote.setText(items.getNote());

			// Parsed from the text just set, so it equals items.getId(). It is final so the delete
			// listener below can capture it, together with position.
			final int id = Integer.parseInt(holder.tvID.getText().toString());
			// Reset on every bind because a recycled row may still show the button from an earlier
			// bind.
			holder.bDelete.setVisibility(View.GONE);

			// Delete buttons are only shown after the edit button was pressed
			if (checkEdit) {
				holder.bDelete.setVisibility(View.VISIBLE);
				holder.bDelete.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						deleteRecord(id);
						dbSql.close();

						// Removes by the position captured when the row was bound, so the row
						// disappears without reloading from the database.
						adapter.remove(adapter.getItem(position));
						notifyDataSetChanged();
						Toast.makeText(context, "Deleted Successfully", 2000)
								.show();

					}
				});
			}
			return row;

		}

		class NotesHolder {

			TextView tvSuraName;
			TextView tvPageNumber;
			TextView tvID;
			TextView tvNote;
			Button bDelete;
		}
	}

	/**
	 * Runs the query on the already open dbSql and appends one NotesItems per row to itemsArray.
	 * Calling it twice would therefore add every note a second time. Rows arrive in descending
	 * SuraName order. The cursor comes back positioned past its last row.
	 */
	private Cursor displayRecords() {
		String query = "SELECT * FROM Notes ORDER BY SuraName DESC";

		Cursor cursor = dbSql.rawQuery(query, null);

		while (cursor.moveToNext()) {
			int id = cursor.getInt(cursor.getColumnIndex("_id"));
			int pageNumber = cursor.getInt(cursor.getColumnIndex("PageNumber"));
			String suraName = cursor.getString(cursor.getColumnIndex("SuraName"));
			String note = cursor.getString(cursor.getColumnIndex("Note"));
			itemsArray.add(new NotesItems(id, suraName, pageNumber, note));
			Log.d("Details", suraName + " " + pageNumber);
		}
		return cursor;

	}

	private void deleteRecord(int id) {
		dbSql = openOrCreateDatabase("Raltanix", MODE_PRIVATE,
				null);
		// The int id is placed directly into the statement; for example, id 7 gives DELETE FROM
		// Notes WHERE _id=7;.
		String query = "DELETE FROM Notes WHERE _id=" + id + ";";
		dbSql.execSQL(query);
		dbSql.close();

	}

}

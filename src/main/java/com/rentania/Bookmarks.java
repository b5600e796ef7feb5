/*
 * Reads every row of the Bookmarks table in the "Raltanix" SQLite database into an in-memory list
 * and shows it through a custom ArrayAdapter. Tapping a row opens RaltanixSlidePager1 with that
 * row's page number, sura name and id as string extras. initVars creates the table if it is
 * absent, loads the rows with displayRecords and then wires up the list. displayRecords closes the
 * static handle, so deleteRecord reopens it for each delete. The checkEdit flag, set by the Edit
 * button, is read in getView to show each row's delete button, and a delete removes the row from
 * both the table and the adapter.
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
 * Lists saved bookmarks from the "Raltanix" database. Tapping a row opens that page, and the Edit
 * button reveals a delete button on each row.
 */
public class Bookmarks extends Activity implements View.OnClickListener {

	Typeface islamic, andalus;

	BookmarksAdapter adapter;
	/**
	 * Backing list shared by every adapter built here. displayRecords fills it once during
	 * onCreate, and adapter.remove shrinks it, because ArrayAdapter works directly on the list it
	 * is given.
	 */
	ArrayList<BookmarksItems> bookmarkItemsArray = new ArrayList<Bookmarks.BookmarksItems>();

	TextView tvBookmarksHeader;
	ImageView ivBack;

	ListView lvBookmarks;

	/**
	 * Static, so one handle is shared across instances; it is closed after the initial load and
	 * reopened by deleteRecord.
	 */
	static SQLiteDatabase dbSql;

	Button bEdit;

	/**
	 * Set to true by the Edit button and not cleared in this class; while it is true, getView
	 * shows the delete button on every row it binds.
	 */
	boolean checkEdit = false;

	int id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.bookmarks);
		initVars();
	}

	private void initVars() {
		islamic = Typeface.createFromAsset(getAssets(), "fonts/islamic.ttf");
		andalus = Typeface.createFromAsset(getAssets(), "fonts/Andalus.ttf");

		// Opens or creates the app-private database file; NoteEdit and NoteSura open the same
		// name, so bookmarks and notes live in one file.
		dbSql = openOrCreateDatabase("Raltanix", MODE_PRIVATE, null);
		String createQuery = "CREATE TABLE IF NOT EXISTS Bookmarks (_id integer PRIMARY KEY autoincrement,"
				+ "SuraName VARCHAR,"
				+ "PageNumber INT(5)" + ");";
		// IF NOT EXISTS lets this run on every launch without failing once the table exists; the
		// SELECT in displayRecords needs the table to be present.
		dbSql.execSQL(createQuery);

		// Must run after the table is created and before the adapter is built, so the list already
		// holds the rows when it is first shown.
		displayRecords();

		tvBookmarksHeader = (TextView) findViewById(R.id.tvBookmarksHeader);
		tvBookmarksHeader.setTypeface(islamic);

		lvBookmarks = (ListView) findViewById(R.id.lvBookmarks);
		lvBookmarks.setItemsCanFocus(false);
		adapter = new BookmarksAdapter(this, R.layout.bookmarks_items, bookmarkItemsArray);
		lvBookmarks.setAdapter(adapter);
		lvBookmarks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Log.i("List item row clicked", "" + position);
				// Values are read back from the row's TextViews as getView set them, not from
				// bookmarkItemsArray, so the page number is sent as a string extra, e.g. a stored
				// 42 arrives as "42".
				TextView tvId = (TextView) view.findViewById(R.id.tvBookmarksItemsID);
				TextView tvSuraName = (TextView) view.findViewById(R.id.tvBookmarksItemsSuraName);
				TextView tvPageNumber = (TextView) view.findViewById(R.id.tvBookmarksItemsPageNumber);
				String bookmarkPageNumber = tvPageNumber.getText().toString();
				String suraName = tvSuraName.getText().toString();

				dbSql.close();
				Intent i1 = new Intent(Bookmarks.this, RaltanixSlidePager1.class);
				i1.putExtra("bookmarkPageNumber", bookmarkPageNumber);
				i1.putExtra("suraName", suraName);
				i1.putExtra("bookmarkId", tvId.getText().toString());
				startActivity(i1);
				Toast.makeText(Bookmarks.this,
						"Bookmark Page Number: " + tvPageNumber.getText().toString(), Toast.LENGTH_LONG)
						.show();
			}
		});

		bEdit = (Button) findViewById(R.id.bBookmarksEdit);
		bEdit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				checkEdit = true;
				// Setting a new adapter rebinds every visible row, so getView runs again with
				// checkEdit now true and the delete buttons appear.
				lvBookmarks = (ListView) findViewById(R.id.lvBookmarks);
				lvBookmarks.setItemsCanFocus(false);
				adapter = new BookmarksAdapter(Bookmarks.this, R.layout.bookmarks_items, bookmarkItemsArray);
				lvBookmarks.setAdapter(adapter);
			}
		});

	}

	/**
	 * Appends one BookmarksItems per row, ordered by SuraName descending as text, then closes both
	 * the cursor and dbSql. An empty table leaves the list empty. It appends rather than replaces,
	 * so a second call would duplicate entries.
	 */
	private void displayRecords() {
		String query = "SELECT * FROM Bookmarks ORDER BY SuraName DESC";
		Cursor cursor = dbSql.rawQuery(query, null);

		while (cursor.moveToNext()) {
			int id = cursor.getInt(cursor.getColumnIndex("_id"));
			int pageNumber = cursor.getInt(cursor.getColumnIndex("PageNumber"));
			String suraName = cursor.getString(cursor.getColumnIndex("SuraName"));
			bookmarkItemsArray.add(new BookmarksItems(id, suraName, pageNumber));
			Log.d("Details", suraName + " " + pageNumber);
		}
		cursor.close();
		dbSql.close();

	}

	/**
	 * Reopens the database because displayRecords closed it, deletes the row whose _id equals id,
	 * and closes it again; an id with no matching row deletes nothing.
	 */
	private void deleteRecord(int id) {
		dbSql = openOrCreateDatabase("Raltanix", MODE_PRIVATE, null);
		String query = "DELETE FROM " + "Bookmarks WHERE _id=" + id + ";";
		dbSql.execSQL(query);
		dbSql.close();
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Value holder for one Bookmarks row: its _id, SuraName and PageNumber.
	 */
	class BookmarksItems {

		/*
		 * ID, Sura Name, Page Number
		 */
		String suraName;
		int pageNumber;
		int id;

		public BookmarksItems(int id, String suraName, int pagenumber) {
			this.suraName = suraName;
			this.pageNumber = pagenumber;
			this.id = id;
		}

		public String getSuraName() {
			return suraName;
		}

		public void setSuraName(String suraName) {
			this.suraName = suraName;
		}

		public int getPageNumber() {
			return pageNumber;
		}

		public void setPageNumber(int pageNumber) {
			this.pageNumber = pageNumber;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

	}

	/**
	 * Binds each BookmarksItems to a bookmarks_items row and reuses child views through a holder
	 * stored in the row's tag.
	 */
	private class BookmarksAdapter extends ArrayAdapter<BookmarksItems> {
		Context context;
		int layoutResourceId;
		/**
		 * The constructor replaces this empty list with the list passed in, so data and the
		 * ArrayAdapter's own storage refer to the same list.
		 */
		ArrayList<BookmarksItems> data = new ArrayList<Bookmarks.BookmarksItems>();

		public BookmarksAdapter(Context context, int layoutResourceId, ArrayList<BookmarksItems> data) {
			super(context, layoutResourceId, data);
			this.context = context;
			this.layoutResourceId = layoutResourceId;
			this.data = data;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			View row = convertView;
			BookmarksHolder holder = null;

			// Inflates the row and looks up its children only when no recycled row is passed in;
			// otherwise it reuses the holder stored in the tag.
			if (row == null) {
				LayoutInflater inflater = ((Activity) context).getLayoutInflater();
				row = inflater.inflate(layoutResourceId, parent, false);

				holder = new BookmarksHolder();
				holder.tvSuraName = (TextView) row.findViewById(R.id.tvBookmarksItemsSuraName);
				holder.tvID = (TextView) row.findViewById(R.id.tvBookmarksItemsID);
				holder.tvPageNumber = (TextView) row.findViewById(R.id.tvBookmarksItemsPageNumber);
				holder.bDelete = (Button) row.findViewById(R.id.bBookmarksItemsDelete);

				row.setTag(holder);
			} else {
				holder = (BookmarksHolder) row.getTag();
			}

			BookmarksItems items = data.get(position);

			holder.tvID.setText("" + items.getId());
			holder.tvSuraName.setText(items.getSuraName());
			holder.tvPageNumber.setText("" + items.getPageNumber());
			// Reset to GONE before the checkEdit test, because a recycled row may still carry a
			// visible button from an earlier bind.
			holder.bDelete.setVisibility(View.GONE);

			// Parsed back from the text just set, so it equals items.getId(); it is captured as
			// final for the delete listener.
			final int id = Integer.parseInt(holder.tvID.getText().toString());

			if (checkEdit) {
				holder.bDelete.setVisibility(View.VISIBLE);
			}

			// A new listener is attached on every bind and replaces the one left from the row's
			// previous position.
			holder.bDelete.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					deleteRecord(id);
					// Removes from the shared list using the position captured at bind time;
					// notifyDataSetChanged then redraws the list.
					adapter.remove(adapter.getItem(position));
					Log.i(" item Deleted", "Item With ID :  : " + id + " Deleted Successfully");
					notifyDataSetChanged();
					Toast.makeText(context, "Item With ID :  : " + id + " Deleted Successfully", 2000).show();
				}
			});

			return row;
		}

		class BookmarksHolder {
			TextView tvSuraName, tvPageNumber, tvID;
			Button bDelete;
		}

	}
}

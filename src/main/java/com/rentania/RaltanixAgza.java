/*
 * Shows a searchable list of 30 numbered entries. initVars pairs each name from SuraAyat.agzaNames
 * with the numbers 1 to 30 and stores the pairs in arrayList. The adapter is built on that same
 * list and keeps its own full copy. Every text change in etSearch calls filter, which refills the
 * shared list from the copy with case-insensitive substring matches and then redraws. A tap reads
 * the name and number from the tapped row's text views and passes both as strings to
 * RaltanixSlidePager1.
 */
package com.rentania;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.raltanix.utils.SuraAyat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the 30 entries of raltanixAgzaNames with a search box that filters them by name. Tapping an
 * entry opens RaltanixSlidePager1 with its name and number.
 */
public class RaltanixAgza extends Activity {

	ListView lvRaltanixAgza;
	Typeface islamic;
	Typeface andalus;
	String[] raltanixAgzaNames;
	int[] raltanixAgzaNumbers;
	int[] raltanixAgzaNumbersBackgrounds;
	ArrayList<RaltanixAgzaItems> arrayList = new ArrayList<RaltanixAgzaItems>();
	RaltanixAgzaAdapter adapter;
	EditText etSearch;
	String search;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.raltanix_agza);

		initVars();
		System.out.println(arrayList);

		Log.d("Array onCreate List", arrayList.toString());

		// Must come after initVars, because the adapter copies arrayList when it is constructed.
		// Built earlier, it would copy an empty list and no search could ever match.
		adapter = new RaltanixAgzaAdapter(this, arrayList);

		lvRaltanixAgza.setAdapter(adapter);

		etSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				adapter.filter(s.toString());

				System.out.print(s + "-------");

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String search = etSearch.getText().toString();
				// Filtering again with the field's full text gives the same result as
				// onTextChanged, because filter always starts from the unfiltered copy.
				adapter.filter(search);

			}
		});
		listViewClick();
	}

	private void initVars() {
		islamic = Typeface.createFromAsset(getAssets(), "fonts/islamic.ttf");
		andalus = Typeface.createFromAsset(getAssets(), "fonts/Andalus.ttf");
		lvRaltanixAgza = (ListView) findViewById(R.id.lvRaltanixAgza);

		// Must stay the same length as raltanixAgzaNumbers. The loop below indexes both by the
		// numbers array's length, so a shorter names array would throw.
		raltanixAgzaNames = SuraAyat.agzaNames;
		raltanixAgzaNumbers = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
				13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28,
				29, 30 };
		etSearch = (EditText) findViewById(R.id.etRaltanixAgzaSearch);
		etSearch.setHint(Html
				.fromHtml("<font style='align:center' align='center'; color:red;>"
						+ "ابحث" + "</font>"));

		// Adds entries in array order, so entry i gets number i + 1; for example, index 0 is shown
		// as 1.
		for (int i = 0; i < raltanixAgzaNumbers.length; i++) {
			RaltanixAgzaItems items = new RaltanixAgzaItems(raltanixAgzaNames[i],
					raltanixAgzaNumbers[i]);
			arrayList.add(items);

		}

	}

	private void listViewClick() {
		lvRaltanixAgza.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> av, View view, int position,
					long id) {

				TextView tvItemName = (TextView) view
						.findViewById(R.id.tvRaltanixAgzaItemName);
				TextView tvItemNumber = (TextView) view
						.findViewById(R.id.tvRaltanixAgzaItemNumber);
				Toast.makeText(RaltanixAgza.this, tvItemName.getText().toString(),
						Toast.LENGTH_LONG).show();
				Intent i = new Intent(RaltanixAgza.this, RaltanixSlidePager1.class);
				i.putExtra("guzName", tvItemName.getText().toString());
				// The number is sent as the string shown in the row, for example "5", not as an
				// int.
				i.putExtra("guzNumber", tvItemNumber.getText().toString());
				startActivity(i);

			}

		});
	}

	public class RaltanixAgzaItems {
		String name;
		int number;

		public RaltanixAgzaItems(String name, int number) {
			super();
			this.name = name;
			this.number = number;
		}

		public String getName() {
			return name;
		}

		public int getNumber() {
			return number;
		}

		/**
		 * Returning the name makes the logged arrayList print as a list of names.
		 */
		@Override
		public String toString() {
			return name;
		}

	}

	/**
	 * Filters in place: raltanixAgzaItems is the activity's arrayList itself, so filter clears and
	 * refills that list.
	 */
	public class RaltanixAgzaAdapter extends BaseAdapter {

		Activity context;
		List<RaltanixAgzaItems> raltanixAgzaItems;
		int[] raltanixAgzaNumbers;
		String[] hisnMuslimNames;
		LayoutInflater inflater;
		ArrayList<RaltanixAgzaItems> arrayList;

		public RaltanixAgzaAdapter(Activity context,
				List<RaltanixAgzaItems> raltanixAgzaItems) {
			this.context = context;
			this.raltanixAgzaItems = raltanixAgzaItems;
			// Unfiltered copy used to rebuild the list when filtering
			arrayList = new ArrayList<RaltanixAgzaItems>();
			arrayList.addAll(raltanixAgzaItems);
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return raltanixAgzaItems.size();
		}

		@Override
		public Object getItem(int position) {
			return raltanixAgzaItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are positions in the current filtered list, so the same entry gets a different
			// id once filtering removes entries before it.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.raltanix_agza_items, null);
				holder.tvRaltanixAgzaItemName = (TextView) convertView
						.findViewById(R.id.tvRaltanixAgzaItemName);
				// The typeface is set only when a row is inflated; recycled rows keep it.
				holder.tvRaltanixAgzaItemName.setTypeface(islamic);
				holder.tvRaltanixAgzaItemNumber = (TextView) convertView
						.findViewById(R.id.tvRaltanixAgzaItemNumber);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.tvRaltanixAgzaItemName.setText(raltanixAgzaItems.get(position)
					.getName());
			holder.tvRaltanixAgzaItemNumber.setText(""
					+ raltanixAgzaItems.get(position).getNumber());

			// The circle background is applied on every bind, whether the row was just inflated or
			// recycled.
			holder.tvRaltanixAgzaItemNumber
					.setBackgroundResource(R.drawable.circle);

			return convertView;
		}

		public class ViewHolder {
			TextView tvRaltanixAgzaItemName;
			TextView tvRaltanixAgzaItemNumber;
		}

		// Keeps only the items whose name contains the given text
		public void filter(String charText) {
			// Both the query and each name are lower-cased with the default locale before
			// matching; for example, "AB" matches a name containing "xab".
			String s = charText.toLowerCase(Locale.getDefault());

			// This list is the activity's arrayList, so clearing it also empties the activity's
			// list. The full set survives only in this adapter's own arrayList copy.
			raltanixAgzaItems.clear();
			if (s.length() == 0) {
				// Empty text restores all 30 entries in their original order.
				raltanixAgzaItems.addAll(arrayList);
			} else {
				for (RaltanixAgzaItems hm : arrayList) {
					if (hm.getName().toLowerCase(Locale.getDefault())
							.contains(s)) {
						raltanixAgzaItems.add(hm);
					}

				}
			}

			notifyDataSetChanged();
		}

	}

}

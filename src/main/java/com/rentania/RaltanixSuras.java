/*
 * Shows the sura list in a full-screen window and starts the reader at the tapped sura. An
 * ArrayAdapter over SuraAyat.suraNames fills each row's name, and its getView override adds the
 * font and the 1-based number. The click listener passes the same name and number on as extras.
 */
package com.rentania;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.raltanix.utils.SuraAyat;

/**
 * Lists the 114 suras. Tapping one opens RaltanixSlidePager1 at that sura with its name ("sura")
 * and number ("suraNumber").
 */
public class RaltanixSuras extends Activity {

	ListView lvRaltanixSuras;
	Typeface islamic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, because a window rejects feature requests once its
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.raltanix_suras);

		// Loaded once here and shared by every row that getView styles.
		islamic = Typeface.createFromAsset(getAssets(), "fonts/islamic.ttf");
		lvRaltanixSuras = (ListView) findViewById(R.id.expandableLVRaltanixSuras);
		lvRaltanixSuras.setAdapter(new ArrayAdapter<String>(this, R.layout.raltanix_suras_items,
				R.id.tvRaltanixSurasDetailsSura, SuraAyat.suraNames) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// super.getView may return a recycled row, so the font and number are set again on
				// every call, not only on new rows.
				View view = super.getView(position, convertView, parent);
				((TextView) view.findViewById(R.id.tvRaltanixSurasDetailsSura)).setTypeface(islamic);
				TextView tvNumber = (TextView) view.findViewById(R.id.tvRaltanixSurasDetailsNumber);
				// List order is sura order, so the row at position 2 shows 3.
				tvNumber.setText("" + (position + 1));
				tvNumber.setBackgroundResource(R.drawable.circle);
				return view;
			}
		});

		lvRaltanixSuras.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> av, View view, int position, long id) {
				Intent i = new Intent(RaltanixSuras.this, RaltanixSlidePager1.class);
				i.putExtra("sura", SuraAyat.suraNames[position]);
				// 1-based, matching the row label; tapping row 2 sends suraNumber 3, and the
				// reader opens at position 554.
				i.putExtra("suraNumber", position + 1);
				startActivity(i);
			}
		});
	}
}

/*
 * Lists the ayat of the sura whose name arrives in the launching intent under the extra "sura".
 * filledArrays builds three parallel arrays from SuraAyat: the aya names, their numbers within the
 * sura starting at 1, and their order numbers offset by the sura's start value. An inner adapter
 * shows one row per aya, with the number in Arabic-Indic digits. Tapping a row copies its name and
 * order number into static fields of TafseerTypeSuras, then starts that activity, which is how
 * TafseerIbnKather later learns which aya to load.
 */
package com.rentania;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.raltanix.utils.RaltanixUtils;
import com.raltanix.utils.SuraAyat;

public class TafseerSura extends Activity {

	ImageView ivBack;

	ListView lvTafserSurahAyat;
	TextView tvSuraName;

	// Islamic font is used to display arabic letters
	Typeface islamic;
	Typeface andalus;
	String line;

	String suraName;
	String [] ayatNames ;
	/**
	 * The three arrays are parallel: index k holds the name, the number k+1 within the sura, and
	 * the order number startNumber+k+1 of the same aya.
	 */
	int [] ayatNumbers;
	int [] ayatNumbersOrder;
	
	SuraAyat suraAyat;



	/** On creat method */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.tafseer_sura);

		// initVars fills the arrays that the adapter below receives, so it must run first.
		initVars();
		
		/** fill the list view */
		TafseerSuraAdapter adapter = new TafseerSuraAdapter(this, ayatNumbers, ayatNames,ayatNumbersOrder);
		lvTafserSurahAyat.setAdapter(adapter);

		lvTafserSurahAyat.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{

			@Override
			public void onItemClick(AdapterView<?> av, View view, int position,
					long id) 
			{
				
				// The order number is read back from the row's order text view, which getView
				// filled with plain decimal digits, so parseInt can read it.
				TextView tvAyaName = (TextView)view.findViewById(R.id.tvTafseerSuraItemName);
				TextView tvAyaNumberOrder = (TextView)view.findViewById(R.id.tvTafseerSuraItemsAyaNumber);
				// The statics must be set before startActivity, since the started screen and
				// TafseerIbnKather read them rather than intent extras.
				TafseerTypeSuras.ayaName = tvAyaName.getText().toString();
				TafseerTypeSuras.ayaNumberOrder = Integer.parseInt(tvAyaNumberOrder.getText().toString());
				Intent i = new Intent(TafseerSura.this ,TafseerTypeSuras.class );	
				startActivity(i);
				
			}

		});

	}

	/** class TafseerSuraAdapter */
	private class TafseerSuraAdapter extends ArrayAdapter<String> {

		Activity content;
		int[]  ayatNumbers ;
		String [] ayatNames;
		int [] ayatNumbersOrder;
		

		public TafseerSuraAdapter(Activity context, int[] ayatNumbers, String [] ayatNames, int [] ayatNumbersOrder) {
			super(context, R.layout.tafseer_sura_items, ayatNames);
			this.content = context;
			this.ayatNumbers = ayatNumbers;
			this.ayatNames = ayatNames;
			this.ayatNumbersOrder = ayatNumbersOrder;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		  {
		
			// A new row is inflated on every call; convertView is not reused.
			View view = content.getLayoutInflater().inflate(R.layout.tafseer_sura_items, null, true);
			TextView tvItemNumber = (TextView)view.findViewById(R.id.tvTafseerSuraItemNumber);
			TextView tvItemName = (TextView)view.findViewById(R.id.tvTafseerSuraItemName);
			// islamic is the outer activity's field, set in initVars before this adapter is built.
			tvItemName.setTypeface(islamic);
			TextView tvItemNumberOrder = (TextView)view.findViewById(R.id.tvTafseerSuraItemsAyaNumber);

			
			/** display numbers in arabic format */
			tvItemNumber.setText(RaltanixUtils.convertEnglishToArabicNumber(ayatNumbers[position]));
			
			tvItemName.setText(ayatNames[position]);
			// Written as ASCII decimal, unlike the visible number, so the item click handler can
			// parse it.
			tvItemNumberOrder.setText(""+ayatNumbersOrder[position]);

			return view;
		}

	}

	/** initialize needed variables and widgets*/
	private void initVars() {

		/** initialize widget */
		islamic = Typeface.createFromAsset(getAssets(),
				"fonts/islamic.ttf");
		andalus = Typeface.createFromAsset(getAssets(),
				"fonts/Andalus.ttf");
		
		// Runs before the title text view is set up, because it is what assigns suraName.
		filledArrays();
		
		lvTafserSurahAyat = (ListView)findViewById(R.id.lvTafseerSuraAyat);
		tvSuraName = (TextView)findViewById(R.id.tvTafseerSurahName);
		tvSuraName.setTypeface(andalus);
		tvSuraName.setText(suraName);
		ivBack = (ImageView)findViewById(R.id.ivTafseerSuraBack);
		ivBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v){
				finish();
			}
		});
		
	}
	
	private void filledArrays() {
		suraName =	getIntent().getExtras().getString("sura");
		ayatNames = SuraAyat.getSurahAyat(suraName); 
		ayatNumbers = new int[ayatNames.length];
		// Numbers run from 1 to the aya count, so a sura with 7 names gets 1 through 7.
		for (int i = 1; i <= ayatNames.length; i++) {		
			ayatNumbers[i-1] = i;
		}
		
		ayatNumbersOrder = new int[ayatNames.length];
		// The order number of each aya is this start value plus its 1-based position.
		int startNumber = SuraAyat.getAyatStartOrder(suraName);
		
		Log.i("Start Number", startNumber+"");
		for (int i = 1; i <= ayatNames.length; i++) 
		{
			// With startNumber 7 and seven ayat, the order numbers are 8 through 14.
			ayatNumbersOrder[i-1] = startNumber+i;
		}
	}


	
}

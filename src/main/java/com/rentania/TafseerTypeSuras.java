package com.rentania;

import android.app.TabActivity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Tab screen with the two tafseers of one aya: Ibn Kathir and Galalen. TafseerSura sets the two
 * static fields before it starts this screen; each tab reads ayaNumberOrder when it is created.
 */
public class TafseerTypeSuras extends TabActivity {

	public static String ayaName;
	public static int ayaNumberOrder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.tafseer_type_suras);

		Typeface andalus = Typeface.createFromAsset(getAssets(), "fonts/Andalus.ttf");
		RaltanixSurasAgza.addTab(this, andalus, "ibnKather", "ابن كثير", TafseerIbnKather.class);
		RaltanixSurasAgza.addTab(this, andalus, "galalen", "الجلالين", TafseerGalalen.class);

		ImageView ivBack = (ImageView) findViewById(R.id.ivTafseerTypeSurasBack);
		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}

// Stand-in for the old ad SDK's banner AdView: an empty layout that layouts can hold; with no ad it takes no room.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}

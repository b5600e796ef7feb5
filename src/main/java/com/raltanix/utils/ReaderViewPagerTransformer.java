package com.raltanix.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transformer for the reader. SLIDE_OVER keeps the current page in place while the next page
 * slides in over it.
 */
public class ReaderViewPagerTransformer implements ViewPager.PageTransformer {

	public enum TransformType {
		SLIDE_OVER
	}

	private final TransformType transformType;

	public ReaderViewPagerTransformer(TransformType transformType) {
		this.transformType = transformType;
	}

	@Override
	public void transformPage(View page, float position) {
		switch (transformType) {
		case SLIDE_OVER:
			// A page leaving to the left (-1 < position < 0) is pushed back by as much as the
			// pager moves it, so it stays put under the page that comes in.
			if (position < 0 && position > -1) {
				page.setTranslationX(-position * page.getWidth());
			} else {
				page.setTranslationX(0);
			}
			break;
		}
	}
}

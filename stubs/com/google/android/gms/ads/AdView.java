/*
 * Stand-in for the ad service's banner view (com.google.android.gms.ads.AdView). The ad service is
 * not part of this project: this view only takes the place of the banner in the layouts and
 * fetches and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Receives the request; nothing is fetched. */
	public void loadAd(AdRequest adRequest) {
	}
}

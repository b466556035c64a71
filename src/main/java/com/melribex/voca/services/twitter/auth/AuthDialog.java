/*
 * Shows the sign-in page in a dialog, sized to 80% of the current screen, with a vertical layout
 * holding a title bar and a WebView. The WebView's client (AuthWebViewClient) reads and updates
 * the loading flag, the loading dialog, the title view and the listener kept here. The client sets
 * loading while a page loads, and back presses are ignored until it clears.
 */
package com.melribex.voca.services.twitter.auth;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melribex.voca.R;

public class AuthDialog extends Dialog {
	

	WebView webView;
	
	ProgressDialog loadingDialog;

	private String url;
	static final FrameLayout.LayoutParams FILL_PARAMS = new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
	static final int PADDING_SMALL = 2;
	static final int PADDING_LARGE = 4;

	TextView titleView;
	
	/**
	 * True between a page starting and finishing; while set, onBackPressed does nothing.
	 */
	boolean loading = false;

	AuthListener listener;
	private LinearLayout container;

	public AuthDialog(final Context context, String url,
			AuthListener listener) {
		super(context);
		this.url = url;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadingDialog=new ProgressDialog(this.getContext());
		loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		loadingDialog.setMessage("Loading...");
		
		container = new LinearLayout(getContext());
		container.setOrientation(LinearLayout.VERTICAL);
		
		addTitleBar();
		
		addWebView();
		
		DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).
                               getDefaultDisplay().getMetrics(metrics);
        // Subtracting a fifth keeps 80%: a 1080-pixel-wide screen gives 1080 - 216 = 864.
        float width = metrics.widthPixels - metrics.widthPixels * 0.2F;
        float height = metrics.heightPixels - metrics.heightPixels * 0.2F;
		
		// 80% of the screen; the metrics already follow the current orientation, so nothing is swapped
		addContentView(container, new FrameLayout.LayoutParams((int) width, (int) height));

	}

	private void addTitleBar() {
		// Window features must be requested before content is added, so this runs before
		// addContentView in onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The icon is drawn at 64 by 64 pixels whatever its resource size.
		Bitmap icon = ((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.ic_twitter_icon)).getBitmap(); 
		BitmapDrawable bitmapDrawable = 
        		new BitmapDrawable(getContext().getResources(), 
        				Bitmap.createScaledBitmap(icon, 64, 64, true)); 

		titleView = new TextView(getContext());
		titleView.setText("Twitter");
		titleView.setTextColor(Color.WHITE);
		titleView.setTypeface(Typeface.DEFAULT_BOLD);
		titleView.setBackgroundColor(0xFFBBD7E9);
		// The left padding is 6 and the other sides are 4, matching the 6-pixel gap between the
		// icon and the text.
		titleView.setPadding(PADDING_LARGE + PADDING_SMALL, PADDING_LARGE, PADDING_LARGE, PADDING_LARGE);
		titleView.setCompoundDrawablePadding(PADDING_LARGE + PADDING_SMALL);
		titleView.setCompoundDrawablesWithIntrinsicBounds(bitmapDrawable, null, null, null);

		container.addView(titleView);		
	}

	private void addWebView() {

		webView = new WebView(getContext());
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		// The client catches the callback URL and reports page errors to the listener, so it must
		// be set before loadUrl starts the first load.
		webView.setWebViewClient(new AuthWebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
		webView.setLayoutParams(FILL_PARAMS);

		
		container.addView(webView);


	}

	@Override
	protected void onStop() {
		// Resets the flag on stop so it does not stay set after the dialog leaves the screen.
		loading=false;
		super.onStop();
	}

	@Override
	public void onBackPressed() {

		if(!loading)
			AuthDialog.this.dismiss();
	}	

}

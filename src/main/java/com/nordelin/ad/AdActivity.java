/*
 * Plays a video ad passed in through the launching Intent, builds a details panel beneath it in
 * code, and reports playback to a tracking server through HTTP beacons. onCreate reads the ad
 * fields from a serialized HashMap extra, URL-decodes them on use, attaches MediaPlayer callbacks
 * to the VideoView, and assembles the view tree. When the video is prepared it starts, and a start
 * beacon is posted one second later on the shared Handler. Completion, the Back key or leaving the
 * app send an end beacon through beaconEnd, which first cancels any start beacon still pending.
 * The click buttons and the completion dialog build the same click URL and open it with
 * ACTION_VIEW before finishing, while isFull, didMovieEnd and userleave carry state between the
 * touch, key and lifecycle callbacks.
 */
package com.nordelin.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Every view is built in code rather than inflated, so all layout changes happen in onCreate and
 * in the full-screen handlers.
 */
public class AdActivity extends Activity {
	/**
	 * Layout
	 */
	private LinearLayout mainLayout;
	/**
	 * Stacks the video container, the loading spinner and the replay image on top of one another,
	 * in the order they are added.
	 */
	private FrameLayout frameLayout;
	private RelativeLayout rlForVideo;
	private ImageView imageView;
	/**
	 * Replay image that stays invisible until playback ends or fails; GetImageData loads its
	 * picture asynchronously.
	 */
	ImageView loadButtonView;

	/**
	 * Video
	 */
	VideoView videoView;
	ProgressBar progressbar;
	/**
	 * True while the video is stretched to landscape full screen; onKeyDown reads it to decide
	 * whether Back leaves full screen or closes the ad.
	 */
	boolean isFull = false;
	/**
	 * Used by onKeyDown as the right and bottom edge passed to layout() when the portrait layout
	 * is restored.
	 */
	float videoWidth;
	float videoHeight;

	/**
	 * Beacon
	 */
	private float viewableTime;
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the activity, so
	 * the delayed start beacon runs on the UI thread.
	 */
	final Handler handler = new Handler();
	/**
	 * Kept as a field so that beaconEnd can remove exactly this instance from the Handler queue.
	 */
	final Runnable beaconStartTask = new Runnable() {
		@Override
		public void run() {
			beaconStart();
		}
	};
	/**
	 * Set only by the completion listener, and only when a network is connected; while false, Back
	 * and leaving the app report an aborted view.
	 */
	boolean didMovieEnd = false;
	/**
	 * Switches beaconEnd from the built end URL to the banner end URL supplied in the Intent.
	 */
	private boolean userleave = false;

	/**
	 * AdContent
	 */
	Context me;
	/**
	 * Identifiers copied from the Intent extras and placed into every beacon and click query
	 * string; carrier is URL-encoded in onCreate before use.
	 */
	String appId;
	String udid;
	String carrier;
	String title;
	String buttonText;
	private String bannerBeaconEndUrl;

	/**
	 * Tap timing
	 */
	static final long TAP_DELAY = 1000;
	static long tapTime;

	/**
	 * Raw map of ad fields keyed by names such as endUrl, startPath, endPath, clickPath,
	 * transactionId, campaignId and fullId; the URL and text values arrive URL-encoded and are
	 * decoded where they are read.
	 */
	HashMap hashmap;

	/**
	 * ビーコン(Start)
	 */
	final void beaconStart() {
		// The decoded endUrl acts as the base for every beacon, and the path key (startPath here)
		// is appended directly after it with no separator.
		String finishUrl = null;

		try {
			finishUrl = URLDecoder.decode((String) hashmap.get("endUrl"),
					"UTF-8");
		} catch (UnsupportedEncodingException e) { }

		String url = String
				.format("%s%s?t=%s&s=%s&ty=%s&c=%s&a=%s&dt=%s&dv=%s&cr=%s",
						finishUrl, hashmap.get("startPath"),
						hashmap.get("transactionId"), appId, udid,
						hashmap.get("campaignId"), hashmap.get("fullId"),
						"Android", Build.VERSION.RELEASE, carrier);

		// The second argument tags the request as the start beacon.
		new BeaconHttpTask(AdActivity.this).execute(url, "start");
	}

	/**
	 * ビーコン(End)
	 */
	final void beaconEnd(boolean fromAbort) {

		// cf tells the server how viewing ended: 0 when it was aborted by Back or by leaving the
		// app, 1 when playback completed.
		int cfa = (fromAbort) ? 0 : 1;
		// Cancelling first means that ending within the first second never leaves a start beacon
		// to arrive after the end beacon.
		handler.removeCallbacks(beaconStartTask);

		// After completion the user-leave path sends the banner end URL unchanged, with no cf or
		// pt values.
		if (userleave) {
			// User Leave
			new BeaconHttpTask(AdActivity.this).execute(bannerBeaconEndUrl,
					"end");
		} else {

			// Builds seconds with one decimal from milliseconds by integer division, so the result
			// truncates: 12345 ms gives 12345/1000 = 12 and 12345/100 % 10 = 3, hence "12.3" and
			// 12.3.
			viewableTime = Float.parseFloat(videoView
					.getCurrentPosition()
					/ 1000
					+ "."
					+ videoView.getCurrentPosition() / 100 % 10);

			String finishUrl = null;

			try {
				finishUrl = URLDecoder.decode((String) hashmap.get("endUrl"),
						"UTF-8");
			} catch (UnsupportedEncodingException e) { }

			// Same query as the start beacon, using endPath and adding cf and pt, where %.1f
			// prints viewableTime with one decimal.
			String url = String
					.format("%s%s?t=%s&s=%s&ty=%s&c=%s&a=%s&dt=%s&dv=%s&cr=%s&cf=%d&pt=%.1f",
							finishUrl, hashmap.get("endPath"),
							hashmap.get("transactionId"), appId, udid,
							hashmap.get("campaignId"), hashmap.get("fullId"),
							"Android", Build.VERSION.RELEASE, carrier, cfa,
							viewableTime);

			new BeaconHttpTask(AdActivity.this).execute(url, "end");
		}

	}

	/**
	 * ネットワークに接続しているかチェック
	 */
	static boolean isNetworkConnected(Context context) {
		// A null active network is treated as not connected, so the method returns false instead
		// of reading the null info.
		ConnectivityManager conMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = conMgr.getActiveNetworkInfo();

		return (info == null) ? false : info.isConnected();
	}

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * onConfigurationChanged
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * onCreate
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The full-screen flag is set before any content so the ad opens without the status bar.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Kept so the anonymous listeners below can build dialogs with the activity as their
		// Context.
		me = this;

		Intent intent = getIntent();
		appId = intent.getStringExtra("appId");
		udid = intent.getStringExtra("udid");
		carrier = intent.getStringExtra("carrier");
		bannerBeaconEndUrl = intent.getStringExtra("bannerBeaconEndUrl");
		// The ad fields arrive as a serialized HashMap under this extra key, and every later
		// lookup reads from that map.
		hashmap = (HashMap) intent.getSerializableExtra("arrayList");

		try {
			title = URLDecoder.decode((String) hashmap.get("title"), "utf-8")
					.toString();
			// Carrier is encoded so it can be put straight into the beacon and click query
			// strings.
			carrier = URLEncoder.encode(carrier, "UTF-8");
		} catch (UnsupportedEncodingException e) { }

		try {
			buttonText = URLDecoder.decode(
					(String) hashmap.get("buttonText"), "utf-8").toString();
		} catch (UnsupportedEncodingException e) { }

		// The vertical root holds the video frame on top and the scrolling details panel below it.
		mainLayout = new LinearLayout(this);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.setBackgroundColor(Color.parseColor("#f8f8f8"));

		setContentView(mainLayout);

		rlForVideo = new RelativeLayout(this);
		rlForVideo.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));

		videoView = new VideoView(this);
		videoView.setBackgroundColor(0x0);

		// Acts only when a network is connected; offline, nothing is marked and didMovieEnd stays
		// false, so a later Back still sends an aborted beacon.
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {

				if (isNetworkConnected(me)) {
					didMovieEnd = true;

					loadButtonView.setVisibility(View.VISIBLE);

					// Completed playback sends the end beacon with cf=1 and the final position.
					beaconEnd(false);

					AlertDialog.Builder dialog = new AlertDialog.Builder(me);
					dialog.setTitle(title);
					dialog.setMessage(buttonText);
					dialog.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									String decodeUrl = null;

									try {
										decodeUrl = URLDecoder.decode(
												(String) hashmap.get("endUrl"),
												"UTF-8");
									} catch (UnsupportedEncodingException e) { }

									// The click URL repeats the beacon query with clickPath as the
									// path and rd=true added.
									String clickurl = String
											.format("%s%s?t=%s&s=%s&ty=%s&c=%s&a=%s&dt=%s&dv=%s&cr=%s&rd=true",
													decodeUrl,
													hashmap.get("clickPath"),
													hashmap.get("transactionId"),
													appId, udid,
													hashmap.get("campaignId"),
													hashmap.get("fullId"),
													"Android",
													Build.VERSION.RELEASE,
													carrier);

									Uri uri = Uri.parse(clickurl);
									Intent intent = new Intent(
											Intent.ACTION_VIEW, uri);
									startActivity(intent);
									// Finishing after launching the intent closes the ad behind
									// whatever opens the URL.
									finish();
								}
							});
					// The negative button only dismisses the dialog, leaving the activity open
					// with the replay image showing.
					dialog.setNegativeButton("キャンセル",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
								}
							});
					dialog.setCancelable(true);

					dialog.create().show();
				}
			}
		});

		// Hides the spinner, starts playback and schedules the start beacon one second later;
		// ending before then cancels it in beaconEnd.
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				progressbar.setVisibility(View.INVISIBLE);

				try {
					videoView.start();
					handler.postDelayed(beaconStartTask, 1000);
				} catch (Exception e) {
					// If start throws, the replay image appears and the dialog's OK closes the ad.
					loadButtonView.setVisibility(ImageView.VISIBLE);
					AlertDialog.Builder dialog = new AlertDialog.Builder(me);
					dialog.setTitle("再生出来ませんでした");
					dialog.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									finish();
								}
							});
					dialog.setCancelable(true);

					dialog.create().show();
				}
			}

		});

		// Returning true marks the error as handled, and MediaPlayer then does not call the
		// completion listener, so no completed end beacon is sent.
		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				loadButtonView.setVisibility(ImageView.VISIBLE);
				AlertDialog.Builder dialog = new AlertDialog.Builder(me);
				dialog.setTitle("インターネットに接続されていません");
				dialog.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								finish();
							}
						});
				dialog.setCancelable(true);

				dialog.create().show();
				return true;
			}
		});

		videoView.setOnTouchListener(new FullScreenToggleListener(this));

		// The video URI is set only when online; otherwise no source is given, so neither the
		// prepared listener nor the start beacon ever runs.
		if (isNetworkConnected(AdActivity.this)) {
			try {
				videoView
						.setVideoURI(Uri.parse(URLDecoder.decode(
								(String) hashmap.get("fullMovieUrl"), "UTF-8")));
			} catch (UnsupportedEncodingException e) {
				finish();
			}
		} else {
			AlertDialog.Builder dialog = new AlertDialog.Builder(me);
			dialog.setTitle("インターネットに接続されていません");
			dialog.setPositiveButton("OK", new NoNetworkOkListener(this));
			dialog.setCancelable(true);

			dialog.create().show();
		}

		// The video fills its RelativeLayout; the full-screen handler and onKeyDown later swap
		// these params.
		RelativeLayout.LayoutParams video_params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);

		videoView.setLayoutParams(video_params);

		rlForVideo.addView(videoView);

		frameLayout = new FrameLayout(this);
		frameLayout.addView(rlForVideo, new LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));

		// Indeterminate spinner centred over the video until onPrepared hides it.
		progressbar = new ProgressBar(this, null,
				android.R.attr.progressBarStyleLarge);
		progressbar.setIndeterminate(true);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;

		frameLayout.addView(progressbar, lp);

		loadButtonView = new ImageView(this);

		new GetImageData(this, loadButtonView, this)
				.execute("http://cdn.exampleads.example/playbutton.png");

		loadButtonView.setOnTouchListener(new ReplayTouchListener(this));

		// Stays hidden until completion, a start failure or a player error makes it visible.
		loadButtonView.setVisibility(View.INVISIBLE);

		frameLayout.addView(loadButtonView);

		mainLayout.addView(frameLayout);

		ScrollView linearScroll = new ScrollView(this);

		LinearLayout linear = new LinearLayout(this);
		linear.setOrientation(LinearLayout.VERTICAL);

		final LinearLayout LL_A = new LinearLayout(this);
		LL_A.setOrientation(LinearLayout.HORIZONTAL);
		LL_A.setPadding(10, 10, 10, 10);
		LinearLayout.LayoutParams LL_AParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		LL_AParams.setMargins(15, 20, 15, 0);
		LL_A.setLayoutParams(LL_AParams);

		GradientDrawable AdBackgroundGd = new GradientDrawable();
		AdBackgroundGd.setStroke(2, Color.parseColor("#cccccc"));
		AdBackgroundGd.setColor(Color.WHITE);

		LL_A.setBackgroundDrawable(AdBackgroundGd);

		// The icon row entry is added only when the map holds an iconUrl.
		if (hashmap.get("iconUrl") != null) {
			imageView = new ImageView(this);

			DisplayMetrics metrics = new DisplayMetrics();
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(metrics);
			// Converts 60 dp to pixels, rounded to the nearest whole pixel: density 2.0 gives
			// 2.0*60+0.5 = 120.5, cast to 120; density 1.5 gives 90.5, cast to 90.
			int dp = (int) (metrics.density * 60 + 0.5F);

			LL_A.addView(imageView, new LinearLayout.LayoutParams(dp, dp));

			GetImageData iconTask = new GetImageData(this, imageView, this);
			String iconUrl;
			try {
				iconUrl = URLDecoder.decode(
						(String) hashmap.get("iconUrl"), "utf-8").toString();
			} catch (UnsupportedEncodingException e) {
				finish();
				iconUrl = null;
			}
			iconTask.execute(iconUrl);
		}

		final LinearLayout LL_B = new LinearLayout(this);
		LL_B.setOrientation(LinearLayout.VERTICAL);
		LL_B.setPadding(10, 0, 0, 0);
		LL_B.setLayoutParams(LL_AParams);
		LL_B.setBackgroundColor(Color.WHITE);

		TextView mainTitle = new TextView(this);
		mainTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		mainTitle.setTypeface(null, Typeface.BOLD);
		mainTitle.setText(title);
		mainTitle.setTextColor(Color.BLACK);
		
		LL_B.addView(mainTitle);

		TextView communidad = new TextView(this);
		try {
			communidad.setText(URLDecoder.decode(
					(String) hashmap.get("clientname"), "utf-8").toString());
		} catch (UnsupportedEncodingException e) { }
		communidad.setTextColor(Color.GRAY);

		LL_B.addView(communidad);

		// Weight 1 lets the title column take whatever width the icon leaves in the horizontal
		// row.
		LL_A.addView(LL_B, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1));

		Button btn = new Button(this);
		btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        btn.setTextColor(Color.parseColor("#007aff"));

        
		GradientDrawable btnGradientDrawable = new GradientDrawable();
		btnGradientDrawable.setStroke(2, Color.parseColor("#007aff"));
		btnGradientDrawable.setCornerRadius(8);
		btnGradientDrawable.setColor(Color.WHITE);

		
		btn.setBackgroundDrawable(btnGradientDrawable);

		try {
			btn.setText(URLDecoder.decode((String) hashmap.get("buttonText"),
					"utf-8").toString());
		} catch (UnsupportedEncodingException e) { }

		
		// Touch handling for this button is delegated to ClickUrlTouchListener with the activity
		// passed in.
		btn.setOnTouchListener(new ClickUrlTouchListener(this));

		LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		btnLp.gravity = Gravity.BOTTOM | Gravity.RIGHT;

		LL_B.addView(btn, btnLp);

		LL_A.setGravity(Gravity.CENTER);

		// LL_C ここから
		final LinearLayout LL_C = new LinearLayout(this);
		LL_C.setOrientation(LinearLayout.HORIZONTAL);

		LL_C.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0));

		Button btnBackApli = new Button(this);
		btnBackApli.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		btnBackApli.setTypeface(null, Typeface.BOLD);
		btnBackApli.setTextColor(Color.parseColor("#007aff"));
		btnBackApli.setBackgroundColor(Color.TRANSPARENT);
		btnBackApli.setText("< アプリに戻る");

		btnBackApli.setOnTouchListener(new BackToAppTouchListener(this));

		LL_C.addView(btnBackApli, new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));

		final Button btnFullScreen = new Button(this);
		btnFullScreen.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		btnFullScreen.setTypeface(null, Typeface.BOLD);
		btnFullScreen.setTextColor(Color.parseColor("#007aff"));
		btnFullScreen.setBackgroundColor(Color.TRANSPARENT);
		btnFullScreen.setText("全画面表示");

		// Acts only on finger lift, and returning true consumes every touch event on the button.
		btnFullScreen.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					// Setting isFull makes the next Back restore the portrait layout instead of
					// closing the ad.
					isFull = true;

					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT,
							ViewGroup.LayoutParams.FILL_PARENT);

					params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

					// Pins the video to all four parent edges, then forces landscape and full
					// screen for the window.
					videoView.setLayoutParams(params);
					AdActivity.this
							.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					AdActivity.this
							.getWindow()
							.addFlags(
									WindowManager.LayoutParams.FLAG_FULLSCREEN);
					break;
				}

				return true;
			}

		});

		LL_C.addView(btnFullScreen, new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));

		// LL_D ここから
		final LinearLayout LL_D = new LinearLayout(this);
		LL_D.setOrientation(LinearLayout.VERTICAL);
		LL_D.setPadding(10, 10, 10, 10);

		LinearLayout.LayoutParams LL_DParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 3);
		LL_DParams.setMargins(15, 0, 15, 0);

		LL_D.setLayoutParams(LL_DParams);

		LL_D.setBackgroundColor(Color.WHITE);

		GradientDrawable LL_DBackgroundGd = new GradientDrawable();
		LL_DBackgroundGd.setStroke(2, Color.parseColor("#cccccc"));
		LL_DBackgroundGd.setColor(Color.WHITE);

		LL_D.setBackgroundDrawable(LL_DBackgroundGd);

		TextView description = new TextView(this);
		description.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

		try {
			description.setText(URLDecoder.decode(
					(String) hashmap.get("description"), "utf-8").toString());
		} catch (UnsupportedEncodingException e) { }

		description.setTextColor(Color.BLACK);

		LL_D.addView(description, new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		Button ll_f = new Button(this);
		ll_f.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		ll_f.setTextColor(Color.parseColor("#007aff"));

		GradientDrawable f_GradientDrawable = new GradientDrawable();
		f_GradientDrawable.setStroke(2, Color.parseColor("#007aff"));
		f_GradientDrawable.setCornerRadius(8);
		f_GradientDrawable.setColor(Color.WHITE);

		ll_f.setBackgroundDrawable(f_GradientDrawable);

		try {
			ll_f.setText(URLDecoder.decode((String) hashmap.get("buttonText"),
					"utf-8").toString());
		} catch (UnsupportedEncodingException e) { }

		// On finger lift, opens the same click URL that the completion dialog builds, then closes
		// the ad.
		ll_f.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:

					String decodeUrl = null;

					try {
						decodeUrl = URLDecoder.decode(
								(String) hashmap.get("endUrl"), "UTF-8");
					} catch (UnsupportedEncodingException e) { }

					String clickurl = String
							.format("%s%s?t=%s&s=%s&ty=%s&c=%s&a=%s&dt=%s&dv=%s&cr=%s&rd=true",
									decodeUrl,
									hashmap.get("clickPath"),
									hashmap.get("transactionId"),
									appId, udid,
									hashmap.get("campaignId"),
									hashmap.get("fullId"),
									"Android",
									Build.VERSION.RELEASE,
									carrier);

					Uri uri = Uri.parse(clickurl);
					Intent intent = new Intent(
							Intent.ACTION_VIEW, uri);
					startActivity(intent);
					finish();

					break;
				}

				return true;
			}

		});

		LinearLayout.LayoutParams btnfbtm = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The 40-pixel top margin separates this button from the description text above it.
		btnfbtm.setMargins(0, 40, 0, 0);
		ll_f.setLayoutParams(btnfbtm);
		LL_D.addView(ll_f);

		// Small grey attribution line centred at the bottom of the panel.
		TextView label = new TextView(this);
		label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		label.setTextColor(Color.GRAY);
		label.setText("Ads by ExampleAds");
		label.setGravity(Gravity.CENTER);

		LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		labelParams.setMargins(0, 0, 0, 20);

		// Panels appear top to bottom in this order: summary, controls, description, attribution.
		linear.addView(LL_A);
		linear.addView(LL_C);
		linear.addView(LL_D);
		linear.addView(label, labelParams);

		linearScroll.addView(linear);

		mainLayout.addView(
				linearScroll,
				new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT));

	}

	/**
	 * onKeyDown
	 */
	public boolean onKeyDown(int keyCoder, KeyEvent event) {
		if (keyCoder == KeyEvent.KEYCODE_BACK && isFull) {
			isFull = false;
			AdActivity.this
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			params.addRule(RelativeLayout.ALIGN_BASELINE);
			params.addRule(RelativeLayout.ALIGN_BOTTOM);
			params.addRule(RelativeLayout.ALIGN_LEFT);
			params.addRule(RelativeLayout.ALIGN_LEFT);

			// Resizes the video at once from its current top-left corner; the params set next then
			// make it fill the width and wrap its height.
			videoView
					.layout(videoView.getLeft(), videoView.getTop(), (int) videoWidth, (int) videoHeight);

			videoView
					.setLayoutParams(new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));

		} else {

			// Back outside full screen sends an aborted end beacon if the video has not completed,
			// then finishes with no exit animation.
			if (keyCoder == KeyEvent.KEYCODE_BACK) {
				if (!didMovieEnd) {
					beaconEnd(true);
				}

				super.finish();
				overridePendingTransition(0, 0);
			}

			// Non-Back keys, and Back after finishing, go to the default handling.
			return super.onKeyDown(keyCoder, event);
		}

		return false;
	}

	/**
	 * onUserLeaveHint
	 */
	@Override
	public void onUserLeaveHint() {
		// Before completion, leaving sends an aborted beacon with the current position; after it,
		// userleave makes beaconEnd send the banner end URL instead, and in both cases the ad then
		// finishes.
		if (!didMovieEnd) {
			beaconEnd(true);
		} else {
			// ビーコン用に userleave を保持
			userleave = true;

			beaconEnd(true);
		}
		finish();
	}
}

/*
 * Shows a list of game cheats for one of three platforms, read from a local database, with a
 * banner ad and a one-time interstitial ad. onCreate sets up the ads, fonts and list header, then
 * calls refreshCheats for the default platform. Each platform button stores its platform string,
 * calls refreshCheats to swap the visible platform view, the header text and the list contents,
 * and then calls showInterstitial. The platform field, headerText, typeface and cheatDatabase are
 * shared between these steps, so onCreate must assign them before the first refresh.
 */
package com.lorderio.cheatsgta5;

import android.app.Activity;
import android.app.ListActivity;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends ListActivity {
	private CheatAdapter cheatAdapter;
	/**
	 * Must equal one of the three strings tested in refreshCheats; the same text is also matched
	 * against the platform column in the query.
	 */
	private String platform = "PC";
	private AdView adView;
	private InterstitialAd interstitialAd;
	private Typeface typeface;
	private TextView headerText;
	private CheatDatabaseHelper cheatDatabase;
	/**
	 * Stays true until one interstitial has actually been shown, so at most one is ever displayed
	 * per activity instance.
	 */
	private boolean interstitialPending = true;

	/**
	 * Binds each row map, keyed by cheatId, title, description and code, to a single_cheat row
	 * layout.
	 */
	private class CheatAdapter extends BaseAdapter {
		Activity activity;
		private ArrayList<HashMap<String, String>> cheats;

		private CheatAdapter(Activity activity, ArrayList<HashMap<String, String>> cheats){
			super();
			this.activity = activity;
			this.cheats = cheats;
		}

		public int getCount() {
			return cheats.size();
		}

		public Object getItem(int position) {
			return cheats.get(position);
		}

		/**
		 * Every row reports id 0, so the list has no stable ids to tell rows apart.
		 */
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Inflates a row only when the list has none to recycle, and caches its four text views in
		 * a ViewHolder tag so recycled rows skip findViewById.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			LayoutInflater inflater = activity.getLayoutInflater();

			if (convertView == null){

				convertView = inflater.inflate(R.layout.single_cheat, null);

				holder = new ViewHolder();
				holder.cheatIdView = convertView.findViewById(R.id.textViewCheatId);
				holder.titleView = convertView.findViewById(R.id.textViewTitle);
				holder.descriptionView = convertView.findViewById(R.id.textViewDescription);
				holder.codeView = convertView.findViewById(R.id.textViewCode);

				convertView.setTag(holder);
			} else{

				holder = (ViewHolder) convertView.getTag();
			}

			String descriptionText = cheats.get(position).get("description");

			// A recycled row may still carry the other visibility state, so both branches are
			// needed. An empty description hides its view, and a non-empty one shows it again.
			if(descriptionText.equalsIgnoreCase("")){
				if(holder.descriptionView.getVisibility() == View.VISIBLE) holder.descriptionView.setVisibility(View.GONE);
			}
			else{
				if(holder.descriptionView.getVisibility() == View.GONE) holder.descriptionView.setVisibility(View.VISIBLE);
			}

			// The title font is created from the asset on every bind, while the description and
			// code reuse the light typeface loaded once in onCreate.
			holder.titleView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf"));
			holder.descriptionView.setTypeface(typeface);
			holder.codeView.setTypeface(typeface);

			holder.titleView.setText(cheats.get(position).get("title"));
			holder.descriptionView.setText(descriptionText);
			holder.codeView.setText(cheats.get(position).get("code"));
			holder.cheatIdView.setText(cheats.get(position).get("cheatId"));

			return convertView;
		}

		private class ViewHolder {
			TextView cheatIdView;
			TextView titleView;
			TextView descriptionView;
			TextView codeView;
		}
	}

	/**
	 * Rebuilds the screen for the current platform. It shows only that platform's view, sets the
	 * header text, then reloads the rows. A platform string matching none of the three branches
	 * leaves views and header unchanged but still runs the query.
	 */
	private void refreshCheats() {
		if(platform.equalsIgnoreCase("PC")){
			if(findViewById(R.id.viewPS3PS4).getVisibility() == View.VISIBLE) findViewById(R.id.viewPS3PS4).setVisibility(View.GONE);
			if(findViewById(R.id.viewXbox360XboxOne).getVisibility() == View.VISIBLE) findViewById(R.id.viewXbox360XboxOne).setVisibility(View.GONE);
			if(findViewById(R.id.viewPC).getVisibility() == View.GONE) findViewById(R.id.viewPC).setVisibility(View.VISIBLE);

			headerText.setText("To activate a cheat, access the console by pressing the tilde key \"~\", type the word shown below and press enter.\n"
					+ "Cheats can also be activated on your smartphone by entering the numbers shown below.");
		}
		else if(platform.equalsIgnoreCase("PS3/PS4")){
			if(findViewById(R.id.viewPC).getVisibility() == View.VISIBLE) findViewById(R.id.viewPC).setVisibility(View.GONE);
			if(findViewById(R.id.viewXbox360XboxOne).getVisibility() == View.VISIBLE) findViewById(R.id.viewXbox360XboxOne).setVisibility(View.GONE);
			if(findViewById(R.id.viewPS3PS4).getVisibility() == View.GONE) findViewById(R.id.viewPS3PS4).setVisibility(View.VISIBLE);

			headerText.setText("Cheats are entered during normal gameplay.");
		}
		else if(platform.equalsIgnoreCase("Xbox 360/Xbox One")){
			if(findViewById(R.id.viewPC).getVisibility() == View.VISIBLE) findViewById(R.id.viewPC).setVisibility(View.GONE);
			if(findViewById(R.id.viewPS3PS4).getVisibility() == View.VISIBLE) findViewById(R.id.viewPS3PS4).setVisibility(View.GONE);
			if(findViewById(R.id.viewXbox360XboxOne).getVisibility() == View.GONE) findViewById(R.id.viewXbox360XboxOne).setVisibility(View.VISIBLE);

			headerText.setText("Cheats are entered during normal gameplay.");
		}

		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		// Rows are selected by exact text in the platform column, so stored values must match the
		// strings set by the buttons.
		String query = "SELECT cheatId, title, description, code FROM cheat WHERE platform = '" + platform + "'";
		Cursor cursor = cheatDatabase.runQuery(query);
		// moveToFirst is false on an empty result, which leaves rows empty and gives an empty list
		// below the header.
		if (cursor.moveToFirst()) {
			while (!cursor.isAfterLast()) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("cheatId", cursor.getString(cursor.getColumnIndex("cheatId")));
				map.put("title", cursor.getString(cursor.getColumnIndex("title")));
				map.put("description", cursor.getString(cursor.getColumnIndex("description")));
				map.put("code", cursor.getString(cursor.getColumnIndex("code")));
				rows.add(map);
				cursor.moveToNext();
			}
		}
		cursor.close();

		// A new adapter is built on every refresh instead of updating the old one's list.
		cheatAdapter = new CheatAdapter(MainActivity.this, rows);
		setListAdapter(cheatAdapter);
	}

	// Shows the interstitial once; if it is not loaded yet, starts loading a new one.
	private void showInterstitial(){
		if(interstitialPending){
			if(interstitialAd.isLoaded()){
				interstitialAd.show();
				interstitialPending = false;
			}
			else{
				// The unloaded ad is replaced by a fresh request, so a later button tap can show
				// it once loading finishes.
				interstitialAd = new InterstitialAd(getApplicationContext());
				interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

				AdRequest adRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(adRequest);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Reveals the banner when an ad arrives; if it is already visible, nothing changes.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if(adView.getVisibility() == View.GONE) adView.setVisibility(View.VISIBLE);
			}
		});

		// Preloading here gives the first platform tap a chance to find the interstitial already
		// loaded.
		interstitialAd = new InterstitialAd(getApplicationContext());
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		interstitialAd.loadAd(new AdRequest.Builder().build());

		View header = getLayoutInflater().inflate(R.layout.header_cheats, null);

		Button buttonPC = findViewById(R.id.buttonPC);
		Button buttonPS3PS4 = findViewById(R.id.buttonPS3PS4);
		Button buttonXbox360XboxOne = findViewById(R.id.buttonXbox360XboxOne);
		TextView textViewTop = findViewById(R.id.textViewTop);
		headerText = header.findViewById(R.id.textViewText);

		typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
		buttonPC.setTypeface(typeface);
		buttonPS3PS4.setTypeface(typeface);
		buttonXbox360XboxOne.setTypeface(typeface);
		textViewTop.setTypeface(typeface);
		headerText.setTypeface(typeface);

		// The header is added before refreshCheats first sets the list adapter. Cheat rows appear
		// below it, and getView receives positions that count from the first cheat.
		getListView().addHeaderView(header);

		// Both the database and headerText must exist before this first refresh, because
		// refreshCheats uses them directly.
		cheatDatabase = new CheatDatabaseHelper(this);
		refreshCheats();

		// All three buttons follow the same order: set the platform, rebuild the list, then try
		// the interstitial.
		buttonPC.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				platform = "PC";
				refreshCheats();
				showInterstitial();
			}
		});

		buttonPS3PS4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				platform = "PS3/PS4";
				refreshCheats();
				showInterstitial();
			}
		});

		buttonXbox360XboxOne.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				platform = "Xbox 360/Xbox One";
				refreshCheats();
				showInterstitial();
			}
		});
	}
}

/*
 * Lists device contacts with a search filter and an alphabetical side index, and keeps a presence
 * table keyed by id. onCreate starts two loaders. Loader 0 yields the contact cursor: a
 * ContactsDataLoader for favorites, otherwise a Contacts provider query narrowed by searchText.
 * Loader 1 yields presence rows that are copied into presenceMap. onCreateView inflates rootView
 * and may start ad SDK initialization; onActivityCreated then looks up views in rootView, installs
 * the adapter and attaches the search, scroll and side-index touch listeners. A touch on the side
 * index is mapped from lastTouchY to a section, and the list moves to that section's stored
 * position.
 */
package com.elvalio.itelmobiledialer.phonebook;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.media.h_2;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.util.SparseArray;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.k_2;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.ListFragment;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdInitializationListener;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.elvalio.itelmobiledialer.customview.CustomLinearLayout;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.ScrollRefreshListener;

import loaderapp.LoaderListener;

import loadercontent.CursorQueryLoader;
import loadercontent.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;

import listeners.QueryTextListener;

import phonebookui.ContactsAdapter;
import phonebookui.ContactsDataLoader;
import phonebookui.ContactsPreDrawListener;
import phonebookui.SideIndexGestureListener;

import logging.AppLog;

import touch.FragmentTouchListener;

public class ContactsFragment extends ListFragment implements LoaderListener {

	/**
	 * Static, so these values are shared by every instance; jumpToSideIndex reads lastTouchY.
	 */
	public static float touchDownX;
	public static float lastTouchY;
	/**
	 * Static, and set to true on adapter setup, on resume and after each contact load.
	 */
	public static boolean listReady = true;
	public View rootView = null;
	public TextView scrollText = null;
	public CustomLinearLayout sideIndex = null;
	public RelativeLayout mainWindow = null;
	public SearchView searchView;
	public ContactsAdapter contactsAdapter;
	public GestureDetector sideIndexDetector;
	public ContactType contactType = ContactType.all;
	public Handler handler = null;
	/**
	 * Each element is an Object[] holding the section name at index 0 and its list position at
	 * index 1. It is rebuilt from each non-null contact cursor.
	 */
	public ArrayList sectionEntries = null;
	public boolean firstLoad = true;
	public EditText searchEditText = null;
	public ImageButton addContactButton = null;
	/**
	 * Raw map keyed by long id. Writes in onLoadFinished hold the map's lock.
	 */
	public HashMap presenceMap = null;
	/**
	 * Null means no filter; applySearchText turns empty text into null.
	 */
	public String searchText;
	/**
	 * Static application context set in onCreateView and used to build the gesture detectors.
	 */
	public static Context appContext;
	public AdView adViewBottom, adViewTop;
	/**
	 * Rebuilt each time loader 0 is created for the all-contacts query.
	 */
	public String projection[];
	public String nativeAdUnitId;
	/** The native ad shown in each ad slot of the contact list, by slot number. */
	public final SparseArray<NativeAd> nativeAds = new SparseArray<>();

	public enum ContactType {
		all, favorite
	}

	/**
	 * Looks up the ad's subviews once by id; any id missing from the layout leaves its field null.
	 */
	public static final class NativeAdViewHolder extends RecyclerView.ViewHolder {
		public final NativeAdView nativeAdView;
		public final TextView headlineView, bodyView;
		public final ImageView iconView;
		public final Button callToActionView;

		public NativeAdViewHolder(View view) {
			super(view);
			nativeAdView = view.findViewById(R.id.native_ad_view);
			headlineView = view.findViewById(R.id.ad_headline);
			bodyView = view.findViewById(R.id.ad_body);
			iconView = view.findViewById(R.id.ad_icon);
			callToActionView = view.findViewById(R.id.ad_call_to_action);
		}
	}

	/**
	 * showSection is not set here, so it starts false.
	 */
	public static final class ContactViewHolder extends RecyclerView.ViewHolder {
		public final View rowView, sectionLayout;
		public final ImageView photoView;
		public final TextView nameText, sectionLetter;
		public boolean showSection;

		public ContactViewHolder(View view) {
			super(view);
			rowView = view.findViewById(R.id.contact_row);
			sectionLayout = view.findViewById(R.id.section_layout);
			sectionLetter = view.findViewById(R.id.section_letter);
			photoView = view.findViewById(R.id.contact_image);
			nameText = view.findViewById(R.id.contact_name);
		}
	}

	/**
	 * Same width calculation as the call log banner, for example 1080 px at density 2.625 gives
	 * 411. It uses getActivity, which returns null when the fragment is detached.
	 */
	public final AdSize getAdSize() {
		// Determine the screen width (less decorations) to use for the ad width.
		Display display = getActivity().getWindowManager().getDefaultDisplay();

		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float density = outMetrics.density;

		int adWidthPixels = outMetrics.widthPixels;
		int adWidth = (int) (adWidthPixels / density);

		// Get adaptive ad size and return for setting on the ad view.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);
	}

	public final void jumpToSideIndex() {
		if (sectionEntries != null && sectionEntries.size() > 0) {
			// Each section gets an equal band of the index height. For example, a height of 1300
			// with 26 sections gives 50 per band, so a touch at y 275 selects section 5.
			double interval = (double) sideIndex.getHeight()
								  / (double) sectionEntries.size();
			int section = (int) (lastTouchY / interval);
			// Touches past either end are clamped to the last or the first section.
			if (section >= sectionEntries.size()) {
				section = sectionEntries.size() - 1;
				AppLog.instance.debug(" %s", section);
			}

			if (section < 0) {
				section = 0;
				AppLog.instance.debug(" %s", section);
			}
			AppLog.instance.debug(" %s", section);

			Object[] values = (Object[]) sectionEntries.get(section);
			String name = (String) values[0];

			// The overlay is shown, then a task carrying the section name is posted to the
			// handler.
			scrollText.setVisibility(View.VISIBLE);
			handler.post(new h_2(22, this, name));

			// The stored position is parsed from its string form; a negative value is raised to 0
			// before selecting.
			int position = Integer.parseInt(values[1].toString());
			f();
			if (position < 0) {
				position = 0;
			}
			g.setSelection(position);
		}
	}

	/**
	 * Empty text counts as null, and loader 0 restarts only when the value actually changes. For
	 * example, null then "" does nothing, while "an" then "ann" restarts it.
	 */
	public final void applySearchText(String s) {
		AppLog.instance.verbose("searchText() new text:  %s", s);
		if (TextUtils.isEmpty(s)) {
			s = null;
		}
		if (searchText == null && s == null) {
			return;
		}
		if (searchText != null && searchText.equals(s)) {
			return;
		}
		searchText = s;
		// Only the contact loader restarts; the presence loader is left running.
		getLoaderManager().restartLoader(0, this);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Requires onCreateView to have set rootView, since every lookup below goes through it.
		contactsAdapter = new ContactsAdapter(this);
		setListAdapter(contactsAdapter);
		listReady = true;

		handler = new Handler();

		mainWindow = (RelativeLayout) rootView.findViewById(R.id.main_window);
		searchEditText = (EditText) rootView.findViewById(R.id.searchText);
		searchEditText.addTextChangedListener(new com.google.android.material.search.h_2(this));

		addContactButton = (ImageButton) rootView.findViewById(R.id.add_contact);
		addContactButton.requestFocus();
		addContactButton.setOnClickListener(new com.applovin.mediation.nativeAds.a(this, 8));

		scrollText = (TextView) rootView.findViewById(R.id.scroll_text);
		scrollText.setVisibility(View.INVISIBLE);

		// Gives this fragment a pre-draw hook on the main window.
		mainWindow.getViewTreeObserver().addOnPreDrawListener(new ContactsPreDrawListener(this, 0));

		ListView lv = (ListView) rootView.findViewById(android.R.id.list);
		ScrollRefreshListener scrollListener = new ScrollRefreshListener();
		// The scroll listener is handed the same adapter that backs the list.
		scrollListener.adapter = contactsAdapter;
		lv.setOnScrollListener(scrollListener);

		sideIndex = (CustomLinearLayout) rootView.findViewById(R.id.side_index);
		// Uses the static appContext, so onCreateView must already have run.
		sideIndexDetector = new GestureDetector(appContext, new SideIndexGestureListener(this, 0));

		sideIndex.setOnTouchListener(new FragmentTouchListener(this, 1));
		new GestureDetector(appContext, new SideIndexGestureListener(this, 1));
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		if (savedInstanceState != null) {
			// Read under the same key that onSaveInstanceState writes; the two strings must stay
			// identical.
			firstLoad = savedInstanceState.getBoolean("fisrtLoad");
		}

		getLoaderManager().initLoader(0, this);

		// Created before loader 1 is initialized, because that loader's results and reset both go
		// into this map.
		presenceMap = new HashMap();
		getLoaderManager().initLoader(1, this);
	}

	@Override
	public final DataLoader onCreateLoader(int id, Bundle args) {
		// Id 0 is the contact list; every other id gets the presence loader.
		if (id == 0) {
			if (contactType == ContactType.favorite) {
				return new ContactsDataLoader(this, getActivity(), 0);
			} else {
				projection = new String[]{
						ContactsContract.Contacts._ID,
						ContactsContract.Contacts.DISPLAY_NAME,
						ContactsContract.Contacts.LOOKUP_KEY,
						ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,
				};

				Uri baseUri;
				// With search text, the filter URI carries the encoded text, for example "Ann Lee"
				// becomes "Ann%20Lee". Without it, all contacts are queried.
				if (!TextUtils.isEmpty(searchText)) {
					baseUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_FILTER_URI,
												   Uri.encode(searchText));
				} else {
					baseUri = ContactsContract.Contacts.CONTENT_URI;
				}

				// Keeps only contacts whose display name is non-null and non-empty and that have
				// at least one phone number.
				return new CursorQueryLoader(getActivity(), baseUri,
									 projection, "((" + ContactsContract.Contacts.DISPLAY_NAME + " NOT NULL) AND ("
									 + ContactsContract.Contacts.HAS_PHONE_NUMBER + "=1) AND ("
									 + ContactsContract.Contacts.DISPLAY_NAME + " != '' ))");
			}
		} else {
			return new ContactsDataLoader(this, getActivity(), 1);
		}
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.contact, menu);

		MenuItem searchItem = menu.findItem(R.id.app_bar_search);
		SearchManager searchManager =
				(SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

		searchView = null;
		if (searchItem != null) {
			searchView = (SearchView) searchItem.getActionView();
		}
		if (searchView != null) {
			ImageView searchButton = (ImageView) searchView.findViewById(com.karumi.dexter.R.id.search_button);

			// Assumes current activity is the searchable activity
			searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
			SearchView searchView1 = searchView;

			// Iconify the widget by default
			if (!searchView1.N) {
				searchView1.N = true;
				searchView1.x(true);
				searchView1.v();
			}

			searchView.M = new QueryTextListener(this, 14);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The application context, so the static field does not hold on to the activity.
		appContext = inflater.getContext().getApplicationContext();
		rootView = inflater.inflate(R.layout.phonebook_contacts, container, false);
		// The flag is read but not used
		boolean featureFlag = SIPProvider.featureFlag;
		// Unlike the call log screen, there is no try/catch here, so an exception from the consent
		// lookup propagates out of onCreateView.
		if (SettingsHolder.getInstance().enableAdMobAd) {
			ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(requireActivity());
			if (consentInformation.canRequestAds()) {
				AppLog.instance.info("MobileAds GDPRConsent is granted");
				MobileAds.initialize(requireActivity(), new AdInitializationListener(this, 5));
			}
		}
		return rootView;
	}

	@Override
	public final void onLoadFinished(DataLoader loader, Object data) {
		final Cursor cursor = (Cursor) data;
		// A contact load refreshes the adapter and, when a cursor is present, rebuilds the side
		// index and hides the scroll overlay.
		if (loader.getId() == 0) {
			contactsAdapter.g(cursor);
			listReady = true;

			if (cursor != null) {
				sectionEntries = sideIndex.buildSectionEntries(cursor);
				sideIndex.setSectionEntries(sectionEntries);
				scrollText.setVisibility(View.GONE);
			}
		} else {
			// Each presence row becomes a new object keyed by its _ID as a long. A later row with
			// the same id replaces the earlier one, and ids missing from a newer cursor stay until
			// onLoaderReset clears the map.
			if (cursor != null && cursor.moveToFirst()) {
				do {
					k_2 presence = new k_2();
					presence.b = cursor.getInt(cursor.getColumnIndex(ContactsContract.Data._ID));
					presence.d = cursor.getString(cursor.getColumnIndex("number"));
					presence.c = cursor.getInt(cursor.getColumnIndex("presencestate"));
					presence.f = cursor.getString(cursor.getColumnIndex("presencenote"));
					synchronized (presenceMap) {
						presenceMap.put((long) presence.b, presence);
					}
				} while (cursor.moveToNext());
			}
		}
	}

	@Override
	public final void onLoaderReset(DataLoader loader) {
		if (loader.getId() == 0) {
			contactsAdapter.g(null);
		} else {
			presenceMap.clear();
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// Opens the system screen for inserting a new contact. This is the only item reported as
		// handled.
		if (id == R.id.add_contact) {
			startActivity(new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI));
			return true;
		}

		return false;
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Hides the scroll overlay and the soft keyboard bound to the search field's window.
		scrollText.setVisibility(View.INVISIBLE);
		InputMethodManager inputManager =
				(InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
	}

	@Override
	public final void onResume() {
		super.onResume();
		listReady = true;
		// Moves focus to the main window and hides the keyboard, so returning to the screen does
		// not leave the search field active.
		mainWindow.requestFocus();
		scrollText.setVisibility(View.INVISIBLE);
		InputMethodManager inputManager =
				(InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		// Writes the key that onCreate reads back.
		outState.putBoolean("fisrtLoad", firstLoad);
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void setUserVisibleHint(boolean visible) {
		super.setUserVisibleHint(visible);
		// When the page stops being visible, the search view's query text is cleared without
		// submitting it.
		if (searchView != null && !visible) {
			// Clear the query text without submitting it
			SearchView.SearchAutoComplete queryTextView = searchView.r;
			queryTextView.setText("");
			queryTextView.setSelection(queryTextView.length());
			searchView.V = "";
			if (!TextUtils.isEmpty("")) {
				searchView.q();
			}
		}
	}

}

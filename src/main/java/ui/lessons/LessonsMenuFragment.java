/*
 * Shows the lessons menu as a RecyclerView grid. onCreate takes the store, billing, flag and
 * styling objects from the MPAppSession application and loads the lesson list. onCreateView turns
 * that list into one flat row list: a header row per lesson, followed by group markers and letter
 * cells. Lock state comes from the billing manager's owned SKUs. refreshAdapter rereads them after
 * a purchase result, loaded SKU details, an activity result, or a pause followed by a resume. The
 * fragment acts as the billing fallback listener only between onResume and onPause.
 */
package ui.lessons;

import app.license.FirebaseHelper;
import app.ui.ClickHandler;
import R.BillingManager;
import R.PurchaseCallback;
import cache.ItemCache;
import base.HostActivity;
import helpers.AssetStreamLoaderFactory;
import helpers.LessonsPopup;
import letters.GridSpacingDecoration;
import letters.LetterAdapter;
import menu.SectionBuilder;
import model.Lesson;
import model.LetterData;
import ui.style.LayoutStyler;
import ui.style.TiledBackgroundStyler;
import ui.widget.AudienceFilter;
import ui.widget.SessionFragment;
import app.ui2.ViewUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.draw.DrawActivity;
import com.lorvoro.mozhi101.shared.MPAppSession;
import com.google.android.gms.internal.measurement.T1_2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class LessonsMenuFragment extends SessionFragment implements PurchaseCallback
{
	/**
	 * Built in setupGridView; SpanSizeLookup reads its view types, so it must exist before the
	 * grid lays out.
	 */
	public LetterAdapter adapter;
	public BillingManager purchases;
	public LayoutStyler styler;
	public FirebaseHelper preferences;
	/**
	 * Set by onPause so that the next onResume redraws lock state exactly once.
	 */
	public boolean pendingResume = false;
	public T1_2 repository;
	public LessonsPopup popup;
	/**
	 * Raw list of Lesson objects, loaded once in onCreate and read by setupGridView each time the
	 * view is created.
	 */
	public ArrayList lessons;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		initSession(savedInstanceState, "lessons_menu");
		MPAppSession application = (MPAppSession) getActivity().getApplication();
		this.repository = application.getStoreAdapter();
		this.purchases = application.getCacheManager();
		this.preferences = application.getAnalyticsBridge();
		this.styler = TiledBackgroundStyler.create((HostActivity) getActivity());
		// Loaded here, before onCreateView, because setupGridView iterates this list.
		this.lessons = this.repository.lessons(requireContext());
		logPurchaseStatus(application);
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_lessons, container, false);
		this.styler.setDefaultBackground(rootView);
		// Resolved first because both the layout manager and the span lookup need the same column
		// count.
		int columns = resolveGridColumns();
		setupGridView(rootView, columns);
		setupDrawButton(rootView);
		setupHintHolder(rootView);
		return rootView;
	}

	/**
	 * Plays the hit sound, then starts DrawActivity with the two strings as the "category" and
	 * "letter" extras.
	 */
	public final void openDrawActivity(String character, String letterName)
	{
		Activity activity = getActivity();
		((MPAppSession) activity.getApplication()).getSession().playHitSound();
		Intent intent = new Intent(getActivity(), DrawActivity.class);
		intent.putExtra("category", character);
		intent.putExtra("letter", letterName);
		startActivity(intent);
	}

	@Override
	public final Fragment getFragment()
	{
		return this;
	}

	/**
	 * While the hint popup is showing, a call only dismisses it and returns false; the next call
	 * returns true.
	 */
	@Override
	public final boolean isAllowed()
	{
		AudienceFilter hint = popup.letterGridHolder;
		if (((PopupWindow) hint.popup).isShowing())
		{
			((PopupWindow) hint.popup).dismiss();
			return false;
		}
		return true;
	}

	private void logPurchaseStatus(MPAppSession application)
	{
		T1_2 store = application.getPrefs();
		String prefsName = T1_2.prefsName;
		// Purchased SKUs are stored as one string joined by ";;", so "a;;b" becomes the set {a,
		// b}.
		String stored = ((Context) store.k).getSharedPreferences(prefsName, 0).getString("store_key_purchased_skus", "");
		HashSet<String> set;
		// A null or empty stored value gives an empty set, so containsAll is true and the event
		// logged is "iap2_skus_1".
		if (stored != null && !stored.isEmpty())
		{
			set = new HashSet<String>(Arrays.asList(stored.split(";;")));
		}
		else
		{
			set = new HashSet<String>();
		}
		// Logs whether the billing manager's owned SKUs still cover everything recorded as
		// purchased in preferences.
		if (this.purchases.getOwnedSkus().containsAll(set))
		{
			this.presenter.logEventNoParams("iap2_skus_1");
		}
		else
		{
			this.presenter.logEventNoParams("iap2_skus_0");
		}
	}

	private void setupDrawButton(ViewGroup view)
	{
		LinearLayout drawButton = (LinearLayout) view.findViewById(R.id.back_button);
		ViewUtils.setPressHighlight(drawButton);
    	drawButton.setOnClickListener(new ClickHandler(5, this));
	}

	@Override
	public final void onPause()
	{
		// Stops purchase callbacks while paused; onResume restores this listener and refreshes any
		// changes missed.
		this.purchases.fallbackListener = null;
		this.pendingResume = true;
		super.onPause();
	}

	private void setupGridView(ViewGroup rootView, int columns)
	{
		HostActivity activity = (HostActivity) getActivity();
		List list = this.lessons;
		FirebaseHelper logger = this.preferences;
		LayoutStyler styler = this.styler;
		LetterAdapter letterAdapter = new LetterAdapter();
		letterAdapter.context = activity;
		letterAdapter.host = this;
		letterAdapter.textSizer = styler;
		letterAdapter.unlockedLetters = new HashSet<>();
		SectionBuilder builder = new SectionBuilder();
		ItemCache itemCache = new ItemCache();
		itemCache.entries = new HashMap<>();
		builder.cache = itemCache;
		// Whether the builder adds group footers depends on a remote flag.
		builder.footerEnabled = logger.isLetQz();

		// one header row per lesson, then its letters split into groups
		ArrayList rows = new ArrayList<>();
		for (Lesson lesson : (List<Lesson>) list)
		{
			rows.add(new MenuRow(4, null, lesson));
			ArrayList lessonRows = new ArrayList<>();
			ArrayList lessonLetters = lesson.letters;
			for (int index = 0; index < lessonLetters.size(); index++)
			{
				LetterData letter = lesson.letters.get(index);
				// A group start closes the previous group with that group's last letter (index -
				// 1), unless this is the lesson's first group. For letters A (first group start),
				// B, C (group start) and D, the rows are: marker, A, B, close(B), marker, C, D,
				// close(D).
				if (letter.groupStart)
				{
					if (!letter.firstGroup)
					{
						builder.closeGroup(lessonRows, lesson, (LetterData) lessonLetters.get(index - 1));
					}
					lessonRows.add(new MenuRow(2, null, lesson));
				}
				lessonRows.add(new MenuRow(1, letter, lesson));
			}
			// Closes the final group with the lesson's last letter; this indexes size() - 1, so
			// each lesson needs at least one letter.
			builder.closeGroup(lessonRows, lesson, (LetterData) lessonLetters.get(lessonLetters.size() - 1));
			rows.addAll(lessonRows);
		}
		letterAdapter.items = rows;
		// Prepending lets String models go through AssetStreamLoaderFactory before any
		// String-to-InputStream loader Glide already has registered.
		Glide.get(activity).getRegistry().prepend(String.class, InputStream.class, new AssetStreamLoaderFactory(activity));
		letterAdapter.placeholder = new ColorDrawable(Color.TRANSPARENT);
		this.adapter = letterAdapter;
		// Replaces the empty set assigned above with the currently owned SKUs.
		letterAdapter.unlockedLetters = this.purchases.getOwnedSkus();

		RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.letters_grid);
		getActivity();
		recyclerView.setLayoutManager(onCreateLayoutManager(columns));
		recyclerView.setAdapter(this.adapter);
		Context ctx = requireContext();
		recyclerView.addItemDecoration(new GridSpacingDecoration(ctx));
	}

	/**
	 * Returns 5 when the remote flag is on. Otherwise it reads numColumns from the LessonsGrid
	 * style, defaulting to 5, and recycles the TypedArray afterwards.
	 */
	private int resolveGridColumns()
	{
		if (preferences.isFvCoLeMe()) {
			return 5;
		}
		TypedArray columnAttr = requireContext().obtainStyledAttributes(R.style.LessonsGrid, new int[]{ android.R.attr.numColumns });
		int columns = columnAttr.getInt(0, 5);
		columnAttr.recycle();
		return columns;
	}

	private void setupHintHolder(ViewGroup rootView)
	{
		HostActivity activity = (HostActivity) getActivity();
		this.popup = new LessonsPopup(activity, rootView, this);
	}

	/**
	 * Uses SpanSizeLookup so that some view types span the full columnCount while others take a
	 * single cell.
	 */
	GridLayoutManager onCreateLayoutManager(int columnCount) {
		GridLayoutManager lm = new GridLayoutManager(getActivity(), columnCount);
        lm.setSpanSizeLookup(new SpanSizeLookup(this, columnCount));
        return lm;
	}

	@Override
	public final void onResume()
	{
		// Reattached before the refresh so that purchase callbacks arriving from now on reach this
		// fragment.
		this.purchases.fallbackListener = this;
		// Refreshes only if the fragment went through onPause since the last resume.
		if (this.pendingResume)
		{
			refreshAdapter();
			this.pendingResume = false;
		}
		super.onResume();
	}

	/**
	 * Rereads the owned SKUs and redraws the whole grid, since any letter's lock state may have
	 * changed.
	 */
	public final void refreshAdapter()
	{
		this.adapter.unlockedLetters = this.purchases.getOwnedSkus();
		this.adapter.notifyDataSetChanged();
	}

	/** A result from an activity this screen started (the purchase flow): redraw the locks. */
	public final void handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		refreshAdapter();
	}

	/**
	 * Redraws the locks first, then opens the drawing screen, with skuId as the category and
	 * message as the letter.
	 */
	@Override
	public final void onPurchaseResult(String skuId, String message)
	{
		refreshAdapter();
		openDrawActivity(skuId, message);
	}

	/**
	 * The SKU list is not read; only the lock state is refreshed.
	 */
	@Override
	public final void onSkuDetailsLoaded(List list)
	{
		refreshAdapter();
	}
}

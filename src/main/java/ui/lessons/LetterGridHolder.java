/*
 * Drives the purchase hint panel for a locked letter. showHint builds an unlock message from the
 * category and shows the hint container, while showResult shows a result text and the placeholder
 * instead. Both then call updateGrid, which shows a grid of preview letter options for the bundle
 * being offered. updateGrid remembers the last category in currentLetter, so repeat calls do not
 * rebuild the adapter. Each branch logs an analytics event through settings.
 */
package ui.lessons;

import app.license.FirebaseHelper;
import R.PurchaseClickListener;
import app.italian.ItalianTables;
import helpers.LessonsPopup;
import picker.LetterOption;
import picker.LetterPickerAdapter;
import tasks.ShowResultRunnable;
import ui.widget.AudienceFilter;
import util.Joiner;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.shared.MPAppSession;
import com.google.android.gms.internal.measurement.T1_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LetterGridHolder extends AudienceFilter
{
	public View panel;

	public View hintContainer;

	public TextView hintText;

	public TextView placeholderView;

	public GridView gridView;

	/**
	 * Category whose options the grid currently holds; updateGrid compares against it to skip
	 * rebuilding.
	 */
	public String currentLetter;

	public Activity activity;

	/**
	 * Used to log analytics events; session, by contrast, is only asked for the UI-thread flag.
	 */
	public FirebaseHelper settings;

	/**
	 * When false, updateGrid keeps the preview grid hidden.
	 */
	public boolean enabled;

	public FirebaseHelper session;

	/**
	 * Supplies the host activity and preferences used to build the preview loader.
	 */
	public LessonsPopup state;
	
	/**
	 * For "italian.alphabets", the word order depends on advance: "Capital Letters" gives "all
	 * capital and small letters, and quizzes". Any other category falls through to the generic
	 * unlock_offer text, which uses the table names for the category.
	 */
	public final void showHint(String category, String letter, String advance, PurchaseClickListener itemClickListener) {
		Context context = (Context) this.context;
		String hintMessage = null;
	    if ("italian.alphanum".equals(category)) {
	    	hintMessage = context.getResources().getString(R.string.unlock_offer_bundle, "all letters, numbers, and quizzes", letter);
	    } else if ("italian.alphabets".equals(category)) {
	    	String letterType = advance.equals("Capital Letters") ? "capital and small" : "small and capital";
	    	hintMessage = context.getResources().getString(R.string.unlock_offer_bundle, Joiner.join("all ", letterType, " letters, and quizzes"), letter);
	    }
	    if (TextUtils.isEmpty(hintMessage)) {
	    	hintMessage = context.getResources().getString(R.string.unlock_offer, ItalianTables.titleCaseNames.get(category), ItalianTables.lowerCaseNames.get(category), letter);
	    }
	    this.hintText.setText(hintMessage);
	    this.hintContainer.setOnClickListener(itemClickListener);
	    this.hintContainer.setVisibility(View.VISIBLE);
	    this.placeholderView.setVisibility(View.GONE);
	    updateGrid(advance);
	    // Known categories log an event built from "iask_" and their list position, for example 1
	    // for "italian.numbers"; unknown ones log "iask_u".
	    int index = Arrays.asList("italian.capitalletters", "italian.numbers", "italian.alphanum", "italian.alphabets").indexOf(category);
	    String logging = index == -1 ? "iask_u" : Joiner.join("iask_", index);
	    this.settings.logEventNoParams(logging);
	}
	
	public final void showResult(String skuId, String sku, String message) {
	    // When the flag is set, the result is shown on the activity's UI thread by
	    // ShowResultRunnable.
	    if (this.session.isIapUitEnabled()) {
	        ShowResultRunnable runner = new ShowResultRunnable(this, skuId, sku, message, 1);
	        this.activity.runOnUiThread(runner);
	        return;
	    }
	    // The message string itself is logged as the event name, and skuId becomes the hint text.
	    this.settings.logEventNoParams(message);
	    this.hintText.setText(skuId);
	    this.hintContainer.setVisibility(View.GONE);
	    this.placeholderView.setVisibility(View.VISIBLE);
	    updateGrid(sku);
	}
	
	public final void updateGrid(String category) {
		// Null hides the grid. A disabled holder also hides it but logs "m_ia_pi_0"; a shown grid
		// logs "m_ia_pi_1" before the cache check.
		if (category == null) {
			gridView.setVisibility(View.GONE);
			return;
		}
		if (!enabled) {
			gridView.setVisibility(View.GONE);
			settings.logEventNoParams("m_ia_pi_0");
			return;
		}
		gridView.setVisibility(View.VISIBLE);
		settings.logEventNoParams("m_ia_pi_1");
		if (currentLetter != null && currentLetter.equals(category)) {
			return;
		}
		LessonsPopup popup = this.state;
		Activity host = popup.activity;
		Context applicationContext = host.getApplicationContext();
		// Context and preferences are set on this loader; its previewOptions calls fill the grid
		// when no default list applies.
		T1_2 loader = new T1_2(11, false);
		loader.k = applicationContext;
		loader.l = popup.preferences;
		HashMap groups = ItalianTables.categoryContents;
		// Must be a non-empty list, because get(0) is the fallback target.
		List allowedSkus = (List) groups.get(category);
		int mode = MPAppSession.defaultMode;
		MPAppSession application = (MPAppSession) host.getApplication();

		// without any purchase, a remote setting may point to a bundle first
		String target;
		// Only a user with no owned SKUs can be steered to the alphanum bundle, and only if this
		// category offers it; otherwise the first allowed SKU is the target.
		if (((HashSet) application.getCacheManager().getOwnedSkus()).isEmpty()) {
			if (application.getAnalyticsBridge().isAIaAlnuCo()) {
				target = "italian.alphanum";
				if (!allowedSkus.contains("italian.alphanum")) {
					target = (String) allowedSkus.get(0);
				}
			} else if (false) { // no remote flag in this build prefers the alphabets bundle
				target = "italian.alphabets";
			} else {
				target = (String) allowedSkus.get(0);
			}
		} else {
			target = (String) allowedSkus.get(0);
		}

		// every group offered by the target, the current one first
		ArrayList<String> categories = new ArrayList<>();
		// HashMap order is unspecified, so apart from moving the current category to the front,
		// the group order is arbitrary.
		for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
			if (((List) entry.getValue()).contains(target)) {
				categories.add((String) entry.getKey());
			}
		}
		if (categories.size() > 1 && categories.contains(category)) {
			categories.remove(category);
			categories.add(0, category);
		}

		// a fresh map holds no cached options
		List options = new HashMap<String, ArrayList>().get(target);
		// This branch is taken on every call; it builds two 16-option lists numbered 1 to 8, with
		// the named case first.
		if (options == null || options.isEmpty()) {
			HashMap<String, ArrayList> defaults = new HashMap<>();
			List<LetterOption> smallFirst = Arrays.asList(new LetterOption("1", "Small Letters"), new LetterOption("2", "Small Letters"),
					new LetterOption("3", "Small Letters"), new LetterOption("4", "Small Letters"), new LetterOption("5", "Small Letters"),
					new LetterOption("6", "Small Letters"), new LetterOption("7", "Small Letters"), new LetterOption("8", "Small Letters"),
					new LetterOption("1", "Capital Letters"), new LetterOption("2", "Capital Letters"),
					new LetterOption("3", "Capital Letters"), new LetterOption("4", "Capital Letters"),
					new LetterOption("5", "Capital Letters"), new LetterOption("6", "Capital Letters"),
					new LetterOption("7", "Capital Letters"), new LetterOption("8", "Capital Letters"));
			defaults.put("Small Letters", new ArrayList<>(smallFirst));
			List<LetterOption> capitalFirst = Arrays.asList(new LetterOption("1", "Capital Letters"), new LetterOption("2", "Capital Letters"),
					new LetterOption("3", "Capital Letters"), new LetterOption("4", "Capital Letters"),
					new LetterOption("5", "Capital Letters"), new LetterOption("6", "Capital Letters"),
					new LetterOption("7", "Capital Letters"), new LetterOption("8", "Capital Letters"),
					new LetterOption("1", "Small Letters"), new LetterOption("2", "Small Letters"), new LetterOption("3", "Small Letters"),
					new LetterOption("4", "Small Letters"), new LetterOption("5", "Small Letters"), new LetterOption("6", "Small Letters"),
					new LetterOption("7", "Small Letters"), new LetterOption("8", "Small Letters"));
			defaults.put("Capital Letters", new ArrayList<>(capitalFirst));
			// Only "Small Letters" or "Capital Letters" find a list here; any other category
			// leaves options null.
			options = (List) defaults.get(category);
		}
		if (options == null || options.isEmpty()) {
			// split 16 slots between the groups
			ArrayList computed = new ArrayList<>();
			options = computed;
			// Sixteen slots are shared: 1 group gets 16, 2 groups get 8+8, 3 groups get 8+4+4, and
			// 4 groups get 4 each. Zero or more than four groups leave the list empty.
			int count = categories.size();
			if (count == 1) {
				computed.addAll(loader.previewOptions(categories.get(0), 16));
			} else if (count == 2) {
				computed.addAll(loader.previewOptions(categories.get(0), 8));
				computed.addAll(loader.previewOptions(categories.get(1), 8));
			} else if (count == 3) {
				computed.addAll(loader.previewOptions(categories.get(0), 8));
				computed.addAll(loader.previewOptions(categories.get(1), 4));
				computed.addAll(loader.previewOptions(categories.get(2), 4));
			} else if (count == 4) {
				computed.addAll(loader.previewOptions(categories.get(0), 4));
				computed.addAll(loader.previewOptions(categories.get(1), 4));
				computed.addAll(loader.previewOptions(categories.get(2), 4));
				computed.addAll(loader.previewOptions(categories.get(3), 4));
			}
		}
		GridView grid = this.gridView;
		LetterPickerAdapter adapter = new LetterPickerAdapter();
		adapter.context = (Context) this.context;
		adapter.options = options;
		grid.setAdapter(adapter);
	    // Recorded after the adapter is set, so an identical next call returns early.
	    currentLetter = category;
	}
	
	public LetterGridHolder(Context context, View root) {
		super(context, root);
	}
}

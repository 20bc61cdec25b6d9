/*
 * Builds the main menu screen: three difficulty options whose listeners save the chosen level, a
 * play button, a settings button and a purchase button whose long press opens an info menu of
 * share and web links. onCreate must run before onCreateView because the styler it creates sizes
 * text, padding and backgrounds for the views. updateDifficultyHighlight reads the stored level
 * and marks one option; it runs when the view is built and again after each option tap. Links open
 * through openUrl, which logs an event when no app can handle them.
 */
package app.menu;

import app.ui2.PressEffect;
import app.ui2.ViewUtils;

import base.HostActivity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Ordinals;

import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.shared.MPAppSession;

import R.PurchaseClickListener;

import ui.style.LayoutStyler;
import ui.style.TiledBackgroundStyler;
import ui.widget.RoundedBitmapDrawable;
import ui.widget.SessionFragment;

public class MainMenuFragment extends SessionFragment {

    public LayoutStyler scaler;

    public TextView easyLabel;
    public TextView normalLabel;
    public TextView freestyleLabel;

    public View easyHighlight;
    public View normalHighlight;
    public View freestyleHighlight;

    /**
     * Looks up an option label, sets its text size to 18 through the styler, applies the asset
     * font and attaches a listener that saves the given difficulty code on tap.
     */
    public final TextView bindOption(View container, int viewId, int difficulty) {

        TextView view = (TextView) container.findViewById(viewId);
        scaler.setTextSize(view, 18);

        ViewUtils.applyAssetFont(requireActivity(), view);

        view.setOnClickListener(new DifficultyClickListener(MainMenuFragment.this,
                difficulty));

        return view;
    }

    public final void openUrl(String url) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no app to open the link, the failure is logged as an event instead of
            // propagating.
            presenter.logEventNoParams("m_url_anf_ex");
        }
    }

    public final void updateDifficultyHighlight() {

        final int difficulty = ((MPAppSession) requireActivity().getApplication()).getPrefs().difficultyLevel();

        // All six backgrounds are cleared first so that only the current level's label and
        // highlight end up marked.
        easyLabel.setBackgroundResource(0);
        easyHighlight.setBackgroundResource(0);
        normalLabel.setBackgroundResource(0);
        normalHighlight.setBackgroundResource(0);
        freestyleLabel.setBackgroundResource(0);
        freestyleHighlight.setBackgroundResource(0);

        // Cases 0, 1 and 2 mark easy, normal and freestyle; any other result of Ordinals.zeroBased
        // leaves every option unmarked.
        switch (Ordinals.zeroBased(difficulty)) {
            case 0:
                ViewUtils.setRoundedBackgroundSmall((HostActivity) requireActivity(), easyLabel);
                easyHighlight.setBackgroundResource(R.drawable.option_highlight);
                break;
            case 1:
                ViewUtils.setRoundedBackgroundSmall((HostActivity) requireActivity(), normalLabel);
                normalHighlight.setBackgroundResource(R.drawable.option_highlight);
                break;
            case 2:
                ViewUtils.setRoundedBackgroundSmall((HostActivity) requireActivity(), freestyleLabel);
                freestyleHighlight.setBackgroundResource(R.drawable.option_highlight);
                break;
        }
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        MenuInflater inflater = requireActivity().getMenuInflater();
        inflater.inflate(R.menu.info_menu, menu);

        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public final boolean onContextItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Each branch logs an event named after the item before acting and returns true; an
        // unknown id returns false so normal menu handling can continue.
        if (id == R.id.invite) {

            presenter.logEventNoParams("invite");

            // Any failure while building or starting the share chooser is ignored, and the item
            // still counts as handled.
            try {
                Context context = requireContext();
                Resources resources = context.getResources();

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT,
                        resources.getString(R.string.share_text));
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                        resources.getString(R.string.share_subject));

                String title = resources.getString(R.string.invite_chooser_title);

                Intent chooser = Intent.createChooser(sharingIntent, title);

                startActivity(chooser);

            } catch (Exception e) {
            }

            return true;
        }

        if (id == R.id.website) {

            presenter.logEventNoParams("website");

            openUrl("https://langapps.example/italian");

            return true;
        }

        if (id == R.id.facebook) {

            presenter.logEventNoParams("facebook");

            openUrl("https://facebook.com/100000000000000");

            return true;
        }

        if (id == R.id.feedback) {

            presenter.logEventNoParams("feedback");

            openUrl("https://langapps.example/italian/android/contact");

            return true;
        }

        if (id == R.id.more_lang) {

            presenter.logEventNoParams("more_lang");

            openUrl("https://langapps.example/apps?la=italian&pf=a");

            return true;
        }

        return false;
    }

    @Override
    public final void onCreate(Bundle saveInstanceState) {

        initSession(saveInstanceState, "main_menu");

        // The styler is created here once per fragment instance, and onCreateView depends on it,
        // so it must exist before any view is built.
        scaler = TiledBackgroundStyler.create((HostActivity) requireActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_main_menu, container, false);

        scaler.setDefaultBackground(view);
        
        // Codes 1, 2 and 3 are easy, normal and freestyle; each listener stores the name for its
        // code when tapped.
        easyLabel = bindOption(view, R.id.optionEasy, 1);
        normalLabel = bindOption(view, R.id.optionNormal, 2);
        freestyleLabel = bindOption(view, R.id.optionFreestyle, 3);

        // These must be found before updateDifficultyHighlight below, since it writes to all six
        // label and highlight fields.
        easyHighlight = view.findViewById(R.id.optionEasyBackground);
        normalHighlight = view.findViewById(R.id.optionNormalBackground);
        freestyleHighlight = view.findViewById(R.id.optionFreestyleBackground);

        View header = view.findViewById(R.id.header);

        scaler.setPadding(header, 13, 13, 13, 13);

        View logoView = view.findViewById(R.id.logo);
        logoView.setBackground(new RoundedBitmapDrawable(
                BitmapFactory.decodeResource(requireActivity().getResources(), R.drawable.background_card), 10));

        TextView mozhiLabel = (TextView) view.findViewById(R.id.mozhi101);
        mozhiLabel.setTypeface(ViewUtils.loadTypeface(requireActivity(), "fonts/SpectralSC-Bold.ttf"));
        // The top padding is passed again as the bottom, so the title's top and bottom padding are
        // set from the same value.
        scaler.setPadding(mozhiLabel, mozhiLabel.getPaddingLeft(), mozhiLabel.getPaddingTop(),
                mozhiLabel.getPaddingRight(), mozhiLabel.getPaddingTop());
        scaler.setTextSize(mozhiLabel, 30);

        LinearLayout playButton = (LinearLayout) view.findViewById(R.id.buttonPlay);

        scaler.setMargins(playButton);

        // Kind 1 leads to the lessons screen; MenuClickListener treats any kind other than 0 that
        // way, and kind 0 opens settings.
        playButton.setOnClickListener(new MenuClickListener(this, 1));

        playButton.setOnTouchListener(new PressEffect(playButton));

        View settingsButton = view.findViewById(R.id.buttonSettings);
        settingsButton.setAlpha(0.7f);
        settingsButton.setOnClickListener(new MenuClickListener(this, 0));

        View purchaseButton = view.findViewById(R.id.buttonPurchase);
        purchaseButton.setAlpha(0.7f);
        // Registering this fragment as the context menu creator makes a long press show info_menu,
        // handled by onContextItemSelected.
        purchaseButton.setOnCreateContextMenuListener(this);
        purchaseButton.setOnClickListener(new PurchaseClickListener(this, 1, purchaseButton));

        // The purchase button is hidden but keeps its layout space while the remote flag
        // info_disabled is on.
        if (((MPAppSession) requireActivity().getApplication()).getAnalyticsBridge().isInfoDisabled()) {
            purchaseButton.setVisibility(View.INVISIBLE);
        }

        // Marks the currently stored level on the freshly built views.
        updateDifficultyHighlight();

        MPAppSession session = (MPAppSession) requireActivity().getApplication();
        session.getSession().enabled = true;

        // The store adapter is attached with the fragment's context each time the view is created.
        session.getStoreAdapter().attach(requireContext());

        return view;
    }
}

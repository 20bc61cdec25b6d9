/*
 * RecyclerView adapter that turns each MenuRow in items into a letter tile, a section header, a
 * quiz row or a spacer. getItemViewType maps the row's type to a view type, and onCreateViewHolder
 * inflates the matching layout, reusing rounded card drawables created when first needed.
 * onBindViewHolder fills the views, dims locked content using isUnlocked and attaches an
 * ItemClickListener that carries the unlock state. The public fields are not assigned here: items,
 * context, textSizer and host must be set before the list is shown, because counting, creating and
 * binding rows dereference them.
 */
package letters;

import androidx.recyclerview.widget.RecyclerView;

import holders.HeaderViewHolder;
import holders.LetterViewHolder;
import holders.QuizRowViewHolder;
import holders.SpacerViewHolder;

import ui.lessons.LessonsMenuFragment;
import ui.lessons.MenuRow;

import model.Lesson;
import model.LetterData;

import app.italian.ItalianTables;

import ui.style.LayoutStyler;

import app.ui2.PressEffect;
import app.ui2.ViewUtils;

import ui.widget.RoundedBitmapDrawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Ordinals;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import com.lorvoro.mozhi101.R;

/**
 * Lists the letter tiles, section headers and quiz rows of the lessons menu.
 */
public final class LetterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LessonsMenuFragment host;
    public Context context;
    public ArrayList items;
    public LayoutStyler textSizer;
    public ColorDrawable placeholder;
    /**
     * These are the unlock keys the user owns. A null set means nothing beyond free content is
     * unlocked.
     */
    public Set unlockedLetters;
    public RoundedBitmapDrawable cardDrawable;
    public RoundedBitmapDrawable tileDrawable;

    @Override
    public int getItemViewType(int position) {
        MenuRow row = (MenuRow) this.items.get(position);
        // Zero-based ordinal 0 is a letter tile (1), 3 is a header (3) and 4 is a quiz row (4).
        // Any other ordinal falls back to the spacer (2).
        switch (Ordinals.zeroBased(row.type)) {
            case 0:
                return 1;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            View itemView = inflater.inflate(R.layout.item_letter, parent, false);
            // Decoded once on the first letter tile and then shared by every tile.
            if (this.cardDrawable == null) {
                this.cardDrawable = new RoundedBitmapDrawable(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.background_card), 10.0F);
            }
            RoundedBitmapDrawable bgDrawable = this.cardDrawable;
            LetterViewHolder holder = new LetterViewHolder(itemView);
            holder.letterImage = itemView.findViewById(R.id.letter_image);
            holder.lockIcon = itemView.findViewById(R.id.letter_lock);
            itemView.findViewById(R.id.letter_card).setBackground(bgDrawable);
            itemView.setOnTouchListener(new PressEffect(itemView));
            return holder;
        } else if (viewType == 3) {
            View itemView = inflater.inflate(R.layout.item_lesson_header, parent, false);
            HeaderViewHolder holder = new HeaderViewHolder(itemView);
            holder.titleView = itemView.findViewById(R.id.header_title);
            // The typeface is loaded from assets each time a header holder is created.
            holder.titleView.setTypeface(ViewUtils.loadTypeface(context, "fonts/SpectralSC-Bold.ttf"));
            this.textSizer.setTextSize(holder.titleView, 25);
            this.textSizer.setPadding(holder.titleView, 5, 2, 5, 7);
            return holder;
        } else if (viewType == 4) {
            View itemView = inflater.inflate(R.layout.item_quiz_row, parent, false);
            // Quiz rows keep their own drawable instance, built from the same resource as the
            // tiles.
            if (this.tileDrawable == null) {
                this.tileDrawable = new RoundedBitmapDrawable(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.background_card), 10.0F);
            }
            return new QuizRowViewHolder(itemView, this.context, this.tileDrawable, this.textSizer);
        } else {
            View itemView = inflater.inflate(R.layout.item_spacer, parent, false);
            return new SpacerViewHolder(itemView);
        }
    }

    /**
     * Bounds-checked so GridSpacingDecoration can ask about neighbouring rows. It returns false
     * when items is null or the position is past the end.
     */
    public boolean isSpecial(int position) {
        return this.items != null && position < this.items.size() && ((MenuRow) this.items.get(position)).type == 5;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuRow rowData = (MenuRow) this.items.get(position);
        Lesson section = rowData.section;
        LetterData charData = rowData.item;
        if (holder.getItemViewType() == 1) {
            LetterViewHolder viewHolder = (LetterViewHolder) holder;
            String slotName = charData.letter;
            String roomId = charData.category;

            String assetPath = ViewUtils.buildSmallImageName(roomId, slotName);
            ImageView letterImage = viewHolder.letterImage;
            // The placeholder shows until Glide finishes loading, and HIGH priority asks Glide to
            // favour these tile loads.
            Glide.with(this.context).load(assetPath).placeholder(this.placeholder).priority(Priority.HIGH).into(letterImage);

            boolean unlocked = isUnlocked(section, charData);
            // Both branches set visibility and alpha, so a recycled holder never keeps the lock
            // state of its previous row.
            if (unlocked) {
                viewHolder.lockIcon.setVisibility(View.GONE);
                letterImage.setAlpha(1.0f);
            } else {
                viewHolder.lockIcon.setVisibility(View.VISIBLE);
                letterImage.setAlpha(0.5f);
            }
            // Each bind builds a fresh listener, so the click path matches the lock state just
            // shown.
            viewHolder.itemView.setOnClickListener(new ItemClickListener(this, roomId, slotName, unlocked, 0));
            holder.setIsRecyclable(true);
        } else if (holder.getItemViewType() == 3) {
            ((HeaderViewHolder) holder).titleView.setText(section.title);
        } else if (holder.getItemViewType() == 4) {
            QuizRowViewHolder zoneHolder = (QuizRowViewHolder) holder;
            String categoryKey = section.key;
            // The row shows four consecutive images starting at the style's start value, so a
            // start of 5 loads the images named from 5, 6, 7 and 8.
            long lessonId = rowData.style.start;

            // Assets are read and decoded synchronously here, during binding.
            byte[] byteArr1 = ViewUtils.loadAssetBytes(this.context, ViewUtils.buildSmallImageName(categoryKey, String.valueOf(lessonId)));
            Bitmap bitMap1 = BitmapFactory.decodeByteArray(byteArr1, 0, byteArr1.length);
            zoneHolder.firstImage.setImageBitmap(bitMap1);

            byte[] byteArr2 = ViewUtils.loadAssetBytes(this.context, ViewUtils.buildSmallImageName(categoryKey, String.valueOf(lessonId + 1)));
            Bitmap bitMap2 = BitmapFactory.decodeByteArray(byteArr2, 0, byteArr2.length);
            zoneHolder.secondImage.setImageBitmap(bitMap2);

            byte[] byteArr3 = ViewUtils.loadAssetBytes(this.context, ViewUtils.buildSmallImageName(categoryKey, String.valueOf(lessonId + 2)));
            Bitmap bitMap3 = BitmapFactory.decodeByteArray(byteArr3, 0, byteArr3.length);
            zoneHolder.thirdImage.setImageBitmap(bitMap3);

            byte[] byteArr4 = ViewUtils.loadAssetBytes(this.context, ViewUtils.buildSmallImageName(categoryKey, String.valueOf(lessonId + 3)));
            Bitmap bitMap4 = BitmapFactory.decodeByteArray(byteArr4, 0, byteArr4.length);
            zoneHolder.fourthImage.setImageBitmap(bitMap4);

            // A quiz row is also open when its section marks the quiz unlocked, even if no key is
            // owned.
            boolean unlockedZone = isUnlocked(section, charData) || section.quizUnlocked;

            if (unlockedZone) {
                zoneHolder.lockIcon.setVisibility(View.GONE);
                zoneHolder.card.setAlpha(1.0f);
                zoneHolder.imageRow.setAlpha(1.0f);
                zoneHolder.caption.setAlpha(1.0f);
            } else {
                zoneHolder.lockIcon.setVisibility(View.VISIBLE);
                zoneHolder.card.setAlpha(0.5f);
                zoneHolder.imageRow.setAlpha(0.5f);
                zoneHolder.caption.setAlpha(0.5f);
            }

            // The listener receives the whole row, from which it reads the quiz range.
            zoneHolder.itemView.setOnClickListener(new ItemClickListener(this, categoryKey, rowData, unlockedZone, 1));
        }
    }

    // Free categories and letters are open; otherwise owning any unlock key of the category opens it
    public boolean isUnlocked(Lesson category, LetterData charSlot) {
        if (category.free || charSlot.free) {
            return true;
        } else {
            Set activeSlots = this.unlockedLetters;
            // Example: keys [a, b] with unlocked {b} returns true on the second key. A category
            // missing from categoryContents returns false.
            List keys = (List) ItalianTables.categoryContents.get(category.key);

            if (activeSlots == null || keys == null) {
                return false;
            } else {
                Iterator it = keys.iterator();

                while (it.hasNext()) {
                    if (activeSlots.contains(it.next())) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public int getItemCount() {
        // items must be non-null here, since its size is read directly.
        return this.items.size();
    }
}

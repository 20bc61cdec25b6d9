package letters;

import core.RecyclerAdapter;
import core.RecyclerViewHolder;

import holders.HeaderViewHolder;
import holders.LetterViewHolder;
import holders.QuizRowViewHolder;
import holders.SpacerViewHolder;

import imageutil.Checks;
import imageutil.ThreadChecks;

import ui.lessons.LessonsMenuFragment;
import ui.lessons.MenuRow;

import model.Category;
import model.LetterData;

import options.BaseOptions;

import store.UnlockKeys;

import ui.style.LayoutStyler;

import targets.ImageTarget;

import transform.CenterCropTransform;
import transform.CenterInsideTransform;
import transform.FitCenterTransform;
import transform.ScaleStrategy;

import viewutil.PressEffect;
import viewutil.ViewUtils;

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

import androidx.fragment.app.N_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Lists the letter tiles, section headers and quiz rows of the lessons menu.
 */
public final class LetterAdapter extends RecyclerAdapter {
    public LessonsMenuFragment host;
    public Context context;
    public ArrayList items;
    public LayoutStyler textSizer;
    public ColorDrawable placeholder;
    public Set unlockedLetters;
    public RoundedBitmapDrawable cardDrawable;
    public RoundedBitmapDrawable tileDrawable;

    @Override
    public int getItemViewType(int position) {
        MenuRow row = (MenuRow) this.items.get(position);
        switch (N_2.e(row.type)) {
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
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            View itemView = inflater.inflate(2131296272, parent, false);
            if (this.cardDrawable == null) {
                this.cardDrawable = new RoundedBitmapDrawable(BitmapFactory.decodeResource(this.context.getResources(), 2131099707), 10.0F);
            }
            RoundedBitmapDrawable bgDrawable = this.cardDrawable;
            LetterViewHolder holder = new LetterViewHolder(itemView);
            holder.letterImage = itemView.findViewById(2131165286);
            holder.lockIcon = itemView.findViewById(2131165291);
            itemView.findViewById(2131165285).setBackground(bgDrawable);
            itemView.setOnTouchListener(new PressEffect(itemView));
            return holder;
        } else if (viewType == 3) {
            View itemView = inflater.inflate(2131296269, parent, false);
            HeaderViewHolder holder = new HeaderViewHolder(itemView);
            holder.titleView = itemView.findViewById(2131165243);
            holder.titleView.setTypeface(ViewUtils.loadTypeface(context, "fonts/SpectralSC-Bold.ttf"));
            this.textSizer.setTextSize(holder.titleView, 25);
            this.textSizer.setPadding(holder.titleView, 5, 2, 5, 7);
            return holder;
        } else if (viewType == 4) {
            View itemView = inflater.inflate(2131296268, parent, false);
            if (this.tileDrawable == null) {
                this.tileDrawable = new RoundedBitmapDrawable(BitmapFactory.decodeResource(this.context.getResources(), 2131099707), 10.0F);
            }
            return new QuizRowViewHolder(itemView, this.context, this.tileDrawable, this.textSizer);
        } else {
            View itemView = inflater.inflate(2131296270, parent, false);
            return new SpacerViewHolder(itemView);
        }
    }

    public boolean isSpecial(int position) {
        return this.items != null && position < this.items.size() && ((MenuRow) this.items.get(position)).type == 5;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        MenuRow rowData = (MenuRow) this.items.get(position);
        Category section = rowData.category;
        LetterData charData = rowData.letter;
        if (holder.itemViewType == 1) {
            LetterViewHolder viewHolder = (LetterViewHolder) holder;
            String slotName = charData.letter;
            String roomId = charData.category;

            Checks.checkNotNull(this.context,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            RequestManager requestManager = Glide.a(this.context).e.b(this.context);
            String assetPath = ViewUtils.assetPath(roomId, slotName);
            RequestBuilder request = (RequestBuilder) ((RequestBuilder) new RequestBuilder(requestManager.a, requestManager, Drawable.class, requestManager.b)
                    .w(assetPath).i(this.placeholder)).j(Priority.HIGH);
            ThreadChecks.assertMainThread();
            ImageView letterImage = viewHolder.letterImage;
            Checks.checkNotNull(letterImage);

            // Scale-only transform matching the image view's scale type, unless one is already set
            BaseOptions options = request;
            if (!BaseOptions.isSet(request.j, 2048) && request.w && letterImage.getScaleType() != null) {
                switch (letterImage.getScaleType()) {
                    case CENTER_CROP:
                        options = request.clone().withTransform(ScaleStrategy.CROP, new CenterCropTransform());
                        break;
                    case CENTER_INSIDE:
                    case FIT_XY:
                        options = request.clone().withTransform(ScaleStrategy.INSIDE, new CenterInsideTransform());
                        options.scaleOnly = true;
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        options = request.clone().withTransform(ScaleStrategy.FIT, new FitCenterTransform());
                        options.scaleOnly = true;
                        break;
                    default:
                        break;
                }
            }

            Class transcodeClass = request.L;
            ImageTarget target;
            if (Bitmap.class.equals(transcodeClass)) {
                target = new ImageTarget(letterImage, 0);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                target = new ImageTarget(letterImage, 1);
            }
            request.v(target, options);

            boolean unlocked = isUnlocked(section, charData);
            if (unlocked) {
                viewHolder.lockIcon.setVisibility(View.GONE);
                letterImage.setAlpha(1.0f);
            } else {
                viewHolder.lockIcon.setVisibility(View.VISIBLE);
                letterImage.setAlpha(0.5f);
            }
            viewHolder.itemView.setOnClickListener(new ItemClickListener(this, roomId, slotName, unlocked, 0));
            holder.setRecyclable(true);
        } else if (holder.itemViewType == 3) {
            ((HeaderViewHolder) holder).titleView.setText(section.title);
        } else if (holder.itemViewType == 4) {
            QuizRowViewHolder zoneHolder = (QuizRowViewHolder) holder;
            String categoryKey = section.key;
            long lessonId = rowData.style.start;

            byte[] byteArr1 = ViewUtils.readAsset(this.context, ViewUtils.assetPath(categoryKey, String.valueOf(lessonId)));
            Bitmap bitMap1 = BitmapFactory.decodeByteArray(byteArr1, 0, byteArr1.length);
            zoneHolder.firstImage.setImageBitmap(bitMap1);

            byte[] byteArr2 = ViewUtils.readAsset(this.context, ViewUtils.assetPath(categoryKey, String.valueOf(lessonId + 1)));
            Bitmap bitMap2 = BitmapFactory.decodeByteArray(byteArr2, 0, byteArr2.length);
            zoneHolder.secondImage.setImageBitmap(bitMap2);

            byte[] byteArr3 = ViewUtils.readAsset(this.context, ViewUtils.assetPath(categoryKey, String.valueOf(lessonId + 2)));
            Bitmap bitMap3 = BitmapFactory.decodeByteArray(byteArr3, 0, byteArr3.length);
            zoneHolder.thirdImage.setImageBitmap(bitMap3);

            byte[] byteArr4 = ViewUtils.readAsset(this.context, ViewUtils.assetPath(categoryKey, String.valueOf(lessonId + 3)));
            Bitmap bitMap4 = BitmapFactory.decodeByteArray(byteArr4, 0, byteArr4.length);
            zoneHolder.fourthImage.setImageBitmap(bitMap4);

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

            zoneHolder.itemView.setOnClickListener(new ItemClickListener(this, categoryKey, rowData, unlockedZone, 1));
        }
    }

    // Free categories and letters are open; otherwise owning any unlock key of the category opens it
    public boolean isUnlocked(Category category, LetterData charSlot) {
        if (category.free || charSlot.free) {
            return true;
        } else {
            Set activeSlots = this.unlockedLetters;
            List keys = (List) UnlockKeys.byCategory.get(category.key);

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
        return this.items.size();
    }
}

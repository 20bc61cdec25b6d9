/*
 * Holds loosely typed state for the quiz result card and styles its action buttons. The
 * no-argument constructor fills several fields with fresh maps, an atomic flag, an empty array and
 * a registry. The int constructor leaves every field at its default. bindButton gives a button its
 * title and font, a black-tinted icon, a rounded outlined background, a clamped width and its
 * click listener.
 */
package app.ui;

import app.ui2.ViewUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.ScreenMetrics;
import com.google.android.gms.internal.measurement.SizedRegistry;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import com.lorvoro.mozhi101.R;

public final class ResultCard {
    public Object started;
    public Object lastResult;
    public Object holder;
    public Object values;
    public Object entries;
    public Object rates;
    public Object entry;
    public boolean state;
    public Object expected;
    public Object seen;

    // Quiz result panel role: lock is the panel, started the score text, selection the results
    // grid scope, values the quiz controller; images, tags, pending and labels are the unlock,
    // play again, replay missed and share buttons; visible keeps the share button hidden.
    public Object lock;
    public Object selection;
    public Object images;
    public Object tags;
    public Object pending;
    public Object labels;
    public boolean visible;

    public ResultCard() {
        started = new AtomicBoolean();
        lastResult = null;
        holder = new HashMap<>(16, 1.0f);
        values = new HashMap<>(16, 1.0f);
        entries = new HashMap<>(16, 1.0f);
        rates = new HashMap<>(16, 1.0f);
        entry = null;
        state = false;
        expected = new String[0];
        seen = new SizedRegistry(3);
    }

    /**
     * holder must already contain a Context, because it is cast to one here. After the no-argument
     * constructor it holds a HashMap, and this cast fails.
     */
    public void bindButton(View view, String title, int iconResId, android.view.View.OnClickListener listener) {
        TextView tv = (TextView) view.findViewById(R.id.result_button_title);
        tv.setText(title);
        Context context = (Context) this.holder;
        tv.setTypeface(ViewUtils.loadTypeface(context, "fonts/SpectralSC-Bold.ttf"));

        ImageView iv = (ImageView) view.findViewById(R.id.result_button_icon);
        // Copies the decoded icon into a mutable bitmap so it can be drawn on. SRC_IN keeps each
        // pixel's alpha and replaces its color with black.
        Bitmap src = BitmapFactory.decodeResource(context.getResources(), iconResId);
        Bitmap tinted = src.copy(src.getConfig(), true);
        Paint paint = new Paint();
        paint.setColorFilter(
            new PorterDuffColorFilter(android.graphics.Color.BLACK, android.graphics.PorterDuff.Mode.SRC_IN));
        Canvas canvas = new Canvas(tinted);
        canvas.drawBitmap(tinted, 0.0f, 0.0f, paint);
        iv.setImageBitmap(tinted);

        android.graphics.drawable.GradientDrawable drawable = new android.graphics.drawable.GradientDrawable();
        drawable.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
        // The 10 dp corner radius and the 2 dp black stroke are converted to pixels for the
        // current screen density.
        drawable.setCornerRadius(ViewUtils.dpToPx(context, 10.0f));
        drawable.setStroke(ViewUtils.dpToPx(context, 2.0f), android.graphics.Color.BLACK);
        view.setBackground(drawable);

        // The view must sit in a LinearLayout, because its layout params are cast to that type.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Width is half the screen, capped at 300 dp and floored at 240 dp. If dpToPx maps 1 dp to
        // 1 px, a 400 px screen gives 200, which is raised to 240, and an 800 px screen gives 400,
        // which is capped to 300.
        params.width = Math.max(
            Math.min((int) (ScreenMetrics.widthPixels(context) * 0.5), ViewUtils.dpToPx(context, 300.0f)),
            ViewUtils.dpToPx(context, 240.0f));
        view.setLayoutParams(params);

        view.setOnClickListener(listener);
    }

    // Leaves every field at its default value.
    public ResultCard(int i) {}
}

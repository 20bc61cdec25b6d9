/*
 * Applies a colour picked from the palette popup. After haptic and sound feedback it logs the
 * choice, closes the popup, saves the colour and pushes it to every drawing surface the panel
 * currently holds. The saved value is written with commit, so it is stored synchronously before
 * any view changes.
 */
package app.brush.dialog;

import com.lorvoro.mozhi101.shared.MPAppSession;
import com.google.android.gms.internal.measurement.T1_2;
import com.google.android.gms.internal.play_billing.EventParams;

import model.CountdownSet;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;


public final class ColorChoiceClickListener implements View.OnClickListener {

    public final PaletteBuilder owner;

    public final int row;

    public final int column;

    public final int color;

    public ColorChoiceClickListener(PaletteBuilder owner, int row, int column, int color) {
        this.owner = owner;
        this.row = row;
        this.column = column;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        PaletteBuilder owner = this.owner;
        MPAppSession holder = (MPAppSession) owner.activity.getApplication();
        holder.getDataStore().performHaptic(view, 1);
        holder.getSession().playHitSound();
        // The event names the cell by its position; for example, row 2, column 3 gives color_2_3.
        owner.picker.logEventWithParams("color", EventParams.of("color_name", "color_" + row + "_" + column));
        ((PopupWindow) owner.popup).dismiss();
        T1_2 prefs = holder.getPrefs();
        ((Context) prefs.k).getSharedPreferences(T1_2.prefsName, Context.MODE_PRIVATE).edit().putInt("store_key_brush_color", color).commit();
        ScreenComponents cards = owner.panel;
        CountdownSet carouselCards = cards.countdown;
        // Each drawing surface may be absent, so each one is null-checked; the background view is
        // not.
        if (carouselCards != null) {
            for (ColorTarget target : carouselCards.entries) {
                target.setColor(color);
            }
        }
        TraceView trace = cards.traceView;
        if (trace != null) {
            trace.paint.setColor(color);
            // Clears the drawing flag and invalidates so the trace view redraws with the new
            // paint.
            trace.drawing = false;
            trace.invalidate();
        }
        SignatureView canvas = cards.freehandView;
        if (canvas != null) {
            canvas.paint.setColor(color);
        }
        cards.background.setBackgroundColor(color);
    }
}

/*
 * Static helpers for views: cached asset typefaces, asset bytes read from the letters folder and
 * run through T1_2, rounded bitmap backgrounds, dp conversion, small image file names and a press
 * highlight. Typefaces are cached by path in a shared Hashtable, so repeat calls for the same font
 * reuse the loaded Typeface.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.T1_2;

import app.compat.CompatUtils;
import base.HostActivity;
import com.lorvoro.mozhi101.R;

import ui.widget.RoundedBitmapDrawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public abstract class ViewUtils {
	public static Hashtable<String, Typeface> typefaceCache = new Hashtable<>();
	
	public static void applyAssetFont(Context context, TextView textView) {
		Typeface typeface = loadTypeface(context, "fonts/SpectralSC-SemiBold.ttf"); 
		textView.setTypeface(typeface);
	}
	
	public static Typeface loadTypeface(Context context, String path) {
		
		// The cache field is public and mutable, so it may have been set to null; a fresh cache is
		// created then.
		if(typefaceCache == null) {
			typefaceCache = new Hashtable<>();
		}
		
		Typeface typeface = typefaceCache.get(path);
		
		if(typeface == null) {
			typeface = Typeface.createFromAsset(context.getAssets(), path);
			typefaceCache.put(path, typeface);
		}
		
		return typeface;
	}
	
	public static byte[] loadAssetBytes(Context context, String relativePath) {
		byte[] buffer = new byte[0];
		// Paths are relative to letters/, e.g. small_Red_Apple_en.png opens
		// letters/small_Red_Apple_en.png. A read error leaves the buffer empty before the T1_2
		// step.
		try (InputStream is = context.getAssets().open("letters/" + relativePath)) {
			int size = is.available();
			buffer = new byte[size];
			is.read(buffer);
		} catch(IOException e) {
			e.printStackTrace();
		}

		byte[] keyBytes = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
		char key0 = (char) (keyBytes[0] - keyBytes[7]);
		return new T1_2(CompatUtils.makeKey(String.valueOf(new char[] {key0, key0}), "two")).l(buffer);
	}
	
	public static void setRoundedBackgroundSmall(HostActivity activity, View view) {
		Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.round_small_16dp);
		// Each call decodes the bitmap again; nothing is cached here.
		view.setBackground(new RoundedBitmapDrawable(bitmap, 5.0F));
	}
	
	public static void setRoundedBackgroundLarge(HostActivity activity, View view) {
		Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.round_large_32dp);
		view.setBackground(new RoundedBitmapDrawable(bitmap, 10.0F));
	}
	
	public static int dpToPx(Context context, float dp) {
		// Multiplies by the display density and truncates: 10.5 dp at density 1.5 gives 15.75, so
		// 15 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}
	
	public static String buildSmallImageName(String title, String language) {
		
            // E.g. title Red Apple with language en gives small_Red_Apple_en.png.
            title = title.replace(' ', '_');
		    return "small_" + title + "_" + language + ".png";

    }
    
    public static void setPressHighlight(View view) {
		// Replaces any touch listener already set on the view.
		view.setOnTouchListener(new TouchHighlightListener(view));
	}
}

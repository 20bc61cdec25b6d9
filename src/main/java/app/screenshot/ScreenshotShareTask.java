/*
 * Takes a screenshot of a view, saves it as a PNG in the cache directory and shares it, in three
 * steps that AsyncTask runs in order. onPreExecute measures and lays out the view at full screen
 * size, creates a matching ARGB bitmap and passes a canvas over it to a runnable on the UI thread.
 * doInBackground writes that bitmap to a file. onPostExecute builds a content Uri for the same
 * file and opens a share chooser. The bitmap field carries the image between the steps, and null
 * there means nothing is shared.
 */
package app.screenshot;

import app.scripting.ScriptScope;

import app.license.FirebaseHelper;

import model.CountdownSet;

import base.HostActivity;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import com.lorvoro.mozhi101.R;

// Renders a view into a PNG file and opens the system share chooser for it
public final class ScreenshotShareTask extends AsyncTask<Void, Void, Void> {

  public final ScriptScope controller;
  public final View view;
  public final Activity activity;
  public final CountdownSet target;
  /**
   * Set in onPreExecute; doInBackground sets it back to null when writing fails, and onPostExecute
   * reads that as the signal to skip sharing.
   */
  public Bitmap bitmap;

  public ScreenshotShareTask(
      final ScriptScope controller,
      final HostActivity activity,
      final View view,
      final CountdownSet target
  ) {
    this.controller = controller;
    this.activity = activity;
    this.view = view;
    this.target = target;
  }

  @Override
  public final void onPreExecute() {
    // EXACTLY specs force the view to the screen's pixel size, so the bitmap matches the display,
    // for example 1080 by 2340.
    final DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
    final int widthSpec =
        View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY);
    final int heightSpec =
        View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, View.MeasureSpec.EXACTLY);
    view.measure(widthSpec, heightSpec);
    // The view must be laid out before its measured size can be used for the bitmap and before it
    // can be drawn.
    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    final Bitmap capture = Bitmap.createBitmap(
        view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
    final Canvas canvas = new Canvas(capture);
    // the view is drawn onto the canvas on the UI thread
    activity.runOnUiThread(new CaptureRunnable(controller, target, view, canvas, 0));
    bitmap = capture;
  }

  @Override
  public final Void doInBackground(final Void... voids) {
    // Only the name part of the image path is kept and placed under the cache directory, and
    // onPostExecute rebuilds the same path the same way.
    final File file = new File(activity.getCacheDir(), new File(controller.getImagePath((HostActivity) activity)).getName());
    OutputStream stream = null;
    try {
      stream = new FileOutputStream(file);
      // PNG is lossless, so Android ignores the quality value of 90.
      bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
      stream.flush();
    } catch (final Exception exception) {
      exception.printStackTrace();
      // No whole image was written, so there is nothing to share.
      bitmap = null;
    } finally {
      try {
        // If the FileOutputStream constructor failed, stream is still null here, and the resulting
        // exception is caught and printed by the catch below.
        stream.close();
      } catch (final Exception exception) {
        exception.printStackTrace();
      }
    }
    return null;
  }

  @Override
  public final void onPostExecute(final Void aVoid) {
    final Context context = activity;
    final Intent intent = new Intent("android.intent.action.SEND");
    // Leaving this block when the image was not written or no Uri can be built skips the share
    // but still restores the target view's alpha below.
    shareImage:
    {
      if (bitmap == null) break shareImage;
      final Uri uri;
      try {
        final File file = new File(context.getCacheDir(), new File(controller.getImagePath((HostActivity) context)).getName());
        // getUriForFile throws when the file is outside the provider's configured paths; that case
        // logs an event and skips sharing.
        uri = FileProvider.getUriForFile((HostActivity) context, "com.lorvoro.mozhi101.provider", file);
      } catch (final Exception exception) {
        ((FirebaseHelper) controller.variables).logEventNoParams("sh_il_ex");
        break shareImage;
      }
      intent.setType("image/png");
      // Gives the app that receives the share read access to the content Uri.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.putExtra("android.intent.extra.STREAM", uri);
      intent.putExtra("android.intent.extra.TEXT", (String) controller.core);
      intent.putExtra("android.intent.extra.SUBJECT",
          context.getResources().getString(R.string.share_subject));
      context.startActivity(
          Intent.createChooser(intent, context.getResources().getString(R.string.share_chooser_title)));
    }
    // Runs whether or not the share went ahead, so the overlay is always made fully opaque again.
    final View targetView = (View) target.overlayView;
    if (targetView != null) {
      targetView.setAlpha(1.0F);
    }
    // Clears a static flag on ScriptScope at the end of every run.
    ScriptScope.initialized = false;
  }
}

/*
 * Lazily creates one shared FreehandView on the first request and returns that same object on
 * every later call, with creation guarded by locking the static holder instance.
 */
package app.compat;

import app.freehand.FreehandView;

import android.content.Context;

public final class HelperHolder{
  public static final HelperHolder instance;
  static {
    instance = new HelperHolder();
  }
  public FreehandView helper;
  
  public HelperHolder() {
    helper = null;
  }
  
  public static FreehandView getHelper(
      final Context context
  ) {
    synchronized(instance) {
      if (instance.helper==null) {
        // Uses the application context when one exists, otherwise the given context.
        final Context actualContext
            = context.getApplicationContext()!=null
          ? context.getApplicationContext()
          : context
          ;
        instance.helper = new FreehandView(actualContext, 3, false);
      }
      return instance.helper;
    }
  }
  
}

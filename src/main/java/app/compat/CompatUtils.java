package app.compat;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.widget.EdgeEffect;

import java.util.concurrent.Future;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Compatibility utility and related mutable static fields.
 *
 */
public abstract class CompatUtils {
  ////////////////
  // Fields
  ////////////////
  public static Context appContext = null;
  public static Boolean cachedInstantApp = null;
  
  ///////////////////////////////////////////////////////////////////////////
  // UTILITY METHODS
  ///////////////////////////////////////////////////////////////////////////
  /**
   * Adds {@code exception} to the suppress list of {@code e} if {@code e} and
   * {@code exception} are different instances.
   *
   * @param e The target exception.
   * @param exception The suppressed exception.
   */
  public static void addSuppressedIfDistinct(
      final Throwable e,
      final Throwable exception
  ) {
    // Skips the call when both are the same instance, because a throwable cannot suppress itself.
    if (e != exception) {
      e.addSuppressed(exception);
    }
  }
  
  public static List<Integer> getPalette() {
    return Arrays.asList(
        Color.rgb( 138, 43, 226 )
        , Color.rgb( 240, 0, 240 )
        , Color.rgb( 255, 127, 0 )
        , Color.rgb( 240, 0, 0 )
        , Color.rgb( 240, 240, 240 )
        , Color.rgb( 0, 0, 255 )
        , Color.rgb( 240, 255, 0 )
        , Color.rgb( 0, 240, 0 )
        , Color.rgb( 0, 240, 255 )
        );
  }
  
  /**
   * Compatibility function. Returns the edge effect's distance on API 31 and later,
   * otherwise 0.
   *
   * @param into Edge effect to query
   * @return The distance of {@code into}.
   */
  public static float getEdgeDistance(
      EdgeEffect into
  ) {
    // Before API 31 the edge effect has no readable distance, so this reports 0.
    if (Build.VERSION.SDK_INT>=31) {
      return into.getDistance();
    }
    return 0.0f;
  }
  
  /**
   * Only for futures that are already done. It loops until get() returns or throws without being
   * interrupted, then restores the thread's interrupt flag.
   */
  public static void getUninterruptibly(
      Future future
  ) throws ExecutionException {
    boolean interrupted = false;
    try {
      while (true) {
        try {
          if (!future.isDone()) {
            // A future that is not done is an error here; this never blocks waiting for it.
            throw new IllegalStateException(formatMessage("Future was expected to be done: %s", future));
          } else {
            future.get();
            return;
          }
        } catch (InterruptedException e) {
          interrupted = true;
        }
      }
    } finally {
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }
  
  /**
   * Determines whether the application is running as an instant app. The result is cached
   * for the application context.
   *
   * @param context Any context of the application.
   * @return true if the application is running as an instant app; false otherwise.
   */
  public static synchronized boolean isInstantApp(
      final Context context
  ) {
    final Context actualContext = context.getApplicationContext();
    // The result is cached per application context and recomputed when a different application
    // context is passed.
    if (
         CompatUtils.appContext == null
      || CompatUtils.cachedInstantApp == null
      || CompatUtils.appContext != actualContext
    ) {
      // The cache is cleared first so the old answer is not reused if the lookup below throws.
      cachedInstantApp = null;
      if (Build.VERSION.SDK_INT >= 26) {
        cachedInstantApp = actualContext.getPackageManager().isInstantApp();
      } else {
        // Otherwise detect the instant apps runtime class; it is only found in an instant app.
        try {
          context.getClassLoader().loadClass(
              "com.google.android.instantapps.supervisor.InstantAppsRuntime");
          cachedInstantApp = true;
        } catch (final ClassNotFoundException ex) {
          cachedInstantApp = false;
        }
      }
      // The context is recorded only after the lookup succeeds.
      appContext = actualContext;
    }
    return cachedInstantApp;
  }
  
  public static boolean isMediaUri(
      final Uri uri
  ) {
    return (
      uri!=null
      && "content".equals(uri.getScheme())
      && "media".equals(uri.getAuthority())
      );
  }
  
  /**
   * Fills each "%s" in order with the next argument, and appends any unused arguments in brackets.
   * For example, ("a %s b", 1, 2) gives "a 1 b [2]". Extra placeholders stay as they are. The args
   * array is overwritten with the string form of each argument.
   */
  public static String formatMessage(
      String template,
      Object... args
  ) {
    int i;
    int placeholderStart;
    i = 0;
    while (i < args.length) {
      args[i] = lenientToString(args[i]);
      ++i;
    }
    // Reserves 16 characters per argument beyond the template length.
    StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
    i = 0;
    placeholderStart = 0;
    while (i < args.length) {
      int placeholderStart2 = template.indexOf("%s", placeholderStart);
      if (placeholderStart2 == -1) {
        break;
      }
      builder.append(template, placeholderStart, placeholderStart2);
      builder.append(args[i]);
      placeholderStart = placeholderStart2 + 2;
      ++i;
    }
    builder.append(template, placeholderStart, template.length());
    if (i < args.length) {
      builder.append(" [");
      builder.append(args[i++]);
      while (i < args.length) {
        builder.append(", ");
        builder.append(args[i++]);
      }
      builder.append(']');
    }
    return builder.toString();
  }
  
  /**
   * Returns {@code o.toString()}, "null" for {@code null}, or a placeholder naming the
   * exception if {@code toString()} throws.
  */
  private static String lenientToString(
      final Object o
  ) {
    if (o == null) {
      return "null";
    }

    try {
      return o.toString();
    } catch (final Exception ex) {
      // This fallback text does not call the object's own toString, so it cannot throw again.
      final String objectToString
          = o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
      Logger.getLogger("com.google.common.base.Strings")
          .log(
              Level.WARNING,
              ((objectToString.length() != 0)
                  ? "Exception during lenientFormat for ".concat(objectToString)
                  : new String("Exception during lenientFormat for ")),
              ex);
      return "<" + objectToString + " threw " + ex.getClass().getName()
          + ">";
    }
  }
  
  public static String makeKey(String lcPrefix, String ucPrefix) {
    // For example, makeKey("a", "B") gives "aitalian101B".
    return lcPrefix + "italian101" + ucPrefix;
  }
  
  /**
   * Compatibility function. Pulls the edge effect by the given distance.
   * @param into Edge effect to modify
   * @param deltaDistance change in distance
   * @param displacement position of the pull
   * @return The consumed distance on API 31 and later, otherwise {@code deltaDistance}
   */
  public static float onPullDistance(
      EdgeEffect into, float deltaDistance, float displacement
  ) {
    if (Build.VERSION.SDK_INT>=31) {
      return into.onPullDistance(deltaDistance, displacement);
    } else {
      // Before API 31 the pull is applied but not measured, so the whole delta counts as consumed.
      into.onPull(deltaDistance , displacement);
      return deltaDistance;
    }
  }
  
}

/*
 * Holds three shared, prebuilt callback and function instances, created with the indices 6 and 7.
 */
package eventstore;

import common.IndexedCallback;
import util.IndexedFunction;

public abstract class EventStoreDefaults {
  public static final IndexedCallback callbackSix = new IndexedCallback(6);
  public static final IndexedFunction functionSeven = new IndexedFunction(7);
  public static final IndexedCallback callbackSeven = new IndexedCallback(7);
}

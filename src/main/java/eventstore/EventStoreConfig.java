/*
 * Immutable value holding the event store's limits: storage size, load batch size,
 * critical-section timeout, clean-up age and per-row blob size. Equality, hashing and the string
 * form each cover exactly these five fields. As a result, two configs with the same numbers behave
 * as the same map key.
 */
package eventstore;

public final class EventStoreConfig {
  // 10 MiB storage, batches of 200, 10 s timeout, 7 days clean-up age, 80 KiB per row.
  public static final EventStoreConfig DEFAULT =
      new EventStoreConfig(10485760L, 200, 10000, 604800000L, 81920);

  public final long maxStorageSizeInBytes;
  public final int loadBatchSize;
  /**
   * Milliseconds, as the default of 10000 matches the 10 s stated above.
   */
  public final int criticalSectionEnterTimeoutMs;
  public final long eventCleanUpAge;
  public final int maxBlobByteSizePerRow;

  public EventStoreConfig(
      long maxStorageSizeInBytes,
      int loadBatchSize,
      int criticalSectionEnterTimeoutMs,
      long eventCleanUpAge,
      int maxBlobByteSizePerRow
  ) {
    this.maxStorageSizeInBytes = maxStorageSizeInBytes;
    this.loadBatchSize = loadBatchSize;
    this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
    this.eventCleanUpAge = eventCleanUpAge;
    this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
  }

  /**
   * Identity is checked first as a shortcut; null and other types are unequal because instanceof
   * is false for them.
   */
  @Override public final boolean equals(Object o) {
    if (o == this) return true;
    if (o instanceof EventStoreConfig) {
      EventStoreConfig that = (EventStoreConfig) o;

      return (this.maxStorageSizeInBytes == that.maxStorageSizeInBytes)
          && (this.loadBatchSize == that.loadBatchSize)
          && (this.criticalSectionEnterTimeoutMs == that.criticalSectionEnterTimeoutMs)
          && (this.eventCleanUpAge == that.eventCleanUpAge)
          && (this.maxBlobByteSizePerRow == that.maxBlobByteSizePerRow);
    }
    return false;
  }

  /**
   * Each step multiplies by 1000003 and XORs in one field. The long fields are folded to an int by
   * XORing their high and low 32 bits, which gives the same value as Long.hashCode.
   */
  @Override public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((this.maxStorageSizeInBytes >>> 32) ^ this.maxStorageSizeInBytes);
    h *= 1000003;
    h ^= this.loadBatchSize;
    h *= 1000003;
    h ^= this.criticalSectionEnterTimeoutMs;
    h *= 1000003;
    h ^= (int) ((this.eventCleanUpAge >>> 32) ^ this.eventCleanUpAge);
    h *= 1000003;
    h ^= this.maxBlobByteSizePerRow;
    return h;
  }

  @Override public final String toString() {
    return "EventStoreConfig{"
        + "maxStorageSizeInBytes=" + this.maxStorageSizeInBytes + ", "
        + "loadBatchSize=" + this.loadBatchSize + ", "
        + "criticalSectionEnterTimeoutMs=" + this.criticalSectionEnterTimeoutMs + ", "
        + "eventCleanUpAge=" + this.eventCleanUpAge + ", "
        + "maxBlobByteSizePerRow=" + this.maxBlobByteSizePerRow
        + "}";
  }
}

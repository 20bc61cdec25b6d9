/*
 * Another ObjectEncoder subtype that declares nothing beyond the encode method.
 */
package app.encoding;

public interface ValueEncoder extends ObjectEncoder {}

package model;

/** Merged value holder: settings toggle, dot trail and share payload roles. */
public final class CountdownSet {
}

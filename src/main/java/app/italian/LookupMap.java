package app.italian;

import java.util.HashMap;

/**
 * Lookup table used by {@link ItalianTables}.
 * */
public final class LookupMap extends HashMap { }

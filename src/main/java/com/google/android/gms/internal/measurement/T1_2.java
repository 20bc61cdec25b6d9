package com.google.android.gms.internal.measurement;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import difficulty.DifficultyKeys;
import model.Lesson;
import model.LetterData;
import picker.LetterOption;

/**
 * Merged multi-role helper: the int kind picks the role.
 * 25: plain holder (k, l). 9: preferences (k = Context, l = remote flags). 8: lesson catalog
 * (k = analytics, l = ProgressStore). 11: preview option loader (k = Context, l = preferences).
 * With a key: asset reader.
 */
public final class T1_2 {
    /** Name of the shared preferences file: the package name. */
    public static String prefsName;
    /** The lesson catalog, loaded once by loadCatalog. */
    public static JSONObject catalog;

    public static final String CATALOG_ASSET = "catalog.json";

    public final int kind;
    public Object k;
    public Object l;

    /**
     * flag is not stored. k and l are left for the caller to fill according to the kind.
     */
    public T1_2(int kind, boolean flag) {
        this.kind = kind;
    }

    /** Asset reader for assets stored under the given key. */
    public T1_2(String key) {
        this.kind = 0;
        // Kind 0 is the asset reader, and key is the asset name, for example CATALOG_ASSET.
        this.k = key;
    }

    /** The asset's bytes as stored; the shipped assets are plain. */
    public final byte[] l(byte[] bytes) {
        // Returns the same array, not a copy.
        return bytes;
    }

    /** Stored difficulty level, 1..3. */
    public final int difficultyLevel() {
        // When nothing has been stored yet, null is what goes to levelOf.
        String name = ((Context) k).getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString("store_key_difficulty", null);
        return DifficultyKeys.levelOf(name);
    }

    /** Stored brush colour; the first palette colour until the user picks one. */
    public final int brushColor() {
        // The palette default is read on each call and never written back.
        return ((Context) k).getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt("store_key_brush_color", palette.Palettes.colors().get(0));
    }

    /**
     * Kind 10 (k = Context, l = analytics): the app's licence public key for purchase signatures.
     * No key ships in this tree and none is made, so this always throws and every signature
     * check fails closed.
     */
    public final java.security.PublicKey E() throws java.security.GeneralSecurityException {
        throw new java.security.InvalidKeyException("No licence public key in this build");
    }

    /** Stores a string preference. */
    public final void putString(String key, String value) {
        ((Context) k).getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /** The key of a quiz category in the map of confusable letter groups: the category itself. */
    public static String groupKey(String category) {
        // Identity: the category name itself is the map key.
        return category;
    }

    /** Loads the catalog asset into catalog. */
    public static void loadCatalog(Context context) throws JSONException {
        byte[] bytes;
        try (InputStream in = context.getAssets().open(CATALOG_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads the whole asset in 8 KB chunks; read returns -1 only at the end of the stream.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            bytes = out.toByteArray();
        } catch (IOException e) {
            // The IOException is rewrapped as a JSONException so callers catch a single type. The
            // message keeps the cause's text but not its stack.
            throw new JSONException("Cannot read " + CATALOG_ASSET + ": " + e);
        }
        // Decoded as UTF-8. catalog is only replaced after parsing succeeds.
        catalog = new JSONObject(new String(new T1_2(CATALOG_ASSET).l(bytes), StandardCharsets.UTF_8));
    }

    /** Loads the catalog if this process has not loaded it yet. */
    public final void attach(Context context) {
        // Loads once per process. A failed load leaves catalog null, so the next call tries again.
        if (catalog == null) {
            try {
                loadCatalog(context);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The catalog's lessons in order, each with its letters "1".."n". A letter opens a group when
     * it is the lesson's first or is marked "groupStart"; "free" marks a free lesson or letter.
     */
    public final ArrayList<Lesson> lessons(Context context) {
        attach(context);
        ArrayList<Lesson> lessons = new ArrayList<>();
        try {
            // A JSON error ends the loop, and the lessons built so far are returned.
            JSONArray categories = catalog.getJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                Lesson lesson = new Lesson();
                lesson.key = category.getString("name");
                lesson.title = lesson.key;
                // optBoolean gives false when the field is missing.
                lesson.free = category.optBoolean("free");
                lesson.letters = new ArrayList<>();
                JSONObject letters = category.getJSONObject("letters");
                // Letters must be keyed "1".."n" with no gaps. A missing key throws, which stops
                // the whole load.
                for (int index = 1; index <= letters.length(); index++) {
                    JSONObject entry = letters.getJSONObject(String.valueOf(index));
                    LetterData letter = new LetterData();
                    letter.letter = String.valueOf(index);
                    letter.category = lesson.key;
                    letter.free = entry.optBoolean("free");
                    // Letter "1" always opens a group, whatever its groupStart says.
                    letter.firstGroup = index == 1;
                    letter.groupStart = letter.firstGroup || entry.optBoolean("groupStart");
                    lesson.letters.add(letter);
                }
                lessons.add(lesson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lessons;
    }

    /** The first count letters of a lesson as preview options. */
    public final ArrayList<LetterOption> previewOptions(String group, int count) {
        attach((Context) k);
        ArrayList<LetterOption> options = new ArrayList<>();
        try {
            JSONArray categories = catalog.getJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                // Every category with this name adds its options, so a repeated name adds them
                // twice.
                if (group.equals(category.getString("name"))) {
                    // count is capped at the lesson size: count 10 on a 6-letter lesson gives
                    // "1".."6". A count of 0 or less gives none.
                    int size = Math.min(count, category.getJSONObject("letters").length());
                    for (int index = 1; index <= size; index++) {
                        options.add(new LetterOption(String.valueOf(index), group));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return options;
    }
}

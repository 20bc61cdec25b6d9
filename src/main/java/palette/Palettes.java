package palette;

import java.util.Arrays;
import java.util.List;

/** The nine brush colours of the palette popup; the first is the default brush colour. */
public final class Palettes {

    public static List<Integer> colors() {
        // A new fixed-size list on each call. add or remove throws, and index 0 is the default
        // colour.
        return Arrays.asList(
                0xFF1565C0, 0xFFC62828, 0xFF2E7D32,
                0xFFF9A825, 0xFF6A1B9A, 0xFFEF6C00,
                0xFFAD1457, 0xFF00838F, 0xFF212121);
    }
}

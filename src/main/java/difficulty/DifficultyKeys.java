package difficulty;

/** Maps the difficulty levels 1..3 to their stored names and back. */
public final class DifficultyKeys {

    public static String nameOf(int level) {
        // Any level other than 2 or 3, including 0, 4 and negatives, becomes "Easy". levelOf
        // reverses this for 1..3.
        switch (level) {
            case 2:
                return "Normal";
            case 3:
                return "Freestyle";
            default:
                return "Easy";
        }
    }

    /** Cast of a billing flow's product-details entry; the app only ever passes null. */
    public static com.android.billingclient.api.BillingFlowParams.ProductDetailsParams castElement(Object element) {
        return (com.android.billingclient.api.BillingFlowParams.ProductDetailsParams) element;
    }

    /** The level stored under the given name; an unknown or missing name is level 1. */
    public static int levelOf(String name) {
        // Putting the constant first lets a null name fall through to level 1. Matching is
        // case-sensitive.
        if ("Normal".equals(name)) {
            return 2;
        }
        if ("Freestyle".equals(name)) {
            return 3;
        }
        return 1;
    }
}

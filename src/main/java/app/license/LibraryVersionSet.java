/*
 * Formats a set of LibraryVersion entries once into a space-separated "name/version" string and
 * keeps it alongside a FirebaseHelper.
 */
package app.license;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
    public final FirebaseHelper settings;
    public final String versionString;

    public LibraryVersionSet(Set versions, FirebaseHelper settings) {
        // Formatted once at construction; later changes to the set do not update versionString.
        this.versionString = formatVersions(versions);
        this.settings = settings;
    }

    // Joins the entries as "name/version", separated by single spaces.
    public static String formatVersions(Set versions) {
        StringBuilder sb = new StringBuilder();
        // Entries appear in the set's iteration order, so a HashSet gives no fixed order.
        Iterator iterator = versions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion lv = (LibraryVersion) iterator.next();
            sb.append(lv.libraryName);
            sb.append('/');
            sb.append(lv.version);
            // The space goes only between entries: two entries give "a/1 b/2", with no trailing
            // space.
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}

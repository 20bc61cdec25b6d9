// Stand-in for a Play Core internal component built by a DI provider (not served by any registry):
// holds its two dependencies.
package media;

import certificates.Catalog;

import providers.ObjectDescriber;

public final class LetterController {
    public final Catalog catalog;
    public final ObjectDescriber describer;

    public LetterController(Catalog catalog, ObjectDescriber describer) {
        this.catalog = catalog;
        this.describer = describer;
    }
}

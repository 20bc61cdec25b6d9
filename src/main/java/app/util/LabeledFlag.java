/*
 * Immutable holder for a type code, a label and an on/off flag; only type 0 has its own text form.
 */
package app.util;

public final class LabeledFlag {

  public final int type;
  public final String label;
  public final boolean enabled;

  public LabeledFlag(final int type, final String label, final boolean enabled) {
    this.type = type;
    this.label = label;
    this.enabled = enabled;
  }

  @Override
  public String toString() {
    switch (type) {
      case 0:
        // For example, label "a" with enabled true gives "{a}true".
        return "{" + label + "}" + enabled;
      default:
        return super.toString();
    }
  }
}

/*
 * Immutable value pairing a FilterMethods entry with a flag saying whether the chip offers
 * options. Equality and hashing use both fields, so configs built from the same entry and flag are
 * interchangeable as map or set keys.
 */
package de.sydevik.teilhabeberatung.ui.map;

public final class ChipConfig {
  public final FilterMethods filterLabel;
  public final boolean hasOptions;

  public ChipConfig(FilterMethods filterLabel) {
    // A chip built with only a label has no options.
    this(filterLabel, false);
  }

  public ChipConfig(FilterMethods filterLabel, boolean hasOptions) {

    this.filterLabel = filterLabel;
    this.hasOptions = hasOptions;
  }

  public boolean equals(Object object) {
    if (this != object) {
      if (object instanceof ChipConfig) {
        ChipConfig chipConfig = (ChipConfig) object;
        // The label is compared by reference, so equal configs must share the same FilterMethods
        // instance.
        if (this.filterLabel == chipConfig.filterLabel && this.hasOptions == chipConfig.hasOptions) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    // The values 1231 and 1237 are the ones Boolean.hashCode gives for true and false.
    return (filterLabel.hashCode() * 31 + (hasOptions ? 1231 : 1237));
  }

  public String toString() {
    return "ChipConfig(filterLabel=" + filterLabel + ", hasOptions=" + hasOptions + ")";
  }
}

/*
 * Holds shared chip configurations as constants built once in the static initializer. The distance
 * and DGS chips carry options, while the video, Lorms and reset chips do not.
 */
package de.sydevik.teilhabeberatung.ui.map;

public abstract class FilterConfig {

  public static final ChipConfig distanceChip;
  public static final ChipConfig videoChip;
  public static final ChipConfig dgsChip;

  public static final ChipConfig lormChip;

  public static final ChipConfig resetChip;

  static {
    distanceChip = new ChipConfig(FilterMethods.Distance, true);
    videoChip = new ChipConfig(FilterMethods.VideoConsulting, false);
    dgsChip = new ChipConfig(FilterMethods.DGSCompetencies, true);
    lormChip = new ChipConfig(FilterMethods.Lorms, false);
    resetChip = new ChipConfig(FilterMethods.ResetChips, false);
  }

}

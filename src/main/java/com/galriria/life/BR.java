package com.galriria.life;

/**
 * A utility class that is used to map the layout variable expressions binding.
 * This class contains constants that are assigned to each of the layout file's variables.
 */
public class BR {
  /**
   * Representation of all of the variables used in data binding layout files that do not have
   * a specific <code>@androidx.databinding.Bindable</code> id.
   */
  public static final int _all = 0;

}

package com.selvirel.jalsavex;

/**
 * A generated class to hold constant values for all Data Binding Layout Binder
 * classes. The variable names match the names in variable tags across all
 * layout files.
 * <p>
 * DO NOT CHANGE THIS FILE.
 */
public class BR {
  /**
   * Id 0 stands for all properties. InnerBrLookup maps it back to "_all".
   */
  public static final int _all = 0;
}

package com.wb.cardsocial;

/**
 * A generated class to hold constant values for all BR values used by Data
 * Binding.
 */
public class BR {
  /**
   * Binding variable ids. Each value must match the name stored under it in
   * DataBinderMapperImpl.InnerBrLookup, and _all (0) stands for every variable.
   */
  public static final int _all = 0;

  public static final int chatHandler = 2;

  public static final int editHandler = 3;

  public static final int fillInInfoHandler = 1;

  public static final int foundHandler = 5;

  public static final int loginHandler = 11;

  public static final int myHandler = 4;

  public static final int releaseHandler = 8;

  public static final int settingHandler = 9;

  public static final int squareHandler = 10;

  public static final int webHandler = 7;

  public static final int workHandler = 6;
}

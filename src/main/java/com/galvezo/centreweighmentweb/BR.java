/*
 * Data binding resource table holding only the id _all, set to 0.
 */
package com.galvezo.centreweighmentweb;

public class BR {
  public static final int _all = 0;
}

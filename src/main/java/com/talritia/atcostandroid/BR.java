/*
 * Holds a single public integer constant named _all, set to zero.
 */
package com.talritia.atcostandroid;

public class BR {
  public static final int _all = 0;
}

/*
 * Holds the READ_LOGS permission name as a string constant for code to use.
 */
package com.dradato.sport.kindergarten;

public final class Manifest {
  public final static class permission {
    public static final String READ_LOGS = "android.permission.READ_LOGS";
  }
}

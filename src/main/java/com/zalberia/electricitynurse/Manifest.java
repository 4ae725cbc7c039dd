/*
 * Exposes one custom permission's full name as a string constant, nested under a permission class.
 */
package com.zalberia.electricitynurse;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.zalberia.electricitynurse.permission.JPUSH_MESSAGE";
  }
}

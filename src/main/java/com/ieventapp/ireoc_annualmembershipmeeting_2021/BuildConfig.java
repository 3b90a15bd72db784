/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.ieventapp.ireoc_annualmembershipmeeting_2021;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.ieventapp.ireoc_annualmembershipmeeting_2021";
}

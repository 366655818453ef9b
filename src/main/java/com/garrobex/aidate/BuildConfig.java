package com.garrobex.aidate;

/** The build's constants (the Android build would generate this class). */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.garrobex.aidate";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  /** Crash reports are collected only when true (MainActivity). */
  public static final boolean FIREBASE_MODE = false;
}

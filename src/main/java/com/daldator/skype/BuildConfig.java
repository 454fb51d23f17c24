package com.daldator.skype;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}

package unified.vpn.sdk.deps.locator;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "unified.vpn.sdk.deps.locator";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 50004001;
  public static final String VERSION_NAME = "5.0.4-RC1";
}

/*
 * Runs each DepsLocator job once on the shared instance and prints what came back: a String
 * singleton, two registerSingletonOr calls, a StringBuilder factory fed an options map, and a Long
 * that was never registered.
 */
package unified.vpn.sdk;

import java.util.Collections;

import unified.vpn.sdk.deps.locator.BuildConfig;

/**
 * Runs each job of {@link DepsLocator} once and prints what came back.
 */
public class DepsLocatorExample {

    public static void main(String[] args) {
        DepsLocator locator = DepsLocator.instance();

        locator.registerSingleton(String.class, "shared singleton");
        System.out.println("provide(String): " + locator.provide(String.class));

        // A null instance makes registerSingletonOr register and return the fallback, so this
        // prints 1; the next call prints 2 because its instance is non-null.
        System.out.println("registerSingletonOr(null, 1): " + locator.registerSingletonOr(Integer.class, null, 1));
        System.out.println("registerSingletonOr(2, 1): " + locator.registerSingletonOr(Integer.class, 2, 1));

        // The factory receives the options map, so the next line prints "built for {host=vpn}".
        locator.registerFactory(StringBuilder.class, opts -> new StringBuilder("built for " + opts));
        System.out.println("provide(StringBuilder, opts): "
                + locator.provide(StringBuilder.class, Collections.singletonMap("host", "vpn")));

        // Long was never registered, so optional prints null and provide throws instead.
        System.out.println("optional(Long): " + locator.optional(Long.class));
        try {
            locator.provide(Long.class);
        } catch (IllegalArgumentException e) {
            System.out.println("provide(Long): " + e.getMessage());
        }

        System.out.println("BuildConfig.VERSION_NAME: " + BuildConfig.VERSION_NAME);
    }
}

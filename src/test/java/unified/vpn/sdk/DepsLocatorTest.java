/*
 * Tests for DepsLocator cover the shared instance, singletons, the registerSingletonOr fallback,
 * factories driven by an options map, and lookups that find nothing. Every test except the first
 * uses its own locator, so its registrations stay local to that test.
 */
package unified.vpn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class DepsLocatorTest {

    /**
     * JUnit builds a new test-class instance for each test method, so each test starts with a
     * fresh locator rather than DepsLocator.instance().
     */
    private final DepsLocator locator = new DepsLocator();

    @Test
    public void sharedLocatorKeepsWhatIsRegistered() {
        Object shared = new Object();
        DepsLocator.instance().registerSingleton(Object.class, shared);
        assertSame(DepsLocator.instance(), DepsLocator.instance());
        assertSame(shared, DepsLocator.instance().provide(Object.class));
    }

    @Test
    public void singletonIsProvidedAsRegistered() {
        Object singleton = new Object();
        locator.registerSingleton(Object.class, singleton);
        assertSame(singleton, locator.provide(Object.class));
        assertSame(singleton, locator.optional(Object.class));
    }

    @Test
    public void singletonOrRegistersInstanceElseDefault() {
        String or = "default";
        // A null instance falls back to the default, which is both returned and registered; a
        // later non-null instance replaces it.
        assertSame(or, locator.registerSingletonOr(String.class, null, or));
        assertSame(or, locator.provide(String.class));
        String instance = "instance";
        assertSame(instance, locator.registerSingletonOr(String.class, instance, or));
        assertSame(instance, locator.provide(String.class));
    }

    @Test
    public void factoryBuildsNewObjectFromOptions() {
        locator.registerFactory(StringBuilder.class, opts -> new StringBuilder(String.valueOf(opts)));
        Map<String, Object> opts = Collections.singletonMap("host", "vpn");
        StringBuilder first = locator.provide(StringBuilder.class, opts);
        assertEquals("{host=vpn}", first.toString());
        // The factory runs on every lookup, so the same options still yield a distinct object.
        assertNotSame(first, locator.optional(StringBuilder.class, opts));
        // Without options the factory receives null, which String.valueOf turns into "null".
        assertEquals("null", locator.provide(StringBuilder.class).toString());
    }

    @Test
    public void missingOrNullObjectThrowsOnProvideAndIsNullOnOptional() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> locator.provide(Long.class));
        assertTrue(e.getMessage().contains("java.lang.Long"));
        assertNull(locator.optional(Long.class));
        // A factory that returns null counts as missing: provide still throws and optional still
        // returns null.
        locator.registerFactory(Long.class, opts -> null);
        assertThrows(IllegalArgumentException.class, () -> locator.provide(Long.class));
        assertNull(locator.optional(Long.class));
    }
}

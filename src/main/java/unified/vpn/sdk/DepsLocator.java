package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

class DepsLocator {

    /**
     * Keys match the exact Class object, so a lookup by a supertype or interface finds nothing
     * unless it was registered under that key.
     */
    @NonNull
    private final Map<Class, DepsObj> instances = new HashMap<>();

    @Nullable
    private static DepsLocator instance;

    public DepsLocator() {}

    public static synchronized DepsLocator instance() {
        if (instance == null) {
            instance = new DepsLocator();
        }
        return instance;
    }

    /**
     * Register instance for class
     *
     * @param clz  class
     * @param instance instance of object
     */
    public void registerSingleton(@NonNull Class clz, @NonNull Object instance) {
        // Replaces any earlier singleton or factory for the same class.
        instances.put(
                clz,
                new DepsObj(instance, null)
        );
    }

    /**
     * Register instance for class or register default instance
     *
     * @param clz  class
     * @param instance instance of object
     * @param or default object
     */
    @NonNull
    public <T> T registerSingletonOr(@NonNull Class<T> clz, @Nullable T instance, @NonNull T or) {
        // Stores and returns the fallback only when no instance is given.
        if (instance == null) {
            instances.put(
                    clz,
                    new DepsObj(or, null)
            );
            return or;
        } else {
            instances.put(
                    clz,
                    new DepsObj(instance, null)
            );
        }
        return instance;
    }

    /**
     * Register factory for class
     *
     * @param clz    class to register
     * @param factory factory instance
     */
    public <T> void registerFactory(@NonNull Class<T> clz, @NonNull DepsFactory<T> factory) {
        instances.put(
                clz,
                new DepsObj(null, factory)
        );
    }

    /**
     * Provide instance of object for class
     * @param clz class-key of object
     */
    @NonNull
    public <T> T provide(@NonNull Class<T> clz) {
        return provide(clz, null);
    }

    /**
     * Provide instance of object for class
     * @param clz class-key of object
     */
    @NonNull
    public <T> T provide(@NonNull Class<T> clz, @Nullable Map<String, Object> opts) {
        T res = optional(clz, opts);
        // A factory that returns null fails the same way as a class that was never registered.
        if (res == null) {
            throw new IllegalArgumentException("Cannot find instance/factory for " + clz.getCanonicalName());
        }
        return res;
    }


    /**
     * Return optional instance for class
     *
     * @return optional object
     */
    @Nullable
    public <T> T optional(@NonNull Class<T> clz) {
        return optional(clz, null);
    }


    /**
     * Return optional instance for class
     *
     * @param opts options/params for factory
     * @return optional object
     */
    @Nullable
    public <T> T optional(@NonNull Class<T> clz, @Nullable Map<String, Object> opts) {
        DepsObj depsObj = instances.get(clz);
        if (depsObj != null) {
            // A singleton wins over a factory here, but each registration replaces the whole
            // entry, so an entry only ever holds one of them.
            if (depsObj.singleton != null) {
                return (T) depsObj.singleton;
            } else if (depsObj.factory != null) {
                // The factory runs on every lookup and its result is not cached, so each call may
                // return a new object.
                return (T) depsObj.factory.create(opts);
            }
        }
        return null;
    }

    public interface DepsFactory<T> {
        @Nullable
        T create(@Nullable Map<String, Object> opts);
    }

    static class DepsObj {
        @Nullable
        final Object singleton;

        @Nullable
        final DepsFactory factory;

        public DepsObj(@Nullable Object instance, @Nullable DepsFactory factory) {
            this.singleton = instance;
            this.factory = factory;
        }
    }
}

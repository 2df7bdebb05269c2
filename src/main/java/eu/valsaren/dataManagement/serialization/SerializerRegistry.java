package eu.valsaren.dataManagement.serialization;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps tuple names to their serializers. Each tuple class registers its serializer under its
 * simple name when it is initialized, and callers look the serializer up by that name.
 */
public class SerializerRegistry {

    private static final Map<String, Class<? extends ISerializer<?>>> SERIALIZERS = 
        new ConcurrentHashMap<String, Class<? extends ISerializer<?>>>();

    /**
     * Registers a serializer class under a name. A later registration under the same name replaces
     * the earlier one.
     *
     * @param name the name, the simple name of the tuple class
     * @param serializer the serializer class
     */
    public static void register(String name, Class<? extends ISerializer<?>> serializer) {
        SERIALIZERS.put(name, serializer);
    }

    /**
     * Returns a new instance of the serializer registered under {@code name}.
     *
     * @param <T> the tuple type
     * @param name the name the serializer was registered under
     * @return the serializer, or null if nothing is registered under that name
     */
    @SuppressWarnings("unchecked")
    public static <T> ISerializer<T> getSerializer(String name) {
        Class<? extends ISerializer<?>> serializer = SERIALIZERS.get(name);
        if (null == serializer) {
            return null;
        }
        try {
            return (ISerializer<T>) serializer.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create serializer " + serializer.getName(), e);
        }
    }

}

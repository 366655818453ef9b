/*
 * Keeps converter entries grouped under string keys, with the keys held in insertion order.
 * entriesFor gets or creates the list for a key, and matchingOutputTypes scans every list. Both
 * methods are synchronized on this registry, so they share one lock.
 */
package app.registry;

import N1.j;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ConverterRegistry {
    public final ArrayList keys = new ArrayList<>();
    public final HashMap entriesByKey = new HashMap<>();

    /**
     * Adds the key only once and returns the stored list itself, so entries the caller adds to it
     * show up in later scans. An unknown key gets a new empty list.
     */
    public final synchronized List<ConverterEntry<?, ?>> entriesFor(String str) {
        if (!this.keys.contains(str)) {
            keys.add(str);
        }
        List list = (List) this.entriesByKey.get(str);
        if (list == null) {
            list = new ArrayList<>();
            this.entriesByKey.put(str, list);
        }
        return list;
    }

    /**
     * Collects distinct output types whose entry accepts the given input class and whose output
     * fits the requested class. For example, an entry from Object to String with the query
     * (Integer, CharSequence) passes both checks and adds String once. Results follow key order,
     * then entry order.
     */
    public final synchronized ArrayList matchingOutputTypes(Class serializer, Class deserializer) {
        ArrayList list = new ArrayList<>();
        for (String key : (ArrayList<String>) this.keys) {
            List entries = (List) this.entriesByKey.get(key);
            if (entries == null) {
                continue;
            }
            for (ConverterEntry entry : (List<ConverterEntry>) entries) {
                if (entry.inputType.isAssignableFrom(serializer) && deserializer.isAssignableFrom(entry.outputType)
                        && !list.contains(entry.outputType)) {
                    list.add(entry.outputType);
                }
            }
        }
        return list;
    }

    public static final class ConverterEntry<T, R> {
        public final Class<T> inputType;
        public final Class<R> outputType;
        public final j<T, R> converter;

        public ConverterEntry(Class<T> cls, Class<R> cls2, j<T, R> converter) {
            this.inputType = cls;
            this.outputType = cls2;
            this.converter = converter;
        }
    }
}

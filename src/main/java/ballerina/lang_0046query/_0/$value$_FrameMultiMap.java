/*
 * Maps join keys to _Frame[] lists held in a HashMap stored in the object's field. init must run
 * before add or get, since both cast that field. add appends to the list for its key, creating the
 * list on first use, and get returns that list or nil. Calls arrive by name through call, the way
 * _InnerJoinFunction makes them.
 */
package ballerina.lang_0046query._0;

import ballerina.lang_0046query._0.constants.$_array_type_constants;
import ballerina.lang_0046query._0.constants.$_string_constants_0;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.util.HashMap;
import java.util.Map;

/** The frames of a joined pipeline by their join key; keys match by value. */
public class $value$_FrameMultiMap extends AbstractObjectValue implements BObject {
    public $value$_FrameMultiMap(Type type) {
        super(type);
    }

    /**
     * A repeated key appends to the existing list: adding k with a, then k with b, gives get(k) =
     * [a, b]. Keys compare by equals and hashCode.
     */
    @SuppressWarnings("unchecked")
    public Object add(Strand strand, Object key, Object frame) {
        ((Map<Object, ArrayValue>) get($_string_constants_0.$bString26))
                .computeIfAbsent(key, k -> helpers.newArray($_array_type_constants.$arrayType4)).add(frame);
        return null;
    }

    /** The frames added under an equal key, in order, as a _Frame[]; nil when there are none. */
    public Object get(Strand strand, Object key) {
        // Returns the stored list itself, so adding to the result changes what later gets see.
        return ((Map<?, ?>) get($_string_constants_0.$bString26)).get(key);
    }

    public Object init(Strand strand) {
        // A new empty map on each init, so a re-initialised object starts with no keys.
        setOnInitialization($_string_constants_0.$bString26, new HashMap<>());
        return null;
    }

    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "add":
                return add(strand, args[0], args[1]);
            case "get":
                return get(strand, args[0]);
            case "init":
                return init(strand);
            case "$init$":
                return call(strand, "init", args);
        }
        // Any other name raises an error value rather than returning one.
        throw new ErrorValue(StringUtils.fromString("No such method: " + name));
    }
}

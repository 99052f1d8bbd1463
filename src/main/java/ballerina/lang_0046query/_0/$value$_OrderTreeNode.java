package ballerina.lang_0046query._0;

import ballerina.lang_0046query._0.constants.$_array_type_constants;
import ballerina.lang_0046query._0.constants.$_string_constants_0;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the frames of an order by with their keys and directions, and gives them sorted by the
 * first key, then the next, keeping arrival order for equal keys.
 */
public class $value$_OrderTreeNode extends AbstractObjectValue implements BObject {
    public $value$_OrderTreeNode(Type type) {
        super(type);
    }

    @SuppressWarnings("unchecked")
    public Object add(Strand strand, Object frame, ArrayValue keys, ArrayValue directions) {
        ((List<Object[]>) get($_string_constants_0.$bString9)).add(new Object[]{frame, keys, directions});
        return null;
    }

    /** The frames as a _Frame[], sorted; each direction is true for ascending. */
    @SuppressWarnings("unchecked")
    public ArrayValue get(Strand strand) {
        // A copy is sorted, so the stored entries keep arrival order and get can be called again.
        List<Object[]> entries = new ArrayList<>((List<Object[]>) get($_string_constants_0.$bString9));
        // List.sort is stable, so frames whose keys are all equal keep their arrival order.
        entries.sort((a, b) -> {
            ArrayValue keysA = (ArrayValue) a[1];
            ArrayValue keysB = (ArrayValue) b[1];
            for (int i = 0; i < keysA.size(); i++) {
                int order = compare(keysA.get(i), keysB.get(i));
                if (order != 0) {
                    // A false direction flips the result. For example, keys 1 and 2 compare as -1;
                    // descending makes it 1, so the frame with 2 comes first.
                    return (Boolean) ((ArrayValue) a[2]).get(i) ? order : -order;
                }
            }
            return 0;
        });
        ArrayValue frames = helpers.newArray($_array_type_constants.$arrayType4);
        entries.forEach(entry -> frames.add(entry[0]));
        return frames;
    }

    /**
     * Ints and floats by number, strings by code points, false before true; nil after every other
     * value, so before them when the direction is descending.
     */
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? 1 : -1;
        } else if (a instanceof Long x && b instanceof Long y) {
            // Two ints are compared exactly. Going through double would lose precision above 2^53.
            return Long.compare(x, y);
        } else if (a instanceof Number x && b instanceof Number y) {
            // Mixed int and float are compared as doubles. Double.compare puts NaN above every
            // number and -0.0 below 0.0.
            return Double.compare(x.doubleValue(), y.doubleValue());
        } else if (a instanceof BString x && b instanceof BString y) {
            // Code points are compared rather than UTF-16 units, and a string that is a prefix of
            // another comes first.
            return Arrays.compare(x.getValue().codePoints().toArray(), y.getValue().codePoints().toArray());
        }
        return Boolean.compare((Boolean) a, (Boolean) b);
    }

    public Object init(Strand strand) {
        // add needs entries to exist, so init must run first. It creates entries empty.
        setOnInitialization($_string_constants_0.$bString9, new ArrayList<Object[]>());
        return null;
    }

    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "add":
                return add(strand, args[0], (ArrayValue) args[1], (ArrayValue) args[2]);
            case "get":
                return get(strand);
            case "init":
                return init(strand);
            case "$init$":
                // $init$ runs init with the same arguments.
                return call(strand, "init", args);
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + name));
    }
}

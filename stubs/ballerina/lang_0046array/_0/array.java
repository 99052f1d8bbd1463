/* Stand-in for the array library module: only toStream, which the query module calls. */
package ballerina.lang_0046array._0;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BStreamType;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.StreamValue;

import java.util.Map;

public class array {
    private static final BRecordType ENTRY = new BRecordType("record {| any value; |}",
            Map.of("value", PredefinedTypes.TYPE_ANY), null);

    /** A stream over the array's members in order; its next gives {value: member}, then nil. */
    public static StreamValue toStream(Strand strand, ArrayValue arr) {
        // The stream's member type is always any here, whereas the library's toStream takes the
        // member type from the array's type.
        return new StreamValue(new BStreamType(PredefinedTypes.TYPE_ANY, PredefinedTypes.TYPE_NULL),
                new AbstractObjectValue(new BObjectType("ArrayIterator", "next")) {
                    private int index;

                    @Override
                    public Object call(Strand strand, String name, Object... args) {
                        if (index == arr.size()) {
                            return null;
                        }
                        MapValueImpl<Object, Object> entry = new MapValueImpl<>(ENTRY);
                        entry.put(StringUtils.fromString("value"), arr.get(index++));
                        return entry;
                    }
                });
    }
}

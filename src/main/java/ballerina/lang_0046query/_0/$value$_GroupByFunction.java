/*
 * Group by buffers its whole upstream on the first process and builds the group frames once. It
 * keeps their iterator in a field, so later calls only step it. groups splits the frames by a
 * frame holding just the grouping variables and calls aggregate for each group; _CollectFunction
 * overrides groups to make one frame from all of them. init must run first, since groups and
 * aggregate read the two name lists it stores.
 */
package ballerina.lang_0046query._0;

import ballerina.lang_0046query._0.constants.$_array_type_constants;
import ballerina.lang_0046query._0.constants.$_string_constants_0;
import ballerina.lang_0046query._0.creators.$_records;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Group by stage of a query pipeline. It drains the upstream into one RowGroupedData per distinct
 * list of key values, in first-seen order, then gives one frame per group.
 */
public class $value$_GroupByFunction extends AbstractObjectValue implements BObject {
    public $value$_GroupByFunction(Type type) {
        super(type);
    }

    public Object process(Strand strand) {
        Iterator<?> pending = (Iterator<?>) get($_string_constants_0.$bString10);
        // Null means the upstream has not been drained yet, or reset has run since.
        if (pending == null) {
            ArrayValue frames = helpers.newArray($_array_type_constants.$arrayType4);
            Object frame;
            // Pulls until a non-map: nil ends the upstream, and anything else is passed on as an
            // error.
            while ((frame = helpers.pull(strand, this)) instanceof MapValue) {
                frames.add(frame);
            }
            // An upstream error is returned as is and nothing is stored, so the next process
            // starts pulling again.
            Object groups = frame == null ? groups(strand, frames) : frame;
            if (!(groups instanceof Iterator<?> groupFrames)) {
                return groups;
            }
            pending = groupFrames;
            set($_string_constants_0.$bString10, pending);
        }
        // After the last group, every further process gives nil until reset.
        return pending.hasNext() ? pending.next() : null;
    }

    /** An iterator of the frames to give for the upstream's frames, or an error. */
    protected Object groups(Strand strand, ArrayValue frames) {
        // LinkedHashMap keeps groups in first-seen order. With keys [k], frames {k:1}, {k:2},
        // {k:1} form two groups: k=1 holding the first and third frames, then k=2.
        Map<MapValue, MapValue> groups = new LinkedHashMap<>();
        for (Object frame : frames) {
            MapValue groupingKeys = helpers.newFrame();
            for (Object key : (ArrayValue) get($_string_constants_0.$bString18)) {
                groupingKeys.put(key, ((MapValue) frame).get(key));
            }
            // The RowGroupedData record is created only for the first frame of each group.
            MapValue group = groups.computeIfAbsent(groupingKeys, keys -> {
                MapValue rowGroupedData = $_records.createRecordValue("RowGroupedData");
                rowGroupedData.put($_string_constants_0.$bString21, keys);
                rowGroupedData.put($_string_constants_0.$bString22, helpers.newArray($_array_type_constants.$arrayType4));
                return rowGroupedData;
            });
            ((ArrayValue) group.get($_string_constants_0.$bString22)).add(frame);
        }
        // The stream is lazy, so each group is aggregated only when process asks for its frame.
        return groups.values().stream().map(group -> aggregate(strand, group.get($_string_constants_0.$bString21),
                (ArrayValue) group.get($_string_constants_0.$bString22))).iterator();
    }

    /** A copy of groupingKeys in which each non-grouping variable holds the list of its values in the frames. */
    protected MapValue aggregate(Strand strand, Object groupingKeys, ArrayValue frames) {
        MapValue aggregated = types_2.$lambda$_3(strand, groupingKeys);
        for (Object name : (ArrayValue) get($_string_constants_0.$bString19)) {
            ArrayValue values = helpers.newArray($_array_type_constants.$arrayType5);
            // Values keep frame order; a non-grouping x over two frames holding a then c gives x =
            // [a, c].
            frames.forEach(frame -> values.add(((MapValue) frame).get(name)));
            aggregated.put(name, values);
        }
        return aggregated;
    }

    public Object reset(Strand strand) {
        set($_string_constants_0.$bString10, null);
        helpers.resetPrev(strand, this);
        return null;
    }

    /** keys and nonGroupingKeys are lists of variable names. */
    public Object init(Strand strand, Object keys, Object nonGroupingKeys) {
        setOnInitialization($_string_constants_0.$bString18, keys);
        setOnInitialization($_string_constants_0.$bString19, nonGroupingKeys);
        return null;
    }

    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "process":
                return process(strand);
            case "reset":
                return reset(strand);
            case "init":
                // Expects exactly two arguments; fewer throw ArrayIndexOutOfBoundsException.
                return init(strand, args[0], args[1]);
            case "$init$":
                return call(strand, "init", args);
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + name));
    }
}

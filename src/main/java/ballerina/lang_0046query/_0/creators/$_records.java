/*
 * Creates an empty record value for a record type given by name, returning a new instance of the
 * matching $value$ class bound to its type from $_init. Named record types are matched by their
 * bare name, while anonymous ones are matched by their full textual record form. No initializer is
 * called and no strand is involved.
 */
package ballerina.lang_0046query._0.creators;

import ballerina.lang_0046query._0.$_init;
import ballerina.lang_0046query._0.$value$$anonType$_63;
import ballerina.lang_0046query._0.$value$$anonType$_65;
import ballerina.lang_0046query._0.$value$$anonType$_72;
import ballerina.lang_0046query._0.$value$$anonType$_85;
import ballerina.lang_0046query._0.$value$$anonType$collection$createPipeline$_0;
import ballerina.lang_0046query._0.$value$$anonType$return$next$_Iterator$_0;
import ballerina.lang_0046query._0.$value$RowGroupedData;
import ballerina.lang_0046query._0.$value$_Frame;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

public class $_records {
    /**
     * Public entry point; createRecordValue0 is private, so callers outside this class go through
     * this forwarder.
     */
    public static MapValue<String, Object> createRecordValue(String name) {
        return createRecordValue0(name);
    }

    private static MapValue<String, Object> createRecordValue0(String name) {
        // Names are compared with String.equals, so a null name throws NullPointerException and
        // each call returns a new, separate instance.
        switch (name) {
            case "_Frame":
                return new $value$_Frame<>($_init.$type$_Frame);
            // Anonymous record names must be given character for character, including spaces, the
            // closing |} and the module-qualified field type.
            case "record {| ballerina/lang.query:0.0.0:_Frame value; |}":
                return new $value$$anonType$_72<>($_init.$type$$anonType$_72);
            case "RowGroupedData":
                return new $value$RowGroupedData<>($_init.$type$RowGroupedData);
            case "record {| anydata...; |}":
                return new $value$$anonType$collection$createPipeline$_0<>($_init.$type$$anonType$collection$createPipeline$_0);
            case "record {| ballerina/lang.query:0.0.0:Type v; error? err; |}":
                return new $value$$anonType$_85<>($_init.$type$$anonType$_85);
            case "record {| (any|error)...; |}":
                return new $value$$anonType$_65<>($_init.$type$$anonType$_65);
            case "record {| ballerina/lang.query:0.0.0:Type value; |}":
                return new $value$$anonType$return$next$_Iterator$_0<>($_init.$type$$anonType$return$next$_Iterator$_0);
            case "record {| (any|error) value; |}":
                return new $value$$anonType$_63<>($_init.$type$$anonType$_63);
        }
        // Unmatched names, such as "record {| int x; |}", throw an ErrorValue whose message is "No
        // such record: " followed by that string.
        throw new ErrorValue(StringUtils.fromString("No such record: " + name));
    }
}

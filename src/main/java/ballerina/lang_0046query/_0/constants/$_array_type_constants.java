package ballerina.lang_0046query._0.constants;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.internal.types.BArrayType;

/** Array types of the module. */
public class $_array_type_constants {
    /** _Frame[] */
    public static final BArrayType $arrayType4 = new BArrayType($_typeref_type_constants.$typeRefType$_Frame);
    /** any[]: the order keys of a frame, and their directions */
    public static final BArrayType $arrayType5 = new BArrayType(PredefinedTypes.TYPE_ANY);
}

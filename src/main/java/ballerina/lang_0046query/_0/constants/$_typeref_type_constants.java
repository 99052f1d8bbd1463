/*
 * Wraps named types from $_init in type references so that array types and type checks can name
 * them.
 */
package ballerina.lang_0046query._0.constants;

import ballerina.lang_0046query._0.$_init;

import io.ballerina.runtime.internal.types.BTypeReferenceType;

/** References to the module's named types. */
public class $_typeref_type_constants {
    public static final BTypeReferenceType $typeRefType$_Frame = new BTypeReferenceType($_init.$type$_Frame);
    public static final BTypeReferenceType $typeRefType$ErrorType = new BTypeReferenceType($_init.$type$ErrorType);
    public static final BTypeReferenceType $typeRefType$CompleteEarlyError =
            new BTypeReferenceType($_init.$type$CompleteEarlyError);
    /**
     * getQueryErrorRootCause checks this together with the complete-early reference when it
     * follows causes.
     */
    public static final BTypeReferenceType $typeRefType$Error = new BTypeReferenceType($_init.$type$Error);
}

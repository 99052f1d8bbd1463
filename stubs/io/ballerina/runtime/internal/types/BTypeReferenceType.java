/* Stand-in for the runtime's type reference: the referred type under its own name. */
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;

public class BTypeReferenceType extends BType {
    public BTypeReferenceType(Type referredType) {
        // Takes the referred name; runtime references keep their own.
        super(referredType.getName(), referredType::contains);
    }
}

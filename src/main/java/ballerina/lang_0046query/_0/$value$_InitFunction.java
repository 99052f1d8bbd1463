package ballerina.lang_0046query._0;

import ballerina.lang_0046query._0.constants.$_string_constants_0;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.util.Iterator;

/**
 * First stage of a query pipeline. Each process gives a new frame whose value is the next member
 * of the collection, an error that the collection gives, or nil at the end.
 */
public class $value$_InitFunction extends AbstractObjectValue implements BObject {
    public $value$_InitFunction(Type type) {
        super(type);
    }

    public Object process(Strand strand) {
        // $bString6 holds the member iterator; null when lazy before the first process, and after
        // reset.
        Iterator<?> members = (Iterator<?>) get($_string_constants_0.$bString6);
        if (members == null) {
            // The collection stored at init is read only now, on the first process.
            members = types_2.$lambda$_4(strand, get($_string_constants_0.$bString5)).iterator();
            set($_string_constants_0.$bString6, members);
        }
        // Once the members run out, every process gives nil until reset.
        if (!members.hasNext()) {
            return null;
        }
        Object member = members.next();
        // An error member is given in place of a frame; the next process goes on with the
        // following member.
        return member instanceof BError ? member : types_2.$lambda$_0(strand, member);
    }

    /** The next process starts from the first member again; a stream cannot start again. */
    public Object reset(Strand strand) {
        set($_string_constants_0.$bString6, null);
        return null;
    }

    /** The members are taken now, or at the first process when isLazyLoading is true. */
    public Object init(Strand strand, Object collection, boolean isLazyLoading) {
        setOnInitialization($_string_constants_0.$bString5, collection);
        // When not lazy, the members are taken here, before any process.
        setOnInitialization($_string_constants_0.$bString6,
                isLazyLoading ? null : types_2.$lambda$_4(strand, collection).iterator());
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
                // args[1] is unboxed, so a null flag throws NullPointerException.
                return init(strand, args[0], (Boolean) args[1]);
            case "$init$":
                return call(strand, "init", args);
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + name));
    }
}

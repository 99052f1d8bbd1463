/* Stand-in for the stream library module: only next, which the query module calls. */
package ballerina.lang_0046stream._0;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.StreamValue;

public class stream {
    /** The stream's next member as {value: v}, nil at its end, or its error. */
    public static Object next(Strand strand, StreamValue strm) {
        return strm.getIteratorObj().call(strand, "next");
    }
}

package ballerina.lang_0046query._0.constants;

import io.ballerina.runtime.api.async.StrandMetadata;

/** Metadata that names the strands which the module starts. */
public class $_strand_metadata {
    /**
     * A single instance is shared by every strand started under this name.
     */
    public static final StrandMetadata $strand_metadata$createObjectValue$ =
            new StrandMetadata("lang.query", "createObjectValue");
}

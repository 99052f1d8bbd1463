package io.ballerina.runtime.api.async;

/** Stand-in for the runtime's strand metadata: the module and the name of what made a strand. */
public record StrandMetadata(String moduleName, String typeName) {
}

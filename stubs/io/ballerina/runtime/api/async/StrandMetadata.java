/* Stand-in for the runtime's strand metadata: the module and the name of what made a strand. */
package io.ballerina.runtime.api.async;

public record StrandMetadata(String moduleName, String typeName) {
}

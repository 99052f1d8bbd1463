/* Stand-in for the runtime's XML item: its XML text. */
package io.ballerina.runtime.internal.values;

public class XmlItem {
    private final String text;

    public XmlItem(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}

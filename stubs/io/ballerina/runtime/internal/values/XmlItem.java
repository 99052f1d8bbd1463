package io.ballerina.runtime.internal.values;

/** Stand-in for the runtime's XML item: its XML text. */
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

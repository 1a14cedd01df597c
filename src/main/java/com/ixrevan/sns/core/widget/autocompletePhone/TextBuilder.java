package com.ixrevan.sns.core.widget.autocompletePhone;

/** Starts and extends the text of a state's toString: labels and values in turn. */
public final class TextBuilder {
    private TextBuilder() {
    }

    /** label1 value1 label2 value2 label3, in a new builder. */
    public static StringBuilder newBuilder(String label1, Object value1, String label2, Object value2, String label3) {
        StringBuilder builder = new StringBuilder(label1);
        builder.append(value1).append(label2).append(value2).append(label3);
        return builder;
    }

    public static StringBuilder start(String label1, Object value1, String label2, Object value2, String label3) {
        return newBuilder(label1, value1, label2, value2, label3);
    }

    /** Appends value1 label1 value2 label2. */
    public static void appendFields(StringBuilder builder, Object value1, String label1, Object value2, String label2) {
        builder.append(value1).append(label1).append(value2).append(label2);
    }
}

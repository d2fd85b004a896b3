/*
 * JSON composer that pretty-prints. indentLevel counts nesting, increaseIndent and decreaseIndent
 * adjust it, and newLine writes a newline followed by one config indent string per level. Right
 * after increaseIndent, the writingFirst flag makes the first lineBreak write nothing.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class IndentingWriter extends JsonComposer {
    @NotNull
    public final AlertStringResolver config;
    public int indentLevel;

    public IndentingWriter(@NotNull TextSink delegate, @NotNull AlertStringResolver config) {
        super(delegate);
        this.config = config;
    }

    @Override // com.JsonComposer
    public final void decreaseIndent() {
        this.indentLevel--;
    }

    @Override // com.JsonComposer
    public final void increaseIndent() {
        this.writingFirst = true;
        this.indentLevel++;
    }

    @Override // com.JsonComposer
    public final void lineBreak() {
        if (this.writingFirst) {
            this.writingFirst = false;
        } else {
            newLine();
        }
    }

    @Override // com.JsonComposer
    public final void newLine() {
        this.writingFirst = false;
        this.writer.write("\n");
        // Example: with indentLevel 2 and an indent of two spaces, the output is a newline
        // followed by four spaces.
        for (int i = 0; i < this.indentLevel; i++) {
            writeString(this.config.settings.indent);
        }
    }

    @Override // com.JsonComposer
    public final void writeSpace() {
        writeChar(' ');
    }
}

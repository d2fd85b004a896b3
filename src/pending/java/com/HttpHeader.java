/*
 * Value type for one HTTP header name/value pair, with equality, hashing and a readable string
 * form.
 */
package com;

import android.text.TextUtils;

public final class HttpHeader
{
    public final String name;
    public final String value;
    
    public HttpHeader(final String name, final String value) {
        this.name = name;
        this.value = value;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            // The classes must match exactly, so only HttpHeader instances can be equal;
            // TextUtils.equals treats two null strings as equal.
            if (HttpHeader.class == o.getClass()) {
                final HttpHeader httpHeader = (HttpHeader)o;
                if (TextUtils.equals(this.name, httpHeader.name) && TextUtils.equals(this.value, httpHeader.value)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Hash is name.hashCode() * 31 + value.hashCode(). Both fields are dereferenced, so both
        // must be non-null here.
        return this.name.hashCode() * 31 + this.value.hashCode();
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Header[name=");
        sb.append(this.name);
        sb.append(",value=");
        // BuilderUtils.appendAndBuild is given the value and the closing "]" along with the
        // builder, and its result is the returned string.
        return BuilderUtils.appendAndBuild(this.value, "]", sb);
    }
}

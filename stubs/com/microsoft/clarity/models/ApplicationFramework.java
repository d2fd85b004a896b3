// Stand-in for the Clarity SDK's application framework kinds (Clarity is not served).
package com.microsoft.clarity.models;

public enum ApplicationFramework {
    Native
}

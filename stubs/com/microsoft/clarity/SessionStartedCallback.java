// Stand-in for the Clarity SDK's session-started callback type (Clarity is not served).
package com.microsoft.clarity;

public interface SessionStartedCallback {
}

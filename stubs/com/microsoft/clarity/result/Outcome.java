// Stand-in for the Clarity SDK's result type (Clarity is not served): a value or the exception
// that prevented it.
package com.microsoft.clarity.result;

public interface Outcome {
}

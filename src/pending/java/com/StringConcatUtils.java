/*
 * Groups small callbacks for several unrelated interfaces together with string-joining helpers;
 * they share no state.
 */
package com;

public final class StringConcatUtils implements ParserFactory, JsonFieldAdapter.Listener, TransformFactory, CallbackMarker3 {

    @Override
    public Transform create(TransformInput input) {
        return Transforms.of(input, DefaultTransformOptions.INSTANCE);
    }

    /**
     * getClass only forces a NullPointerException for a null argument; nothing else happens.
     */
    @Override
    public void invoke(Object obj) {
        ((JsonWriterHolder) obj).getClass();
    }

    @Override
    public Parser[] createParsers() {
        return new Parser[]{new DefaultParser()};
    }

    @Override
    public void run(io.sentry.e scope) {
        scope.F(new ScopeUpdate(scope));
    }

    public static NameHandle createHandle(String normalizedName) {
        // The name is only validated; the returned handle is always NameHandle(0), whatever the
        // name.
        NameChecks.validate(normalizedName);
        return new NameHandle(0);
    }

    public static String concat5(String s, String s2, String s3, String s4, String s5) {
        // Example: "a", "b", "c", "d", "e" give "abcde".
        return new StringBuilder(s).append(s2).append(s3).append(s4).append(s5).toString();
    }

    public static StringBuilder concatSequences(String s, CharSequence s2, String s3, CharSequence s4, String s5) {
        return new StringBuilder(s).append((Object) s2).append(s3).append((Object) s4).append(s5);
    }
}

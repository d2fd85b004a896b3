/*
 * Wraps the stateless lambda singletons in ComposableLambdaEntry objects when the class is
 * initialized. Each entry gets false as its first argument and its own fixed int key. Only the
 * entry around EmptyContentLambdaB can be reached, through the public static composableLambda
 * field. The static block builds nine more, for the surface lambdas, the text lambdas and
 * EmptyContentLambda.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons3 {
    @NotNull
    public static final ComposableLambdaEntry composableLambda = new ComposableLambdaEntry(false, 642542741, EmptyContentLambdaB.instance);

    // The remaining entries are created for their side effects only and are not kept.
    static {
        new ComposableLambdaEntry(false, -1665452811, DefaultSurfaceLambda.instance);
        new ComposableLambdaEntry(false, -681125576, ReplaceMeTextLambdaC.instance);
        new ComposableLambdaEntry(false, -821641236, DefaultSurfaceLambdaB.instance);
        new ComposableLambdaEntry(false, 224026479, ReplaceMeTextLambdaD.instance);
        new ComposableLambdaEntry(false, -479836496, ReplaceMeTextLambdaB.instance);
        new ComposableLambdaEntry(false, 2065600110, DefaultSurfaceLambdaD.instance);
        new ComposableLambdaEntry(false, -1183699471, ReplaceMeTextLambda.instance);
        new ComposableLambdaEntry(false, 1361737135, DefaultSurfaceLambdaC.instance);
        new ComposableLambdaEntry(false, -1887562446, EmptyContentLambda.instance);
    }
}

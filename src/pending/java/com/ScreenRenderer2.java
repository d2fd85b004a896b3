package com;

public interface ScreenRenderer2 {
    NamedNode render(RenderModel model, RenderOptions options, RenderHost host);
}

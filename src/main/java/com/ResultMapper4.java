package com;

public interface ResultMapper4<I, O> {
    O apply(I input);
}

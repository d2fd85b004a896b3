package com;

public final class EmptyPlaceholder {}

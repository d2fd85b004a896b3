package com;

public final class EmptyMarker {
}

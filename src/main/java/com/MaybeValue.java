package com;

import java.io.Serializable;

/**
 * 값이 있을 수도 없을 수도 있는 "Maybe 값"의 추상 타입입니다.
 *
 */

public abstract class MaybeValue<T> implements Serializable {
    /**
     * The serial version is fixed, so the serialized form of subclasses keeps the same identifier.
     */
    private static final long serialVersionUID = 0L;

    public abstract boolean isPresent();

    public abstract T get();
}

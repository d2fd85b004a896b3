package com;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * 수명 주기 이벤트를 {@link ActivityResultOwner}에 전달하는 어댑터 클래스입니다.
 */
public final class LifecycleObserverAdapter implements LifecycleEventObserver {

    /**
     * 이벤트와 함께 전달되는 관찰 대상입니다.
     */
    public final ObservedLifecycle observedLifecycle;

    /**
     * 이벤트를 처리할 객체입니다.
     */
    public final ActivityResultOwner dispatcher;

    /**
     * LifecycleObserverAdapter의 생성자입니다.
     * @param dispatcher     이벤트를 처리할 객체
     * @param observedLifecycle  이벤트와 함께 전달되는 관찰 대상
     */
    public LifecycleObserverAdapter(ActivityResultOwner dispatcher, ObservedLifecycle observedLifecycle) {
        this.observedLifecycle = observedLifecycle;
        this.dispatcher = dispatcher;
    }

    /**
     * 수명 주기 변경을 {@link ActivityResultOwner}로 넘깁니다.
     *
     * @param source     수명 주기 이벤트를 발생시킨 소스
     * @param event      발생한 이벤트의 타입
     */
    @Override
    public final void onStateChanged(LifecycleHost source, Lifecycle.Event event) {
        // All handling lives in ActivityResultOwner.onLifecycleEvent; this adapter only carries
        // the two captured objects to it.
        ActivityResultOwner.onLifecycleEvent(observedLifecycle, dispatcher, source, event);
    }
}

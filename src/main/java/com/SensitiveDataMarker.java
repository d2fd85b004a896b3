package com;

import android.view.ViewStructure;

/**
 * 뷰 구조의 데이터를 민감한 정보로 표시하는 클래스.
 *
 */
public final class SensitiveDataMarker {
    /**
     * 뷰를 민감한 데이터로 표시하는 메서드.
     *
     * @param viewStructure 뷰 구조
     */
    public static void markSensitive(final ViewStructure viewStructure) {
        // This only ever sets the flag to true; nothing here clears it.
        viewStructure.setDataIsSensitive(true);
    }
}

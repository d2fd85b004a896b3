package com;

import androidx.core.util.Consumer;
import org.jetbrains.annotations.NotNull;

/**
 * 엑티비티의 PIP 모드 변경 리스너 등록, 해제를 관리하는 인터페이스.
 */
public interface PictureInPictureListenerRegistry {
    /**
     * 리스너를 등록하는 메서드.
     * @param consumer 등록할 리스너
     */
    void addOnPictureInPictureModeChangedListener(@NotNull Consumer<PictureInPictureModeChangedInfo> consumer);

    /**
     * 등록된 리스너를 해제하는 메서드.
     * @param consumer 해제할 리스너
     */
    void removeOnPictureInPictureModeChangedListener(@NotNull Consumer<PictureInPictureModeChangedInfo> consumer);
}

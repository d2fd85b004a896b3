package com

/**
 * 이미지 옵션들의 데이터 클래스입니다.
 *
 * @property [alignment] 정렬
 * @property [contentDescription] 콘텐츠 설명
 * @property [contentScale] 콘텐츠 비율
 * @property [colorFilter] 색상 필터
 * @property [alpha] 투명도
 * @property [requestSize] 요청 크기
 * @property [tag] 태그
 */
data class ImageOptions(
   val alignment: ColorBoundsProvider = ColorBoundsProvider.Center,
   val contentDescription: String? = null,
   val contentScale: ContentScale = ContentScale.Fit,
   val colorFilter: ColorFilter? = null,
   val alpha: Float = 1.0f,
   val requestSize: IntSize = IntSize(-1, -1),
   val tag: String = "",
)

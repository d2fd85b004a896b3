package com

/** 비밀번호를 잊어버린 경우 상태를 담당하는 data 클래스입니다.
 * @property [emailValue] 선택된 이메일 값
 * @property [error] 오류 값
 * @property [timerText] 시간표시 값
 * @property [isButtonLoading] 버튼로딩 값
 *
 */
data class ForgotPasswordState(
    val emailValue: String = "",
    val error: String? = null,
    val timerText: String? = null,
    val isButtonLoading: Boolean = false,
)

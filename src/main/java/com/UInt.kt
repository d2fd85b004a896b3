package com

/**
 * 부호 없는 32비트 정수를 나타냅니다.
 *
 * @property value 32비트 부호 있는 정수로 저장되는 부호 없는 정수 값
 */
@JvmInline
value class UInt(
   val value: Int,
) : Comparable<UInt> {

   /**
    * 이 값과 지정된 [부호 없는 32비트 정수] 값을 비교합니다.
    * 그리고 즉 이 값이 더 작으면 음수, 같으면 0, 더 크면 양수를 반환합니다.
    */
   override operator fun compareTo(other: UInt): Int =
      (value xor Int.MIN_VALUE).compareTo(other.value xor Int.MIN_VALUE)

   /**
    * 이 부호 없는 32비트 정수 값의 문자열 표현을 반환합니다.
    */
   override fun toString(): String = (value.toLong() and 0xFFFFFFFFL).toString()

   /**
    * An empty companion object lets extension members be declared on UInt itself.
    */
   companion object
}

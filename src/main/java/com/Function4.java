package com;

/** A function of four arguments, as the account list's card mapping (ListAccountsCoroutine) implements it. */
public interface Function4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}

/*
 * Describes a function or lambda reference by arity, an optional bound receiver, its owner class,
 * name, signature and flags. Equality covers all of these fields. The lowest flag bit marks a
 * top-level declaration and the remaining bits are kept shifted. toString is rendered through
 * ReflectionFactory.
 */
package com

import java.io.Serializable
import kotlin.jvm.internal.FunctionBase

public open class LambdaReference : FunctionBase, Serializable {

    protected val receiver: Any?
    public override val arity: Int
    private val owner: Class<*>?
    private val name: String
    private val signature: String
    private val isTopLevel: Boolean
    private val flags: Int

    /**
     * Unbound form, which passes CallableReference.NO_RECEIVER as the receiver, so two unbound
     * references can match on receiver in equals.
     */
    public constructor(arity: Int, owner: Class<*>?, name: String, signature: String, flags: Int) : this(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags)

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is LambdaReference) {
            return false
        } else {
            // Every field must match, including receiver and the shifted flags, so a bound and an
            // unbound reference to the same function are unequal.
            return this.isTopLevel == other.isTopLevel && this.arity == other.arity && this.flags == other.flags && this.receiver == other.receiver && this.owner == other.owner && this.name == other.name && this.signature == other.signature
        }
    }

    public override fun hashCode(): Int {
        var result: Int = (if (this.receiver != null) this.receiver.hashCode() else 0) * 31 + (if (this.owner != null) this.owner.hashCode() else 0)
        result = result * 31 + this.name.hashCode()
        result = result * 31 + this.signature.hashCode()
        // 1231 and 1237 are the hash codes java.lang.Boolean gives true and false. The hash is
        // built from the same fields that equals compares.
        return (((result * 31 + (if (isTopLevel) 1231 else 1237)) * 31 + arity) * 31 + flags)
    }

    public override fun toString(): String {
        return ReflectionFactory.renderLambdaToString(this)
    }

    public constructor(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : super() {
        this.arity = arity
        this.receiver = receiver
        this.owner = owner
        this.name = name
        this.signature = signature
        // Bit 0 of flags becomes isTopLevel and the remaining bits are stored shifted right; for
        // example, flags 5 gives isTopLevel true and stored flags 2.
        this.isTopLevel = (flags and 1) == 1
        this.flags = flags shr 1
    }

}

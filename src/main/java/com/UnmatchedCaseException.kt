package com

/** Thrown where a reducer gets an action it has no case for. */
class UnmatchedCaseException(code: Int) : NoWhenBranchMatchedException("No case for this action ($code)")

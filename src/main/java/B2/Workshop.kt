package B2

/* kotlin's Pair (i_2, first a, second b) and NoWhenBranchMatchedException (d_2) under the workshop's names. */
class i_2(@JvmField val a: Any?, @JvmField val b: Any?)

class d_2 : NoWhenBranchMatchedException()

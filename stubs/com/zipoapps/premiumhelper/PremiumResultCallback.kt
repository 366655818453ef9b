// Stand-in for a premium SDK internal: the result callback of its offer screen (kind selects the
// caller; target and argument are what that caller passed). Nothing is bought here, so it is never told.
package com.zipoapps.premiumhelper

class PremiumResultCallback(val kind: Int, val target: Any?, val argument: Any?)

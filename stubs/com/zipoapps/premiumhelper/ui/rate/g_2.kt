// Stand-in for a premium SDK internal: the rate dialog's "finished" listener, which runs the
// caller's follow-up.
package com.zipoapps.premiumhelper.ui.rate

class g_2(val function: (() -> Unit)?)

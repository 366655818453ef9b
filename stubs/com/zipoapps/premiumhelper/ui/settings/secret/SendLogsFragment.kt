// Stand-in for the premium SDK's send-logs panel of the secret settings: an empty fragment.
package com.zipoapps.premiumhelper.ui.settings.secret

import androidx.fragment.app.Fragment

class SendLogsFragment : Fragment()

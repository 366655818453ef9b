// Stand-in for the premium SDK's contact-support screen: an activity with the message field e.
package com.zipoapps.premiumhelper.support

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity

class ContactSupportActivity : AppCompatActivity() {
    val e: Lazy<EditText> = lazy { EditText(this) }
}

// Stand-in for firebase-common-ktx: the older entry object of the `Firebase.xxx` extensions.
package com.google.firebase.ktx

object Firebase

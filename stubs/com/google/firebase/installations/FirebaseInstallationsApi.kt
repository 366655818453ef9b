// Stand-in for Firebase Installations' API type (the installation id source that Remote Config's
// realtime client is built with); the stand-in services never ask it for an id.
package com.google.firebase.installations

interface FirebaseInstallationsApi

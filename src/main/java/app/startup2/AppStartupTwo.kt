/*
 * Extends StartupComponent, passing 0, and declares nothing further.
 */
package app.startup2

import app.startup.StartupComponent

class AppStartupTwo : StartupComponent(0)

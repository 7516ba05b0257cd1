package screens

import app.navigation.FragmentChangeListener

/** An activity that hosts the navigator's screens and is told when another one comes to the front. */
interface ScreenHost : FragmentChangeListener

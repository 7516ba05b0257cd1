package startup

import androidx.appcompat.app.AppCompatActivity
import extensions.createActivityModule
import org.koin.core.module.Module

/** The splash screens' Koin module: binds the starting activity before its first injection. */
fun AppCompatActivity.createKoinModule(): Module = createActivityModule(this)

// Stands for FillableLoaders' FillableLoader (com.github.jorgecastillo, not served): the view whose
// bounds the progress clip reads.
package com.github.jorgecastillo

import android.content.Context
import android.view.View

open class FillableLoader(context: Context) : View(context)

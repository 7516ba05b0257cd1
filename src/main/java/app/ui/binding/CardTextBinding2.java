/*
 * Abstract data-binding holder exposing a LinearLayout header and a TextView message;
 * ScrollTextBinding fills both from its mapped view array, and this constructor only stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardTextBinding2 extends ViewDataBinding
  {
   // views
   @NonNull
   public final LinearLayout headerLayout;
   @NonNull
   public final TextView messageText;
    
   public static final int NO_ID = 0;
   public CardTextBinding2(DataBindingComponent bindingComponent, View root, LinearLayout headerLayout, TextView messageText)
     {
       super(0, root, bindingComponent);
       this.headerLayout = headerLayout;
       this.messageText = messageText;
     }
   }

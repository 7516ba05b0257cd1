/*
 * Base for a binding with an action button, a text view and a constraint layout, each final and
 * set once, plus a static inflate that builds one through o_2.j.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.button.MaterialButton;

import c0.d_2;
import c0.e_2;
import c0.o_2;

public abstract class AbstractInflatedBinding extends o_2 {

   public final MaterialButton actionButton;
   public final TextView textView;
   public final ConstraintLayout layout;

   public AbstractInflatedBinding(d_2 bindingComponent,
                                        View root,
                                         MaterialButton actionButton,
                                         TextView textView,
                                         ConstraintLayout layout
     ) {
      super(0, root, bindingComponent);

    this.actionButton = actionButton;
    this.textView = textView;
    this.layout = layout;;
  }

  public static AbstractInflatedBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Reading the shared mapper makes sure it is initialized before inflating.
    DataBinderMapperImpl mapper = e_2.a;
    // The result is cast, so an object of any other binding type throws ClassCastException here,
    // while null passes through as null.
    return (AbstractInflatedBinding) o_2.j(inflater, 2131558637, parent, false, null);
  }

}

/*
 * Abstract binding that passes 0 local fields to BindingComponent and holds one WebView given
 * through its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import databinding.BindingAdapter;
import databinding.BindingComponent;

public abstract class WebBinding extends BindingComponent {
    public static final int NO_ID = 0;

    public WebBinding(androidx.databinding.DataBindingComponent component, View rootView, WebView webView) {
        super(0, rootView, component);
        this.webView = webView;
    }


    public final WebView webView;
}

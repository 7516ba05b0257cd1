// Stand-in for androidx.databinding:databinding-runtime's PropertyChangeRegistry (not served): tells property callbacks of a change.
package androidx.databinding;

/**
 * Lacks the library's notifyChange(sender, propertyId) helper.
 */
public class PropertyChangeRegistry extends CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Void> {
    public PropertyChangeRegistry() {
        super(new NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void>() {
            @Override
            public void onNotifyCallback(Observable.OnPropertyChangedCallback callback, Observable sender, int propertyId, Void unused) {
                callback.onPropertyChanged(sender, propertyId);
            }
        });
    }
}

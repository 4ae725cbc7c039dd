/*
 * Adapts the search query change callback to a shared Listener, forwarding the text with the fixed
 * source id. The listener's boolean result is returned unchanged to the caller of
 * onQueryTextChange.
 */
package android.databinding.generated.callback;

public final class OnQueryTextChange implements android.databinding.adapters.SearchViewBindingAdapter.OnQueryTextChange {
    final Listener mListener;
    final int mSourceId;

    public OnQueryTextChange(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onQueryTextChange(java.lang.String callbackArg_0) {
        return mListener._internalCallbackOnQueryTextChange(mSourceId , callbackArg_0);
    }

    public interface Listener {
        boolean _internalCallbackOnQueryTextChange(int sourceId , java.lang.String callbackArg_0);
    }
}

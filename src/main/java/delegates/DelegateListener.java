package delegates;

import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import com.belromex.intrace.ui.MainActivity;
import com.yandex.mobile.ads.common.InitializationListener;

/**
 * Listener by kind. 15: the Yandex ads SDK is ready; its loaders run only as the fallback of the
 * primary ads, so nothing loads here. 22: a history suggestion chosen in the search view is traced.
 */
public final class DelegateListener implements InitializationListener, SearchView.OnSuggestionListener {

    public final int kind;
    public final Object owner;
    public final Object value;
    public final boolean flag;

    public DelegateListener(final int kind, final Object owner, final Object value, final boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public void onInitializationCompleted() {
    }

    @Override
    public boolean onSuggestionSelect(final int position) {
        return false;
    }

    @Override
    public boolean onSuggestionClick(final int position) {
        final Object host = ((AutoCompleteTextView) value).getAdapter().getItem(position);
        ((MainActivity) owner).startTrace((String) host);
        return true;
    }
}

package app.state;

import androidx.lifecycle.ViewModel;

import app.ads.AdGate;
import collection.IndexedArray;

/**
 * One store of entries per instance, emptied in onCleared() when the view model is no longer needed.
 */
public class StateViewModel extends ViewModel {
    public final IndexedArray store = new IndexedArray();

    /**
     * Static, so every StateViewModel shares this single AdGate.
     */
    public static final AdGate sharedState = new AdGate();

    @Override
    public final void onCleared() {
        // Called when no longer needed; every entry is dropped and the store emptied.
        int size = store.size;
        Object[] values = store.values;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        store.size = 0;
    }
}

/*
 * Lets a screen observe the continue_watching rows across configuration changes; each instance
 * builds its own repository and holds that repository's LiveData.
 */
package app.history;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

public class ContinueWatchingViewModel extends androidx.lifecycle.AndroidViewModel {
    public ContinueWatchingRepository repository;
    
    public LiveData<List<ContinueWatchingItem>> items;
    
    public ContinueWatchingViewModel(Application application) {
        super(application);
        repository = new ContinueWatchingRepository(application);
        items = repository.items;
        
    }
}

// Stand-in for Play's in-app update manager (com.google.android.play:app-update, not linked here):
// the store is never asked; it answers that no update is available.
package v4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AppUpdateManager {
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo());
    }
}

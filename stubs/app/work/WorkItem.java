// Stand-in for androidx.core's JobIntentService work item (R8-renamed as app.work.WorkItem).
package app.work;

import android.content.Intent;

public interface WorkItem {
    Intent getIntent();

    void complete();
}

/*
 * Holds a BackgroundWork and a completion callback for one background job and starts it through
 * the BackgroundTask made at construction.
 */
package com.bridetia.wearmusic.bitmap;

import android.content.Context;

public final class BackgroundTaskWidget extends Component {
    private BackgroundTask task;
    public TaskCompleteCallback completionCallback;
    public BackgroundWork worker;

    public BackgroundTaskWidget() {
        this.task = new BackgroundTask(this);
    }

    public BackgroundTaskWidget(final Context context) {
        super(context);
        this.task = new BackgroundTask(this);
    }

    /**
     * THREAD_POOL_EXECUTOR lets jobs run in parallel rather than one after another. An AsyncTask
     * instance runs only once, so a second call on the same widget throws IllegalStateException.
     */
    public final void execute() {
        this.task.executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
    }
}

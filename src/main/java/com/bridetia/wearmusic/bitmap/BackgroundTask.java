/*
 * Runs the owner's BackgroundWork on an AsyncTask worker thread, then calls the owner's completion
 * callback on the main thread. Both fields are read from the owner only when the task runs, so
 * they may be set after construction as long as that happens before execute.
 */
package com.bridetia.wearmusic.bitmap;

import android.os.AsyncTask;

final class BackgroundTask extends AsyncTask {
    private BackgroundTaskWidget owner;

    public BackgroundTask(final BackgroundTaskWidget owner) {
        this.owner = owner;
    }

    @Override
    protected final Object doInBackground(final Object[] array) {
        if (this.owner.worker != null) {
            this.owner.worker.compute();
        }
        return null;
    }

    @Override
    protected final void onPostExecute(final Object o) {
        super.onPostExecute(o);
        if (this.owner.completionCallback != null) {
            this.owner.completionCallback.onComplete();
        }
    }

    @Override
    protected final void onProgressUpdate(final Object[] array) {
        super.onProgressUpdate(array);
    }
}

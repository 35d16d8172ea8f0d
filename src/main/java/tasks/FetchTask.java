package tasks;

import android.os.AsyncTask;

import com.app.utils.AdHelper2;

import handlers.FetchResultHandler;

/**
 * Fetches one URL in the background and hands the body (null on failure) to its handler.
 */
public final class FetchTask extends AsyncTask<String, Void, String> {
    public final FetchResultHandler handler;

    public FetchTask(FetchResultHandler handler) {
        this.handler = handler;
    }

    @Override
    protected String doInBackground(String... urls) {
        // Only the first URL is fetched; any further arguments are ignored.
        return AdHelper2.fetchText(urls[0]);
    }

    @Override
    protected void onPostExecute(String json) {
        // onPostExecute runs on the main thread, so the handler does too, for null as well.
        handler.handle(json);
    }
}

// Stand-in for Play services' App Set ID fetcher: the client it asks for the ID.
package appset;

import com.google.android.gms.tasks.Task;

public final class AppSetIdFetcher {
    public Client client;

    public interface Client {
        Task<?> getAppSetIdInfo();
    }
}

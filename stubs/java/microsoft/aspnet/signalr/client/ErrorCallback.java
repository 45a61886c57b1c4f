// Stand-in for the classic ASP.NET SignalR Java client (microsoft.aspnet.signalr.client.ErrorCallback),
// which no registry serves: what runs when a future fails.
package microsoft.aspnet.signalr.client;

public interface ErrorCallback {
    void onError(Throwable error);
}

// Stand-in for the classic ASP.NET SignalR Java client (microsoft.aspnet.signalr.client.hubs.HubProxy),
// which no registry serves: invokes a hub method on the server and returns its result (see HubConnection).
package microsoft.aspnet.signalr.client.hubs;

import microsoft.aspnet.signalr.client.SignalRFuture;

public class HubProxy {
    private final HubConnection connection;
    private final String hubName;

    HubProxy(HubConnection connection, String hubName) {
        this.connection = connection;
        this.hubName = hubName;
    }

    public SignalRFuture<Void> invoke(String method, Object... args) {
        return connection.invoke(Void.class, hubName, method, args);
    }

    public <E> SignalRFuture<E> invoke(Class<E> resultClass, String method, Object... args) {
        return connection.invoke(resultClass, hubName, method, args);
    }
}

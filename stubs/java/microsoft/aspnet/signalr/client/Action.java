// Stand-in for the classic ASP.NET SignalR Java client (microsoft.aspnet.signalr.client.Action),
// which no registry serves: what runs with a future's result.
package microsoft.aspnet.signalr.client;

public interface Action<E> {
    void run(E obj) throws Exception;
}

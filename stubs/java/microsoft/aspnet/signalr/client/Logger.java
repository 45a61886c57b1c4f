// Stand-in for the classic ASP.NET SignalR Java client (microsoft.aspnet.signalr.client.Logger),
// which no registry serves: receives the client's log lines (see HubConnection for the lines written).
package microsoft.aspnet.signalr.client;

public interface Logger {
    void log(String message, LogLevel level);
}

// Stand-in for the classic ASP.NET SignalR Java client (microsoft.aspnet.signalr.client.ConnectionState),
// which no registry serves.
package microsoft.aspnet.signalr.client;

public enum ConnectionState {
    Connecting, Connected, Reconnecting, Disconnected
}

// Stand-in for the classic ASP.NET SignalR Java client (microsoft.aspnet.signalr.client.LogLevel),
// which no registry serves.
package microsoft.aspnet.signalr.client;

public enum LogLevel {
    Critical, Information, Verbose
}

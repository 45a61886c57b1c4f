// Stand-in for the classic ASP.NET SignalR Java client
// (microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent), which no registry serves:
// marks the Android platform; see Platform.
package microsoft.aspnet.signalr.client.http.android;

public class AndroidPlatformComponent {
}

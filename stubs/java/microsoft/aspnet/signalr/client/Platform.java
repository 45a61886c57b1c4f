// Stand-in for the classic ASP.NET SignalR Java client (microsoft.aspnet.signalr.client.Platform),
// which no registry serves: holds the platform component loaded by the app (the stand-in's
// transport needs nothing from it: it uses HttpURLConnection on every platform).
package microsoft.aspnet.signalr.client;

import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;

public class Platform {
    private static AndroidPlatformComponent component;

    public static void loadPlatformComponent(AndroidPlatformComponent platformComponent) {
        component = platformComponent;
    }
}

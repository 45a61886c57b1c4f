// Settings of the stand-ins for outside services and devices (stubs/java): each value they report comes
// from a Java system property (-Dname=value), else from the default below.
//
//   standin.location.latitude   31.230416                  latitude the location stand-in reports (bd09ll)
//   standin.location.longitude  121.473701                 longitude it reports
//   standin.location.radius     30                         accuracy radius in metres
//   standin.location.type       161                        BDLocation type (61 GPS, 161 network, 65 cache, 66 offline)
//   standin.location.address    上海市黄浦区人民大道200号    full address
//   standin.location.describe   在人民广场附近               description of the place
//   standin.push.deviceId       standin-push-device-0001   device id the push stand-in registers
//   standin.scan.result         http://m.meldezo.example/es/1   text the QR-code scanner stand-in reads;
//                                                          empty: the scan is cancelled
//   standin.share.platform      Wechat                     platform a one-key share goes to
package standin;

public final class StandInSettings {
    private StandInSettings() {
    }

    public static String get(String name, String defaultValue) {
        String value = System.getProperty(name);
        return value == null ? defaultValue : value;
    }

    public static double getDouble(String name, double defaultValue) {
        String value = System.getProperty(name);
        return value == null || value.trim().isEmpty() ? defaultValue : Double.parseDouble(value.trim());
    }

    public static double latitude() {
        return getDouble("standin.location.latitude", 31.230416);
    }

    public static double longitude() {
        return getDouble("standin.location.longitude", 121.473701);
    }

    public static float radius() {
        return (float) getDouble("standin.location.radius", 30);
    }

    public static int locationType() {
        return (int) getDouble("standin.location.type", 161);
    }

    public static String address() {
        return get("standin.location.address", "上海市黄浦区人民大道200号");
    }

    public static String locationDescribe() {
        return get("standin.location.describe", "在人民广场附近");
    }




    public static String pushDeviceId() {
        return get("standin.push.deviceId", "standin-push-device-0001");
    }

    public static String scanResult() {
        return get("standin.scan.result", "http://m.meldezo.example/es/1");
    }

    public static String sharePlatform() {
        return get("standin.share.platform", "Wechat");
    }
}

/*
 * Holds an unread message entry: an outer id and name, avatar, time, message text and type, label,
 * and unread count. All fields are plain values with getters and setters, and the two ints stay 0
 * until set.
 */
package unnamed;

public class UnreadMsgBean {
    private String outerId;
    private String time;
    private String outerName;
    private int unreadCount;
    private String msg;
    private int msgType;
    private String avatar;
    private String label;

    public String getOuterId() {
        return outerId;
    }

    public void setOuterId(String outerId) {
        this.outerId = outerId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOuterName() {
        return outerName;
    }

    public void setOuterName(String outerName) {
        this.outerName = outerName;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        // Prints every field for logging. The keys outerid and outername are lowercase, unlike the
        // field names, and string values are quoted while the two ints are not.
        return "UnreadMsgBean{" +
                "outerid='" + outerId + '\'' +
                ", time='" + time + '\'' +
                ", outername='" + outerName + '\'' +
                ", unreadCount=" + unreadCount +
                ", msg='" + msg + '\'' +
                ", msgType=" + msgType +
                ", avatar='" + avatar + '\'' +
                ", label='" + label + '\'' +
                '}';
    }
}

/*
 * Holds one chat message: ids, text, sender details, type, time, file path and URL, avatar, and an
 * untyped attachment. The constructor fixes outerId, outerType, msgType and avatar, which have no
 * setters. Ids, content, time, the file fields and the done flag can change later. The nested
 * MsgType maps the integer codes 1 to 14 to message kinds and back.
 */
package com.meldezo.message;

public class ChatMessage {

    private String filePath;
    private String fileUrl;
    private String msgId;
    private long sId;
    private String msgContent;
    private String outerId;
    private int outerType;
    private String outerName;

    /**
     * Both defaults are always overwritten by the constructor, which is the only one.
     */
    private boolean isComMsg = true;
    private boolean isDone = false;
    private String avatar;
    /**
     * Untyped extra payload; callers must know what they stored in order to cast it back.
     */
    private Object plugs;
    private long lSId;

    /**
     * sId, lSId and plugs are not constructor parameters, so they start at 0, 0 and null until
     * their setters are called.
     */
    public ChatMessage(String msgId, String msgContent, String outerId, int outerType, String outerName, ChatMessage.MsgType msgType, String dateTime, String filePath, String fileUrl, boolean isComMsg, boolean isDone, String avatar) {
        this.filePath = filePath;
        this.fileUrl = fileUrl;
        this.msgId = msgId;
        this.msgContent = msgContent;
        this.outerId = outerId;
        this.outerType = outerType;
        this.outerName = outerName;
        this.msgType = msgType;
        this.dateTime = dateTime;
        this.isComMsg = isComMsg;
        this.isDone = isDone;
        this.avatar = avatar;
    }

    /**
     * Declared after the constructor but without initializers, so the values assigned there are
     * kept.
     */
    private ChatMessage.MsgType msgType;
    private String dateTime;

    public long getLSId() {
        return lSId;
    }

    public void setLSId(long lSId) {
        this.lSId = lSId;
    }

    public String getMsgId() {
        return msgId;
    }


    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getSId() {
        return sId;
    }

    public void setSId(long sId) {
        this.sId = sId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getOuterId() {
        return outerId;
    }

    public int getOuterType() {
        return outerType;
    }

    public String getOuterName() {
        return outerName;
    }

    public void setOuterName(String outerName) {
        this.outerName = outerName;
    }

    public ChatMessage.MsgType getMsgType() {
        return msgType;
    }

    public String getDateTime() {
        return this.dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public boolean isComMsg() {
        return this.isComMsg;
    }

    public boolean isDone() {
        return this.isDone;
    }

    public void setDone(boolean done) {
        this.isDone = done;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String path) {
        this.filePath = path;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public void setFileUrl(String url) {
        this.fileUrl = url;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public Object getPlugs() {
        return plugs;
    }

    public void setPlugs(Object plugs) {
        this.plugs = plugs;
    }

    @Override
    public String toString() {
        // msgType prints through MsgType.toString, so a Text message shows msgType=1 rather than
        // the constant name.
        return "ChatMessage{" +
                "filePath='" + filePath + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", msgId='" + msgId + '\'' +
                ", sId=" + sId +
                ", msgContent='" + msgContent + '\'' +
                ", outerId='" + outerId + '\'' +
                ", outerType=" + outerType +
                ", outerName='" + outerName + '\'' +
                ", msgType=" + msgType +
                ", DateTime='" + dateTime + '\'' +
                ", isComMsg=" + isComMsg +
                ", isDone=" + isDone +
                ", avatar='" + avatar + '\'' +
                ", plugs=" + plugs +
                ", lSId=" + lSId +
                '}';
    }

    /**
     * Each constant carries the integer code returned by value(); the codes run from 1 to 14
     * without gaps.
     */
    public static enum MsgType {
        Text(1),
        Face(2),
        Image(3),
        Voice(4),
        House(5),
        Sell(6),
        Rent(7),
        ReqBuy(8),
        ReqRent(9),
        Description(10),
        Location(11),
        LossTask(12),
        AvatarCheckDefeated(13),
        BuildingTask(14);

        private int nCode;

        private MsgType(int _nCode) {
            this.nCode = _nCode;
        }
        public int value() {
            return nCode;
        }

        /**
         * Overloads the built-in valueOf(String) by taking an int. Any code outside 1 to 14, such
         * as 0 or 15, returns null, so callers must check the result before using it.
         */
        public static ChatMessage.MsgType valueOf(int nCode) {
            switch (nCode) {
                case 1:
                    return Text;
                case 2:
                    return Face;
                case 3:
                    return Image;
                case 4:
                    return Voice;
                case 5:
                    return House;
                case 6:
                    return Sell;
                case 7:
                    return Rent;
                case 8:
                    return ReqBuy;
                case 9:
                    return ReqRent;
                case 10:
                    return Description;
                case 11:
                    return Location;
                case 12:
                    return LossTask;
                case 13:
                    return AvatarCheckDefeated;
                case 14:
                    return BuildingTask;
                default:
                    return null;
            }
        }

        @Override
        public String toString() {
            return String.valueOf(nCode);
        }
    }
}

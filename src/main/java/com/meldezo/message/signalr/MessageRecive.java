/*
 * Holds one chat message entry as public fields with bean-style accessors: sender name and id, a
 * date string, text, a MsgType, a float time with a file path, and the isComMeg flag. The two
 * non-empty constructors fill separate groups of fields (time and file path, or name, date, text
 * and flag), and every field a constructor skips keeps its Java default.
 */
package com.meldezo.message.signalr;

public class MessageRecive {

    public float time;
    public String fromName; //消息来自

    public int fromType;

    public String from; //来自谁

    public String DateTime; //消息生成时间

    public String msg;  //文本消息

    public MsgType msgType; //消息类型

    /**
     * Defaults to true, so the no-argument and time/file-path constructors leave it set.
     */
    private boolean isComMeg = true;

    String filePath;

    public void setTime(float time) {
        this.time = time;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public float getTime() {
        return time;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * 信息类型
     */
    public enum MsgType {
        //文本
        Text(1),

        //表情
        Face(2),

        //图片
        Image(3),

        //语音
        Voice(4),

        //房子分享
        House(5),

        //房子出售
        Sell(6),

        //房子出租
        Rent(7),

        //请求购房意愿
        ReqBuy(8),

        //请求租赁意愿
        ReqRent(9);

        private int nCode;
        private MsgType(int nValue) { this.nCode = nValue; }

        @Override
        public String toString() {
            // Gives the numeric code as text, so Image prints "3" rather than its constant name.
            return String.valueOf(this.nCode);
        }

    }


    public MessageRecive(float time, String filePath) {
        this.time = time;
        this.filePath = filePath;
    }
    public MessageRecive() {

    }
    public MessageRecive(String name, String date, String msg, boolean isComMsg) {
        this.fromName    = name;
        this.DateTime    = date;
        this.msg         = msg;
        this.isComMeg    = isComMsg;
    }
    public String getName() {
        return fromName;
    }
    public void setName(String name) {
        this.fromName = name;
    }
    public String getDate() {
        return DateTime;
    }
    public void setDate(String date) {
        this.DateTime = date;
    }
    public String getMessage() {
        return msg;
    }
    public void setMessage(String message) {
        this.msg = message;
    }
    /**
     * Reads the isComMeg flag, not the msgType field; setMsgType writes the same flag.
     */
    public boolean getMsgType() {
        return isComMeg;
    }
    public void setMsgType(boolean isComMsg) {
        isComMeg = isComMsg;
    }


}

/*
 * Maps one SignalR frame: C is a cursor string and M an array of hub invocations, each naming a
 * hub (H), a method (M) and string arguments (A). SignarlManager reads only the first invocation's
 * method and arguments.
 */
package com.meldezo.message.signalr;

// Field names match the SignalR wire keys and are read by Gson
public class ResultWrapper {
    public String C;
    public InnerWrapper[] M;
    public String getC() {
        return C;
    }
    public void setC(String cursor) {
        this.C = cursor;
    }
    public InnerWrapper[] getM() {
        return M;
    }
    public void setM(InnerWrapper[] messages) {
        this.M = messages;
    }
    public class InnerWrapper{
        public String H;
        public String M;
        public String[] A;
        public String getH() {
            return H;
        }
        public void setH(String hub) {
            this.H = hub;
        }
        public String getM() {
            return M;
        }
        public void setM(String method) {
            this.M = method;
        }
        public String[] getA() {
            return A;
        }
        public void setA(String[] arguments) {
            this.A = arguments;
        }
    }
}

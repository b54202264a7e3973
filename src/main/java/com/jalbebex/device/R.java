package com.jalbebex.device;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static int calibrateButton=0x7f05000c;
        public static int changeSubscriptionButton1=0x7f050003;
        public static int changeSubscriptionButton2=0x7f050004;
        public static int changeSubscriptionButton3=0x7f050005;
        public static int changeSubscriptionButton4=0x7f050006;
        public static int changeSubscriptionButton5=0x7f050007;
        public static int connectedTextView=0x7f050000;
        public static int getCachedButton=0x7f05000b;
        public static int openConnectionButton=0x7f050001;
        public static int queryButton=0x7f05000a;
        public static int subscribeButton=0x7f050002;
        public static int unsubscribeAllButton=0x7f050009;
        public static int unsubscribeButton=0x7f050008;
    }
    public static final class layout {
        public static int main=0x7f030000;
    }
    public static final class string {
        public static int app_name=0x7f040000;
    }
}

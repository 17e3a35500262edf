package com.tencent.map.navi;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131820589;

        private string() {
        }
    }
}

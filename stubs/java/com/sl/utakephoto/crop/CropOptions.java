/*
 * Stand-in for the uTakePhoto library's CropOptions: crop settings, with no photo taken here to
 * crop (see UTakePhoto).
 */
package com.sl.utakephoto.crop;

public class CropOptions {
    private CropOptions() {
    }

    public static class Builder {
        public Builder setAspectX(int x) {
            return this;
        }

        public Builder setAspectY(int y) {
            return this;
        }

        public Builder setOutputX(int x) {
            return this;
        }

        public Builder setOutputY(int y) {
            return this;
        }

        public Builder setWithOwnCrop(boolean own) {
            return this;
        }

        public CropOptions create() {
            return new CropOptions();
        }
    }
}

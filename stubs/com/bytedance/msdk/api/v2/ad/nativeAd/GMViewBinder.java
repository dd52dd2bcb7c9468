// Stand-in for the ad-mediation SDK (com.bytedance.msdk), an ad service that can't be had here.
// Which views of a native-ad layout show which part of the ad; the stand-in draws nothing itself.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public class GMViewBinder {
    public static class Builder {
        public Builder(int layoutId) {
        }

        public Builder titleId(int id) { return this; }

        public Builder callToActionId(int id) { return this; }

        public Builder sourceId(int id) { return this; }

        public Builder descriptionTextId(int id) { return this; }

        public Builder mainImageId(int id) { return this; }

        public Builder logoLayoutId(int id) { return this; }

        public Builder iconImageId(int id) { return this; }

        public Builder mediaViewIdId(int id) { return this; }

        /**
         * Every id given to the builder is dropped, so the built binder carries none of them,
         * unlike the SDK's binder.
         */
        public GMViewBinder build() {
            return new GMViewBinder();
        }
    }
}

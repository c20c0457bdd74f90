// Stand-in for the Tencent search SDK (service not reachable here): a keyword search within a city.
package com.tencent.lbssearch.object.param;

public class SearchParam {
    private final String keyword;
    private final Region region;

    public SearchParam(String keyword, Region region) {
        this.keyword = keyword;
        this.region = region;
    }

    public String getKeyword() {
        return keyword;
    }

    public Region getRegion() {
        return region;
    }

    public static class Region {
        private final String cityName;
        private boolean autoExtend = true;

        public Region(String cityName) {
            this.cityName = cityName;
        }

        /** true: when the city has no match, search everywhere. */
        public Region autoExtend(boolean autoExtend) {
            this.autoExtend = autoExtend;
            return this;
        }

        public String getCityName() {
            return cityName;
        }

        public boolean isAutoExtend() {
            return autoExtend;
        }
    }
}
